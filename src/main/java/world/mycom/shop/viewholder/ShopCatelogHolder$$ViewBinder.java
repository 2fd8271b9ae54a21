/*
 * Fills the five view fields of a ShopCatelogHolder from a layout and clears them again later.
 * bind looks up each id in source through the Finder, casts the result to the field's type and
 * stores it in target. It then returns an InnerUnbinder that holds the same target. Calling unbind
 * on that object once sets those five fields back to null.
 */
package world.mycom.shop.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bv.commonlibrary.custom.FancyTextview;

import world.mycom.R;

public class ShopCatelogHolder$$ViewBinder<T extends ShopCatelogHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Built through the protected createUnbinder hook, so a subclass can return its own
    // InnerUnbinder subtype with extra fields to release.
    ShopCatelogHolder$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if source has no view with this id. The quoted field text is used
    // only in that error message.
    view = finder.findRequiredView(source, R.id.img_catelog_shop, "field 'mImgCatelogShop'");
    // castView turns the view into the field's declared type and fails with the same field text if
    // the layout holds a different view class at that id.
    target.mImgCatelogShop = finder.castView(view, R.id.img_catelog_shop, "field 'mImgCatelogShop'");
    view = finder.findRequiredView(source, R.id.tv_catelog_name, "field 'mTvCatelogName'");
    target.mTvCatelogName = finder.castView(view, R.id.tv_catelog_name, "field 'mTvCatelogName'");
    view = finder.findRequiredView(source, R.id.tv_catelog_code, "field 'mTvCatelogCode'");
    target.mTvCatelogCode = finder.castView(view, R.id.tv_catelog_code, "field 'mTvCatelogCode'");
    view = finder.findRequiredView(source, R.id.tv_catelog_desc, "field 'mTvCatelogDesc'");
    target.mTvCatelogDesc = finder.castView(view, R.id.tv_catelog_desc, "field 'mTvCatelogDesc'");
    view = finder.findRequiredView(source, R.id.img_catelog_down, "field 'mImgCatelogDown'");
    target.mImgCatelogDown = finder.castView(view, R.id.img_catelog_down, "field 'mImgCatelogDown'");
    return unbinder;
  }

  protected ShopCatelogHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new ShopCatelogHolder$$ViewBinder.InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ShopCatelogHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind nulls target, so a second call fails here. Each binding can be released
      // only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      // Dropping the reference lets the holder be collected and arms the check above.
      this.target = null;
    }

    /**
     * Must null exactly the fields that bind assigned. A field added to bind but not listed here
     * would keep its view after unbind.
     */
    protected void releaseViews(T target) {
      target.mImgCatelogShop = null;
      target.mTvCatelogName = null;
      target.mTvCatelogCode = null;
      target.mTvCatelogDesc = null;
      target.mImgCatelogDown = null;
    }
  }
}
