/*
 * Shows one product: onCreate posts the id from the launching intent to the product-view endpoint,
 * and parseData fills a ProdcutDetailBean, vendor, wishlist and specification fields before
 * setData renders them and setPager builds the image gallery. For configurable products
 * setConfigData first flattens the attribute sections into shared maps, which loadConfigureDialog
 * passes to ConfigurableDialogFragment. That fragment calls back fromDialogFragmentDoneClick or
 * fromDialogFragmentCancleClick, which post an add-to-cart request; handelAddToCartResponse stores
 * the cart id and count. The wishlist heart adds or removes depending on whether wishlistItemId is
 * empty.
 */
package world.mycom.ecommerce.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bv.commonlibrary.custom.FancyTextview;
import com.bv.commonlibrary.http.HttpFormRequest;
import com.bv.commonlibrary.util.Log;
import com.bv.commonlibrary.util.MyCustomLayoutManager;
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

import okhttp3.FormBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import world.mycom.R;
import world.mycom.activity.BaseActivity;
import world.mycom.constants.Constants;
import world.mycom.ecommerce.adapters.ProductDetailPagerAdapter;
import world.mycom.ecommerce.adapters.ProductDetailReviewAdapter;
import world.mycom.ecommerce.fragment.ConfigurableDialogFragment;
import world.mycom.ecommerce.fragment.ProductFilterDialogFragment;
import world.mycom.ecommerce.model.ProdcutDetailBean;
import world.mycom.ecommerce.model.Productreview;
import world.mycom.ecommerce.model.RecentReviewBean;
import world.mycom.model.Price;
import world.mycom.util.MySharedPreference;
import world.mycom.util.ReviewScreenEnum;
import world.mycom.util.StoreCodeEnum;
import world.mycom.util.Utility;

/**
 * Implements ViewPager.OnPageChangeListener so the image gallery can report page changes to this
 * activity, which moves the highlighted dot under the pager.
 */
