/*
 * Binds the four views of a ShopAutocompleteAdapter.ViewHolder to its fields by resource id and
 * returns an unbinder that clears them later. Each view is found inside source through the Finder,
 * cast to the field's type and stored on the target. The InnerUnbinder keeps the target until
 * unbind sets the same four fields back to null.
 */
package world.mycom.shop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bv.commonlibrary.custom.FancyTextview;

import world.mycom.R;

public class ShopAutocompleteAdapter$ViewHolder$$ViewBinder<T extends ShopAutocompleteAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup. If a required view is missing, findRequiredView
    // throws and the method returns no unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.txtSearchTitle, "field 'mTxtSearchTitle'");
    target.mTxtSearchTitle = finder.castView(view, R.id.txtSearchTitle, "field 'mTxtSearchTitle'");
    view = finder.findRequiredView(source, R.id.txtSearchCategory, "field 'mTxtSearchCategory'");
    target.mTxtSearchCategory = finder.castView(view, R.id.txtSearchCategory, "field 'mTxtSearchCategory'");
    view = finder.findRequiredView(source, R.id.imgMouseArrow, "field 'mImgMouseArrow'");
    target.mImgMouseArrow = finder.castView(view, R.id.imgMouseArrow, "field 'mImgMouseArrow'");
    view = finder.findRequiredView(source, R.id.linAutoCompleteParent, "field 'mLinAutoCompleteParent'");
    target.mLinAutoCompleteParent = finder.castView(view, R.id.linAutoCompleteParent, "field 'mLinAutoCompleteParent'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ShopAutocompleteAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call on the same unbinder throws, because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Nulls exactly the four fields that bind set, so the holder stops referencing the row's
     * views.
     */
    protected void clearFields(T target) {
      target.mTxtSearchTitle = null;
      target.mTxtSearchCategory = null;
      target.mImgMouseArrow = null;
      target.mLinAutoCompleteParent = null;
    }
  }
}
