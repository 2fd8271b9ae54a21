/*
 * Binds a MyCardFragment's six card views. bind looks each one up by id in the source, fails if it
 * is missing, and casts it into the matching fragment field. The returned InnerUnbinder keeps the
 * fragment and nulls those fields on unbind. No listeners are attached, so there is nothing else
 * to clear.
 */
package world.mycom.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import world.mycom.R;

public class MyCardFragment$$ViewBinder<T extends MyCardFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails when the id is absent from the source, and castView then converts the
    // found view to the field's type.
    target.mImgQR = finder.castView(finder.findRequiredView(source, R.id.img_QR, "field 'mImgQR'"), R.id.img_QR, "field 'mImgQR'");
    target.mTvCardValue = finder.castView(finder.findRequiredView(source, R.id.tv_card_value, "field 'mTvCardValue'"), R.id.tv_card_value, "field 'mTvCardValue'");
    target.mTvNameValue = finder.castView(finder.findRequiredView(source, R.id.tv_name_value, "field 'mTvNameValue'"), R.id.tv_name_value, "field 'mTvNameValue'");
    target.mTvValidValue = finder.castView(finder.findRequiredView(source, R.id.tv_valid_value, "field 'mTvValidValue'"), R.id.tv_valid_value, "field 'mTvValidValue'");
    target.mRlMyCard = finder.castView(finder.findRequiredView(source, R.id.rl_myCard, "field 'mRlMyCard'"), R.id.rl_myCard, "field 'mRlMyCard'");
    target.mRootContainer = finder.castView(finder.findRequiredView(source, R.id.root_container, "field 'mRootContainer'"), R.id.root_container, "field 'mRootContainer'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MyCardFragment> implements Unbinder {
    /**
     * Nulled by the first unbind; a second call then throws instead of clearing again.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against double unbinding, which would otherwise null fields of a fragment whose
      // views may already be bound again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Each field set in bind is nulled here, so the fragment holds no views after its view is
     * destroyed.
     */
    protected void clearFields(T target) {
      target.mImgQR = null;
      target.mTvCardValue = null;
      target.mTvNameValue = null;
      target.mTvValidValue = null;
      target.mRlMyCard = null;
      target.mRootContainer = null;
    }
  }
}
