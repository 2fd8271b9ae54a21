/*
 * Binds MyCartActivity's annotated view fields. bind looks up each required view by id in source,
 * casts it and stores it in the matching target field. For the three clickable ids it also
 * attaches a DebouncingOnClickListener that forwards to target.onClick. The returned InnerUnbinder
 * keeps those three views so that unbind can remove their listeners and null every field, and it
 * can be used only once.
 */
package world.mycom.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bv.commonlibrary.custom.FancyButton;
import com.bv.commonlibrary.custom.FancyEditText;
import com.bv.commonlibrary.custom.FancyTextview;

import world.mycom.R;

/**
 * The type parameter lets subclasses of MyCartActivity reuse the same bindings.
 */
public class MyCartActivity$$ViewBinder<T extends MyCartActivity> implements ViewBinder<T> {
  /**
   * Each findRequiredView call fails with an exception naming the field when the id is missing
   * from source, so a layout change that drops one of these ids breaks binding at once.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so that each clickable view can be recorded on it as soon as it is found.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.layout_apply_code, "field 'relativeLayout_apply_code'");
    target.relativeLayout_apply_code = finder.castView(view, R.id.layout_apply_code, "field 'relativeLayout_apply_code'");
    view = finder.findRequiredView(source, R.id.edt_my_cart_enter_code, "field 'fancyEditText_apply_code'");
    target.fancyEditText_apply_code = finder.castView(view, R.id.edt_my_cart_enter_code, "field 'fancyEditText_apply_code'");
    // The description names both the field and the onClick method, because this view serves both.
    view = finder.findRequiredView(source, R.id.btn_apply_code, "field 'fancyButton_apply_code' and method 'onClick'");
    target.fancyButton_apply_code = finder.castView(view, R.id.btn_apply_code, "field 'fancyButton_apply_code'");
    // Kept so that releaseFields can detach the listener even after the target field is nulled.
    unbinder.applyCodeView = view;
    // DebouncingOnClickListener drops a repeated click that arrives before the first one has been
    // handled, so onClick runs once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edt_my_cart_summary_sub_total, "field 'fancyTextview_sub_total'");
    target.fancyTextview_sub_total = finder.castView(view, R.id.edt_my_cart_summary_sub_total, "field 'fancyTextview_sub_total'");
    view = finder.findRequiredView(source, R.id.edt_my_cart_summary_balance_come, "field 'fancyTextview_balance_com'");
    target.fancyTextview_balance_com = finder.castView(view, R.id.edt_my_cart_summary_balance_come, "field 'fancyTextview_balance_com'");
    view = finder.findRequiredView(source, R.id.edt_my_cart_summary_balance_icoms, "field 'fancyTextview_balance_icom'");
    target.fancyTextview_balance_icom = finder.castView(view, R.id.edt_my_cart_summary_balance_icoms, "field 'fancyTextview_balance_icom'");
    view = finder.findRequiredView(source, R.id.edt_my_cart_summary_discount, "field 'fancyTextview_discount'");
    target.fancyTextview_discount = finder.castView(view, R.id.edt_my_cart_summary_discount, "field 'fancyTextview_discount'");
    view = finder.findRequiredView(source, R.id.edt_my_cart_summary_vat, "field 'fancyTextview_vat'");
    target.fancyTextview_vat = finder.castView(view, R.id.edt_my_cart_summary_vat, "field 'fancyTextview_vat'");
    view = finder.findRequiredView(source, R.id.edt_my_cart_applied_code_value, "field 'fancyTextview_applied_code'");
    target.fancyTextview_applied_code = finder.castView(view, R.id.edt_my_cart_applied_code_value, "field 'fancyTextview_applied_code'");
    view = finder.findRequiredView(source, R.id.imageview_cart_empty, "field 'imageViewCartEmpty'");
    target.imageViewCartEmpty = finder.castView(view, R.id.imageview_cart_empty, "field 'imageViewCartEmpty'");
    view = finder.findRequiredView(source, R.id.btn_checkout, "field 'fancyButtonChecout'");
    target.fancyButtonChecout = finder.castView(view, R.id.btn_checkout, "field 'fancyButtonChecout'");
    view = finder.findRequiredView(source, R.id.txt_my_cart_summary_grand_total, "field 'txt_grand_total'");
    target.txt_grand_total = finder.castView(view, R.id.txt_my_cart_summary_grand_total, "field 'txt_grand_total'");
    view = finder.findRequiredView(source, R.id.txt_my_cart_cashback_earned, "field 'txt_generated_cashback'");
    target.txt_generated_cashback = finder.castView(view, R.id.txt_my_cart_cashback_earned, "field 'txt_generated_cashback'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRv_myCarts'");
    target.mRv_myCarts = finder.castView(view, R.id.recycler_view, "field 'mRv_myCarts'");
    // Same pattern as the apply button: field, stored view, and a debounced listener forwarding to
    // onClick.
    view = finder.findRequiredView(source, R.id.layout_slide_up, "field 'relativeLayout_slide_up_button' and method 'onClick'");
    target.relativeLayout_slide_up_button = finder.castView(view, R.id.layout_slide_up, "field 'relativeLayout_slide_up_button'");
    unbinder.slideUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The slide-down arrow follows the same pattern, so all three clicks reach one onClick that
    // switches on the view id.
    view = finder.findRequiredView(source, R.id.layout_slide_down, "field 'relativeLayout_slide_down_button' and method 'onClick'");
    target.relativeLayout_slide_down_button = finder.castView(view, R.id.layout_slide_down, "field 'relativeLayout_slide_down_button'");
    unbinder.slideDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views are plain field bindings with no listeners.
    view = finder.findRequiredView(source, R.id.relativelayout_order_summary_main, "field 'relativelayout_order_summary_main'");
    target.relativelayout_order_summary_main = finder.castView(view, R.id.relativelayout_order_summary_main, "field 'relativelayout_order_summary_main'");
    view = finder.findRequiredView(source, R.id.only_color_linerlayout, "field 'linearLayout_only_color_layout'");
    target.linearLayout_only_color_layout = finder.castView(view, R.id.only_color_linerlayout, "field 'linearLayout_only_color_layout'");
    view = finder.findRequiredView(source, R.id.bottom_main_layout, "field 'bottom_main_layout'");
    target.bottom_main_layout = finder.castView(view, R.id.bottom_main_layout, "field 'bottom_main_layout'");
    view = finder.findRequiredView(source, R.id.framelayout_cart, "field 'frameLayout_cart_empty'");
    target.frameLayout_cart_empty = finder.castView(view, R.id.framelayout_cart, "field 'frameLayout_cart_empty'");
    view = finder.findRequiredView(source, R.id.txtNoRecord, "field 'fancyTextview_no_records'");
    target.fancyTextview_no_records = finder.castView(view, R.id.txtNoRecord, "field 'fancyTextview_no_records'");
    view = finder.findRequiredView(source, R.id.txt_code_already_applied, "field 'fancyTextview_code_already_applied_lable'");
    target.fancyTextview_code_already_applied_lable = finder.castView(view, R.id.txt_code_already_applied, "field 'fancyTextview_code_already_applied_lable'");
    view = finder.findRequiredView(source, R.id.main_content_relativelayout, "field 'main_content_relativelayout'");
    target.main_content_relativelayout = finder.castView(view, R.id.main_content_relativelayout, "field 'main_content_relativelayout'");
    // The caller keeps this unbinder to release the bindings later.
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply its own unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the three clickable views until unbind releases them.
   */
  protected static class InnerUnbinder<T extends MyCartActivity> implements Unbinder {
    private T target;

