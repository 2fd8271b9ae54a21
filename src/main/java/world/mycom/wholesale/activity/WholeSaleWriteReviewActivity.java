/*
 * Lets a signed-in user write a review, with three star ratings, a title and free text, for either
 * a product or a vendor, chosen by the intent's "from" extra. onCreate inflates the layout into
 * the base screen's container and binds the views. It then reads the mode-specific ids and sets
 * the labels. It also installs listeners that turn each bar's stars into a percentage string kept
 * in a shared field. onSubmitClick checks for a saved token and dispatches by mode to one of two
 * posting methods. Each posting method validates the text fields, sends a form with the three
 * scores and, on a "success" status, closes the screen after a short delay.
 */
package world.mycom.wholesale.activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bv.commonlibrary.custom.FancyButton;
import com.bv.commonlibrary.custom.FancyEditText;
import com.bv.commonlibrary.custom.FancyTextview;
import com.bv.commonlibrary.http.HttpFormRequest;
import com.bv.commonlibrary.util.Pref;
import com.bv.commonlibrary.util.Utils;

import java.util.ArrayList;

import okhttp3.FormBody;

import org.json.JSONObject;

import world.mycom.R;
import world.mycom.activity.BaseActivity;
import world.mycom.model.RatingBean;
import world.mycom.util.MySharedPreference;
import world.mycom.util.ReviewScreenEnum;
import world.mycom.util.StoreCodeEnum;
import world.mycom.util.Utility;

/**
 * The three ratingNScore fields are written by the bar listeners and read when the form is built,
 * so they carry state between onCreate and submit.
 */
public class WholeSaleWriteReviewActivity extends BaseActivity {

	//init ui
	@BindView(R.id.submit_review)
	FancyButton mSubmitReview;

	@BindView(R.id.cancel_review)
	FancyButton mCancelReview;

	@BindView(R.id.ratingBar_1)
	RatingBar ratingBar_1;

	@BindView(R.id.ratingBar_2)
	RatingBar ratingBar_2;

	@BindView(R.id.rating_bar_3)
	RatingBar ratingBar_3;

	@BindView(R.id.txt_lable_1)
	FancyTextview fancyTextview_lable_1;
	@BindView(R.id.txt_lable_2)
	FancyTextview fancyTextview_lable_2;
	@BindView(R.id.txt_lable_3)
	FancyTextview fancyTextview_lable_3;
	@BindView(R.id.textview_how_do_you_rate_this)
	FancyTextview textview_how_do_you_rate_this;
	@BindView(R.id.edt_title)
	FancyEditText edtTitle;
	@BindView(R.id.edt_thoughts)
	FancyEditText edt_thoughts;


	/**
	 * Each mode fills only its own ids from the extras, and the others keep these empty defaults.
	 */
	String productId = "";
	String productName = "";
	String fromScreen = "Seller";
	String vendorId = "";
	String customerId = "";
	/**
	 * A bar the user never touches is posted as "0.0", while any change posts a whole number
	 * string such as "60".
	 */
	String rating1Score = "0.0";
	String rating2Score = "0.0";
	String rating3Score = "0.0";

	JSONObject reviewJson;
	private HttpFormRequest mAuthTask;
	ArrayList<RatingBean> ratingBeans;
	private HttpFormRequest mAuth;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// inflate with attachToRoot true returns frame_container itself, so Butter Knife searches
		// the whole container for the bound ids.
		ViewGroup viewGroup = (ViewGroup) findViewById(R.id.frame_container);
		View view = getLayoutInflater().inflate(R.layout.activity_wholesale_write_review, viewGroup, true);
		ButterKnife.bind(this, view);

		updateTab(R.id.tab_home, true, R.color.dash_b2b);

		// The intent must carry extras with a "from" string, because fromScreen is dereferenced
		// straight away.
		Bundle bundle = getIntent().getExtras();
		fromScreen = bundle.getString("from");

