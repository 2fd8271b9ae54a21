/*
 * Shows one wholesale vendor's shop: its profile, rating and product list. onCreate inflates the
 * screen into the base container, binds its views, keeps the content hidden, reads the vendor id
 * extra and starts callApi. callApi posts the store code and vendor id; the callback fills
 * vendorDetails and mProductList, then setupData writes the profile into the views, shows the
 * content and calls setAdapter to attach the product list. onClick and onItemClick read the same
 * shared state to open review screens, the dialer, an email chooser or a product's detail screen.
 */
package world.mycom.wholesale.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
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

import org.json.JSONArray;
import org.json.JSONObject;

import world.mycom.R;
import world.mycom.activity.BaseActivity;
import world.mycom.ecommerce.model.VendorDetailsBean;
import world.mycom.util.PrefKey;
import world.mycom.util.ReviewScreenEnum;
import world.mycom.util.StoreCodeEnum;
import world.mycom.util.Utility;
import world.mycom.wholesale.adapter.WholeSaleProductListAdapter;
import world.mycom.wholesale.model.WholeSaleProductListBean;

public class WholeSaleSellerDetailActivity extends BaseActivity implements View.OnClickListener,WholeSaleProductListAdapter.OnItemClickListener
{


    /**
     * Stays null when the launching intent carries no extras; it is sent with the request and
     * forwarded to both review screens.
     */
    String vendorId = null;
    /**
     * Written only by the callApi response handler and read by setupData and the phone and message
     * click cases.
     */
    VendorDetailsBean vendorDetails = new VendorDetailsBean();
    /**
     * Filled in response order and shared with the adapter, so onItemClick can index it directly
     * with the clicked adapter position.
     */
    private ArrayList<WholeSaleProductListBean> mProductList = new ArrayList<>();

    @BindView(R.id.rv_vendor_products)
    RecyclerView mRecyclerview;

    private HttpFormRequest mAuth;
    private String mStoreCode;



    @BindView(R.id.coordinatorlayout)
    CoordinatorLayout coordinatorlayout;
    @BindView(R.id.img_banner_shop_detail)
    ImageView imageView_banner_of_vendor;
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
    @BindView(R.id.txt_rating_counter_new)
    FancyTextview fancyTextviewReviewCounts;
    @BindView(R.id.ratingbar_review)
    RatingBar ratingBarReviews;

    /**
     * Built once in onCreate and reused by setAdapter and the scroll listener.
     */
    MyCustomLayoutManager layoutManager;
    /**
     * These three are updated only when a scroll settles; scrollPosition is the position
     * setAdapter scrolls back to, 0 until then.
     */
    int visibleItemCount;
    int totalItemCount;
    int scrollPosition;
    private WholeSaleProductListAdapter mAdapter;

