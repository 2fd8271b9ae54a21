/*
 * Shows a seller's shop page, with the vendor profile, rating and product grid loaded by one form
 * POST. onCreate inflates the layout into the base activity's frame container, binds views, reads
 * vendor_id from the intent extras, hides the coordinator layout and calls callApi. On a success
 * status the response callback fills vendorDetails and mProductList, then setupData writes them to
 * the views, reveals the layout and calls setAdapter to show the products. Header icons, review
 * links and product rows are handled by onClick and onItemClick, which read vendorId,
 * vendorDetails or mProductList.
 */
package world.mycom.ecommerce.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bv.commonlibrary.custom.FancyTextview;
import com.bv.commonlibrary.http.HttpFormRequest;
import com.bv.commonlibrary.util.JSONHandler;
import com.bv.commonlibrary.util.MyCustomLayoutManager;
import com.bv.commonlibrary.util.Pref;
import com.bv.commonlibrary.util.SpacesItemDecoration;
import com.bv.commonlibrary.util.Utils;

import java.util.ArrayList;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONObject;

import world.mycom.R;
import world.mycom.activity.BaseActivity;
import world.mycom.ecommerce.adapters.ProductListAdapter;
import world.mycom.ecommerce.model.ProductListBean;
import world.mycom.ecommerce.model.VendorDetailsBean;
import world.mycom.util.MySharedPreference;
import world.mycom.util.PrefKey;
import world.mycom.util.ReviewScreenEnum;
import world.mycom.util.StoreCodeEnum;
import world.mycom.util.Utility;

/**
 * Acts as the click listener for both the header views (View.OnClickListener) and the product rows
 * (ProductListAdapter.OnItemClickListener).
 */