		// "ReviewList" loads the product id and name like the product mode, but the label setup
		// only recognises the enum titles, so that mode gets no labels; submit treats it as product.
		if (fromScreen.equalsIgnoreCase("ReviewList")) {
			productId = bundle.getString("productId");
			productName = bundle.getString("productName");
			setToolbarWithBackArrowNotif(getResources().getString(R.string.write_a_review), false, R.color.colorPrimary);
			updateTab(R.id.tab_home, true, R.color.colorPrimary);
		} else if (fromScreen.equalsIgnoreCase(ReviewScreenEnum.PRODUCT_REVIEWS.getTitle())) {
			productId = bundle.getString("productId");
			productName = bundle.getString("productName");
			setToolbarWithBackArrowNotif(getResources().getString(R.string.write_a_review), false, R.color.colorPrimary);
			updateTab(R.id.tab_home, true, R.color.colorPrimary);
		} else if (fromScreen.equalsIgnoreCase(ReviewScreenEnum.VENDOR_REVIEWS.getTitle())) {
			customerId = bundle.getString("customer_id");
			vendorId = bundle.getString("vendor_id");
			// Vendor mode only recolours the button, and its toolbar comes from onStart alone.
			mSubmitReview.setBackgroundColor(getResources().getColor(R.color.dash_b2b));
			updateTab(R.id.tab_home, true, R.color.dash_b2b);
		}

		// This must run after fromScreen is set. It compares case-sensitively, unlike the checks
		// above, so a title matched only ignoring case gets no labels.
		setupUIBasedOnScreenIndex();

		reviewJson = new JSONObject();
		ratingBeans = new ArrayList<>();

