/*
 * Shows one wholesale product and lets the user add it to the cart, wishlist it, share it or open
 * its reviews and seller. onCreate sets up empty collections and, if the device is online, hides
 * the content and posts the product id to the product-view service. parseData turns the reply into
 * a WholeSaleProdcutDetailBean plus vendor, wishlist and specification fields. For configurable
 * products it first runs setConfigData to build option, price and availability maps, then calls
 * setData to fill the views and the image pager. Add-to-cart opens ConfigurableDialogFragment,
 * which calls back fromDialogFragmentDoneClick or fromDialogFragmentCancleClick. The shared
 * quantity and selectedOptions fields are read when the cart request is built and reset after most
 * replies.
 */
package world.mycom.wholesale.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bv.commonlibrary.custom.FancyTextview;
import com.bv.commonlibrary.http.HttpFormRequest;
import com.bv.commonlibrary.util.Log;
import com.bv.commonlibrary.util.Pref;
import com.bv.commonlibrary.util.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.FormBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import world.mycom.R;
import world.mycom.activity.BaseActivity;
import world.mycom.constants.Constants;
import world.mycom.ecommerce.fragment.ConfigurableDialogFragment;
import world.mycom.model.Price;
import world.mycom.util.MySharedPreference;
import world.mycom.util.ReviewScreenEnum;
import world.mycom.util.StoreCodeEnum;
import world.mycom.util.Utility;
import world.mycom.wholesale.adapter.WholeSaleProductDetailPagerAdapter;
import world.mycom.wholesale.adapter.WholeSaleProductDetailReviewAdapter;
import world.mycom.wholesale.model.WholeSaleProdcutDetailBean;
import world.mycom.wholesale.model.WholeSaleProductreview;
import world.mycom.wholesale.model.WholeSaleRecentReviewBean;

/**
 * Implements ViewPager.OnPageChangeListener so that the image pager reports page changes back to
 * this activity, which moves the highlighted dot under the pager.
 */