    @SuppressWarnings("unused")
    private boolean loading = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.onCreate must run first, because the screen is inflated into frame_container.
        ViewGroup contentView = (ViewGroup) findViewById(R.id.frame_container);
        // With attachToRoot true, inflate adds the layout to the container and returns the
        // container, so binding searches the whole container.
        ButterKnife.bind(this, getLayoutInflater().inflate(R.layout.activity_wholesale_seller_detail, contentView, true));
        updateTab(R.id.tab_home, true, R.color.dash_b2b);
        layoutManager = new MyCustomLayoutManager(this, 1, 20000, 1, false);
        layoutManager.setScrollEnabled(true);
        SpacesItemDecoration decoration = new SpacesItemDecoration(2);
        // Hidden until setupData runs after a successful response, so a failed or non-success
        // reply leaves the screen empty apart from the toolbar.
        coordinatorlayout.setVisibility(View.GONE);
        Bundle bundle=getIntent().getExtras();
        // The vendor_id extra is read before callApi, which sends it with the request.
        if (bundle!=null) vendorId=bundle.getString("vendor_id");
        mRecyclerview.addItemDecoration(decoration);
        callApi();
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the toolbar is set again whenever the activity returns to the
        // foreground.
        setToolbarWithBackArrowWithHome(true, R.color.dash_b2b, R.drawable.mywholesale_logo, false);
    }

    /*************************************************************
     * Async Request to get the vendor's shop details and products ************************************************************/

    @SuppressWarnings("deprecation")
    private  void callApi()
    {
        try {
            // When offline, only a toast is shown and no request is made; the content stays
            // hidden.
            if (Utils.isOnline(this))
            {
                FormBody.Builder requestBuilder = new FormBody.Builder();
                // The store code follows the saved language, matched case-insensitively: "pt" or
                // "PT" selects the Portuguese store, "es" the Spanish one, and "en", the default,
                // or any other value selects English.
                String currentLanguage = Pref.getValue(this, PrefKey.KEY_LANGUAGE, "en");
                if (currentLanguage.equalsIgnoreCase("pt"))
                {
                    mStoreCode = StoreCodeEnum.STORE_PORTUGUESE.getValue();
                } else if (currentLanguage.equalsIgnoreCase("es"))
                {
                    mStoreCode = StoreCodeEnum.STORE_SPAIN.getValue();
                } else {
                    mStoreCode = StoreCodeEnum.STORE_ENGLISH.getValue();
                }
                requestBuilder.add("store_code", String.valueOf(mStoreCode));
                requestBuilder.add("vendor_id", String.valueOf(this.vendorId));
                // Fixed flag sent with every call of this request.
                requestBuilder.add("is_api", String.valueOf("1"));
                FormBody formBody = requestBuilder.build();
                mAuth = new HttpFormRequest(this, "http://api.example/vendorapi/vproducts/vshops", "", formBody,
                        true, new HttpFormRequest.AsyncTaskCompleteListener() {
                    @Override
                    public void asyncTaskComplted(String s) {

                            try {

                            // A null response body shows the generic error toast and leaves the
                            // screen hidden.
                            if (s != null)
                            {
                                JSONObject jsonObject = new JSONObject(s);
                                // A reply that parses but lacks status "success" is ignored
                                // silently: no toast, and setupData is not called.
                                if (jsonObject.has("status") && jsonObject.getString("status").equals("success"))
                                {
                                    JSONObject jsonData = jsonObject.getJSONObject("data");
                                    // optDouble gives NaN and optInt gives 0 when the key is
                                    // missing, so absent rating data shows as zero reviews rather
                                    // than failing.
                                    vendorDetails.setReview_rating(jsonData.optDouble("vendor_review"));
                                    vendorDetails.setReview_count(jsonData.optInt("review_count"));

                                    // getJSONObject throws when vendor_profile is missing; the
                                    // catch below then shows the error toast and setupData never
                                    // runs.
                                    JSONObject jsonObjectData = jsonData.getJSONObject("vendor_profile");
                                    vendorDetails.setCompany_logo(jsonObjectData.optString("company_logo"));
                                    vendorDetails.setCompany_banner(jsonObjectData.optString("company_banner"));
                                    vendorDetails.setAddress(jsonObjectData.optString("address"));
                                    vendorDetails.setContact_number(jsonObjectData.optString("contact_number"));
                                    vendorDetails.setEmail(jsonObjectData.optString("email"));
                                    vendorDetails.setAbout(jsonObjectData.optString("about"));
                                    vendorDetails.setPublic_name(jsonObjectData.optString("public_name"));
                                    vendorDetails.setCity(jsonObjectData.optString("city"));
                                    vendorDetails.setRegion(jsonObjectData.optString("region"));
                                    vendorDetails.setCountry_id(jsonObjectData.optString("country_id"));
                                    vendorDetails.setAddress(jsonObjectData.optString("address"));
                                    vendorDetails.setWebsite_url(jsonObjectData.optString("website_url"));

                                    // getJSONArray throws instead of returning null, so a missing
                                    // products key also ends in the catch, with vendorDetails
                                    // already partly filled.
                                    JSONArray jsonArrayProducts = jsonData.getJSONArray("products");
                                    if (jsonArrayProducts != null && jsonArrayProducts.length()>0) {
                                        for (int iLoop = 0; iLoop < jsonArrayProducts.length(); iLoop++) {
                                            // Each product object is turned back into a string and
                                            // mapped onto a WholeSaleProductListBean by
                                            // JSONHandler.
                                            WholeSaleProductListBean modal = (WholeSaleProductListBean) new JSONHandler().parse(jsonArrayProducts.getJSONObject(iLoop).toString(),
                                                    WholeSaleProductListBean.class, "iaonemycom.onemycom.model");
                                            // The list is appended to and never cleared here;
                                            // callApi runs only from onCreate, so one load fills
                                            // it once.
                                            mProductList.add(modal);
                                        }
                                    }
                                    // Runs only after every product has been parsed, so the
                                    // adapter sees the complete list.
                                    setupData();
                                }

                            } else {
                                Utils.showToast(WholeSaleSellerDetailActivity.this, getString(R.string.msg_itSeems));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Utils.showToast(WholeSaleSellerDetailActivity.this, getString(R.string.msg_itSeems));
                        }
                    }
                });
                mAuth.execute();
            } else {
                Utils.showToast(this, getResources().getString(R.string.msg_noInternet));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @OnClick({R.id.imageview_seller_details_write_review, R.id.layout_rating_content_new, R.id.imageviw_seller_phone,
            R.id.imageviw_seller_message,R.id.imageviw_seller_cart,R.id.imageviw_seller_play,R.id.imageviw_seller_calendar,
            R.id.imageviw_seller_book,R.id.imageviw_seller_event})
    @SuppressWarnings("deprecation")
    public void onClick(View view) {
        Intent intent;
        // Dispatches on the clicked view's id; the cart, play, calendar, book and event icons are
        // bound here but match no case, so clicking them does nothing.
        switch (view.getId()) {
            case R.id.layout_rating_content_new:
                intent = new Intent(this,WholeSaleSellerReviewActivity.class);
                intent.putExtra("from", ReviewScreenEnum.VENDOR_REVIEWS.getTitle());
                // Both review screens get the same "from" title and vendor id, so they know which
                // vendor's reviews to show.
                intent.putExtra("vendor_id", vendorId);
                startActivity(intent);
                overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                break;
            case R.id.imageview_seller_details_write_review:
                intent = new Intent(this, WholeSaleWriteReviewActivity.class);
                intent.putExtra("from", ReviewScreenEnum.VENDOR_REVIEWS.getTitle());
                intent.putExtra("vendor_id", vendorId);
                startActivity(intent);
                overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                break;
            case R.id.imageviw_seller_phone:
                // The contact number comes from the response; before it loads, or when
                // Utils.isNotNull rejects it, the click does nothing.
                if (Utils.isNotNull(vendorDetails.getContact_number())) {
                    String contact = vendorDetails.getContact_number();
                    // ACTION_DIAL opens the dialer with the number filled in; the user still has
                    // to place the call.
                    Intent intentAction = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", contact, null));
                    startActivity(intentAction);
                }
                break;
            case R.id.imageviw_seller_message:
                if(Utils.isNotNull(vendorDetails.getEmail()))
                {
                    String sendAddress = vendorDetails.getEmail();
                    // A mailto URI with ACTION_SENDTO limits the chooser to email apps, and the
                    // address comes from the vendor profile.
                    intent=new Intent(Intent.ACTION_SENDTO,Uri.fromParts("mailto", sendAddress, null));
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Subject text here");
                    intent.putExtra(Intent.EXTRA_TEXT, "Body text here");
                    startActivity(Intent.createChooser(intent, "Send email..."));
                }
                break;
        }
    }


    /**
     * Runs once, from the response handler, after vendorDetails and mProductList are filled.
     */
    public void setupData() {
        // Shows the content before filling it; any field that fails its Utils.isNotNull check
        // keeps the text or image from the layout.
        coordinatorlayout.setVisibility(View.VISIBLE);


         // Logo and banner use the stacked logo drawable as both placeholder and error image.
         if (Utils.isNotNull(vendorDetails.getCompany_logo()))
             Utils.loadImageWithScale(this, vendorDetails.getCompany_logo(), R.drawable.my_com_logos_stacked, R.drawable.my_com_logos_stacked,vendor_details_left);
         if (Utils.isNotNull(vendorDetails.getCompany_banner()))
              Utils.loadImageWithScale(this, vendorDetails.getCompany_banner(), R.drawable.my_com_logos_stacked, R.drawable.my_com_logos_stacked, imageView_banner_of_vendor);

        if (Utils.isNotNull(vendorDetails.getEmail()))
            fancyTextviewReviewsShopEmail.setText(vendorDetails.getEmail());
        if (Utils.isNotNull(vendorDetails.getContact_number()))
            fancyTextviewReviewsShopPhone.setText(vendorDetails.getContact_number());
        if (Utils.isNotNull(vendorDetails.getAbout()))
            fancyTextviewReviewsDescription.setText(vendorDetails.getAbout());
        if (Utils.isNotNull(vendorDetails.getPublic_name()))
            fancyTextviewName.setText(vendorDetails.getPublic_name());
        // The count comes from optInt, so 12 shows "12" plus the localized reviews word, and a
        // missing or zero count shows "0" with the same word.
        if (vendorDetails.getReview_count() != 0)
            fancyTextviewReviewCounts.setText(String.valueOf(vendorDetails.getReview_count() + " " + getResources().getString(R.string.reviews)));
        else
            fancyTextviewReviewCounts.setText(String.valueOf("0" + " " + getResources().getString(R.string.reviews)));

        if (Utils.isNotNull(vendorDetails.getPublic_name()))
            fancyTextviewName.setText(vendorDetails.getPublic_name());

        if (Utils.isNotNull(vendorDetails.getWebsite_url()))
            fancyTextviewReviewsWebsite.setText(vendorDetails.getWebsite_url());
        // Region and country are joined with a space: "Ontario" and "CA" give "Ontario CA", a
        // country alone gives " CA", and neither gives an empty string, which clears the view.
        StringBuilder builder = new StringBuilder();
        if (Utils.isNotNull(vendorDetails.getRegion()))
            builder.append(vendorDetails.getRegion());
        if (Utils.isNotNull(vendorDetails.getCountry_id()))
            builder.append(" ").append(vendorDetails.getCountry_id());

        fancyTextviewStateCountry.setText(builder.toString());
        if (Utils.isNotNull(vendorDetails.getAddress()))
            fancyTextviewShopAddress.setText(vendorDetails.getAddress());

        try {
            // The double goes through its string form into a float: 4.5 becomes "4.5" and then
            // 4.5f; a NaN from optDouble parses as NaN rather than throwing.
            String ratingval = String.valueOf(vendorDetails.getReview_rating());
            ratingBarReviews.setRating(Float.parseFloat(ratingval));
        }
        catch (NumberFormatException ex){ ex.printStackTrace(); }
        // Applied after setRating so the shop colour covers the rating just set.
        Utility.setRatingBarColorForShop(ratingBarReviews);


        // The list is attached last, once the profile views are filled.
        setAdapter();

    }

    private void setAdapter ()
    {
        // Each call installs the shared layout manager, which the scroll listener reads from.
        mRecyclerview.setLayoutManager(layoutManager);
        mAdapter = new WholeSaleProductListAdapter(mProductList, this, 0);
        mRecyclerview.setAdapter(mAdapter);
        // Item clicks come back to this activity's onItemClick with the adapter position.
        mAdapter.setOnItemClickListener(this);

        loading = true;
        // Scrolls back to the last settled first-visible position; on the first load this is 0.
        mRecyclerview.scrollToPosition(scrollPosition);
        mRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {

            public void onScrolled(RecyclerView recyclerView, int i, int j) {

            }

            public void onScrollStateChanged(RecyclerView recyclerView, int i) {
                super.onScrollStateChanged(recyclerView, i);
                // Counts are taken only when a scroll enters the settling state after a fling;
                // plain drags and the onScrolled callback record nothing.
                if (i == RecyclerView.SCROLL_STATE_SETTLING) {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    // Kept so a later setAdapter call can restore this position.
                    scrollPosition = layoutManager.findFirstVisibleItemPosition();
                }
            }
        });
    }

    @Override
    public void onItemClick(View view, int position)
    {
        Intent intent=new Intent(this, WholeSaleProductDetailActivity.class);
        // The adapter position indexes mProductList directly, because the adapter was built on
        // this same list.
        intent.putExtra("prod_id", mProductList.get(position).getProduct_id());
        startActivity(intent);
        // Uses the same slide animation as the review screens.
        overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
    }
}