		// Maps stars to a percentage score: 1 star gives "20", 3 gives "60", 5 gives "100". A
		// value such as a half star or zero is scaled the same way.
		ratingBar_1.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
			@Override
			public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {

				// Math.round on a float gives an int, so 2.5 stars becomes 50 and is stored as
				// "50". The checks below give the same strings the formula already yields for
				// whole stars.
				rating1Score = String.valueOf(Math.round(rating * 20));
				if (rating == 5) {
					rating1Score = "100";
				}
				if (rating == 4) {
					rating1Score = "80";

				}
				if (rating == 3) {
					rating1Score = "60";

				}
				if (rating == 2) {
					rating1Score = "40";

				}
				if (rating == 1) {
					rating1Score = "20";

				}

			}
		});

		// The second bar uses the same mapping, feeding rating2Score.
		ratingBar_2.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
			@Override
			public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {

				rating2Score = String.valueOf(Math.round(rating * 20));
				if (rating == 5) {
					rating2Score = "100";
				}
				if (rating == 4) {
					rating2Score = "80";

				}
				if (rating == 3) {
					rating2Score = "60";

				}
				if (rating == 2) {
					rating2Score = "40";

				}
				if (rating == 1) {
					rating2Score = "20";

				}
			}
		});

		// The third bar uses the same mapping, feeding rating3Score.
		ratingBar_3.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
			@Override
			public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {

				rating3Score = String.valueOf(Math.round(rating * 20));
				if (rating == 5) {
					rating3Score = "100";

				}
				if (rating == 4) {
					rating3Score = "80";

				}
				if (rating == 3) {
					rating3Score = "60";

				}
				if (rating == 2) {
					rating3Score = "40";

				}
				if (rating == 1) {
					rating3Score = "20";

				}
			}
		});

		Utility.setRatingBarColor(ratingBar_1);
		Utility.setRatingBarColor(ratingBar_2);
		Utility.setRatingBarColor(ratingBar_3);
	}

	/**
	 * Sets the question and the three bar labels for product or vendor mode, and leaves the
	 * layout's own text for any other mode.
	 */
	private void setupUIBasedOnScreenIndex() {

		if (fromScreen.equals(ReviewScreenEnum.PRODUCT_REVIEWS.getTitle())) {
			textview_how_do_you_rate_this.setText(getResources().getString(R.string.how_do_you_rate_product_and_seller) +" "+ getResources().getString(R.string.product) + " ?");
			fancyTextview_lable_1.setText(getResources().getString(R.string.product_as_expected));
			fancyTextview_lable_2.setText(getResources().getString(R.string.product_as_satisfaction));
			fancyTextview_lable_3.setText(getResources().getString(R.string.product_as_described));

		} else if (fromScreen.equals(ReviewScreenEnum.VENDOR_REVIEWS.getTitle())) {
			fancyTextview_lable_1.setText(getResources().getString(R.string.post_sales_good_service));
			fancyTextview_lable_2.setText(getResources().getString(R.string.pre_sales_good_service));
			fancyTextview_lable_3.setText(getResources().getString(R.string.delivery_service));
			textview_how_do_you_rate_this.setText(getResources().getString(R.string.how_do_you_rate_product_and_seller) + " "+ getResources().getString(R.string.seller) + " ?");
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// onStart runs after onCreate and on every return to the screen, so this toolbar setup is
		// applied last and replaces the one set in onCreate.
		this.setToolbarWithBackArrowWithHome(true, R.color.dash_b2b, R.drawable.mywholesale_logo, false);
	}


	@OnClick(R.id.cancel_review)
	public void onCancelClick(View view) {
		// Closes the screen without sending anything, and typed ratings and text are discarded.
		finish();
	}

	@OnClick(R.id.submit_review)
	public void onSubmitClick(View view) {
		Utils.ButtonClickEffect(view);

		// Only the presence of a token is checked here, and the posting methods read it again to
		// put it in the form.
		String accessToken = MySharedPreference.getSavedAccesToken(this);

		if (Utils.isNotNull(accessToken)) {

			// The enum title is matched case-sensitively, while "ReviewList" matches in any case.
			// A mode matching neither makes the click do nothing.
			if (fromScreen.equals(ReviewScreenEnum.PRODUCT_REVIEWS.getTitle()) || fromScreen.equalsIgnoreCase("ReviewList")) {
				callAPIForAddReviewProduct();
			} else if (fromScreen.equals(ReviewScreenEnum.VENDOR_REVIEWS.getTitle())) {
				callAPIForAddReviewVendor();
			}

		} else {
			Utility.showAlertDialogForLogin(this, getString(R.string.alert_login));
		}
	}

	/**
	 * Posts a product review. The review text and the title must be non-empty. Ratings go out as
	 * product_as_expected, product_satisfaction and product_as_described, in bar order 1 to 3.
	 */
	public void callAPIForAddReviewProduct() {
		// The review text is checked first, and when it is empty only that error is shown and the
		// title is not checked.
		String strReview = edt_thoughts.getText().toString();
		String strTitle = edtTitle.getText().toString();

		if (!Utils.isNotNull(strReview)) {
			edt_thoughts.setError(getResources().getString(R.string.empty));

		} else {
			// Only a zero length is rejected, so a title of spaces passes.
			if (strTitle.length() == 0) {
				edtTitle.setError(getResources().getString(R.string.empty));
				return;
			}

			if (Utils.isOnline(this)) {

				FormBody.Builder builder = new FormBody.Builder()
						.add("title", strTitle)
						.add("detail", strReview)
						.add("prodID", productId)
						.add("store_code", Pref.getValue(WholeSaleWriteReviewActivity.this, "store_code", StoreCodeEnum.STORE_ENGLISH.getValue()))
						.add("is_api", "1")
						.add("product_as_expected", rating1Score)
						.add("product_satisfaction", rating2Score)
						.add("product_as_described", rating3Score)
						.add("token",MySharedPreference.getSavedAccesToken(WholeSaleWriteReviewActivity.this));

				FormBody body = builder.build();

				// The request is kept in mAuthTask, and its callback receives the raw response
				// body as a string.
				mAuthTask = new HttpFormRequest(this, "https://shop-api.example/mobiconnectreview/index/addReview", "", body, true, new HttpFormRequest.AsyncTaskCompleteListener() {
					@Override
					public void asyncTaskComplted(String response) {
						Log.d("System out", "respsonse:" + response);
						JSONObject jsonObject;
						try {
							jsonObject = new JSONObject(response);
							// The status compare ignores case. A missing "status" or "message" key
							// throws and lands in the catch below.
							if (jsonObject.getString("status").equalsIgnoreCase("success")) {
								Utils.showToast(WholeSaleWriteReviewActivity.this, jsonObject.getString("message"));

								// On success the toast is shown, and the screen finishes 500 ms
								// later with a slide-out animation.
								new android.os.Handler().postDelayed(
										new Runnable() {
											public void run() {

												finish();
												overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);

											}
										}, 500);

							} else {
								Utils.showToast(WholeSaleWriteReviewActivity.this, jsonObject.getString("message"));

							}

						} catch (Exception e) {
							// Any failure, including a body that is not JSON, ends with the
							// generic toast and leaves the screen open for a retry.
							e.printStackTrace();
							Utils.showToast(WholeSaleWriteReviewActivity.this, getString(R.string.msg_itSeems));
						}

					}
				});

				// The request starts here, and the callback above runs later.
				mAuthTask.execute(new Void[0]);

			} else {
				// When offline nothing is sent, and the form keeps its contents.
				Utils.showToast(this, getResources().getString(R.string.msg_noInternet));
			}
		}
	}

	/**
	 * Posts a vendor review with the same validation as the product path. The bars map in order to
	 * post_sales_good_service, pre_sales_good_service and delivery_service, the title goes out as
	 * "subject", and no store_code or is_api is added.
	 */
	public void callAPIForAddReviewVendor() {
		String strReview = edt_thoughts.getText().toString();
		String strTitle = edtTitle.getText().toString();

		if (!Utils.isNotNull(strReview)) {
			edt_thoughts.setError(getResources().getString(R.string.empty));

		} else {
			if (strTitle.length() == 0) {
				edtTitle.setError(getResources().getString(R.string.empty));
				return;
			}


			if (Utils.isOnline(this)) {

				FormBody.Builder builder = new FormBody.Builder()
						.add("subject", strTitle)
						.add("post_sales_good_service", rating1Score)
						.add("pre_sales_good_service", rating2Score)
						.add("delivery_service", rating3Score)
						.add("review", strReview)
						.add("vendor_id", vendorId)
						.add("token",MySharedPreference.getSavedAccesToken(WholeSaleWriteReviewActivity.this));

				FormBody body = builder.build();

				// trim has nothing to strip from this literal.
				String url = "https://shop-api.example/vreviewapi/index/addReview".trim();
				// The request reuses the same mAuthTask field as the product path.
				mAuthTask = new HttpFormRequest(this, url, "", body, true, new HttpFormRequest.AsyncTaskCompleteListener() {
					@Override
					public void asyncTaskComplted(String response) {
						Log.d("System out", "respsonse:" + response);
						JSONObject jsonObject;
						try {
							jsonObject = new JSONObject(response);
							// The status and message are handled the same way as the product
							// response.
							if (jsonObject.getString("status").equalsIgnoreCase("success")) {
								Utils.showToast(WholeSaleWriteReviewActivity.this, jsonObject.getString("message"));
								new android.os.Handler().postDelayed(
										new Runnable() {
											public void run() {

												finish();
												overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);

											}
										}, 500);

							} else {
								Utils.showToast(WholeSaleWriteReviewActivity.this, jsonObject.getString("message"));

							}

						} catch (Exception e) {
							// Parse or key errors fall back to the generic toast, as in the
							// product path.
							e.printStackTrace();
							Utils.showToast(WholeSaleWriteReviewActivity.this, getString(R.string.msg_itSeems));
						}

					}
				});

				mAuthTask.execute(new Void[0]);

			} else {
				Utils.showToast(this, getResources().getString(R.string.msg_noInternet));
			}

		}
	}

}