public class ProductDetailActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    /**
     * Set once in onCreate from the "prod_id" extra, then sent as prodID in the product-view,
     * add-to-cart and add-to-wishlist requests and passed to the review screens.
     */
    String productId = "";

    @BindView(R.id.txtProductEarn)
    FancyTextview mTxtProductEarn;
    @BindView(R.id.txtProductMyPriceLbl)
    FancyTextview mTxtProductMyPriceLbl;
    @BindView(R.id.txtProductMyPrice)
    FancyTextview mTxtProductMyPrice;
    @BindView(R.id.imgActionPrice)
    ImageView imgActionPrice;
    @BindView(R.id.txtProductMsrpLbl)
    FancyTextview mTxtProductMsrpLbl;
    @BindView(R.id.txtProductMsrp)
    FancyTextview mTxtProductMsrp;
    @BindView(R.id.txtProductPrice)
    FancyTextview mTxtProductPrice;

    @BindView(R.id.txtProductSoldBy)
    FancyTextview mTxtProductSoldBy;
    @BindView(R.id.rbProdcutReview)
    RatingBar mRbProdcutReview;
    @BindView(R.id.txtReview)
    FancyTextview mTxtReview;
    @BindView(R.id.txtWriteReview)
    FancyTextview txtWriteReview;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.txtLatestReview)
    FancyTextview mTxtLatestReview;
    @BindView(R.id.txtLatestViewAll)
    FancyTextview mTxtLatestViewAll;
    @BindView(R.id.txtSellerDetailsLbl)
    FancyTextview mTxtSellerDetailsLbl;
    @BindView(R.id.txtSellerDetails)
    FancyTextview mTxtSellerDetails;
    @BindView(R.id.linSellerDetail)
    LinearLayout linSellerDetail;
    @BindView(R.id.txtDescriptionLbl)
    FancyTextview mTxtDescriptionLbl;
    @BindView(R.id.txtDescription)
    FancyTextview mTxtDescription;
    @BindView(R.id.txtSpecificationLbl)
    FancyTextview mTxtSpecificationLbl;

    @BindView(R.id.quantitysection)
    LinearLayout mQuantitysection;
    @BindView(R.id.buynow)
    FancyTextview mBuynow;
    @BindView(R.id.downquant)
    FancyTextview mDownquant;
    @BindView(R.id.upquant)
    FancyTextview mUpquant;
    @BindView(R.id.quantitytag)
    FancyTextview mQuantitytag;

    @BindView(R.id.nestedScroll)
    NestedScrollView nestedScroll;
    @BindView(R.id.linQuantity)
    LinearLayout linQuantity;
    @BindView(R.id.linSpecification)
    LinearLayout linSpecification;
    @BindView(R.id.linReview)
    LinearLayout linReview;
    @BindView(R.id.linExtraFeature)
    LinearLayout linExtraFeature;
    @BindView(R.id.viewDivider)
    View viewDivider;

    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.viewPagerCountDots)
    LinearLayout mViewPagerCountDots;

    @BindView(R.id.productname)
    FancyTextview mProductname;

    @BindView(R.id.rl_cashback)
    RelativeLayout mRlCashback;
    @BindView(R.id.tv_cashback_detail)
    TextView mTvCashbackDetail;

    /**
     * Holds the "option_price" object from the response's attribute section, kept after
     * setConfigData or setConfigProduct flattens it into optionPriceMap.
     */
    JSONObject optionPrice;
    private int dotsCount;
    private ImageView[] dots;
    /**
     * Created empty in onCreate and not filled by any method in this class.
     */
    ArrayList<String> itemList;
    /**
     * Holds the most recent request only; each API call replaces it before executing, so it does
     * not track earlier requests still in flight.
     */
    private HttpFormRequest mAuth;
    private JSONObject jsonObject;
    private JSONObject jsonAdditionalInfo;
    JSONArray productImages = null;
    JSONArray auxArrayC = null;
    JSONArray auxArrayD = null;
    JSONArray auxArrayE = null;
    JSONArray auxArrayF = null;
    JSONArray auxArrayG = null;
    JSONArray auxArrayH = null;
    JSONArray auxArrayI = null;
    ArrayList<String> labelList, attributeList;
    /**
     * attributeMap, valueMap, nameMap and idMap are created empty in onCreate; valueMap and
     * attributeMap are declared here but only the config maps below are filled from the response.
     */
    LinkedHashMap<String, String> valueMap, attributeMap, nameMap, idMap;
    /**
     * Maps an attribute key from "attribute_option_ids" to its id value;
     * fromDialogFragmentDoneClick and the spinner listeners use it to turn an attribute label into
     * the key sent inside super_attribute. Recreated on every parse.
     */
    private LinkedHashMap<String, String> configidvaluemap = new LinkedHashMap<String, String>();
    /**
     * Keyed by the lower-cased option_price key, "#", and the inner key, e.g. "color#x1"; each
     * value is a two-item list of "type:<pricing-type>" and "price:<option-price>".
     */
    HashMap<String, ArrayList<String>> optionPriceMap;
    /**
     * Keyed by "<outer availability key>#<inner key>", e.g. "Color#Red"; each value maps another
     * attribute name to the list of option ids still allowed with that choice. Filled only when
     * the response says available is "YES".
     */
    LinkedHashMap<String, HashMap<String, ArrayList<String>>> configAvailability;
    /**
     * configAttributes maps an attribute label to entries of the form "id#display text";
     * configOptions is pointed at the same map object after parsing, so changes through either
     * name show in both.
     */
    LinkedHashMap<String, ArrayList<String>> configAttributes, configOptions;
    /**
     * Maps attribute id to chosen option id; it becomes the super_attribute JSON of a configurable
     * add-to-cart. It is cleared before each dialog selection and after any add-to-cart response
     * that carries a code or a status.
     */
    HashMap<String, String> selectedAttributes;
    HashMap<String, String> pendingSelections;
    /**
     * imageUrls collects every gallery URL from "product-image" in parse order and is the only
     * data given to the pager adapter.
     */
    ArrayList<String> keyList, imageUrls, optionList;
    JSONArray attributeOptionIds;
    JSONObject availabilityJson, configAttributeJson;
    FancyTextview attributeLabel;
    Spinner optionSpinner;
    /**
     * Holds the first element of the response's "Inwishlist" array; "IN" (any case) means the
     * product is already in the wishlist.
     */
    String wishlistFlag = "";
    /**
     * Empty means not in the wishlist, so a heart tap calls the add endpoint; non-empty is the
     * server's item id, so a tap calls the remove endpoint with it. Updated from each wishlist
     * response.
     */
    String wishlistItemId = "";
    @BindView(R.id.imgLike)
    ImageView mImgLike;
    private ProductDetailPagerAdapter mPagerAdapter;
    private ProductFilterDialogFragment mFilterBottomSheet;
    private ProductDetailReviewAdapter mAdapter;
    private MyCustomLayoutManager mLinearLayoutManager;
    ProdcutDetailBean productDetail;
    private JSONObject jsonProductDetail;
    /**
     * Quantity for the next add-to-cart; starts at 1, never drops below 1 through the minus
     * button, and is reset to 1 after responses that include a code or after a dialog cancel for
     * simple products.
     */
    int quantity = 1;
    String productType = "";
    /**
     * isFirstSelection decides whether setConfigProduct's primary spinner appends the dependent
     * spinners without clearing (true) or clears and rebuilds them (false); it flips to false once
     * the first dependent spinner is added.
     */
    boolean initialFlag = true, isFirstSelection = true;
    int spareCount = 0, spareIndex = 1;
    String pendingText = "", pendingLabel = "";
    /**
     * Static, so it is shared by all instances of this activity; setConfigProduct replaces it with
     * a new empty list on each primary selection that has availability data.
     */
    public static ArrayList<String> currentlistvisible;
    /**
     * Vendor fields come from the top of the response's "data" object in parseData; setData joins
     * name, email and company into the seller text, and vendor_id and vendor_email go to the
     * seller screen. available is set only by setConfigData.
     */
    private String vendor_id = "", vendor_name = "", vendor_email = "", company_name = "", available = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup content = (ViewGroup) findViewById(R.id.frame_container);
        ButterKnife.bind(this, getLayoutInflater().inflate(R.layout.activity_product_detail, content, true));

        updateTab(R.id.tab_home, true, R.color.dash_product);
        setToolbar();

        viewDivider.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // getExtras() is read with no fallback, so the launching intent must carry extras with
        // "prod_id"; otherwise this line throws and the screen does not start.
        productId = getIntent().getExtras().getString("prod_id");

        // All collections are created before callApi, because the response callback and
        // setConfigData write into them; creating them afterwards would leave the callback writing
        // into null fields.
        optionList = new ArrayList<>();
        keyList = new ArrayList<>();
        itemList = new ArrayList<>();
        labelList = new ArrayList<>();
        selectedAttributes = new LinkedHashMap<>();
        pendingSelections = new LinkedHashMap<>();
        attributeMap = new LinkedHashMap<>();
        valueMap = new LinkedHashMap<>();
        nameMap = new LinkedHashMap<>();
        optionPriceMap = new LinkedHashMap<>();
        configAttributes = new LinkedHashMap<>();
        configOptions = new LinkedHashMap<>();
        configAvailability = new LinkedHashMap<>();
        idMap = new LinkedHashMap<>();
        imageUrls = new ArrayList<>();

        // The bean must exist before parseData runs, since parseData only calls setters on it and
        // never creates it.
        productDetail = new ProdcutDetailBean();
        // When online, the scroll content and the extra-feature bar are hidden until setData makes
        // them visible after a successful parse; offline, only a toast is shown and no request is
        // made.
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
        // The toolbar with back arrow and logo is set again on every start, so it is restored
        // after returning from the review, seller or share screens.
        super.onStart();
        setToolbarWithBackArrowWithHome(true, R.color.dash_product, R.drawable.ecom_logo, false);
    }

    // Api Call

    private void callApi() {

        // member_code and token are added only when a member code is saved; a guest request
        // carries just prodID and store_code, which defaults to the English store code when none
        // is stored.
        FormBody.Builder body;

        if (Utils.isNotNull(MySharedPreference.getSavedMemderCode(this))) {
            body = new FormBody.Builder()
                    .add("prodID", productId)
                    .add("store_code", Pref.getValue(this, "store_code", StoreCodeEnum.STORE_ENGLISH.getValue()))
                    .add("member_code", MySharedPreference.getSavedMemderCode(this))
                    .add("token", MySharedPreference.getSavedAccesToken(this));
        } else {
            body = new FormBody.Builder()
                    .add("prodID", productId)
                    .add("store_code", Pref.getValue(this, "store_code", StoreCodeEnum.STORE_ENGLISH.getValue()));
        }

        // On completion a null result shows the generic error toast; any exception inside
        // parseData is printed and reported with the same toast, so a malformed response leaves
        // the content hidden.
        mAuth = new HttpFormRequest(ProductDetailActivity.this,
                "https://shop.example/mobiconnect/category/productView", "",
                body.build(),
                true,
                new HttpFormRequest.AsyncTaskCompleteListener() {
                    @Override
                    public void asyncTaskComplted(String result) {
                        try {
                            if (result != null) {
                                try {
                                    parseData(result);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                Utils.showToast(ProductDetailActivity.this, getString(R.string.msg_itSeems));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Utils.showToast(ProductDetailActivity.this, getString(R.string.msg_itSeems));
                        }
                    }
                });
        mAuth.execute();
    }

    //pares data

    private void parseData(String result) {

        // Parsing runs top to bottom and every step up to setData must succeed: an exception at
        // any point jumps to the catch below, skipping setConfigData and setData, so the content
        // stays hidden as onCreate left it.
        String key = null, value = null;
        try {
            jsonObject = new JSONObject(result);
            // Each element of "product-image" is an object; every value in it, whatever its key,
            // is taken as one image URL. For [{"a":"u1","b":"u2"},{"c":"u3"}] imageUrls becomes
            // u1, u2, u3.
            productImages = jsonObject.optJSONObject("data").optJSONArray("product-image");

            if (productImages != null && productImages.length() > 0) {
                for (int i = 0; i < productImages.length(); i++) {
                    JSONObject object = productImages.getJSONObject(i);
                    // names() and toJSONArray(names) return matching orders, so index j pairs each
                    // key with its own value; key is read but only the value is kept.
                    JSONArray Keyarray = object.names();
                    JSONArray ja = object.toJSONArray(Keyarray);

                    for (int j = 0; j < ja.length(); j++) {
                        key = Keyarray.getString(j);
                        value = ja.getString(j);
                        imageUrls.add(value);
                    }
                }
            }
            //Product-Detail-Section

            jsonProductDetail = jsonObject.optJSONObject("data").optJSONObject("product-details");
            // Each field uses optString, so a missing key becomes an empty string rather than an
            // exception; only the nested "price" and "recent-review" objects must be present,
            // since their opt results are used without a null check.
            productDetail.setProduct_id(jsonProductDetail.optString("product-id"));
            productDetail.setProduct_name(jsonProductDetail.optString("product-name"));
            productDetail.setProduct_url(jsonProductDetail.optString("product-url"));
            productDetail.setDescription(jsonProductDetail.optString("description"));
            productDetail.setShort_description(jsonProductDetail.optString("short-description"));
            productDetail.setCurrency_symbol(jsonProductDetail.optString("currency_symbol"));
            productDetail.setStatus(jsonProductDetail.optString("status"));
            productDetail.setStock(jsonProductDetail.optString("stock"));
            productDetail.setType(jsonProductDetail.optString("type"));
            // The five prices are copied as strings exactly as the server sent them; setData picks
            // member_price or non_member_price by whether an access token is saved.
            JSONObject objPrice = jsonProductDetail.optJSONObject("price");
            Price price = new Price();
            price.setSpecial_price(objPrice.optString("special_price"));
            price.setPrice(objPrice.optString("price"));
            price.setMsrp_price(objPrice.optString("msrp_price"));
            price.setMember_price(objPrice.optString("member_price"));
            price.setNon_member_price(objPrice.optString("non_member_price"));
            productDetail.setPrice(price);
            productDetail.setMain_prod_img(jsonProductDetail.optString("main-prod-img"));
            productDetail.setCashback(jsonProductDetail.optString("cashback"));
            // The top-level "review_count" decides whether the recent-review block is read at all;
            // the nested "review-count" is only copied into the recent-review bean.
            productDetail.setReview_count(jsonProductDetail.optInt("review_count"));
            RecentReviewBean recentReviewBean = new RecentReviewBean();
            JSONObject objRecentReview = jsonProductDetail.optJSONObject("recent-review");
            recentReviewBean.setReviewed_product(objRecentReview.optString("reviewed-product"));
            recentReviewBean.setStatus(objRecentReview.optString("status"));
            // With no reviews the overall rating is forced to 0.0 and review-count is left unset,
            // whatever the recent-review object contains.
            if (productDetail.getReview_count() > 0) {
                recentReviewBean.setOverall_review(objRecentReview.optDouble("overall-review"));
                recentReviewBean.setReview_count(objRecentReview.optInt("review-count"));
            } else {
                recentReviewBean.setOverall_review(0.0d);
            }
            recentReviewBean.setGuest_can_review(objRecentReview.optString("guest-can-review"));

            ArrayList<Productreview> list = new ArrayList<>();
            // Reviews are read only when review_count is above zero and the "productreview" array
            // is non-empty; otherwise the bean gets an empty list, which setData treats as "no
            // reviews".
            if (productDetail.getReview_count() > 0) {
                JSONArray productreview = objRecentReview.optJSONArray("productreview");
                if (productreview != null && productreview.length() > 0) {
                    for (int i = 0; i < productreview.length(); i++) {
                        JSONObject objProductReview = productreview.optJSONObject(i);
                        Productreview review = new Productreview();
                        review.setPosted_on(objProductReview.optString("posted_on"));
                        review.setReview_by(objProductReview.optString("review-by"));
                        review.setReview_id(objProductReview.optString("review-id"));
                        review.setReview_title(objProductReview.optString("review-title"));
                        review.setReview_description(objProductReview.optString("review-description"));
                        review.setOver_all_review(objProductReview.optString("over_all_review"));
                        review.setProfile_picture(objProductReview.optString("profile_picture"));
                        list.add(review);
                    }
                }
            }
            recentReviewBean.setProductreview(list);
            productDetail.setRecent_reviewBean(recentReviewBean);
            productDetail.setReview(jsonProductDetail.optDouble("review"));
            productDetail.setPrice_including_tax(jsonProductDetail.optString("price-including-tax"));
            productDetail.setShow_both_price(jsonProductDetail.optString("show-both-price"));
            // Vendor details sit directly under "data", not under "product-details"; missing keys
            // give empty strings, which setData's checks treat as absent.
            vendor_name = jsonObject.optJSONObject("data").optString("vendor_name");
            vendor_id = jsonObject.optJSONObject("data").optString("vendor_id");
            vendor_email = jsonObject.optJSONObject("data").optString("email");
            company_name = jsonObject.optJSONObject("data").optString("company_name");

            jsonAdditionalInfo = new JSONObject();
            jsonAdditionalInfo = jsonObject.optJSONObject("data").optJSONObject("additionalinfo");

            // Only the first element of "Inwishlist" is read; when it is "IN" the matching first
            // element of "item_id" becomes wishlistItemId, so the first heart tap removes that
            // item instead of adding it.
            wishlistFlag = jsonObject.optJSONObject("data").optJSONArray("Inwishlist").optString(0);
            if (wishlistFlag.equalsIgnoreCase("IN")) {
                wishlistItemId = jsonObject.optJSONObject("data").optJSONArray("item_id").optString(0);
                mImgLike.setImageResource(R.drawable.ic_favorite_red);
            } else {
                mImgLike.setImageResource(R.drawable.ic_favorite_vector);
            }
            // setConfigData must run before setData and before the add-to-cart dialog opens,
            // because loadConfigureDialog passes the maps it fills.
            productType = jsonProductDetail.optString("type");
            if (productType.equals("configurable")) {
                setConfigData();
            }
            // setData is reached only after every earlier parse step succeeded, and it ends by
            // building the image pager.
            setData();

        } catch (Exception e) {
            e.printStackTrace();
            Utils.showToast(ProductDetailActivity.this, getString(R.string.msg_itSeems));
        }
    }

    /**
     * Reads the bundled product_detail.txt asset line by line into jsonObject, replacing any
     * response already stored there; I/O errors are ignored, JSON errors are printed, and the
     * reader is closed in finally whether or not reading succeeded.
     */
    private void readAssets() {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(
                    new InputStreamReader(getAssets().open("product_detail.txt"), "UTF-8"));
            StringBuilder sb = new StringBuilder();
            String mLine = reader.readLine();
            while (mLine != null) {
                sb.append(mLine).append("\n");
                mLine = reader.readLine();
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
     * Fills optionPriceMap, configidvaluemap, configAttributes and, when available is "YES",
     * configAvailability from data.attribute. Any missing section throws and is caught at the end,
     * so maps filled before the failure keep their entries and later ones stay empty.
     */
    public void setConfigData() {
        int x;
        try {
            x = 0;
            // available is stored on the field; only the exact value "YES" enables reading
            // config_availability, so any other text, including an empty string, skips it.
            available = jsonObject.getJSONObject("data").optString("available");
            // option_price is a two-level object; each inner value is itself an object with
            // "pricing-type" and "option-price", and getString makes both required.
            optionPrice = jsonObject.optJSONObject("data").optJSONObject("attribute").optJSONObject("option_price");
            JSONArray Keyarray = optionPrice.names();
            JSONArray ja = optionPrice.toJSONArray(Keyarray);
            for (int i = 0; i < ja.length(); i++) {
                String key = Keyarray.getString(i);
                String value = ja.getString(i);
                JSONObject optionPriceObj = new JSONObject(value);
                JSONArray Keyarray2 = optionPriceObj.names();
                JSONArray ja2 = optionPriceObj.toJSONArray(Keyarray2);
                for (int j = 0; j < ja2.length(); j++) {
                    String key2 = Keyarray2.getString(j);
                    String value2 = ja2.getString(j);
                    JSONObject object = new JSONObject(value2);
                    ArrayList<String> temp = new ArrayList<>();
                    temp.add("type:" + object.getString("pricing-type"));
                    temp.add("price:" + object.getString("option-price"));

                    // The outer key is lower-cased but the inner one is not, so outer key "Color"
                    // and inner key "x1" give "color#x1"; re-parsing with the same keys overwrites
                    // rather than duplicates.
                    optionPriceMap.put(key.toLowerCase() + "#" + key2, temp);
                }
            }

            // attribute_option_ids is an array of objects; all their key/value pairs are merged
            // into one map, so a key repeated in a later object replaces the earlier value.
            configidvaluemap = new LinkedHashMap<String, String>();
            attributeOptionIds = jsonObject.getJSONObject("data").getJSONObject("attribute").getJSONArray("attribute_option_ids");
            for (int i = 0; i < attributeOptionIds.length(); i++) {
                JSONObject jObject = attributeOptionIds.getJSONObject(i);
                Keyarray = jObject.names();
                ja = jObject.toJSONArray(Keyarray);
                for (int j = 0; j < ja.length(); j++) {
                    String key = Keyarray.getString(j);
                    String value = ja.getString(j);
                    configidvaluemap.put(key, value);
                }
            }

            // Each config_attribute entry is an attribute label mapped to an object of id to
            // display text; it becomes a list such as "s1#Small", which later code splits on "#"
            // into id and text.
            configAttributeJson = jsonObject.getJSONObject("data").getJSONObject("attribute").getJSONObject("config_attribute");
            JSONArray configattribute = configAttributeJson.names();
            JSONArray keyconfigattribute = configAttributeJson.toJSONArray(configattribute);
            for (int i = 0; i < keyconfigattribute.length(); i++) {
                String key = configattribute.getString(i);
                String value = keyconfigattribute.getString(i);
                JSONObject childJson = new JSONObject(value);
                JSONArray keyChild = childJson.names();
                JSONArray keyChildjson = childJson.toJSONArray(keyChild);
                attributeList = new ArrayList<>();
                for (int j = 0; j < keyChildjson.length(); j++) {
                    String childKey = keyChild.getString(j);
                    String childValue = keyChildjson.getString(j);
                    // The "#" join assumes neither the id nor the display text contains "#";
                    // split("#") elsewhere takes only the first two parts.
                    attributeList.add(childKey + "#" + childValue);

                }
                configAttributes.put(key, attributeList);
            }

            // Only after this check is config_availability read, so for products reported not
            // available configAvailability stays empty and the dialog receives no dependency data.
            if (available.equals("YES")) {
                availabilityJson = jsonObject.getJSONObject("data").getJSONObject("attribute").getJSONObject("config_availability");
                JSONArray availabilityKey = availabilityJson.names();
                JSONArray ja2 = availabilityJson.toJSONArray(availabilityKey);
                for (int a1 = 0; a1 < ja2.length(); a1++) {
                    String availabilityKeyName = availabilityKey.getString(a1);
                    String availabilityValue = ja2.getString(a1);
                    JSONObject availabilityJsonObject = new JSONObject(availabilityValue);
                    JSONArray availabilityKeyName2 = availabilityJsonObject.names();
                    JSONArray keyconfigavailability = availabilityJsonObject.toJSONArray(availabilityKeyName2);
                    for (int b1 = 0; b1 < keyconfigavailability.length(); b1++) {
                        String availableName = availabilityKeyName2.getString(b1);
                        String availableValue = keyconfigavailability.getString(b1);
                        JSONObject availabilityObject = new JSONObject(availableValue);
                        JSONArray keyLabel4 = availabilityObject.names();
                        JSONArray keyLabel5 = availabilityObject.toJSONArray(keyLabel4);

                        // config_availability has three levels: outer key, inner key, then
                        // attribute name to a JSON array of allowed option ids. The first two
                        // levels are joined with "#" to make the configAvailability key.
                        HashMap<String, ArrayList<String>> getchile2 = new HashMap<>();

                        for (int a2 = 0; a2 < keyLabel5.length(); a2++) {
                            String keyLabelName2 = keyLabel4.getString(a2);
                            String keyeLabelValue2 = keyLabel5.getString(a2);
                            // Gson turns each allowed-id array into a List<String>, copied element
                            // by element into an ArrayList; a value that is not a JSON array of
                            // strings throws and ends the whole parse.
                            Gson gson = new Gson();
                            List<String> replies = gson.fromJson(keyeLabelValue2, new TypeToken<List<String>>() {
                            }.getType());
                            String[] keyLabelValue = replies.toArray(new String[replies.size()]);

                            ArrayList<String> getchild = new ArrayList<>();
                            for (int b2 = 0; b2 < keyLabelValue.length; b2++) {
                                getchild.add(keyLabelValue[b2]);
                            }
                            getchile2.put(keyLabelName2, getchild);
                        }

                        // A repeated outer#inner pair replaces the earlier map rather than merging
                        // with it.
                        configAvailability.put(availabilityKeyName + "#" + availableName, getchile2);
                    }

                }

                // Assigns the same map object, not a copy, so configOptions and configAttributes
                // stay identical; the labels and texts split out below are local and discarded
                // when the method returns.
                configOptions = configAttributes;
                Iterator it = configOptions.entrySet().iterator();

                ArrayList<String> labelList = new ArrayList<>();
                ArrayList<String> popupList = new ArrayList<>();
                while (it.hasNext()) {
                    Map.Entry<String, ArrayList<String>> currentAttributes = (Map.Entry) it.next();
                    String currentAttributeKey = String.valueOf(currentAttributes.getKey());
                    ArrayList<String> attributeData = currentAttributes.getValue();
                    String[] temp_attributeData = attributeData.toArray(new String[attributeData.size()]);
                    for (x = 0; x < temp_attributeData.length; x++) {
                        String separated[] = temp_attributeData[x].split("#");
                        labelList.add(separated[0]);
                        popupList.add(separated[1]);
                    }
                }


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The flag only reflects whether productType is "configurable"; the three maps are passed as
     * they are, so for simple products they are the empty maps created in onCreate.
     */
    private void loadConfigureDialog() {
        boolean isCongigurableProduct = false;

        if (productType.equals("configurable")) {
            isCongigurableProduct = true;
        } else {
            isCongigurableProduct = false;
        }

        // "fromProduct" tells the dialog which screen opened it; the dialog answers through
        // fromDialogFragmentDoneClick or fromDialogFragmentCancleClick on this activity.
        String from = "fromProduct";
        ConfigurableDialogFragment dialogFragment = ConfigurableDialogFragment
                .newInstance(configOptions, configAvailability, configAttributes, isCongigurableProduct, from);
        dialogFragment.show(getSupportFragmentManager(), "Dialog");
    }

    /**
     * For configurable products the two key/value pairs become the super_attribute entries; for
     * both kinds the quantity text is parsed into the quantity field and a non-numeric value throws
     * NumberFormatException to the caller.
     */
    public void fromDialogFragmentDoneClick(String value1, String key1, String value2, String key2, String quantity) {

        if (this.productType.equals("configurable")) {
            this.quantity = Integer.parseInt(quantity);
            selectedAttributes.clear();
            // Keys are translated through configidvaluemap; if key1 and key2 map to the same id,
            // or both are absent and map to null, the second put overwrites the first and only one
            // attribute is sent.
            selectedAttributes.put(configidvaluemap.get(key1), value1);
            selectedAttributes.put(configidvaluemap.get(key2), value2);
            Log.print("Value:" + selectedAttributes.toString() + ":::Quantity:" + quantity);
            callAddToCartConfigurable();
        } else {
            this.quantity = Integer.parseInt(quantity);
            Log.print("Value::::Quantity:" + quantity);
            callAddToCartSimpleProduct();
        }

    }

    /**
     * Cancelling discards the attribute choice for configurable products or resets quantity to 1
     * for simple ones, so the next dialog starts from defaults.
     */
    public void fromDialogFragmentCancleClick() {
        if (this.productType.equals("configurable")) {
            selectedAttributes.clear();
        } else {
            this.quantity = 1;
            Log.print("Value::::Quantity:" + quantity);
        }
    }

    /**
     * Credentials are added first and only for a saved member, then the product, store, type and
     * quantity; selectedAttributes must already hold the choices, since it is read here and not
     * passed in.
     */
    public void callAddToCartConfigurable() {

        if (Utils.isOnline(this)) {
            FormBody.Builder body = new FormBody.Builder();

            if (Utils.isNotNull(MySharedPreference.getSavedMemderCode(this))) {
                body.add("member_code", MySharedPreference.getSavedMemderCode(this))
                        .add("token", MySharedPreference.getSavedAccesToken(this));
            }

            body
                    .add("prodID", productId)
                    .add("store_code", Pref.getValue(this, "store_code", StoreCodeEnum.STORE_ENGLISH.getValue()))
                    .add("type", "configurable")
                    .add("qty", "" + quantity);

            // super_attribute is sent only when at least one attribute was chosen; its entries
            // become one JSON object string, e.g. {"idA":"optB","idC":"optD"}. A JSONException
            // here drops super_attribute but still sends the request.
            if (selectedAttributes != null && selectedAttributes.size() > 0) {
                try {
                    JSONObject jsonSuper = new JSONObject();
                    for (Map.Entry<String, String> entry : selectedAttributes.entrySet()) {
                        jsonSuper.put(String.valueOf(entry.getKey()), entry.getValue());
                    }
                    body.add("super_attribute", jsonSuper.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // The response is examined in order: a "code" with 401 and the auth-expired message
            // only shows that message; otherwise "status" equal to success (any case) updates the
            // cart, and anything else reports a failure.
            mAuth = new HttpFormRequest(ProductDetailActivity.this,
                    "https://shop.example/mobiconnect/checkout/addtocart", "",
                    body.build(),
                    true,
                    new HttpFormRequest.AsyncTaskCompleteListener() {
                        @Override
                        public void asyncTaskComplted(String result) {
                            try {
                                if (result != null) {
                                    JSONObject jsonObject = new JSONObject(result);

                                    if (jsonObject.has("code")) {
                                        String responseCode = jsonObject.getString("code");
                                        String message = jsonObject.getString("message");
                                        // On an expired session the selection and quantity are
                                        // kept, unlike every other code-bearing outcome below,
                                        // which clears the selection and resets quantity to 1
                                        // whether the call succeeded or not.
                                        if (responseCode.equalsIgnoreCase("401") && message.equalsIgnoreCase(Constants.AUTH_EXPIRED)) {
                                            Utils.showToast(ProductDetailActivity.this, message);
                                        } else if (jsonObject.has("status")) {
                                            if (jsonObject.getString("status").equalsIgnoreCase("success")) {
                                                selectedAttributes.clear();
                                                quantity = 1;
                                                handelAddToCartResponse(true, jsonObject);
                                            } else {
                                                selectedAttributes.clear();
                                                quantity = 1;
                                                handelAddToCartResponse(false, null);
                                            }
                                        } else {
                                            selectedAttributes.clear();
                                            quantity = 1;
                                            handelAddToCartResponse(false, null);
                                        }
                                    } else if (jsonObject.has("status")) {
                                        // Without a "code" key a success shows the server message
                                        // and updates the cart, but selectedAttributes and
                                        // quantity are left as they were; getString("message")
                                        // throws if absent and reaches the outer catch's error
                                        // toast.
                                        if (jsonObject.getString("status").equalsIgnoreCase("success")) {
                                            String str_success = jsonObject.getString("message");
                                            Utils.showToast(ProductDetailActivity.this, str_success);
                                            handelAddToCartResponse(true, jsonObject);
                                        } else {
                                            handelAddToCartResponse(false, null);
                                        }
                                    } else {
                                        handelAddToCartResponse(false, null);
                                    }
                                } else {
                                    Utils.showToast(ProductDetailActivity.this, getString(R.string.msg_itSeems));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Utils.showToast(ProductDetailActivity.this, getString(R.string.msg_itSeems));
                            }
                        }
                    });
            mAuth.execute();
        } else {
            Utils.showToast(this, getString(R.string.msg_noInternet));
        }
    }

    /**
     * Same request as the configurable path but with type "simple", no super_attribute and the
     * quantity set by the dialog; the response is handled by the same sequence of code and status
     * checks.
     */
    public void callAddToCartSimpleProduct() {

        if (Utils.isOnline(this)) {
            FormBody.Builder body = new FormBody.Builder();

            if (Utils.isNotNull(MySharedPreference.getSavedMemderCode(this))) {
                body.add("member_code", MySharedPreference.getSavedMemderCode(this))
                        .add("token", MySharedPreference.getSavedAccesToken(this));
            }
            // qty is sent as text from the quantity field, which fromDialogFragmentDoneClick has
            // just parsed from the dialog's value.
            body
                    .add("prodID", productId)
                    .add("store_code", Pref.getValue(this, "store_code", StoreCodeEnum.STORE_ENGLISH.getValue()))
                    .add("qty", "" + quantity)
                    .add("type", "simple");

            mAuth = new HttpFormRequest(ProductDetailActivity.this,
                    "https://shop.example/mobiconnect/checkout/addtocart", "",
                    body.build(),
                    true,
                    new HttpFormRequest.AsyncTaskCompleteListener() {
                        @Override
                        public void asyncTaskComplted(String result) {
                            try {
                                if (result != null) {
                                    JSONObject jsonObject = new JSONObject(result);

                                    // A success carrying "code" also clears selectedAttributes,
                                    // which is empty for simple products, and resets quantity to 1
                                    // so the next purchase starts at one unit.
                                    if (jsonObject.has("code")) {
                                        String responseCode = jsonObject.getString("code");
                                        String message = jsonObject.getString("message");
                                        if (responseCode.equalsIgnoreCase("401") && message.equalsIgnoreCase(Constants.AUTH_EXPIRED)) {
                                            Utils.showToast(ProductDetailActivity.this, message);
                                        } else if (jsonObject.has("status")) {
                                            if (jsonObject.getString("status").equalsIgnoreCase("success")) {
                                                selectedAttributes.clear();
                                                quantity = 1;
                                                handelAddToCartResponse(true, jsonObject);
                                            } else {
                                                selectedAttributes.clear();
                                                quantity = 1;
                                                handelAddToCartResponse(false, null);
                                            }
                                        } else {
                                            selectedAttributes.clear();
                                            quantity = 1;
                                            handelAddToCartResponse(false, null);
                                        }
                                    } else if (jsonObject.has("status")) {
                                        if (jsonObject.getString("status").equalsIgnoreCase("success")) {
                                            String str_success = jsonObject.getString("message");
                                            Utils.showToast(ProductDetailActivity.this, str_success);
                                            handelAddToCartResponse(true, jsonObject);
                                        } else {
                                            handelAddToCartResponse(false, null);
                                        }
                                    } else {
                                        handelAddToCartResponse(false, null);
                                    }
                                } else {
                                    Utils.showToast(ProductDetailActivity.this, getString(R.string.msg_itSeems));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Utils.showToast(ProductDetailActivity.this, getString(R.string.msg_itSeems));
                            }
                        }
                    });
            mAuth.execute();
        } else {
            Utils.showToast(this, getString(R.string.msg_noInternet));
        }
    }

    /**
     * On success only a "data" object changes anything: its cart_id and item_count are saved to
     * preferences and the bottom cart badge is refreshed. Every failure call in this class passes
     * null, so the generic error toast is shown instead of a server message.
     */
    public void handelAddToCartResponse(boolean isSuccess, JSONObject jsonAddToCart) {
        try {
            if (isSuccess) {
                if (jsonAddToCart.has("data")) {
                    JSONObject jsonData = jsonAddToCart.getJSONObject("data");
                    // getString and getInt throw when cart_id or item_count are missing; the catch
                    // below then shows the exception message as a toast, and the cart count is not
                    // updated.
                    MySharedPreference.setCartID(this, jsonData.getString("cart_id"));
                    MySharedPreference.setCartCounter(this, jsonData.getInt("item_count"));
                    updateBottomCartCounter();
                }
            } else {
                if (jsonAddToCart != null && jsonAddToCart.has("message")) {
                    Utils.showToast(this, jsonAddToCart.getString("message"));
                } else {
                    Utils.showToast(this, getString(R.string.msg_itSeems));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            Utils.showToast(this, e.getMessage());
        }
    }

    //configurable data
    public void setConfigProduct() {
        // the secondary options container is never set
        final LinearLayout mAdditionalDataSecondary = null;
        // Repeats setConfigData's parsing but also wires the primary optionSpinner, whose choice
        // filters the options of dependent attributes through configAvailability. Only
        // JSONException is caught here, so other exceptions pass to the caller.
        int x;
        try {
            x = 0;
            // Local available shadows the field and uses getString, so a missing "available"
            // throws; the spinner listener below reads this local value, not the field.
            String available = jsonObject.getJSONObject("data").getString("available");

            // Unlike setConfigData, every section is read with getJSONObject, so any missing
            // section throws JSONException at once and the spinner listener is never attached.
            optionPrice = jsonObject.getJSONObject("data").getJSONObject("attribute").getJSONObject("option_price");
            JSONArray Keyarray = optionPrice.names();
            JSONArray ja = optionPrice.toJSONArray(Keyarray);
            for (int i = 0; i < ja.length(); i++) {
                String key = Keyarray.getString(i);
                String value = ja.getString(i);
                JSONObject optionPriceObj = new JSONObject(value);
                JSONArray Keyarray2 = optionPriceObj.names();
                JSONArray ja2 = optionPriceObj.toJSONArray(Keyarray2);
                for (int j = 0; j < ja2.length(); j++) {
                    String key2 = Keyarray2.getString(j);
                    String value2 = ja2.getString(j);
                    JSONObject object = new JSONObject(value2);
                    ArrayList<String> temp = new ArrayList<>();
                    temp.add("type:" + object.getString("pricing-type"));
                    temp.add("price:" + object.getString("option-price"));

                    optionPriceMap.put(key.toLowerCase() + "#" + key2, temp);
                }
            }
            //Set Main List of option Label And Options
            configidvaluemap = new LinkedHashMap<String, String>();
            // Same flattening as setConfigData; running both replaces entries with equal keys in
            // the shared maps instead of appending duplicates, except that configidvaluemap is a
            // new map each time.
            attributeOptionIds = jsonObject.getJSONObject("data").getJSONObject("attribute").getJSONArray("attribute_option_ids");
            for (int i = 0; i < attributeOptionIds.length(); i++) {
                JSONObject jObject = attributeOptionIds.getJSONObject(i);
                Keyarray = jObject.names();
                ja = jObject.toJSONArray(Keyarray);
                for (int j = 0; j < ja.length(); j++) {
                    String key = Keyarray.getString(j);
                    String value = ja.getString(j);
                    configidvaluemap.put(key, value);
                }
            }

            configAttributeJson = jsonObject.getJSONObject("data").getJSONObject("attribute").getJSONObject("config_attribute");

            JSONArray configattribute = configAttributeJson.names();

            JSONArray keyconfigattribute = configAttributeJson.toJSONArray(configattribute);
            for (int i = 0; i < keyconfigattribute.length(); i++) {
                String key = configattribute.getString(i);
                String value = keyconfigattribute.getString(i);
                JSONObject childJson = new JSONObject(value);

                JSONArray keyChild = childJson.names();
                JSONArray keyChildjson = childJson.toJSONArray(keyChild);
                attributeList = new ArrayList<>();
                for (int j = 0; j < keyChildjson.length(); j++) {
                    String childKey = keyChild.getString(j);
                    String childValue = keyChildjson.getString(j);
                    attributeList.add(childKey + "#" + childValue);

                }
                configAttributes.put(key, attributeList);
            }

            // The availability block is the same as in setConfigData, but the options flattening
            // below runs whether or not the product is available.
            if (available.equals("YES")) {
                availabilityJson = jsonObject.getJSONObject("data").getJSONObject("attribute").getJSONObject("config_availability");
                JSONArray availabilityKey = availabilityJson.names();
                JSONArray ja2 = availabilityJson.toJSONArray(availabilityKey);
                for (int a1 = 0; a1 < ja2.length(); a1++) {
                    String availabilityKeyName = availabilityKey.getString(a1);
                    String availabilityValue = ja2.getString(a1);
                    JSONObject availabilityJsonObject = new JSONObject(availabilityValue);
                    JSONArray availabilityKeyName2 = availabilityJsonObject.names();
                    JSONArray keyconfigavailability = availabilityJsonObject.toJSONArray(availabilityKeyName2);
                    for (int b1 = 0; b1 < keyconfigavailability.length(); b1++) {
                        String availableName = availabilityKeyName2.getString(b1);
                        String availableValue = keyconfigavailability.getString(b1);
                        JSONObject availabilityObject = new JSONObject(availableValue);
                        JSONArray keyLabel4 = availabilityObject.names();
                        JSONArray keyLabel5 = availabilityObject.toJSONArray(keyLabel4);

                        HashMap<String, ArrayList<String>> getchile2 = new HashMap<>();

                        for (int a2 = 0; a2 < keyLabel5.length(); a2++) {
                            String keyLabelName2 = keyLabel4.getString(a2);
                            String keyeLabelValue2 = keyLabel5.getString(a2);
                            Gson gson = new Gson();
                            List<String> replies = gson.fromJson(keyeLabelValue2, new TypeToken<List<String>>() {
                            }.getType());
                            String[] keyLabelValue = replies.toArray(new String[replies.size()]);

                            ArrayList<String> getchild = new ArrayList<>();
                            for (int b2 = 0; b2 < keyLabelValue.length; b2++) {
                                getchild.add(keyLabelValue[b2]);
                            }
                            getchile2.put(keyLabelName2, getchild);
                        }

                        configAvailability.put(availabilityKeyName + "#" + availableName, getchile2);
                    }

                }
            }

            // labelList and popupList list every option of every attribute in map iteration order,
            // ids and display texts in parallel; the listener reads them by spinner position, so
            // the spinner's items must follow that same order.
            configOptions = configAttributes;
            Iterator it = configOptions.entrySet().iterator();

            ArrayList<String> labelList = new ArrayList<>();
            ArrayList<String> popupList = new ArrayList<>();
            while (it.hasNext()) {
                Map.Entry<String, ArrayList<String>> currentAttributes = (Map.Entry) it.next();
                String currentAttributeKey = String.valueOf(currentAttributes.getKey());
                ArrayList<String> attributeData = currentAttributes.getValue();
                String[] temp_attributeData = attributeData.toArray(new String[attributeData.size()]);
                for (x = 0; x < temp_attributeData.length; x++) {
                    String separated[] = temp_attributeData[x].split("#");
                    labelList.add(separated[0]);
                    popupList.add(separated[1]);
                }
            }

            // The primary listener records the chosen option and, when availability data exists,
            // shows one spinner per dependent attribute listing only options still allowed with
            // that choice.
            optionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, final int position, long id) {
                    // The attribute label text is both the configAttributes key and the first half
                    // of the configAvailability key, so it must match the response's labels
                    // exactly.
                    String attribute_label = attributeLabel.getText().toString();
                    String label = labelList.get(position);
                    String option = popupList.get(position);
                    // Choosing the placeholder option text clears any earlier selection and hides
                    // the dependent spinners, so no stale attribute pair reaches the cart request.
                    if (option.equals(getResources().getString(R.string.options))) {
                        if (selectedAttributes.size() > 0) {
                            selectedAttributes.clear();
                            mAdditionalDataSecondary.removeAllViewsInLayout();
                            mAdditionalDataSecondary.setVisibility(View.GONE);
                        }
                    } else {

                        // With availability "NO" the chosen display text is matched against each
                        // "id#text" entry of the current attribute and its id is stored under the
                        // attribute's id; there are no dependent spinners on this path.
                        if (available.equals("NO")) {
                            ArrayList<String> temp_list = configAttributes.get(attributeLabel.getText().toString());
                            String[] tmp = temp_list.toArray(new String[temp_list.size()]);
                            for (int j = 0; j < tmp.length; j++) {
                                String pending[] = tmp[j].split("#");
                                if (pending[1].equals(optionSpinner.getSelectedItem())) {
                                    selectedAttributes.put(configidvaluemap.get(attributeLabel.getText().toString()), pending[0]);
                                }
                            }
                        } else {
                            // A new empty list replaces the shared static one on every available
                            // selection, before the dependent spinners are built.
                            currentlistvisible = null;
                            currentlistvisible = new ArrayList<String>();
                            HashMap<String, ArrayList<String>> currentChangedAttributes = new HashMap<>();

                            // The lookup key is "<label>#<display text>", e.g. "Color#Red"; when
                            // no such entry exists the else branch at the end shows the no-option
                            // toast and keeps only the primary choice.
                            if (configAvailability.containsKey(attribute_label + "#" + option)) {
                                mAdditionalDataSecondary.setVisibility(View.VISIBLE);
                                currentChangedAttributes = configAvailability.get(attribute_label + "#" + option);
                                if (currentChangedAttributes.size() > 0) {
                                    Iterator it = currentChangedAttributes.entrySet().iterator();

                                    HashMap<String, ArrayList<String>> currentChangedAttributes_temp = new HashMap<>();
                                    while (it.hasNext()) {
                                        ArrayList<String> current_options = new ArrayList<>();
                                        Map.Entry<String, ArrayList<String>> currentAttributes = (Map.Entry) it.next();
                                        String currentAttributeKey = String.valueOf(currentAttributes.getKey());
                                        // Each dependent attribute's full option list comes from
                                        // configAttributes and is filtered to entries whose id
                                        // appears in the allowed list; an attribute missing from
                                        // configAttributes would give null and throw here.
                                        ArrayList<String> currentattr_original = configAttributes.get(currentAttributeKey);
                                        ArrayList<String> currentattributeData = currentAttributes.getValue();
                                        String[] temp_attributeData = currentattributeData.toArray(new String[currentattributeData.size()]);
                                        String[] temp_attributeData_original = currentattr_original.toArray(new String[currentattr_original.size()]);
                                        // Worked example: configAttributes "Size" is
                                        // ["s1#Small","s2#Medium"] and the availability for
                                        // "Color#Red" is {"Size":["s2"]}, so current_options
                                        // becomes ["s2#Medium"]. An id listed twice adds its entry
                                        // twice, since every allowed id is compared with every
                                        // option.
                                        for (int j = 0; j < temp_attributeData_original.length; j++) {
                                            String temp2[] = temp_attributeData_original[j].split("#");
                                            for (int i1 = 0; i1 < temp_attributeData.length; i1++) {
                                                if (temp_attributeData[i1].equals(temp2[0])) {
                                                    current_options.add(temp_attributeData_original[j]);

                                                }
                                            }

                                        }
                                        currentChangedAttributes_temp.put(currentAttributeKey, current_options);
                                    }
                                    Iterator its = currentChangedAttributes_temp.entrySet().iterator();
                                    // The first selection appends the dependent spinners without
                                    // clearing the container; every later selection clears it
                                    // first, so spinners from an earlier choice do not remain.
                                    if (isFirstSelection) {
                                        while (its.hasNext()) {
                                            Map.Entry<String, ArrayList<String>> currentAttributes_new = (Map.Entry) its.next();
                                            String currentAttributeKey_new = String.valueOf(currentAttributes_new.getKey());
                                            ArrayList<String> attributeData_new = currentAttributes_new.getValue();

                                            ArrayList<String> arrayListMainLabel = new ArrayList<>();
                                            ArrayList<String> arrayListPopUp = new ArrayList<>();

                                            String[] temp_attributeData_new = attributeData_new.toArray(new String[attributeData_new.size()]);
                                            for (int m = 0; m < temp_attributeData_new.length; m++) {
                                                String separatedNew[] = temp_attributeData_new[m].split("#");
                                                arrayListMainLabel.add(separatedNew[0]);
                                                arrayListPopUp.add(separatedNew[1]);
                                            }
                                            // Each dependent attribute gets a vertical container
                                            // holding its label text at index 0 and its spinner at
                                            // index 1; the dependent listener relies on that exact
                                            // child order to find its label.
                                            LinearLayout container = new LinearLayout(ProductDetailActivity.this);
                                            container.setOrientation(LinearLayout.VERTICAL);
                                            container.setBackgroundColor(ProductDetailActivity.this.getResources().getColor(R.color.white));
                                            final Spinner spinner = new Spinner(ProductDetailActivity.this);
                                            spinner.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

                                            container.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                                            TextView textView = new TextView(ProductDetailActivity.this);
                                            textView.setText(currentAttributeKey_new);
                                            ArrayAdapter<String> adpaters = new ArrayAdapter<String>(ProductDetailActivity.this, android.R.layout.simple_dropdown_item_1line, arrayListPopUp);
                                            spinner.setAdapter(adpaters);
                                            container.addView(textView, 0);
                                            container.addView(spinner, 1);
                                            mAdditionalDataSecondary.addView(container);
                                            isFirstSelection = false;
                                            // Selecting in a dependent spinner records both
                                            // choices: the primary option matched against the
                                            // primary label's entries, then the dependent option
                                            // matched against its own label's entries, each under
                                            // the id from configidvaluemap.
                                            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                                @Override
                                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                                    LinearLayout labelSpinnerPair = (LinearLayout) spinner.getParent();
                                                    TextView textView_pair = (TextView) labelSpinnerPair.getChildAt(0);
                                                    Spinner spinner_pair = (Spinner) labelSpinnerPair.getChildAt(1);

                                                    // The primary label is read again at selection time
                                                    // rather than captured, so the primary choice is
                                                    // recomputed from the primary spinner's current
                                                    // item.
                                                    String attribute_label = attributeLabel.getText().toString();

                                                    ArrayList<String> temp_list = configAttributes.get(attribute_label);
                                                    String[] tmp = temp_list.toArray(new String[temp_list.size()]);

                                                    for (int j = 0; j < tmp.length; j++) {
                                                        String pending[] = tmp[j].split("#");
                                                        if (pending[1].equals(optionSpinner.getSelectedItem())) {
                                                            selectedAttributes.put(configidvaluemap.get(attributeLabel.getText().toString()), pending[0]);
                                                        }
                                                    }

                                                    // The label text shown above this spinner is the
                                                    // configAttributes key, so renaming that text would
                                                    // break the lookup of its options.
                                                    String label = textView_pair.getText().toString();

                                                    ArrayList<String> current_sub = configAttributes.get(label);
                                                    String[] current_sub_array = current_sub.toArray(new String[current_sub.size()]);
                                                    for (int j = 0; j < current_sub_array.length; j++) {
                                                        String tmpp[] = current_sub_array[j].split("#");
                                                        if (tmpp[1].equals(spinner_pair.getSelectedItem())) {
                                                            selectedAttributes.put(configidvaluemap.get(textView_pair.getText().toString()), tmpp[0]);
                                                        }
                                                    }
                                                }

                                                @Override
                                                public void onNothingSelected(AdapterView<?> parent) {

                                                }
                                            });


                                        }
                                    } else {
                                        // Rebuilds the dependent spinners the same way as the
                                        // first selection, except that the label text also gets
                                        // the theme text colour.
                                        mAdditionalDataSecondary.removeAllViewsInLayout();
                                        while (its.hasNext()) {
                                            Map.Entry<String, ArrayList<String>> currentAttributes_new = (Map.Entry) its.next();
                                            String currentAttributeKey_new = String.valueOf(currentAttributes_new.getKey());
                                            ArrayList<String> attributeData_new = currentAttributes_new.getValue();

                                            ArrayList<String> arrayListMainLabel = new ArrayList<>();
                                            ArrayList<String> arrayListPopUp = new ArrayList<>();

                                            String[] temp_attributeData_new = attributeData_new.toArray(new String[attributeData_new.size()]);
                                            for (int m = 0; m < temp_attributeData_new.length; m++) {
                                                String separatedNew[] = temp_attributeData_new[m].split("#");
                                                arrayListMainLabel.add(separatedNew[0]);
                                                arrayListPopUp.add(separatedNew[1]);
                                            }
                                            LinearLayout container = new LinearLayout(ProductDetailActivity.this);
                                            container.setOrientation(LinearLayout.VERTICAL);
                                            container.setBackgroundColor(ProductDetailActivity.this.getResources().getColor(R.color.white));
                                            final Spinner spinner = new Spinner(ProductDetailActivity.this);
                                            spinner.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

                                            container.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                                            TextView textView = new TextView(ProductDetailActivity.this);
                                            textView.setText(currentAttributeKey_new);
                                            textView.setTextColor(getResources().getColor(R.color.textcolor));
                                            ArrayAdapter<String> adpaters = new ArrayAdapter<String>(ProductDetailActivity.this, android.R.layout.simple_dropdown_item_1line, arrayListPopUp);
                                            spinner.setAdapter(adpaters);
                                            container.addView(textView, 0);
                                            container.addView(spinner, 1);
                                            mAdditionalDataSecondary.addView(container);

                                            // Same recording as the first-selection listener: the
                                            // primary choice and this spinner's choice are stored
                                            // by attribute id, overwriting any earlier values for
                                            // those ids.
                                            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                                @Override
                                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                                    LinearLayout labelSpinnerPair = (LinearLayout) spinner.getParent();
                                                    TextView textView_pair = (TextView) labelSpinnerPair.getChildAt(0);
                                                    Spinner spinner_pair = (Spinner) labelSpinnerPair.getChildAt(1);

                                                    String attribute_label = attributeLabel.getText().toString();

                                                    ArrayList<String> temp_list = configAttributes.get(attribute_label);
                                                    String[] tmp = temp_list.toArray(new String[temp_list.size()]);

                                                    for (int j = 0; j < tmp.length; j++) {
                                                        String pending[] = tmp[j].split("#");
                                                        if (pending[1].equals(optionSpinner.getSelectedItem())) {
                                                            selectedAttributes.put(configidvaluemap.get(attributeLabel.getText().toString()), pending[0]);
                                                        }
                                                    }

                                                    String label = textView_pair.getText().toString();

                                                    ArrayList<String> current_sub = configAttributes.get(label);
                                                    String[] current_sub_array = current_sub.toArray(new String[current_sub.size()]);
                                                    for (int j = 0; j < current_sub_array.length; j++) {
                                                        String tmpp[] = current_sub_array[j].split("#");
                                                        if (tmpp[1].equals(spinner_pair.getSelectedItem())) {
                                                            selectedAttributes.put(configidvaluemap.get(textView_pair.getText().toString()), tmpp[0]);
                                                        }
                                                    }
                                                }

                                                @Override
                                                public void onNothingSelected(AdapterView<?> parent) {

                                                }
                                            });


                                        }
                                    }

                                }
                            } else {
                                // When the chosen option has no availability entry, the user is
                                // told no further options exist, the dependent spinners are
                                // hidden, and the selection is reset to just the primary
                                // attribute.
                                Toast.makeText(ProductDetailActivity.this, getResources().getString(R.string.nooption), Toast.LENGTH_LONG).show();
                                mAdditionalDataSecondary.removeAllViewsInLayout();
                                mAdditionalDataSecondary.setVisibility(View.GONE);

                                // The selection is cleared only when a matching entry is found, so
                                // if no entry's text equals the spinner item the earlier selection
                                // is kept.
                                ArrayList<String> temp_list = configAttributes.get(attributeLabel.getText().toString());
                                String[] tmp = temp_list.toArray(new String[temp_list.size()]);
                                for (int j = 0; j < tmp.length; j++) {
                                    String pending[] = tmp[j].split("#");
                                    if (pending[1].equals(optionSpinner.getSelectedItem())) {
                                        selectedAttributes.clear();
                                        selectedAttributes.put(configidvaluemap.get(attributeLabel.getText().toString()), pending[0]);
                                    }
                                }
                            }

                        }
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    //set Data
    private void setData() {
        // Shows the content that onCreate hid before the request, then fills it; the price labels,
        // cashback banner and shown price depend on whether an access token is saved.
        nestedScroll.setVisibility(View.VISIBLE);
        linExtraFeature.setVisibility(View.VISIBLE);
        mProductname.setText(productDetail.getProduct_name());
        // With a saved token the earn label and action image are hidden and the my-price label is
        // used; without one the earn label and image show, the plain price label is used and the
        // cashback banner is always hidden.
        if (Utils.isNotNull(MySharedPreference.getSavedAccesToken(this))) {
            mTxtProductEarn.setVisibility(View.GONE);
            imgActionPrice.setVisibility(View.GONE);
            mTxtProductMyPriceLbl.setVisibility(View.VISIBLE);
            mTxtProductMyPriceLbl.setText(getResources().getString(R.string.prod_myprice));
            // The banner is hidden when every digit of the cashback text is "0": "$0.00" hides it,
            // "$0.50" and "$5.00" show it. The text is shown even when hidden, so it
            // is ready if visibility changes.
            if (Utils.isNotNullOrBlank(productDetail.getCashback())) {
                String s = productDetail.getCashback().toString();
                if (s.replaceAll("[^0-9]", "").matches("0+")) {
                    mRlCashback.setVisibility(View.GONE);
                } else {
                    mRlCashback.setVisibility(View.VISIBLE);
                }
            } else {
                mRlCashback.setVisibility(View.GONE);
            }
            mTvCashbackDetail.setText(productDetail.getCashback());
        } else {
            mTxtProductEarn.setVisibility(View.VISIBLE);
            imgActionPrice.setVisibility(View.VISIBLE);
            mTxtProductMyPriceLbl.setVisibility(View.VISIBLE);
            mTxtProductMyPriceLbl.setText(getResources().getString(R.string.prod_price));
            mRlCashback.setVisibility(View.GONE);
        }

        // The list price and a struck-through MSRP are always shown; the highlighted price is the
        // member price with a saved token and the non-member price without.
        Price price = productDetail.getPrice();
        mProductname.setText(productDetail.getProduct_name());
        mTxtProductPrice.setText(price.getPrice());
        mTxtProductMsrp.setText(price.getMsrp_price());
        mTxtProductMsrp.setPaintFlags(mTxtProductMsrp.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        if (Utils.isNotNull(MySharedPreference.getSavedAccesToken(this))) {
            mTxtProductMyPrice.setText(price.getMember_price());
        } else {
            mTxtProductMyPrice.setText(price.getNon_member_price());
        }
        String soldby = getResources().getString(R.string.prod_soldby) + "<font color='#1442a9'> " + vendor_name + "</font>";
        mTxtProductSoldBy.setText(Html.fromHtml(soldby), TextView.BufferType.SPANNABLE);


        // The rating starts at 0 and is replaced by the parsed review value; RatingBar then
        // displays that float directly and Utility applies the shop colours.
        float f = 0;
        String sdf = String.valueOf(productDetail.getReview());
        if (Utils.isNotNullOrBlank(sdf)) {
            try {
                f = productDetail.getReview().floatValue();
            } catch (NumberFormatException nfa) {
                nfa.printStackTrace();
            }
        }

        mRbProdcutReview.setRating(f);
        Utility.setRatingBarColorForShop(mRbProdcutReview);
        mTxtReview.setText(productDetail.getReview_count() + " Reviews");
        mTxtReview.setVisibility(View.VISIBLE);

        // With at least one recent review the list is built with scrolling turned off, so it lays
        // out fully inside the page's NestedScrollView; with none the list and view-all link are
        // hidden and a no-reviews label shows.
        if (productDetail.getRecent_reviewBean().getProductreview().size() > 0) {
            mRecyclerview.setVisibility(View.VISIBLE);
            mTxtLatestReview.setText(R.string.latest_reviews);
            mTxtLatestViewAll.setVisibility(View.VISIBLE);
            mLinearLayoutManager = new MyCustomLayoutManager(this, LinearLayoutManager.VERTICAL, 2000, 1, false);
            mLinearLayoutManager.setScrollEnabled(false);
            mRecyclerview.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
            mRecyclerview.setHasFixedSize(true);
            mRecyclerview.setItemAnimator(new DefaultItemAnimator());
            mRecyclerview.setLayoutManager(mLinearLayoutManager);
            mAdapter = new ProductDetailReviewAdapter(productDetail.getRecent_reviewBean().getProductreview(), this);
            mRecyclerview.setAdapter(mAdapter);
        } else {
            mTxtLatestReview.setText(R.string.no_reviews);
            mTxtLatestViewAll.setVisibility(View.GONE);
            mRecyclerview.setVisibility(View.GONE);
        }

        // Seller details show when any of name, email or company is present, joined as HTML: name
        // "A" and email "b" give "<b>A</b><br/>b". Only then is the seller row made clickable;
        // otherwise it reads "Not Provided" with no click handler.
        if (Utils.isNotNull(vendor_email)||Utils.isNotNull(vendor_name)|| Utils.isNotNull(company_name)) {
            String sellerDetails = "";
            if (Utils.isNotNull(vendor_name)) {
                sellerDetails = sellerDetails + "<b>" + vendor_name + "</b>";
            }
            if (Utils.isNotNull(vendor_email)) {
                sellerDetails = sellerDetails + "<br/>" + vendor_email;
            }
            if (Utils.isNotNull(company_name)) {
                sellerDetails = sellerDetails + "<br/>" + company_name;
            }

            mTxtSellerDetails.setText(Html.fromHtml(sellerDetails));

            // The seller screen receives vendor_id and vendor_email as captured in the fields when
            // tapped, opened with the slide-in animation used across this screen.
            linSellerDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(ProductDetailActivity.this, SellerDetailActivity.class);
                    intent.putExtra("vendor_id", vendor_id);
                    intent.putExtra("email", vendor_email);

                    startActivity(intent);
                    overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);

                }
            });
        } else {
            mTxtSellerDetails.setText("Not Provided");
        }

        // Each key of "additionalinfo" must hold an object with "label" and "value"; each becomes
        // one specification row 45dp high, added in key order.
        if (jsonAdditionalInfo != null && Utils.isNotNull(jsonAdditionalInfo.toString())) {
            Iterator<String> iterator = jsonAdditionalInfo.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                try {
                    // A value that is not an object throws JSONException, so only that row is
                    // skipped.
                    JSONObject value = jsonAdditionalInfo.getJSONObject(key);

                    View view = getLayoutInflater().inflate(R.layout.item_specification, null);
                    ((FancyTextview) view.findViewById(R.id.txtKey)).setText(value.optString("label"));
                    ((FancyTextview) view.findViewById(R.id.txtValue)).setText(value.optString("value"));
                    view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.convertDpToPx(this, 45)));

                    linSpecification.addView(view);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // The rows are built but the section starts collapsed; tapping the specification label
            // expands it.
            linSpecification.setVisibility(View.GONE);
        }

        mTxtDescription.setText(productDetail.getDescription());

        // Only a stock value equal to "IN STOCK" (any case) shows the quantity row; any other
        // value hides it and shows a red underlined out-of-stock tag.
        if (productDetail.getStock().equalsIgnoreCase("IN STOCK")) {
            linQuantity.setVisibility(View.VISIBLE);
        } else {
            linQuantity.setVisibility(View.GONE);
            mQuantitytag.setText(Html.fromHtml("<font color='#ff0000'> <u>Out of Stock</u></font>"));
        }

        // The gallery is built last, after every other section has been filled.
        setPager();
    }



    //set Pager
    private void setPager() {

        // The adapter receives the shared imageUrls list; the pager starts at page 0 and reports
        // changes back to this activity.
        mPagerAdapter = new ProductDetailPagerAdapter(this, imageUrls);
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.setCurrentItem(0);
        mViewPager.setOnPageChangeListener(this);

        setUiPageViewController();
    }

    //dotsIndicator
    private void setUiPageViewController() {
        // One dot per adapter page, each with 4px left and right margins; the first dot is
        // highlighted to match the pager starting at page 0.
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
            dots[0].setImageDrawable(getResources().getDrawable(R.drawable.selected_dot_ecom));
        }
    }

    //ViewpagerListeners
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Each page change moves the highlight to the dot at the new position.
     */
    @Override
    public void onPageSelected(int position) {
        setPagerDots(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }


    /**
     * Resets every dot to normal, then highlights the selected one, so exactly one dot is
     * highlighted.
     */
    private void setPagerDots(int selectedPos) {

        for (int i = 0; i < dotsCount; i++) {
            dots[i].setImageDrawable(getResources().getDrawable(R.drawable.normal_dot));
        }
        dots[selectedPos].setImageDrawable(getResources().getDrawable(R.drawable.selected_dot_ecom));
    }

    /**
     * One handler for all bound buttons, dispatched by view id; actions that need a member or
     * token check it here rather than in the target screens.
     */
    @OnClick({R.id.txtDescriptionLbl, R.id.txtLatestViewAll, R.id.upquant, R.id.downquant,
            R.id.txtWriteReview, R.id.linReview, R.id.txtSellerDetailsLbl,
            R.id.txtSpecificationLbl, R.id.imgLike, R.id.imgShare, R.id.btnAddCart})
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.txtWriteReview:
                Utils.ButtonClickEffect(v);
                Intent intent = new Intent(this, EcomWriteReviewActivity.class);
                intent.putExtra("productId", productId);
                intent.putExtra("from", ReviewScreenEnum.PRODUCT_REVIEWS.getTitle());
                startActivity(intent);
                overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                break;

            // A logged-in user always opens the review list; a guest opens it only when reviews
            // exist, and otherwise is asked to log in.
            case R.id.linReview:
                Utils.ButtonClickEffect(v);
                if (Utils.isNotNull(MySharedPreference.getSavedAccesToken(this))) {
                    Intent intent_reviews = new Intent(this, EcomProductsReviewsListingActivity.class);
                    intent_reviews.putExtra("productId", productId);
                    startActivity(intent_reviews);
                    overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                } else {
                    if (productDetail.getReview_count() > 0) {
                        Intent intent_reviews = new Intent(this, EcomProductsReviewsListingActivity.class);
                        intent_reviews.putExtra("productId", productId);
                        startActivity(intent_reviews);
                        overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                    } else {
                        Utility.showAlertDialogForLogin(this, getString(R.string.alert_login));
                    }

                }
                break;
            // Quantity never drops below 1: at 1 the minus button does nothing, at 3 it gives 2.
            // The count is shown on the buynow view.
            case R.id.downquant:
                Utils.ButtonClickEffect(v);

                if (quantity > 1) {
                    --quantity;
                    mBuynow.setText("" + quantity);
                }
                break;
            // The plus button has no upper bound; it raises quantity by one and shows the new
            // count.
            case R.id.upquant:
                Utils.ButtonClickEffect(v);
                ++quantity;
                mBuynow.setText("" + quantity);
                break;
            // The description, specification and seller labels each toggle their section and
            // switch the right-hand icon between add (collapsed) and remove (expanded).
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

                Intent tintent = new Intent(this, EcomProductsReviewsListingActivity.class);
                tintent.putExtra("productId", productId);
                startActivity(tintent);
                overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                break;

            // The wishlist needs a connection and a saved member code; the current wishlistItemId
            // decides whether this tap adds or removes.
            case R.id.imgLike:
                if (Utils.isOnline(this)) {
                    if (Utils.isNotNull(MySharedPreference.getSavedMemderCode(this))) {
                        callApiAddWishlist(wishlistItemId);

                    } else {
                        Utils.showToast(this, getString(R.string.alert_login));
                    }
                } else {
                    Utils.showToast(this, getResources().getString(R.string.msg_noInternet));
                }
                break;
            // Shares the product URL from the parsed detail as plain text through the system
            // chooser.
            case R.id.imgShare:
                Utils.ButtonClickEffect(v);
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, productDetail.getProduct_url());
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, "Share using"));
                break;


            // Add to cart needs a saved access token and an "IN STOCK" product; only then does the
            // configuration and quantity dialog open, whose callback sends the request.
            case R.id.btnAddCart:

                if (Utils.isNotNull(MySharedPreference.getSavedAccesToken(this))) {

                    if (productDetail.getStock().equalsIgnoreCase("IN STOCK")) {
                        loadConfigureDialog();
                    } else {
                        Utils.showToast(this, getResources().getString(R.string.procut_out_of_stock));
                    }

                } else {
                    Utils.showToast(this, getString(R.string.alert_login));
                }
                break;
        }
    }

    // Api call for Wishlist

    private void callApiAddWishlist(String wishlistItemId) {
        // The passed id is stored first, so the choice of endpoint and the form body both follow
        // it: empty adds by prodID, non-empty removes by item_id. Member code and token are always
        // added.
        String url = "";
        this.wishlistItemId = wishlistItemId;
        FormBody.Builder body = null;
        if (this.wishlistItemId.equals("")) {
            url = "https://shop.example/mobiconnectwishlist/customer_wishlist/addToWishlist";
            body = new FormBody.Builder()
                    .add("prodID", productId);

        } else {
            url = "https://shop.example/mobiconnectwishlist/customer_wishlist/removeItem";
            body = new FormBody.Builder()
                    .add("item_id", this.wishlistItemId);

        }

        body.add("member_code", MySharedPreference.getSavedMemderCode(this))
                .add("token", MySharedPreference.getSavedAccesToken(this));

        mAuth = new HttpFormRequest(ProductDetailActivity.this,
                url, "",
                body.build(),
                true,
                new HttpFormRequest.AsyncTaskCompleteListener() {
                    @Override
                    public void asyncTaskComplted(String result) {
                        try {
                            if (result != null) {
                                try {
                                    JSONObject jsonObject = new JSONObject(result);
                                    // Success is status "success" or "true", any case; a missing
                                    // status throws and the inner catch only prints it, with no
                                    // toast.
                                    if (jsonObject.getString("status").equalsIgnoreCase("success") || jsonObject.getString("status").equalsIgnoreCase("true")) {

                                        Utils.showToast(ProductDetailActivity.this, jsonObject.getString("message"));
                                        // A "data" object means the item is now in the wishlist:
                                        // its "wishlist-item-id" is kept for the next removal and
                                        // the heart turns red. Without data the id is cleared and
                                        // the outline heart shown, e.g. "" to "w1" after adding
                                        // and back to "" after removing.
                                        if (jsonObject.has("data")) {
                                            JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                                            ProductDetailActivity.this.wishlistItemId = jsonObject1.getString("wishlist-item-id");
                                            mImgLike.setImageResource(R.drawable.ic_favorite_red);
                                        } else {
                                            ProductDetailActivity.this.wishlistItemId = "";
                                            mImgLike.setImageResource(R.drawable.ic_favorite_vector);
                                        }
                                    } else {
                                        Utils.showToast(ProductDetailActivity.this, jsonObject.getString("message"));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                Utils.showToast(ProductDetailActivity.this, getString(R.string.msg_itSeems));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Utils.showToast(ProductDetailActivity.this, getString(R.string.msg_itSeems));
                        }
                    }
                });
        mAuth.execute();
    }


    /**
     * The toolbar's home arrow finishes this activity and returns to the previous screen; other
     * menu items go to the base class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
