/*
 * Binds the card holder's six view fields from a source view and returns an unbinder that sets
 * them back to null. bind looks up each field by its resource id through the Finder, which fails
 * when the view is missing, then casts it to the field's type. The unbinder from createUnbinder
 * keeps the target until unbind clears it. unbind can run once per bind, because a second call
 * finds the target already null and throws.
 */
package world.mycom.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import world.mycom.R;

public class MyCardAdapter$MyCardHolder$$ViewBinder<T extends MyCardAdapter.MyCardHolder> implements ViewBinder<T> {
  /**
   * Each lookup and cast pairs a resource id with a field description, which the Finder uses in
   * its error message when the view is missing or has the wrong type.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.img_QR, "field 'mImgQR'");
    target.mImgQR = finder.castView(view, R.id.img_QR, "field 'mImgQR'");
    view = finder.findRequiredView(source, R.id.tv_card_value, "field 'mTvCardValue'");
    target.mTvCardValue = finder.castView(view, R.id.tv_card_value, "field 'mTvCardValue'");
    view = finder.findRequiredView(source, R.id.tv_name_value, "field 'mTvNameValue'");
    target.mTvNameValue = finder.castView(view, R.id.tv_name_value, "field 'mTvNameValue'");
    view = finder.findRequiredView(source, R.id.tv_valid_value, "field 'mTvValidValue'");
    target.mTvValidValue = finder.castView(view, R.id.tv_valid_value, "field 'mTvValidValue'");
    view = finder.findRequiredView(source, R.id.rl_myCard, "field 'mRlMyCard'");
    target.mRlMyCard = finder.castView(view, R.id.rl_myCard, "field 'mRlMyCard'");
    view = finder.findRequiredView(source, R.id.root_container, "field 'mRootContainer'");
    target.mRootContainer = finder.castView(view, R.id.root_container, "field 'mRootContainer'");
    return unbinder;
  }

  /**
   * A subclass can override this to return an unbinder that also clears its own extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MyCardAdapter.MyCardHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target means unbind has already run, so a repeated call is rejected instead of
      // being ignored.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Nulls exactly the fields that bind set, so the holder stops referencing its views.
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