    /**
     * Stored views for the listener-bearing ids; only these need listener removal on unbind.
     */
    View applyCodeView;

    View slideUpView;

    View slideDownView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second call throws because target is already null; fields are cleared before the target
     * reference is dropped.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseFields(target);
      this.target = null;
    }

    /**
     * Listeners are removed through the stored views, not the target fields, so the order of
     * nulling here does not matter.
     */
    protected void releaseFields(T target) {
      target.relativeLayout_apply_code = null;
      target.fancyEditText_apply_code = null;
      applyCodeView.setOnClickListener(null);
      target.fancyButton_apply_code = null;
      target.fancyTextview_sub_total = null;
      target.fancyTextview_balance_com = null;
      target.fancyTextview_balance_icom = null;
      target.fancyTextview_discount = null;
      target.fancyTextview_vat = null;
      target.fancyTextview_applied_code = null;
      target.imageViewCartEmpty = null;
      target.fancyButtonChecout = null;
      target.txt_grand_total = null;
      target.txt_generated_cashback = null;
      target.mRv_myCarts = null;
      slideUpView.setOnClickListener(null);
      target.relativeLayout_slide_up_button = null;
      slideDownView.setOnClickListener(null);
      target.relativeLayout_slide_down_button = null;
      target.relativelayout_order_summary_main = null;
      target.linearLayout_only_color_layout = null;
      target.bottom_main_layout = null;
      target.frameLayout_cart_empty = null;
      target.fancyTextview_no_records = null;
      target.fancyTextview_code_already_applied_lable = null;
      target.main_content_relativelayout = null;
    }
  }
}