public class WholeSaleProductDetailActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    public static ArrayList<String> currentlistvisible;

    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.viewPagerCountDots)
    LinearLayout mViewPagerCountDots;
    private WholeSaleProductDetailPagerAdapter mPagerAdapter;
    /**
     * One indicator per pager page, created in setUiPageViewController and indexed by page
     * position; dotsCount holds the same length for the loops in setPagerDots.
     */
    private ImageView[] dots;
    private int dotsCount;
    @BindView(R.id.tv_cashback_detail)
    TextView mTvCashbackDetail;
    @BindView(R.id.rl_cashback)
    RelativeLayout mRlCashback;
    @BindView(R.id.productname)
    FancyTextview mProductname;
    @BindView(R.id.txtProductPrice)
    FancyTextview mTxtProductPrice;
    @BindView(R.id.txtProductMsrpLbl)
    FancyTextview mTxtProductMsrpLbl;
    @BindView(R.id.txtProductMsrp)
    FancyTextview mTxtProductMsrp;
    @BindView(R.id.txtProductMyPriceLbl)
    FancyTextview mTxtProductMyPriceLbl;
    @BindView(R.id.txtProductMyPrice)
    FancyTextview mTxtProductMyPrice;
    @BindView(R.id.txtProductSoldBy)
    FancyTextview mTxtProductSoldBy;
    @BindView(R.id.txtProductEarn)
    FancyTextview mTxtProductEarn;
    @BindView(R.id.rbProdcutReview)
    RatingBar mRbProdcutReview;
    @BindView(R.id.txtReview)
    FancyTextview mTxtReview;
    @BindView(R.id.quantitytag)
    FancyTextview mQuantitytag;
    @BindView(R.id.downquant)
    FancyTextview mDownquant;
    @BindView(R.id.buynow)
    FancyTextview mBuynow;
    @BindView(R.id.upquant)
    FancyTextview mUpquant;
    @BindView(R.id.quantitysection)
    LinearLayout mQuantitysection;
    @BindView(R.id.txtDescriptionLbl)
    FancyTextview mTxtDescriptionLbl;
    @BindView(R.id.txtDescription)
    FancyTextview mTxtDescription;
    @BindView(R.id.txtSellerDetailsLbl)
    FancyTextview mTxtSellerDetailsLbl;
    @BindView(R.id.txtSellerDetails)
    FancyTextview mTxtSellerDetails;
    @BindView(R.id.txtSpecificationLbl)
    FancyTextview mTxtSpecificationLbl;
    @BindView(R.id.linSpecification)
    LinearLayout linSpecification;
    @BindView(R.id.txtLatestReview)
    FancyTextview mTxtLatestReview;
    @BindView(R.id.txtLatestViewAll)
    FancyTextview mTxtLatestViewAll;
    @BindView(R.id.linQuantity)
    LinearLayout linQuantity;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.linReview)
    LinearLayout linReview;
    @BindView(R.id.nestedScroll)
    NestedScrollView nestedScroll;
    @BindView(R.id.linExtraFeature)
    LinearLayout linExtraFeature;
    @BindView(R.id.imgActionPrice)
    ImageView imgActionPrice;
    @BindView(R.id.viewDivider)
    View viewDivider;
    @BindView(R.id.linSellerDetail)
    LinearLayout linSellerDetail;
    @BindView(R.id.imgLike)
    ImageView mImgLike;
    @BindView(R.id.txtWriteReview)
    FancyTextview txtWriteReview;
    /**
     * Filled from the "prod_id" extra in onCreate. It is sent as "prodID" in the product, cart and
     * wishlist-add requests and passed as "productId" to the review screens.
     */
    String productId = "";

    JSONArray productImagesArray = null;
    JSONArray optionsArrayC = null;
    JSONArray optionsArrayD = null;
    JSONArray optionsArrayE = null;
    JSONArray optionsArrayF = null;
    JSONArray optionsArrayG = null;
    JSONArray optionsArrayH = null;
    JSONArray optionsArrayI = null;
    /**
     * Every value of every object in the "product-image" array, in response order, whatever its
     * key; setPager hands this list to the pager adapter.
     */
    ArrayList<String> imageUrls;
    JSONObject optionPricesJson;
    /**
     * Maps each config_attribute key to a list of "label#value" strings, one per option, in the
     * order the JSON names() call returned them.
     */
    LinkedHashMap<String, ArrayList<String>> configAttributeOptions;
    /**
     * Starts as its own empty map. Once setConfigData sees available "YES", it points at the same
     * map object as configAttributeOptions, so a change to either one shows in both.
     */
    LinkedHashMap<String, ArrayList<String>> configOptions;
    /**
     * Keyed "attributeKey#optionKey"; each value maps an inner key to the list of strings parsed
     * from that entry's JSON array in config_availability.
     */
    LinkedHashMap<String, HashMap<String, ArrayList<String>>> availabilityMap;
    JSONObject configAvailabilityJson;
    String wishlistFlag = "";
    String wishlistItemId = "";
    /**
     * Cart quantity shown in mBuynow. The down button never takes it below 1, and it goes back to
     * 1 on dialog cancel and after most cart replies.
     */
    int quantity = 1;
    String productType = "";
    boolean showPrice = true;
    boolean enabled = true;
    int selectedIndex = 0;
    int pageSize = 1;
    ArrayList<String> itemList;
    ArrayList<String> keyList;
    ArrayList<String> selectionList;
    ArrayList<String> valueList;
    LinkedHashMap<String, String> valueMap;
    JSONObject configAttributeJson;
    LinkedHashMap<String, String> nameMap;
    LinkedHashMap<String, String> labelMap;
    LinkedHashMap<String, String> priceMap;
    /**
     * Keyed by the lower-cased outer key, "#" and the inner key of option_price. For example outer
     * "Size" and inner "7" give "size#7" mapped to ["type:<pricing-type>",
     * "price:<option-price>"].
     */
    HashMap<String, ArrayList<String>> optionPriceMap;
    ArrayList<String> currentAttributeOptions;
    String tagText = "";
    String extraText = "";
    /**
     * Created as a LinkedHashMap in onCreate, so the super_attribute JSON keeps the order in which
     * the dialog callback inserted the two options.
     */
    HashMap<String, String> selectedOptions;
    HashMap<String, String> attributeLabels;
    JSONArray attributeOptionIds;
    private HttpFormRequest mAuth;
    private String vendor_id = "", vendor_name = "", vendor_email = "", company_name = "", available = "";
    private JSONObject jsonObject, jsonProductDetail, jsonAdditionalInfo;
    WholeSaleProdcutDetailBean productDetail;
    private WholeSaleProductDetailReviewAdapter mAdapter;
    /**
     * Flattened pairs from every object in attribute_option_ids. fromDialogFragmentDoneClick uses
     * it to turn an attribute label from the dialog into the key sent in super_attribute. A later
     * duplicate key overwrites an earlier one.
     */
    private LinkedHashMap<String, String> configidvaluemap = new LinkedHashMap<String, String>();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base activity's layout supplies frame_container. This screen's layout is inflated
        // and attached into it, so ButterKnife binds against the inflated content view.
        ViewGroup frameLayout = findViewById(R.id.frame_container);
        View contentView = getLayoutInflater().inflate(R.layout.activity_wholesale_product_detail, frameLayout, true);
        // Binding must happen before any annotated view field is touched below, including
        // viewDivider, nestedScroll and linExtraFeature.
        ButterKnife.bind(this, contentView);
        updateTab(R.id.tab_home, true, R.color.dash_b2b);
        setToolbar();
        viewDivider.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // The launching intent must carry extras with a "prod_id" string; every request made by
        // this screen uses it.
        productId = getIntent().getExtras().getString("prod_id");
        itemList = new ArrayList<String>();
        keyList = new ArrayList<String>();
        selectionList = new ArrayList<String>();
        valueList = new ArrayList<String>();
        // All working collections are created here, before the request is sent, because parseData
        // and setConfigData add to them rather than create them.
        selectedOptions = new LinkedHashMap<String, String>();
        attributeLabels = new LinkedHashMap<String, String>();
        nameMap = new LinkedHashMap<String, String>();
        labelMap = new LinkedHashMap<String, String>();
        priceMap = new LinkedHashMap<String, String>();
        optionPriceMap = new LinkedHashMap<String, ArrayList<String>>();
        configAttributeOptions = new LinkedHashMap<String, ArrayList<String>>();
        configOptions = new LinkedHashMap<String, ArrayList<String>>();
        availabilityMap = new LinkedHashMap<String, HashMap<String, ArrayList<String>>>();
        valueMap = new LinkedHashMap<String, String>();
        imageUrls = new ArrayList<>();
        productDetail = new WholeSaleProdcutDetailBean();
        // Online: the content stays hidden until setData makes it visible, so a failed or
        // unparseable reply leaves an empty screen. Offline: only a toast is shown and nothing is
        // requested.
        if (Utils.isOnline(this)) {
            nestedScroll.setVisibility(View.GONE);
            linExtraFeature.setVisibility(View.GONE);
            callApi();
        } else {
            Utils.showToast(this, getResources().getString(R.string.msg_noInternet));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The toolbar is set up on every start, so it is rebuilt when the activity comes back into
        // view.
        setToolbarWithBackArrowWithHome(true, R.color.dash_b2b, R.drawable.mywholesale_logo, false);
    }

    /**
     * Requests the product details. member_code and token are included only when a member code is
     * saved, so guests get the plain request. The store code falls back to the English store when
     * none is saved.
     */
    private void callApi() {
        FormBody formBody = null;
        if (Utils.isNotNull(MySharedPreference.getSavedMemderCode(this))) {
            formBody = new FormBody.Builder()
                    .add("prodID", productId)
                    .add("store_code", Pref.getValue(this, "store_code", StoreCodeEnum.STORE_ENGLISH.getValue()))
                    .add("member_code", MySharedPreference.getSavedMemderCode(this))
                    .add("token", MySharedPreference.getSavedAccesToken(this))
                    .build();
        } else {
            formBody = new FormBody.Builder()
                    .add("prodID", productId)
                    .add("store_code", Pref.getValue(this, "store_code", StoreCodeEnum.STORE_ENGLISH.getValue()))
                    .build();
        }


        // The listener runs with the response body, or with null when there is no body. A null
        // body shows the generic error toast; any exception from parseData shows the same toast.
        mAuth = new HttpFormRequest(this, "https://store.example/mobiconnect/category/productView", "", formBody, true, new HttpFormRequest.AsyncTaskCompleteListener() {
            @Override
            public void asyncTaskComplted(String result) {
                if (result != null) {
                    try {
                        parseData(result);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        Utils.showToast(WholeSaleProductDetailActivity.this, getString(R.string.msg_itSeems));
                    } catch (Exception e) {
                        e.printStackTrace();
                        Utils.showToast(WholeSaleProductDetailActivity.this, getString(R.string.msg_itSeems));
                    }
                }
            }
        });
        mAuth.execute();
    }

    /**
     * Order matters: images are collected first, then product, price and review beans, then vendor
     * and wishlist fields, then config maps, and setData runs last. Any exception (for example a
     * missing "price" or "recent-review" object) stops the rest, so setData never runs and the
     * content stays hidden.
     */
    private void parseData(String result) {
        try {
            jsonObject = new JSONObject(result);
            // Each array element is an object whose keys are ignored. names() and
            // toJSONArray(names) return keys and values in matching order, so every value is added
            // as an image URL.
            productImagesArray = jsonObject.optJSONObject("data").optJSONArray("product-image");
            if (productImagesArray != null && productImagesArray.length() > 0) {
                JSONObject object;
                for (int i = 0; i < productImagesArray.length(); i++) {
                    object = productImagesArray.getJSONObject(i);
                    JSONArray keyArray = object.names();
                    JSONArray valueArray = object.toJSONArray(keyArray);
                    for (int j = 0; j < valueArray.length(); j++) {
                        String key = keyArray.getString(j);
                        String value = valueArray.getString(j);
                        imageUrls.add(value);
                    }
                }
            }
            jsonProductDetail = jsonObject.optJSONObject("data").optJSONObject("product-details");
            productDetail.setProduct_id(jsonProductDetail.optString("product-id"));
            productDetail.setProduct_name(jsonProductDetail.optString("product-name"));
            productDetail.setProduct_url(jsonProductDetail.optString("product-url"));
            productDetail.setDescription(jsonProductDetail.optString("description"));
            productDetail.setShort_description(jsonProductDetail.optString("short-description"));
            productDetail.setCurrency_symbol(jsonProductDetail.optString("currency_symbol"));
            productDetail.setStatus(jsonProductDetail.optString("status"));
            productDetail.setStock(jsonProductDetail.optString("stock"));
            productDetail.setType(jsonProductDetail.optString("type"));
            // The price object is required here. Each price is kept as the raw string from the
            // response and shown as-is by setData.
            JSONObject priceObject = jsonProductDetail.optJSONObject("price");
            Price price = new Price();
            price.setSpecial_price(priceObject.optString("special_price"));
            price.setPrice(priceObject.optString("price"));
            price.setMsrp_price(priceObject.optString("msrp_price"));
            price.setMember_price(priceObject.optString("member_price"));
            price.setNon_member_price(priceObject.optString("non_member_price"));
            productDetail.setPrice(price);
            productDetail.setMain_prod_img(jsonProductDetail.optString("main-prod-img"));
            productDetail.setCashback(jsonProductDetail.optString("cashback"));
            productDetail.setReview_count(jsonProductDetail.optInt("review_count"));
            JSONObject jsonRecentReview = jsonProductDetail.optJSONObject("recent-review");
            WholeSaleRecentReviewBean recentReviewBean = new WholeSaleRecentReviewBean();
            recentReviewBean.setReviewed_product(jsonRecentReview.optString("reviewed-product"));
            recentReviewBean.setStatus(jsonRecentReview.optString("status"));
            // When the product-level review_count is 0, the overall rating is forced to 0.0 and
            // the review list below stays empty, even if recent-review carries other values.
            if (productDetail.getReview_count() > 0) {
                recentReviewBean.setOverall_review(jsonRecentReview.optDouble("overall-review"));
                recentReviewBean.setReview_count(jsonRecentReview.optInt("review-count"));
            } else {
                recentReviewBean.setOverall_review(0.0);
            }

            recentReviewBean.setGuest_can_review(jsonRecentReview.optString("guest-can-review"));
            ArrayList<WholeSaleProductreview> reviewList = new ArrayList<>();
            if (productDetail.getReview_count() > 0) {
                JSONArray productReviewArray = jsonRecentReview.optJSONArray("productreview");
                JSONObject reviewObject;
                WholeSaleProductreview productreview;
                // Only well-formed entries are read; each review field is copied as a string, and
                // the list order follows the response so the adapter shows reviews in that order.
                if (productReviewArray != null && productReviewArray.length() > 0) {
                    for (int i = 0; i < productReviewArray.length(); i++) {
                        reviewObject = productReviewArray.optJSONObject(i);
                        productreview = new WholeSaleProductreview();
                        productreview.setPosted_on(reviewObject.optString("posted_on"));
                        productreview.setReview_by(reviewObject.optString("review-by"));
                        productreview.setReview_id(reviewObject.optString("review-id"));
                        productreview.setReview_title(reviewObject.optString("review-title"));
                        productreview.setReview_description(reviewObject.optString("review-description"));
                        productreview.setOver_all_review(reviewObject.optString("over_all_review"));
                        productreview.setProfile_picture(reviewObject.optString("profile_picture"));
                        reviewList.add(productreview);
                    }
                }
            }

            recentReviewBean.setProductreview(reviewList);
            productDetail.setRecent_reviewBean(recentReviewBean);
            productDetail.setReview(jsonProductDetail.optDouble("review"));
            productDetail.setPrice_including_tax(jsonProductDetail.optString("price-including-tax"));
            productDetail.setShow_both_price(jsonProductDetail.optString("show-both-price"));
            // The vendor fields come from "data" itself, not from product-details. setData uses
            // them to build the seller block and the seller-screen intent.
            vendor_name = jsonObject.optJSONObject("data").optString("vendor_name");
            vendor_id = jsonObject.optJSONObject("data").optString("vendor_id");
            vendor_email = jsonObject.optJSONObject("data").optString("email");
            company_name = jsonObject.optJSONObject("data").optString("company_name");
            jsonAdditionalInfo = new JSONObject();
            jsonAdditionalInfo = jsonObject.optJSONObject("data").optJSONObject("additionalinfo");
            // "IN" (any case) in the first Inwishlist element means the product is already wished.
            // Its item_id is then saved so the heart button sends a remove request instead of an
            // add.
            wishlistFlag = jsonObject.optJSONObject("data").optJSONArray("Inwishlist").optString(0);
            if (wishlistFlag.equalsIgnoreCase("IN")) {
                wishlistItemId = jsonObject.optJSONObject("data").optJSONArray("item_id").optString(0);
                mImgLike.setImageResource(R.drawable.ic_favorite_red);
            } else {
                mImgLike.setImageResource(R.drawable.ic_favorite_vector);
            }
            // setConfigData must run before setData and before the add-to-cart dialog, because the
            // dialog receives the maps it fills. Simple products leave those maps empty.
            productType = jsonProductDetail.optString("type");
            if (productType.equals("configurable")) {
                setConfigData();
            }
            setData();
        } catch (Exception e) {
            e.printStackTrace();
            Utils.showToast(WholeSaleProductDetailActivity.this, getString(R.string.msg_itSeems));
        }
    }

    /**
     * Fills jsonObject from the bundled product_detail.txt asset instead of the network, joining
     * lines with newlines. IO errors are ignored, JSON errors are printed, and the reader is
     * always closed.
     */
    private void readAssets() {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(
                    new InputStreamReader(getAssets().open("product_detail.txt"), "UTF-8"));
            String mLine;
            StringBuilder sb = new StringBuilder();
            while ((mLine = reader.readLine()) != null) {
                sb.append(mLine).append("\n");
            }
            jsonObject = new JSONObject(sb.toString());
        } catch (IOException e) {
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }
        }
    }


    /**
     * Builds the configurable-product lookups from data.attribute: optionPriceMap from
     * option_price, configidvaluemap from attribute_option_ids and configAttributeOptions from
     * config_attribute. When available is "YES" it also builds availabilityMap and points
     * configOptions at the attribute options. Every nested value is re-parsed from its string
     * form. Any exception stops the remaining steps and leaves the maps partly filled.
     */
    public void setConfigData() {
        try {
            available = jsonObject.getJSONObject("data").optString("available");
            optionPricesJson = jsonObject
                    .optJSONObject("data")
                    .optJSONObject("attribute")
                    .optJSONObject("option_price");
            JSONObject outerObject;
            // Pairs each outer key with its value using the same names array, so both arrays index
            // alike.
            JSONArray outerKeys = optionPricesJson.names();
            JSONArray outerValues = optionPricesJson.toJSONArray(outerKeys);
            for (int i = 0; i < outerValues.length(); i++) {
                String key = outerKeys.getString(i);
                String value = outerValues.getString(i);
                outerObject = new JSONObject(value);
                JSONArray innerKeys = outerObject.names();
                JSONArray innerValues = outerObject.toJSONArray(innerKeys);
                for (int j = 0; j < innerValues.length(); j++) {
                    String keyHash = innerKeys.getString(j);
                    String valueHash = innerValues.getString(j);
                    JSONObject optionObject = new JSONObject(valueHash);
                    ArrayList<String> optionList = new ArrayList<String>();
                    optionList.add("type:" + optionObject.getString("pricing-type"));
                    optionList.add("price:" + optionObject.getString("option-price"));
                    // Example: outer key "Color" with inner key "31" stores ["type:fixed",
                    // "price:5"] under "color#31", assuming those strings in pricing-type and
                    // option-price.
                    optionPriceMap.put(key.toLowerCase() + "#" + keyHash, optionList);
                }
            }
            configidvaluemap = new LinkedHashMap<String, String>();
            attributeOptionIds = jsonObject
                    .getJSONObject("data")
                    .getJSONObject("attribute")
                    .getJSONArray("attribute_option_ids");
            // Each element is an object of label to id pairs. All of them are merged into one flat
            // map, so the dialog's labels can be matched without knowing which element held them.
            for (int i = 0; i < attributeOptionIds.length(); i++) {
                JSONObject attributeObjId = attributeOptionIds.getJSONObject(i);
                JSONArray attributeLabels = attributeObjId.names();
                JSONArray attributeValues = attributeObjId.toJSONArray(attributeLabels);
                String key, value;
                for (int j = 0; j < attributeValues.length(); j++) {
                    key = attributeLabels.getString(j);
                    value = attributeValues.getString(j);
                    configidvaluemap.put(key, value);
                }
            }
            configAttributeJson = jsonObject.getJSONObject("data")
                    .getJSONObject("attribute")
                    .getJSONObject("config_attribute");
            JSONArray configAttributeKeys = configAttributeJson.names();
            JSONArray configAttributeValues = configAttributeJson.toJSONArray(configAttributeKeys);
            for (int i = 0; i < configAttributeValues.length(); i++) {
                String key = configAttributeKeys.getString(i);
                String value = configAttributeValues.getString(i);
                JSONObject attributeObject = new JSONObject(value);
                JSONArray optLabels = attributeObject.names();
                JSONArray optValues = attributeObject.toJSONArray(optLabels);
                // A fresh list per attribute, so each map entry owns its own list; options are
                // stored as "label#value" and split apart again on '#'.
                currentAttributeOptions = new ArrayList<String>();
                for (int j = 0; j < optValues.length(); j++) {
                    String opLabel = optLabels.getString(j);
                    String opValue = optValues.getString(j);
                    currentAttributeOptions.add(opLabel + "#" + opValue);
                }
                configAttributeOptions.put(key, currentAttributeOptions);
            }
            // The exact, case-sensitive string "YES" is required. Otherwise availabilityMap stays
            // empty and configOptions stays the empty map from onCreate, and both are passed to
            // the dialog that way.
            if (available.equals("YES")) {
                configAvailabilityJson = jsonObject.getJSONObject("data")
                        .getJSONObject("attribute")
                        .getJSONObject("config_availability");
                JSONArray availabilityArray = configAvailabilityJson.names();
                JSONArray availabilityValues = configAvailabilityJson.toJSONArray(availabilityArray);
                for (int i = 0; i < availabilityValues.length(); i++) {
                    String key = availabilityArray.getString(i);
                    String value = availabilityValues.getString(i);
                    JSONObject configObject = new JSONObject(value);
                    JSONArray optionArray = configObject.names();
                    JSONArray optionValues = configObject.toJSONArray(optionArray);
                    for (int j = 0; j < optionValues.length(); j++) {
                        String optionKey = optionArray.getString(j);
                        String optionValue = optionValues.getString(j);
                        JSONObject optionObject = new JSONObject(optionValue);
                        JSONArray colorList = optionObject.names();
                        JSONArray colorValues = optionObject.toJSONArray(colorList);
                        HashMap<String, ArrayList<String>> optionMap = new HashMap<String, ArrayList<String>>();
                        for (int k = 0; k < colorValues.length(); k++) {
                            String colorKey = colorList.getString(k);
                            String colorValue = colorValues.getString(k);
                            Gson gson = new Gson();
                            // Each innermost value is a JSON array of strings. Gson parses it into
                            // a List, which is then copied into an ArrayList to match the map's
                            // value type.
                            List<String> finalValue = gson.fromJson(colorValue, new TypeToken<List<String>>() {
                            }.getType());
                            String final_key = colorKey;
                            ArrayList<String> final_values = new ArrayList<String>();
                            String[] value1 = finalValue.toArray(new String[finalValue.size()]);
                            for (int l = 0; l < value1.length; l++) {
                                final_values.add(value1[l]);
                            }
                            optionMap.put(final_key, final_values);
                        }
                        // Keys combine the config_availability key and the option key, e.g.
                        // "93#31" for outer "93" and option "31". An inner key is overwritten only
                        // if the same pair appears twice.
                        availabilityMap.put(key + "#" + optionKey,
                                optionMap);
                    }
                }
                configOptions = configAttributeOptions;
                Set<Map.Entry<String, ArrayList<String>>> mapSet = configOptions.entrySet();
                Iterator<Map.Entry<String, ArrayList<String>>> mapIterator = mapSet.iterator();
                ArrayList<String> finalKeyName = new ArrayList<String>();
                ArrayList<String> finalKeyLabel = new ArrayList<String>();
                // Walks every attribute's "label#value" entries and splits each on '#' into two
                // local lists; index 0 is the part before the first '#', index 1 the part after
                // it.
                while (mapIterator.hasNext()) {
                    Map.Entry mapObj = (Map.Entry) mapIterator.next();
                    String optionName = (String) mapObj.getKey();
                    ArrayList<String> optionSet = (ArrayList<String>) mapObj.getValue();
                    String[] labelSet = optionSet.toArray(new String[optionSet.size()]);
                    for (int i = 0; i < labelSet.length; i++) {
                        String[] actualLabel = labelSet[i].split("#");
                        finalKeyName.add(actualLabel[0]);
                        finalKeyLabel.add(actualLabel[1]);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the add-to-cart dialog with the option, availability and attribute maps and a flag for
     * configurable products. The dialog reports back through fromDialogFragmentDoneClick or
     * fromDialogFragmentCancleClick.
     */
    private void loadConfigureDialog() {
        boolean isCongigurableProduct;
        isCongigurableProduct = productType.equals("configurable");
        FragmentManager fm = getSupportFragmentManager();
        ConfigurableDialogFragment configurableDialogFragment = ConfigurableDialogFragment.newInstance(
                configOptions, availabilityMap,
                configAttributeOptions, isCongigurableProduct, "fromWholeSale");
        configurableDialogFragment.show(fm, "Dialog");

    }

    /**
     * Configurable: the dialog's labels are turned into ids through configidvaluemap and paired
     * with the chosen names. For both kinds qty must be a decimal integer string; it replaces
     * quantity before the request.
     */
    public void fromDialogFragmentDoneClick(String attrName1, String attrLabel1, String attrName2, String attrLabel2, String qty) {
        if (productType.equals("configurable")) {
            quantity = Integer.parseInt(qty);
            // Cleared first so options from an earlier, failed selection are never sent with this
            // one.
            selectedOptions.clear();
            selectedOptions.put(configidvaluemap.get(attrLabel1), attrName1);
            selectedOptions.put(configidvaluemap.get(attrLabel2), attrName2);
            Log.print("Value:" + selectedOptions.toString() + ":::Quantity:" + qty);
            callAddToCartConfigurable();
        } else {
            quantity = Integer.parseInt(qty);
            Log.print("Value::::Quantity:" + qty);
            callAddToCartSimpleProduct();
        }
    }


    /**
     * Drops the pending selection, or puts quantity back to 1, so a later dialog starts fresh.
     */
    public void fromDialogFragmentCancleClick() {
        if (productType.equals("configurable")) {
            selectedOptions.clear();
        } else {
            quantity = 1;
            Log.print("Value::::Quantity:" + quantity);
        }
    }

    /**
     * Adds a configurable item to the cart. Member credentials are sent only when an access token
     * is saved. Offline, nothing is sent and a toast is shown.
     */
    public void callAddToCartConfigurable() {
        if (Utils.isOnline(this)) {
            FormBody.Builder formBuilder = new FormBody.Builder();
            if (Utils.isNotNull(MySharedPreference.getSavedAccesToken(this))) {
                formBuilder.add("member_code", MySharedPreference.getSavedMemderCode(this))
                        .add("token", MySharedPreference.getSavedAccesToken(this));
            }
            formBuilder.add("prodID", productId)
                    .add("store_code", Pref.getValue(this, "store_code", StoreCodeEnum.STORE_ENGLISH.getValue()))
                    .add("type", "configurable")
                    .add("qty", "" + quantity);
            // The selection is sent as one JSON object string. For example selectedOptions
            // {"92"→"15", "180"→"40"} becomes super_attribute {"92":"15","180":"40"}. With no
            // selection the field is left out.
            if (selectedOptions != null && selectedOptions.size() > 0) {
                try {
                    JSONObject attrJson = new JSONObject();
                    for (Map.Entry<String, String> option : selectedOptions.entrySet()) {
                        attrJson.put(String.valueOf(option.getKey()), option.getValue());
                    }
                    formBuilder.add("super_attribute", attrJson.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            FormBody formBody = formBuilder.build();
            // A reply with "code" 401 and the auth-expired message only shows that message and
            // keeps quantity and options. Other replies with "code" reset both before handling.
            // Replies without "code" depend on "status" alone: "success" shows the message and
            // handles it without resetting, and anything else counts as a failure.
            mAuth = new HttpFormRequest(this, "https://store.example/mobiconnect/checkout/addtocart", "", formBody, true, new HttpFormRequest.AsyncTaskCompleteListener() {
                @Override
                public void asyncTaskComplted(String result) {
                    try {
                        if (result != null) {
                            JSONObject cartJsonObject = new JSONObject(result);
                            if (cartJsonObject.has("code")) {
                                String code = cartJsonObject.getString("code");
                                String message = cartJsonObject.getString("message");
                                if (code.equalsIgnoreCase("401") && message.equalsIgnoreCase(Constants.AUTH_EXPIRED)) {
                                    Utils.showToast(WholeSaleProductDetailActivity.this, message);
                                } else if (cartJsonObject.has("status")) {
                                    if (cartJsonObject.getString("status").equalsIgnoreCase("success")) {
                                        selectedOptions.clear();
                                        quantity = 1;
                                        handelAddToCartResponse(true, cartJsonObject);
                                    } else {
                                        selectedOptions.clear();
                                        quantity = 1;
                                        handelAddToCartResponse(false, null);
                                    }
                                } else {
                                    selectedOptions.clear();
                                    quantity = 1;
                                    handelAddToCartResponse(false, null);
                                }
                            } else if (cartJsonObject.has("status")) {
                                if (cartJsonObject.getString("status").equalsIgnoreCase("success")) {
                                    String msg = cartJsonObject.getString("message");
                                    Utils.showToast(WholeSaleProductDetailActivity.this, msg);
                                    handelAddToCartResponse(true, cartJsonObject);
                                } else {
                                    handelAddToCartResponse(false, null);
                                }
                            } else {
                                handelAddToCartResponse(false, null);
                            }

                        } else {
                            Utils.showToast(WholeSaleProductDetailActivity.this, getString(R.string.msg_itSeems));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Utils.showToast(WholeSaleProductDetailActivity.this, getString(R.string.msg_itSeems));
                    }
                }
            });

            mAuth.execute();
        } else {
            Utils.showToast(this, getString(R.string.msg_noInternet));
        }
    }

    /**
     * Same request and reply handling as the configurable path, but with type "simple" and no
     * super_attribute. Only quantity and the product id identify the item.
     */
    public void callAddToCartSimpleProduct() {
        if (Utils.isOnline(this)) {
            FormBody.Builder formBuilder = new FormBody.Builder();
            if (Utils.isNotNull(MySharedPreference.getSavedAccesToken(this))) {
                formBuilder.add("member_code", MySharedPreference.getSavedMemderCode(this))
                        .add("token", MySharedPreference.getSavedAccesToken(this));
            }
            formBuilder.add("prodID", productId)
                    .add("store_code", Pref.getValue(this, "store_code", StoreCodeEnum.STORE_ENGLISH.getValue()))
                    .add("qty", "" + quantity)
                    .add("type", "simple");
            FormBody formBody = formBuilder.build();
            mAuth = new HttpFormRequest(this, "https://store.example/mobiconnect/checkout/addtocart", "", formBody, true, new HttpFormRequest.AsyncTaskCompleteListener() {
                @Override
                public void asyncTaskComplted(String result) {
                    try {
                        if (result != null) {
                            JSONObject cartJsonObject = new JSONObject(result);
                            if (cartJsonObject.has("code")) {
                                String code = cartJsonObject.getString("code");
                                String message = cartJsonObject.getString("message");
                                if (code.equalsIgnoreCase("401") && message.equalsIgnoreCase(Constants.AUTH_EXPIRED)) {
                                    Utils.showToast(WholeSaleProductDetailActivity.this, message);
                                } else if (cartJsonObject.has("status")) {
                                    if (cartJsonObject.getString("status").equalsIgnoreCase("success")) {
                                        selectedOptions.clear();
                                        quantity = 1;
                                        handelAddToCartResponse(true, cartJsonObject);
                                    } else {
                                        selectedOptions.clear();
                                        quantity = 1;
                                        handelAddToCartResponse(false, null);
                                    }
                                } else {
                                    selectedOptions.clear();
                                    quantity = 1;
                                    handelAddToCartResponse(false, null);
                                }
                            } else if (cartJsonObject.has("status")) {
                                if (cartJsonObject.getString("status").equalsIgnoreCase("success")) {
                                    String msg = cartJsonObject.getString("message");
                                    Utils.showToast(WholeSaleProductDetailActivity.this, msg);
                                    handelAddToCartResponse(true, cartJsonObject);
                                } else {
                                    handelAddToCartResponse(false, null);
                                }
                            } else {
                                handelAddToCartResponse(false, null);
                            }

                        } else {
                            Utils.showToast(WholeSaleProductDetailActivity.this, getString(R.string.msg_itSeems));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Utils.showToast(WholeSaleProductDetailActivity.this, getString(R.string.msg_itSeems));
                    }
                }
            });

            mAuth.execute();
        } else {
            Utils.showToast(this, getString(R.string.msg_noInternet));
        }
    }

    /**
     * On success, a "data" object must hold cart_id and item_count; both are saved to preferences
     * and the bottom cart badge is refreshed. On failure, the server message is shown when a reply
     * object is given, otherwise the generic error. Any exception shows its own message.
     */
    public void handelAddToCartResponse(boolean isSuccess, JSONObject cartJsonObject) {

        try {
            if (isSuccess) {
                if (cartJsonObject.has("data")) {
                    JSONObject cartObject = cartJsonObject.getJSONObject("data");
                    MySharedPreference.setCartID(this, cartObject.getString("cart_id"));
                    MySharedPreference.setCartCounter(this, cartObject.getInt("item_count"));
                    updateBottomCartCounter();
                }
            } else {
                if (cartJsonObject != null && cartJsonObject.has("message")) {
                    Utils.showToast(this, cartJsonObject.getString("message"));
                } else {
                    Utils.showToast(this, getString(R.string.msg_itSeems));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Utils.showToast(WholeSaleProductDetailActivity.this, e.getMessage());
        }
    }

    private void setData() {
        nestedScroll.setVisibility(View.VISIBLE);
        linExtraFeature.setVisibility(View.VISIBLE);
        mProductname.setText(productDetail.getProduct_name());
        // A saved access token marks a logged-in member. Members get the "my price" label and a
        // cashback row; guests get the earn line, the action-price icon and the plain price label,
        // and never the cashback row.
        if (Utils.isNotNull(MySharedPreference.getSavedAccesToken(this))){
            mTxtProductEarn.setVisibility(View.GONE);
            imgActionPrice.setVisibility(View.GONE);
            mTxtProductMyPriceLbl.setVisibility(View.VISIBLE);
            mTxtProductMyPriceLbl.setText(getResources().getString(R.string.prod_myprice));
            if (Utils.isNotNullOrBlank(productDetail.getCashback())) {
                // The row is hidden when every digit of the cashback text is "0". For example
                // "$0.00" hides it, while "$0.50" and "$5.00" show it. Blank or
                // null cashback also hides it.
                if (productDetail.getCashback().toString().replaceAll("[^0-9]", "").matches("0+")) {
                    mRlCashback.setVisibility(View.GONE);
                } else {
                    mRlCashback.setVisibility(View.VISIBLE);
                }
            } else {
                mRlCashback.setVisibility(View.GONE);
            }
            mTvCashbackDetail.setText(productDetail.getCashback());
        }else {
            mTxtProductEarn.setVisibility(View.VISIBLE);
            imgActionPrice.setVisibility(View.VISIBLE);
            mTxtProductMyPriceLbl.setVisibility(View.VISIBLE);
            mTxtProductMyPriceLbl.setText(getResources().getString(R.string.prod_price));
            mRlCashback.setVisibility(View.GONE);
        }



        Price price = productDetail.getPrice();
        mProductname.setText(productDetail.getProduct_name());
        mTxtProductPrice.setText(price.getPrice());
        mTxtProductMsrp.setText(price.getMsrp_price());
        // The paint flag is OR-ed in, so the MSRP keeps its other paint settings and only gains
        // the strike-through.
        mTxtProductMsrp.setPaintFlags(mTxtProductMsrp.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The same token check picks member or non-member pricing, so this label always matches
        // the price-label choice above.
        if (Utils.isNotNull(MySharedPreference.getSavedAccesToken(this))) {
            mTxtProductMyPrice.setText(price.getMember_price());
        } else {
            mTxtProductMyPrice.setText(price.getNon_member_price());
        }
        // The "sold by" prefix is joined with the coloured vendor name and parsed as HTML, so
        // the name shows in a different colour.
        String soldBy = getResources().getString(R.string.prod_soldby);
        soldBy += "<font color='#1442a9'> " + vendor_name + "</font>";
        mTxtProductSoldBy.setText(Html.fromHtml(soldBy), TextView.BufferType.SPANNABLE);
        // The rating stays 0 unless the stored review value can be read. For example a review of
        // 4.5 fills four and a half stars.
        float rating = 0;
        if (Utils.isNotNullOrBlank(String.valueOf(productDetail.getReview()))) {
            try {
                rating = productDetail.getReview().floatValue();
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        mRbProdcutReview.setRating(rating);
        Utility.setRatingBarColorForShop(mRbProdcutReview);
        mTxtReview.setText(productDetail.getReview_count() + " " + "Reviews");
        mTxtReview.setVisibility(View.VISIBLE);
        // The list is set up only when recent reviews exist. The layout manager is kept in
        // mLinearLayoutManager, and the adapter gets the same list held by the review bean.
        if (productDetail.getRecent_reviewBean().getProductreview().size() > 0) {
            mRecyclerview.setVisibility(View.VISIBLE);
            mTxtLatestReview.setText(R.string.latest_reviews);
            mTxtLatestViewAll.setVisibility(View.VISIBLE);
            mLinearLayoutManager = new LinearLayoutManager(this);
            mRecyclerview.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
            mRecyclerview.setHasFixedSize(true);
            mRecyclerview.setItemAnimator(new DefaultItemAnimator());
            mRecyclerview.setLayoutManager(mLinearLayoutManager);
            mAdapter = new WholeSaleProductDetailReviewAdapter(productDetail.getRecent_reviewBean().getProductreview(), WholeSaleProductDetailActivity.this);
            mRecyclerview.setAdapter(mAdapter);
            mRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }
            });

        } else {
            mTxtLatestReview.setText(R.string.no_reviews);
            mTxtLatestViewAll.setVisibility(View.GONE);
            mRecyclerview.setVisibility(View.GONE);
        }
        // Seller text is built as HTML from whichever parts are present. For example name "A" and
        // email "b@c" give "<b>A</b><br/>b@c". The click listener that opens the seller screen is
        // set only in this branch.
        if (Utils.isNotNull(vendor_email) || Utils.isNotNull(vendor_name) || Utils.isNotNull(company_name)) {
            String sellerDetail = "";
            if (Utils.isNotNull(vendor_name) ) {
                sellerDetail += "<b>" + vendor_name + "</b>";
            }
            if (Utils.isNotNull(vendor_email) ) {
                sellerDetail += "<br/>" + vendor_email;
            }
            if (Utils.isNotNull(company_name) ) {
                sellerDetail += "<br/>" + company_name ;
            }
            mTxtSellerDetails.setText(Html.fromHtml(sellerDetail));
            linSellerDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(WholeSaleProductDetailActivity.this, WholeSaleSellerDetailActivity.class);
                    intent.putExtra("vendor_id", vendor_id);
                    intent.putExtra("email", vendor_email);
                    startActivity(intent);
                    overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                }
            });
        } else {
            // With no vendor data the block shows fixed text and gets no click listener, so
            // tapping it does nothing.
            mTxtSellerDetails.setText("Not Provided");
        }

        // Each additionalinfo key holds an object with "label" and "value", shown as a 45dp
        // full-width row; an entry that fails to read as an object is printed and skipped.
        if (jsonAdditionalInfo != null && Utils.isNotNull(jsonAdditionalInfo.toString())) {
            Iterator iterator = jsonAdditionalInfo.keys();
            while (iterator.hasNext()) {
                String key = (String) iterator.next();

                try {
                    JSONObject object = jsonAdditionalInfo.getJSONObject(key);
                    View convertView = getLayoutInflater().inflate(R.layout.item_specification, null);
                    FancyTextview txtKey = convertView.findViewById(R.id.txtKey);
                    FancyTextview txtValue = convertView.findViewById(R.id.txtValue);
                    txtKey.setText(object.optString("label"));
                    txtValue.setText(object.optString("value"));
                    convertView.setLayoutParams(new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, Utils.convertDpToPx(this, 45)));
                    linSpecification.addView(convertView);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
            // Specification rows start collapsed; the txtSpecificationLbl click toggles them and
            // swaps the +/- icon.
            linSpecification.setVisibility(View.GONE);
        }
        mTxtDescription.setText(productDetail.getDescription());
        // Only the stock text "IN STOCK" (any case) shows the quantity controls. Any other value
        // hides them and puts a red underlined out-of-stock notice in the quantity tag; btnAddCart
        // uses the same test.
        if (productDetail.getStock().equalsIgnoreCase("IN STOCK")) {
            linQuantity.setVisibility(View.VISIBLE);
        } else {
            linQuantity.setVisibility(View.GONE);
            mQuantitytag.setText(Html.fromHtml("<font color='#ff0000'> <u>Out of Stock</u></font>"));
        }

        // The pager is built last, after imageUrls has been filled by parseData.
        setPager();
    }

    /**
     * The adapter is created over imageUrls, and this activity is registered as the page listener
     * so onPageSelected can move the dot highlight.
     */
    private void setPager() {
        mPagerAdapter = new WholeSaleProductDetailPagerAdapter(this, imageUrls);
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.setCurrentItem(0);
        mViewPager.setOnPageChangeListener(this);

        setUiPageViewController();
    }

    /**
     * Adds one plain dot per adapter page to the indicator row, with 4px left and right margins,
     * then highlights the first dot to match page 0 selected above.
     */
    private void setUiPageViewController() {

        dotsCount = mPagerAdapter.getCount();
        dots = new ImageView[dotsCount];

        for (int i = 0; i < dotsCount; i++) {
            dots[i] = new ImageView(this);
            dots[i].setImageDrawable(getResources().getDrawable(R.drawable.normal_dot));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(4, 0, 4, 0);
            mViewPagerCountDots.addView(dots[i], params);
        }

        if (dotsCount > 0) {
            dots[0].setImageDrawable(getResources().getDrawable(R.drawable.wholesale_selected_dot));
        }
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Moves the highlighted dot to the newly selected page.
     */
    @Override
    public void onPageSelected(int position) {
        setPagerDots(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Every dot is reset first so exactly one stays highlighted. For example, moving from page 2
     * to page 0 clears dot 2 and marks dot 0.
     */
    private void setPagerDots(int pos) {
        for (int i = 0; i < dotsCount; i++) {
            dots[i].setImageDrawable(getResources().getDrawable(R.drawable.normal_dot));
        }
        dots[pos].setImageDrawable(getResources().getDrawable(R.drawable.wholesale_selected_dot));
    }

    /**
     * One handler for every bound click. The ids listed here must match the listeners the view
     * binder installs; btnAddCart and imgShare have no fields and exist only as click targets.
     */
    @OnClick({R.id.imgShare, R.id.downquant, R.id.upquant, R.id.txtDescriptionLbl,
            R.id.txtSpecificationLbl, R.id.linReview, R.id.txtSellerDetailsLbl, R.id.txtLatestViewAll,
            R.id.imgLike, R.id.txtWriteReview, R.id.btnAddCart})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txtWriteReview:
                Utils.ButtonClickEffect(view);
                Intent intentWriteReview = new Intent(WholeSaleProductDetailActivity.this, WholeSaleWriteReviewActivity.class);
                intentWriteReview.putExtra("productId", productId);
                intentWriteReview.putExtra("from", ReviewScreenEnum.PRODUCT_REVIEWS.getTitle());
                startActivity(intentWriteReview);
                overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                break;
            // Logged-in users always reach the review list. Guests reach it only when the product
            // has reviews; otherwise they get the login prompt.
            case R.id.linReview:
                Utils.ButtonClickEffect(view);
                if (Utils.isNotNull(MySharedPreference.getSavedAccesToken(this))) {
                    Intent intentReview = new Intent(WholeSaleProductDetailActivity.this, WholeSaleProductsReviewsListingActivity.class);
                    intentReview.putExtra("productId", productId);
                    startActivity(intentReview);
                    overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                } else {
                    if (productDetail.getReview_count() > 0) {
                        Intent intentReview = new Intent(WholeSaleProductDetailActivity.this, WholeSaleProductsReviewsListingActivity.class);
                        intentReview.putExtra("productId", productId);
                        startActivity(intentReview);
                        overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                    } else {
                        Utility.showAlertDialogForLogin(this, getString(R.string.alert_login));
                    }
                }
                break;
            // quantity stops at 1 on the way down and has no upper limit on the way up. mBuynow
            // always shows the current value that the cart requests will send.
            case R.id.downquant:
                Utils.ButtonClickEffect(view);
                if (quantity > 1) {
                    quantity--;
                    mBuynow.setText("" + quantity);
                }
                break;
            case R.id.upquant:
                Utils.ButtonClickEffect(view);
                quantity++;
                mBuynow.setText("" + quantity);
                break;
            // The description, specification and seller sections each toggle their own visibility
            // and swap the label's end icon: + when collapsed, − when expanded.
            case R.id.txtDescriptionLbl:
                if (mTxtDescription.getVisibility() == View.VISIBLE) {
                    mTxtDescription.setVisibility(View.GONE);
                    mTxtDescriptionLbl.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_add_gray), null);
                } else {
                    mTxtDescription.setVisibility(View.VISIBLE);
                    mTxtDescriptionLbl.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_remove_gray), null);
                }
                break;
            case R.id.txtSpecificationLbl:
                if (linSpecification.getVisibility() == View.VISIBLE) {
                    mTxtSpecificationLbl.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_add_gray), null);
                    linSpecification.setVisibility(View.GONE);
                } else {
                    linSpecification.setVisibility(View.VISIBLE);
                    mTxtSpecificationLbl.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_remove_gray), null);
                }
                break;
            case R.id.txtSellerDetailsLbl:
                if (linSellerDetail.getVisibility() == View.VISIBLE) {
                    mTxtSellerDetailsLbl.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_add_gray), null);
                    linSellerDetail.setVisibility(View.GONE);
                } else {
                    linSellerDetail.setVisibility(View.VISIBLE);
                    mTxtSellerDetailsLbl.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_remove_gray), null);
                }
                break;
            case R.id.txtLatestViewAll:
                Intent intentReviews = new Intent(WholeSaleProductDetailActivity.this, WholeSaleProductsReviewsListingActivity.class);
                intentReviews.putExtra("productId", productId);
                startActivity(intentReviews);
                overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                break;

            // Wishlisting needs a connection and a saved token; guests get the login toast instead
            // of a request.
            case R.id.imgLike:
                if (Utils.isOnline(this)) {
                    if (Utils.isNotNull(MySharedPreference.getSavedAccesToken(this))) {
                        callApiAddWishlist(wishlistItemId);
                    } else {
                        Utils.showToast(this, getString(R.string.alert_login));
                    }
                } else {
                    Utils.showToast(this, getResources().getString(R.string.msg_noInternet));

                }
                break;
            // Shares the product URL as plain text through the system chooser.
            case R.id.imgShare:
                Utils.ButtonClickEffect(view);
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, productDetail.getProduct_url());
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, "Share using"));
                break;
            // The add-to-cart dialog opens only for in-stock products, using the same stock test
            // as setData.
            case R.id.btnAddCart:
                if (productDetail.getStock().equalsIgnoreCase("IN STOCK")) {
                    loadConfigureDialog();
                } else {
                    Utils.showToast(this, getResources().getString(R.string.procut_out_of_stock));
                }
                break;
        }
    }

    /**
     * An empty item id means "add by product id"; any other id means "remove this wishlist item".
     * Member code and token are always sent, so callers must check for a saved token first, as
     * onClick does.
     */
    private void callApiAddWishlist(String wishlistItemId) {
        this.wishlistItemId = wishlistItemId;
        String wishlistID = "";
        String url = "";
        String paramValue;
        if (this.wishlistItemId.equals("")) {
            wishlistID = "prodID";
            url = "https://store.example/mobiconnectwishlist/customer_wishlist/addToWishlist";
            paramValue = productId;
        } else {
            url = "https://store.example/mobiconnectwishlist/customer_wishlist/removeItem";
            wishlistID = "item_id";
            paramValue = this.wishlistItemId;
        }
        FormBody formBody = new FormBody.Builder()
                .add(wishlistID, paramValue)
                .add("member_code", MySharedPreference.getSavedMemderCode(this))
                .add("token", MySharedPreference.getSavedAccesToken(this))
                .build();
        // On "success" or "true", a reply with data carries the new wishlist-item-id and turns the
        // heart red. A reply without data is treated as a removal: the id is cleared and the
        // outline heart is shown, so the next tap adds again.
        mAuth = new HttpFormRequest(this, url, "", formBody, true, new HttpFormRequest.AsyncTaskCompleteListener() {
            @Override
            public void asyncTaskComplted(String result) {
                try {
                    if (result != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            if (jsonObject.getString("status").equalsIgnoreCase("success") ||
                                    jsonObject.getString("status").equalsIgnoreCase("true")) {
                                Utils.showToast(WholeSaleProductDetailActivity.this, jsonObject.getString("message"));
                                if (jsonObject.has("data")) {
                                    JSONObject data = jsonObject.getJSONObject("data");
                                    WholeSaleProductDetailActivity.this.wishlistItemId = data.getString("wishlist-item-id");
                                    mImgLike.setImageResource(R.drawable.ic_favorite_red);
                                } else {
                                    WholeSaleProductDetailActivity.this.wishlistItemId = "";
                                    mImgLike.setImageResource(R.drawable.ic_favorite_vector);
                                }
                            } else {
                                Utils.showToast(WholeSaleProductDetailActivity.this, jsonObject.getString("message"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Utils.showToast(WholeSaleProductDetailActivity.this, getString(R.string.msg_itSeems));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.showToast(WholeSaleProductDetailActivity.this, getString(R.string.msg_itSeems));
                }
            }
        });

        mAuth.execute();
    }


    /**
     * Set in setData when recent reviews exist; read only by the review RecyclerView.
     */
    private LinearLayoutManager mLinearLayoutManager;

    /**
     * The toolbar's home/up item closes this screen; every other item goes to the base activity.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
