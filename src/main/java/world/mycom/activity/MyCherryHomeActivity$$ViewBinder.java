/*
 * Wires the home activity's layout views into its fields, routes taps on five of them to
 * onViewClicked, and lets those bindings be torn down once. bind resolves each id through the
 * Finder, casts the view into the matching target field, and for each clickable view stores it on
 * the InnerUnbinder before attaching a debouncing listener. The returned InnerUnbinder keeps the
 * target and those five views, so unbind can detach every listener and null every bound field.
 * Calling unbind a second time throws.
 */
package world.mycom.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bv.commonlibrary.custom.FancyTextview;

import world.mycom.R;

public class MyCherryHomeActivity$$ViewBinder<T extends MyCherryHomeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it as soon as
    // that view is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is not found in source, so a layout lacking any one of
    // these views fails the whole bind. The quoted text only names the field in that error.
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.linParent, "field 'mLinParent'");
    target.mLinParent = finder.castView(view, R.id.linParent, "field 'mLinParent'");
    view = finder.findRequiredView(source, R.id.viewPagerCountDots, "field 'mViewPagerCountDots'");
    target.mViewPagerCountDots = finder.castView(view, R.id.viewPagerCountDots, "field 'mViewPagerCountDots'");
    view = finder.findRequiredView(source, R.id.txtPopularlbl, "field 'mTxtPopularlbl'");
    target.mTxtPopularlbl = finder.castView(view, R.id.txtPopularlbl, "field 'mTxtPopularlbl'");
    view = finder.findRequiredView(source, R.id.txtPopularViewAll, "field 'mTxtPopularViewAll' and method 'onViewClicked'");
    target.mTxtPopularViewAll = finder.castView(view, R.id.txtPopularViewAll, "field 'mTxtPopularViewAll'");
    // The unbinder keeps its own reference to the view, so it can still clear the listener without
    // going through the target's field.
    unbinder.popularViewAllView = view;
    // The debouncing listener ignores a tap that arrives before it has re-armed after the previous
    // one, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All five listeners call the same method, and onViewClicked tells them apart by the
        // clicked view's id.
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_popular, "field 'mRvPopular'");
    target.mRvPopular = finder.castView(view, R.id.rv_popular, "field 'mRvPopular'");
    view = finder.findRequiredView(source, R.id.linPopular, "field 'mLinPopular'");
    target.mLinPopular = finder.castView(view, R.id.linPopular, "field 'mLinPopular'");
    view = finder.findRequiredView(source, R.id.txtPeoplelbl, "field 'mTxtPeoplelbl'");
    target.mTxtPeoplelbl = finder.castView(view, R.id.txtPeoplelbl, "field 'mTxtPeoplelbl'");
    view = finder.findRequiredView(source, R.id.txtPeopleViewAll, "field 'mTxtPeopleViewAll' and method 'onViewClicked'");
    target.mTxtPeopleViewAll = finder.castView(view, R.id.txtPeopleViewAll, "field 'mTxtPeopleViewAll'");
    unbinder.peopleViewAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_people, "field 'mRvPeople'");
    target.mRvPeople = finder.castView(view, R.id.rv_people, "field 'mRvPeople'");
    view = finder.findRequiredView(source, R.id.linPeopleChoice, "field 'mLinPeopleChoice'");
    target.mLinPeopleChoice = finder.castView(view, R.id.linPeopleChoice, "field 'mLinPeopleChoice'");
    view = finder.findRequiredView(source, R.id.txtNewArraivallbl, "field 'mTxtNewArraivallbl'");
    target.mTxtNewArraivallbl = finder.castView(view, R.id.txtNewArraivallbl, "field 'mTxtNewArraivallbl'");
    view = finder.findRequiredView(source, R.id.txtNewArraivalViewAll, "field 'mTxtNewArraivalViewAll' and method 'onViewClicked'");
    target.mTxtNewArraivalViewAll = finder.castView(view, R.id.txtNewArraivalViewAll, "field 'mTxtNewArraivalViewAll'");
    unbinder.newArrivalViewAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_NewArraival, "field 'mRvNewArraival'");
    target.mRvNewArraival = finder.castView(view, R.id.rv_NewArraival, "field 'mRvNewArraival'");
    view = finder.findRequiredView(source, R.id.linNewArraival, "field 'mLinNewArraival'");
    target.mLinNewArraival = finder.castView(view, R.id.linNewArraival, "field 'mLinNewArraival'");
    view = finder.findRequiredView(source, R.id.rv_banner, "field 'mRvBanner'");
    target.mRvBanner = finder.castView(view, R.id.rv_banner, "field 'mRvBanner'");
    view = finder.findRequiredView(source, R.id.linListParent, "field 'mLinListParent'");
    target.mLinListParent = finder.castView(view, R.id.linListParent, "field 'mLinListParent'");
    view = finder.findRequiredView(source, R.id.txtNoRecord, "field 'mTxtNoRecord'");
    target.mTxtNoRecord = finder.castView(view, R.id.txtNoRecord, "field 'mTxtNoRecord'");
    view = finder.findRequiredView(source, R.id.linShopByCategory, "field 'mLinShopByCategory' and method 'onViewClicked'");
    target.mLinShopByCategory = finder.castView(view, R.id.linShopByCategory, "field 'mLinShopByCategory'");
    unbinder.shopByCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.txtSearch, "field 'mTxtSearch' and method 'onViewClicked'");
    target.mTxtSearch = finder.castView(view, R.id.txtSearch, "field 'mTxtSearch'");
    unbinder.searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    return unbinder;
  }

  /**
   * This is protected rather than inlined, so a subclass binder can return its own InnerUnbinder
   * subclass, for example one that also clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound activity until unbind runs, plus the five views that carry click listeners.
   */
  protected static class InnerUnbinder<T extends MyCherryHomeActivity> implements Unbinder {
    private T target;

    View popularViewAllView;

    View peopleViewAllView;

    View newArrivalViewAllView;

    View shopByCategoryView;

    View searchView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a repeat call fails here instead of touching
      // fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The fields are cleared while target is still set, and the reference is dropped only
      // afterwards.
      unbindViews(target);
      target = null;
    }

    /**
     * Reverses bind: it nulls each field that bind assigned and sets each stored view's click
     * listener to null.
     */
    protected void unbindViews(T target) {
      target.mViewPager = null;
      target.mLinParent = null;
      target.mViewPagerCountDots = null;
      target.mTxtPopularlbl = null;
      // Removing the listener stops the view from holding the anonymous listener, which in turn
      // holds the activity.
      popularViewAllView.setOnClickListener(null);
      target.mTxtPopularViewAll = null;
      target.mRvPopular = null;
      target.mLinPopular = null;
      target.mTxtPeoplelbl = null;
      peopleViewAllView.setOnClickListener(null);
      target.mTxtPeopleViewAll = null;
      target.mRvPeople = null;
      target.mLinPeopleChoice = null;
      target.mTxtNewArraivallbl = null;
      newArrivalViewAllView.setOnClickListener(null);
      target.mTxtNewArraivalViewAll = null;
      target.mRvNewArraival = null;
      target.mLinNewArraival = null;
      target.mRvBanner = null;
      target.mLinListParent = null;
      target.mTxtNoRecord = null;
      shopByCategoryView.setOnClickListener(null);
      target.mLinShopByCategory = null;
      searchView.setOnClickListener(null);
      target.mTxtSearch = null;
    }
  }
}
