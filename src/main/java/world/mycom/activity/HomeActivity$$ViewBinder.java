/*
 * Wires HomeActivity's eight home entries: the six section views forward to onSectionClick and the
 * two card views to onCardClick, each behind a debouncing listener. The unbinder keeps every view
 * so that unbind can remove the listeners. HomeActivity binds with its inflated home view as the
 * source, so these ids are found inside that view. No fields are set on the activity, so clearing
 * touches only listeners.
 */
package world.mycom.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import world.mycom.R;

public class HomeActivity$$ViewBinder<T extends HomeActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // All six section entries share one handler that switches on the view id.
    view = finder.findRequiredView(source, R.id.txtHomeEcommerce, "method 'onSectionClick'");
    unbinder.view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSectionClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtHomeWholesale, "method 'onSectionClick'");
    unbinder.view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSectionClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtHomeShop, "method 'onSectionClick'");
    unbinder.view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSectionClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtHomeFood, "method 'onSectionClick'");
    unbinder.view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSectionClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtHomeServices, "method 'onSectionClick'");
    unbinder.view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSectionClick(p0);
      }
    });
    // Slots are not numbered in binding order: the store entry is view8 while the cards below take
    // view6 and view7, so a new entry needs a free slot and a matching line in clearFields.
    view = finder.findRequiredView(source, R.id.txtHomeStore, "method 'onSectionClick'");
    unbinder.view8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSectionClick(p0);
      }
    });
    // Both card entries share onCardClick, which checks for a saved token before opening the card
    // screen.
    view = finder.findRequiredView(source, R.id.txtHomeMyCards, "method 'onCardClick'");
    unbinder.view6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCardClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtHomePay, "method 'onCardClick'");
    unbinder.view7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCardClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends HomeActivity> implements Unbinder {
    private T target;

    View view1;

    View view2;

    View view3;

    View view4;

    View view5;

    View view6;

    View view7;

    View view8;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Only one unbind per bind; the second call finds target null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Every slot is set by bind, since findRequiredView throws rather than returning null, so none
     * of these calls can hit a null view.
     */
    protected void clearFields(T target) {
      view1.setOnClickListener(null);
      view2.setOnClickListener(null);
      view3.setOnClickListener(null);
      view4.setOnClickListener(null);
      view5.setOnClickListener(null);
      view6.setOnClickListener(null);
      view7.setOnClickListener(null);
      view8.setOnClickListener(null);
    }
  }
}
