/*
 * Wires the product tour screen's layout views into the activity's fields and attaches its click
 * handlers. bind looks up each required view by id in source and casts it into the target's field.
 * For each clickable view it also keeps the view in the unbinder and installs a listener that
 * calls back into the activity. The returned InnerUnbinder holds the activity and those seven
 * views, so that unbind can later detach every listener and null every field; unbind may be called
 * only once.
 */
package world.mycom.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bv.commonlibrary.custom.FancyTextview;

import world.mycom.R;

public class ProductTourActivity$$ViewBinder<T extends ProductTourActivity> implements ViewBinder<T> {
  /**
   * Each findRequiredView call fails with an error naming the quoted field or method when the id
   * is absent from source, so the layout must contain all twelve ids. castView likewise fails when
   * the view's type does not match the field.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.viewPagerCountDots, "field 'viewPagerCountDots'");
    target.viewPagerCountDots = finder.castView(view, R.id.viewPagerCountDots, "field 'viewPagerCountDots'");
    view = finder.findRequiredView(source, R.id.txtWelcome, "field 'mTxtWelcome'");
    target.mTxtWelcome = finder.castView(view, R.id.txtWelcome, "field 'mTxtWelcome'");
    view = finder.findRequiredView(source, R.id.imgPrevious, "field 'mImgPrevious' and method 'onClick'");
    target.mImgPrevious = finder.castView(view, R.id.imgPrevious, "field 'mImgPrevious'");
    // The local view is reused for the next lookup, so it has to be saved here before it is
    // reassigned; clearFields needs it later to remove this listener.
    unbinder.view1 = view;
    // The debouncing listener ignores a click that arrives before the main thread has moved past
    // the previous one, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.imgNext, "field 'mImgNext' and method 'onClick'");
    target.mImgNext = finder.castView(view, R.id.imgNext, "field 'mImgNext'");
    unbinder.view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.txtSelectOption, "field 'mTxtSelectOption'");
    target.mTxtSelectOption = finder.castView(view, R.id.txtSelectOption, "field 'mTxtSelectOption'");
    // Login, registration, redeem and skip all route to the single onViewClicked method, which
    // tells them apart by view id.
    view = finder.findRequiredView(source, R.id.txtLogin, "field 'mTxtLogin' and method 'onViewClicked'");
    target.mTxtLogin = finder.castView(view, R.id.txtLogin, "field 'mTxtLogin'");
    unbinder.view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.txtRegistration, "field 'mTxtRegistration' and method 'onViewClicked'");
    target.mTxtRegistration = finder.castView(view, R.id.txtRegistration, "field 'mTxtRegistration'");
    unbinder.view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.txtRedeemMyCard, "field 'mTxtRedeemMyCard' and method 'onViewClicked'");
    target.mTxtRedeemMyCard = finder.castView(view, R.id.txtRedeemMyCard, "field 'mTxtRedeemMyCard'");
    unbinder.view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.linParent, "field 'mLinParent'");
    target.mLinParent = finder.castView(view, R.id.linParent, "field 'mLinParent'");
    view = finder.findRequiredView(source, R.id.txtSkip, "field 'mTxtSkip' and method 'onViewClicked'");
    target.mTxtSkip = finder.castView(view, R.id.txtSkip, "field 'mTxtSkip'");
    unbinder.view6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The language label gets its own handler, onLanguageClick, rather than sharing onViewClicked.
    view = finder.findRequiredView(source, R.id.txtLanguage, "field 'txtLanguage' and method 'onLanguageClick'");
    target.txtLanguage = finder.castView(view, R.id.txtLanguage, "field 'txtLanguage'");
    unbinder.view7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onLanguageClick(v);
      }
    });
    return unbinder;
  }

  /**
   * Kept as a separate protected factory so a subclass binder can supply its own InnerUnbinder
   * subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound activity until unbind; a null target marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends ProductTourActivity> implements Unbinder {
    private T target;

    /**
     * view1 to view7 are the clickable views in bind order: previous, next, login, registration,
     * redeem, skip, language.
     */
    View view1;

    View view2;

    View view3;

    View view4;

    View view5;

    View view6;

    View view7;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Declared final so the once-only check always runs; a second call throws
     * IllegalStateException instead of touching fields that are already null.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Assumes bind completed, since every viewN is dereferenced. Listeners are detached so the
     * views no longer reference the activity after unbinding.
     */
    protected void clearFields(T target) {
      target.mViewPager = null;
      target.viewPagerCountDots = null;
      target.mTxtWelcome = null;
      view1.setOnClickListener(null);
      target.mImgPrevious = null;
      view2.setOnClickListener(null);
      target.mImgNext = null;
      target.mTxtSelectOption = null;
      view3.setOnClickListener(null);
      target.mTxtLogin = null;
      view4.setOnClickListener(null);
      target.mTxtRegistration = null;
      view5.setOnClickListener(null);
      target.mTxtRedeemMyCard = null;
      target.mLinParent = null;
      view6.setOnClickListener(null);
      target.mTxtSkip = null;
      view7.setOnClickListener(null);
      target.txtLanguage = null;
    }
  }
}
