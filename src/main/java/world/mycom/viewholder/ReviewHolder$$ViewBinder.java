/*
 * Binds nine fields of a ReviewHolder to views in a review card and returns an Unbinder that nulls
 * them. bind resolves each id in source, casts the view to the field's type and assigns it. The
 * unbinder keeps the holder reference until its single permitted unbind call.
 */
package world.mycom.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import world.mycom.R;

public class ReviewHolder$$ViewBinder<T extends ReviewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The view field is cast to CardView from the id R.id.view. If a different widget type carries
    // that id, castView fails.
    target.view = finder.castView(finder.<View>findRequiredView(source, R.id.view, "field 'view'"), R.id.view, "field 'view'");
    target.review_headtitle = finder.castView(finder.<View>findRequiredView(source, R.id.review_headtitle, "field 'review_headtitle'"), R.id.review_headtitle, "field 'review_headtitle'");
    // price_rating, value_rating and qunatity_rating are three separate RatingBars, each from its
    // own id, and are bound in that order.
    target.price_rating = finder.castView(finder.<View>findRequiredView(source, R.id.price_rating, "field 'price_rating'"), R.id.price_rating, "field 'price_rating'");
    target.value_rating = finder.castView(finder.<View>findRequiredView(source, R.id.value_rating, "field 'value_rating'"), R.id.value_rating, "field 'value_rating'");
    target.qunatity_rating = finder.castView(finder.<View>findRequiredView(source, R.id.qunatity_rating, "field 'qunatity_rating'"), R.id.qunatity_rating, "field 'qunatity_rating'");
    target.review_by = finder.castView(finder.<View>findRequiredView(source, R.id.review_by, "field 'review_by'"), R.id.review_by, "field 'review_by'");
    target.posted_on = finder.castView(finder.<View>findRequiredView(source, R.id.posted_on, "field 'posted_on'"), R.id.posted_on, "field 'posted_on'");
    target.review_title = finder.castView(finder.<View>findRequiredView(source, R.id.review_title, "field 'review_title'"), R.id.review_title, "field 'review_title'");
    target.review_description = finder.castView(finder.<View>findRequiredView(source, R.id.review_description, "field 'review_description'"), R.id.review_description, "field 'review_description'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ReviewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind is final and single-use. The null check on target makes a second call throw.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    /**
     * Clears exactly the nine fields bind assigns. A field left out here would keep its view after
     * unbinding.
     */
    protected void clearFields(T target) {
      target.view = null;
      target.review_headtitle = null;
      target.price_rating = null;
      target.value_rating = null;
      target.qunatity_rating = null;
      target.review_by = null;
      target.posted_on = null;
      target.review_title = null;
      target.review_description = null;
    }
  }
}