public class SellerDetailActivity extends BaseActivity implements View.OnClickListener,
        ProductListAdapter.OnItemClickListener {
    OkHttpClient httpClient = new OkHttpClient();
    MyCustomLayoutManager layoutManager;
    /**
     * Stays null when the intent has no extras; callApi sends it through String.valueOf, which
     * turns null into the text "null".
     */
    String vendorId = null;
    /**
     * Created up front so the phone and email handlers can call its getters even before a response
     * has filled it.
     */
    VendorDetailsBean vendorDetails = new VendorDetailsBean();
    /**
     * The scroll listener in setAdapter records these, and setAdapter scrolls back to
     * firstVisiblePosition. An int field defaults to 0, so the first setup starts at the top.
     */
    int firstVisiblePosition, visibleItemCount, totalItemCount;
    @BindView(R.id.coordinatorlayout)
    CoordinatorLayout coordinatorlayout;
    @BindView(R.id.txtVendorTitle)
    FancyTextview fancyTextviewName;
    @BindView(R.id.txtVendorStateCountryNew)
    FancyTextview fancyTextviewStateCountry;
    @BindView(R.id.txtFuullShopAddress)
    FancyTextview fancyTextviewShopAddress;
    @BindView(R.id.txtShopPhone)
    FancyTextview fancyTextviewReviewsShopPhone;
    @BindView(R.id.txtShopEmail)
    FancyTextview fancyTextviewReviewsShopEmail;
    @BindView(R.id.txtShopWebsite)
    FancyTextview fancyTextviewReviewsWebsite;
    @BindView(R.id.txtShopDescFull)
    FancyTextview fancyTextviewReviewsDescription;
    @BindView(R.id.txt_rating_counter_new)
    FancyTextview fancyTextviewReviewCounts;
    @BindView(R.id.ratingbar_review)
    RatingBar ratingBarReviews;
    @BindView(R.id.img_banner_shop_detail)
    ImageView imageView_banner_of_vendor;
    @BindView(R.id.imageviw_seller_cart)
    ImageView imageviw_seller_cart;
    @BindView(R.id.imageviw_seller_play)
    ImageView imageviw_seller_play;
    @BindView(R.id.imageviw_seller_calendar)
    ImageView imageviw_seller_calendar;
    @BindView(R.id.imageviw_seller_book)
    ImageView imageviw_seller_book;
    @BindView(R.id.imageviw_seller_event)
    ImageView imageviw_seller_event;
    @BindView(R.id.imageviw_seller_phone)
    ImageView imageviw_seller_phone;
    @BindView(R.id.imageviw_seller_message)
    ImageView imageviw_seller_message;
    @BindView(R.id.vendor_details_left)
    ImageView vendor_details_left;
    private ProductListAdapter mAdapter;
    private ArrayList<ProductListBean> mProductList = new ArrayList<>();
    private HttpFormRequest mAuth;
    private boolean loading = true;
    /**
     * Set by callApi from the saved language before being sent as store_code.
     */
    private String mStoreCode;
    @BindView(R.id.rv_vendor_products)
    RecyclerView mRecyclerview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With a root and attachToRoot true, inflate returns the container itself, so ButterKnife
        // searches the whole frame_container for the bound ids.
        ViewGroup container = (ViewGroup) findViewById(R.id.frame_container);
        ButterKnife.bind(this, getLayoutInflater().inflate(R.layout.activity_seller_detail, container, true));
        layoutManager = new MyCustomLayoutManager(SellerDetailActivity.this,
                GridLayoutManager.VERTICAL, 20000, 1, false);
        layoutManager.setScrollEnabled(true);
        SpacesItemDecoration mItemOffset = new SpacesItemDecoration(5);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            vendorId = bundle.getString("vendor_id");

        }
        // The item decoration is added here, while the layout manager and adapter are set only
        // once data arrives, in setAdapter.
        mRecyclerview.addItemDecoration(mItemOffset);
        // The page stays hidden until setupData makes it visible. If the request fails, the
        // response is null or the status is not success, it stays hidden.
        coordinatorlayout.setVisibility(View.GONE);
        callApi();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The toolbar is set in onStart, so it is set again each time the activity comes back to
        // the foreground.
        setToolbarWithBackArrowWithHome(true, R.color.dash_product, R.drawable.ecom_logo, false);
    }

    private void initView() {
    }

    /**
     * Reached through the binder's debounced listeners. Only the write-review, rating, phone and
     * message ids have cases; the cart, play, calendar, book and event ids fall to default and do
     * nothing.
     */
    @Override
    @OnClick({R.id.imageviw_seller_phone, R.id.imageviw_seller_message, R.id.layout_rating_content_new, R.id
            .imageview_seller_details_write_review, R.id.imageviw_seller_cart, R.id.imageviw_seller_play, R.id
            .imageviw_seller_calendar, R.id.imageviw_seller_book, R.id.imageviw_seller_event})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageview_seller_details_write_review:
                Intent intentWriteReview = new Intent(this, EcomWriteReviewActivity.class);
                // Both review screens receive the same "from" title and the vendorId read in
                // onCreate, which may be null if the intent carried none.
                intentWriteReview.putExtra("from", ReviewScreenEnum.VENDOR_REVIEWS.getTitle());
                intentWriteReview.putExtra("vendor_id", vendorId);
                startActivity(intentWriteReview);
                overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                break;
            case R.id.layout_rating_content_new:
                Intent intent = new Intent(this, EcomSellerReviewActivity.class);
                intent.putExtra("from", ReviewScreenEnum.VENDOR_REVIEWS.getTitle());
                intent.putExtra("vendor_id", vendorId);
                startActivity(intent);
                overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                break;
            case R.id.imageviw_seller_phone:
                // The isNotNull guard means nothing happens before the response has filled the
                // number, or when the profile has none.
                if (Utils.isNotNull(vendorDetails.getContact_number())) {
                    String phone = vendorDetails.getContact_number();
                    // ACTION_DIAL opens the dialer with the number filled in but does not place
                    // the call, so no call permission is needed.
                    Intent intent1 = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null));
                    startActivity(intent1);
                }
                break;
            case R.id.imageviw_seller_message:
                if (Utils.isNotNull(vendorDetails.getEmail())) {
                    // ACTION_SENDTO with a mailto URI limits the handlers to email apps, and
                    // createChooser makes the user pick one each time.
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", vendorDetails
                            .getEmail(), null));
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject text here");
                    emailIntent.putExtra(Intent.EXTRA_TEXT, "Body text here");
                    startActivity(Intent.createChooser(emailIntent, "Send email..."));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds the form (store_code, vendor_id, is_api, token) and starts the request, which runs
     * only when Utils.isOnline reports a connection; offline, only a toast is shown.
     */
    private void callApi() {
        try {
            if (Utils.isOnline(this)) {
                FormBody.Builder mBuider = new FormBody.Builder();
                // The language falls back to "en" when none is saved. "pt" and "es" (any case)
                // pick their store codes, and every other value maps to the English store.
                String lang = Pref.getValue(this, PrefKey.KEY_LANGUAGE, "en");

                if (lang.equalsIgnoreCase("pt")) {
                    mStoreCode = StoreCodeEnum.STORE_PORTUGUESE.getValue();
                } else if (lang.equalsIgnoreCase("es")) {
                    mStoreCode = StoreCodeEnum.STORE_SPAIN.getValue();
                } else {
                    mStoreCode = StoreCodeEnum.STORE_ENGLISH.getValue();
                }

                mBuider.add("store_code", String.valueOf(mStoreCode));
                mBuider.add("vendor_id", String.valueOf(vendorId));
                mBuider.add("is_api", String.valueOf("1"));
                String token = MySharedPreference.getSavedAccesToken(this);
                // A missing token is sent as an empty string, so the form always carries a token
                // field.
                if (!Utils.isNotNull(token))
                    token = "";

                mBuider.add("token", String.valueOf(token));
                FormBody mBody = mBuider.build();
                // HttpFormRequest posts mBody and hands the response text to asyncTaskComplted;
                // all parsing and view updates happen in that callback.
                mAuth = new HttpFormRequest(this, "https://store-api.example/vendorapi/vproducts/vshops", "", mBody,
                        true, new
                        HttpFormRequest.AsyncTaskCompleteListener() {
                            @Override
                            public void asyncTaskComplted(String response) {
                                try {
                                    // A null response shows the generic error toast. A non-null
                                    // response whose status is not "success" shows nothing and
                                    // leaves the page hidden.
                                    if (response != null) {
                                        JSONObject mParentObject = new JSONObject(response);
                                        if (mParentObject.has("status") && mParentObject.getString("status").equals
                                                ("success")) {
                                            double rating;
                                            JSONObject mDatObject = mParentObject.getJSONObject("data");
                                            // With org.json, optDouble gives NaN and optInt gives
                                            // 0 when the key is missing, so a profile without
                                            // reviews still parses.
                                            rating = mDatObject.optDouble("vendor_review");
                                            vendorDetails.setReview_rating(rating);
                                            int reviewCount = mDatObject.optInt("review_count");

                                            vendorDetails.setReview_count(reviewCount);
                                            // getJSONObject and getJSONArray throw JSONException
                                            // when the key is missing; the catch below turns that
                                            // into the error toast. vendorDetails may then be
                                            // partly filled, and setupData is not called.
                                            JSONObject vendorProfile = mDatObject.getJSONObject("vendor_profile");
                                            String company_logo = vendorProfile.optString("company_logo");

                                            vendorDetails.setCompany_logo(company_logo);
                                            String company_banner = vendorProfile.optString("company_banner");
                                            vendorDetails.setCompany_banner(company_banner);
                                            String address = vendorProfile.optString("address");
                                            vendorDetails.setAddress(address);
                                            String contact_number = vendorProfile.optString("contact_number");
                                            vendorDetails.setContact_number(contact_number);
                                            String email = vendorProfile.optString("email");
                                            vendorDetails.setEmail(email);
                                            String about = vendorProfile.optString("about");
                                            vendorDetails.setAbout(about);
                                            String public_name = vendorProfile.optString("public_name");
                                            vendorDetails.setPublic_name(public_name);
                                            String city = vendorProfile.optString("city");
                                            vendorDetails.setCity(city);
                                            String region = vendorProfile.optString("region");
                                            vendorDetails.setRegion(region);
                                            String country_id = vendorProfile.optString("country_id");
                                            vendorDetails.setCountry_id(country_id);
                                            String address_v_p = vendorProfile.optString("address");
                                            vendorDetails.setAddress(address_v_p);
                                            String website = vendorProfile.optString("website_url");
                                            vendorDetails.setWebsite_url(website);
                                            JSONArray mProductArray = mDatObject.getJSONArray("products");
                                            if (mProductArray != null && mProductArray.length() > 0) {
                                                for (int i = 0; i < mProductArray.length(); i++) {
                                                    // Each product object is turned back into a string
                                                    // and parsed by JSONHandler into a ProductListBean.
                                                    // Items are appended to mProductList, the same list
                                                    // the adapter later receives.
                                                    mProductList.add((ProductListBean) new JSONHandler()
                                                            .parse(mProductArray.getJSONObject(i).toString(),
                                                                    ProductListBean.class, "iaonemycom.onemycom" +
                                                                            ".model"));
                                                }
                                            }
                                            // Views are filled only after every field and product
                                            // has parsed, so setupData never sees a half-built
                                            // product list.
                                            setupData();
                                        }
                                    } else {
                                        Utils.showToast(SellerDetailActivity.this, getString(R.string
                                                .msg_itSeems));
                                    }
                                } catch (Exception e) {
                                    // Any failure in parsing or view setup lands here and shows
                                    // the same message as a null response.
                                    e.printStackTrace();
                                    Utils.showToast(SellerDetailActivity.this, getString(R.string.msg_itSeems));
                                }

                            }
                        });
                mAuth.execute();
            } else {
                Utils.showToast(SellerDetailActivity.this, getResources().getString(R
                        .string.msg_noInternet));
            }
        } catch (Exception e) {
            // This outer catch covers building and starting the request and only logs the
            // exception.
            e.printStackTrace();
        }
    }

    /**
     * Copies vendorDetails into the views, and each text or image is set only when isNotNull
     * accepts its value, so missing values leave the layout's defaults in place. Must run after
     * the response is parsed, since it finishes by calling setAdapter.
     */
    public void setupData() {
        coordinatorlayout.setVisibility(View.VISIBLE);
        if (Utils.isNotNull(vendorDetails.getCompany_logo())) {
            Utils.loadImageWithScale(SellerDetailActivity.this, vendorDetails.getCompany_logo(), R.drawable
                    .my_com_logos_stacked, R.drawable.my_com_logos_stacked, vendor_details_left);
        }
        if (Utils.isNotNull(vendorDetails.getCompany_banner())) {
            Utils.loadImageWithScale(SellerDetailActivity.this, vendorDetails.getCompany_banner(), R.drawable
                    .my_com_logos_stacked, R.drawable.my_com_logos_stacked, imageView_banner_of_vendor);
        }
        if (Utils.isNotNull(vendorDetails.getEmail())) {
            fancyTextviewReviewsShopEmail.setText(vendorDetails.getEmail());
        }
        if (Utils.isNotNull(vendorDetails.getContact_number())) {
            fancyTextviewReviewsShopPhone.setText(vendorDetails.getContact_number());
        }
        if (Utils.isNotNull(vendorDetails.getAbout())) {
            fancyTextviewReviewsDescription.setText(vendorDetails.getAbout());
        }
        // Both branches produce "<count> <reviews text>": a count of 12 gives "12 " plus the
        // reviews string, and 0 gives "0 " plus the same string.
        if (vendorDetails.getReview_count() != 0) {
            fancyTextviewReviewCounts.setText(String.valueOf(vendorDetails.getReview_count() + " " +
                    getResources().getString(R.string.reviews)));
        } else {
            fancyTextviewReviewCounts.setText(String.valueOf("0 " + getResources().getString(R.string.reviews)));
        }
        if (Utils.isNotNull(vendorDetails.getPublic_name())) {
            fancyTextviewName.setText(vendorDetails.getPublic_name());
        }
        if (Utils.isNotNull(vendorDetails.getWebsite_url())) {
            fancyTextviewReviewsWebsite.setText(vendorDetails.getWebsite_url());
        }
        // Region and country are joined with a space: "Lisboa" and "PT" give "Lisboa PT", a
        // country alone gives " PT" with a leading space, and neither gives an empty text.
        StringBuilder mAddress = new StringBuilder();
        if (Utils.isNotNull(vendorDetails.getRegion())) {
            mAddress.append(vendorDetails.getRegion());
        }
        if (Utils.isNotNull(vendorDetails.getCountry_id())) {
            mAddress.append(" ");
            mAddress.append(vendorDetails.getCountry_id());
        }
        fancyTextviewStateCountry.setText(mAddress.toString());
        if (Utils.isNotNull(vendorDetails.getAddress())) {
            fancyTextviewShopAddress.setText(vendorDetails.getAddress());
        }
        try {
            // The double rating goes through a string to a float, so 4.5 becomes "4.5" and then
            // 4.5f. A missing vendor_review is NaN, which parseFloat also accepts.
            String ratingVendor = String.valueOf(vendorDetails.getReview_rating());
            float rating = Float.parseFloat(ratingVendor);
            ratingBarReviews.setRating(rating);

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // The shop colour is applied after the rating value is set.
        Utility.setRatingBarColorForShop(ratingBarReviews);
        setAdapter();
    }

    /**
     * Attaches the layout manager and an adapter over mProductList, then restores the saved scroll
     * position. Called from setupData once per handled response.
     */
    private void setAdapter() {
        mRecyclerview.setLayoutManager(layoutManager);
        // The adapter gets the same mProductList instance, so the positions it reports index
        // directly into this activity's list.
        mAdapter = new ProductListAdapter(mProductList, SellerDetailActivity.this, 0);
        mRecyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        loading = true;
        mRecyclerview.scrollToPosition(firstVisiblePosition);
        mRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Remember the list position while the list settles after a fling
                if (newState == 2) {
                    // The counts are read from the layout manager at the moment the fling starts
                    // settling; of the three, only firstVisiblePosition is read again, in
                    // setAdapter.
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                }
            }
        });
    }

    /**
     * position comes from the adapter and indexes mProductList; that product's id is passed to the
     * detail screen as "prod_id".
     */
    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(this, ProductDetailActivity.class);
        intent.putExtra("prod_id", mProductList.get(position).getProduct_id());
        startActivity(intent);
        overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
    }
}
