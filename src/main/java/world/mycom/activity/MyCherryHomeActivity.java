/*
 * Builds a shop landing screen: a top-offer pager with dot indicators, three horizontal product
 * rows (popular, people's choice, new arrivals) whose labels show item counts, and a vertical list
 * of bottom offers. onCreate inflates the layout into the base activity's frame, binds views, and
 * creates five empty lists. It then either posts one form request or shows a no-connection
 * message. The request callback parses each JSON array into those lists and only then calls
 * setRecyclerView and setViewPager, which pass the same list instances to adapters. Page changes
 * move the highlighted dot, and taps on search or a "view all" label open other screens.
 */
package world.mycom.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bv.commonlibrary.custom.FancyTextview;
import com.bv.commonlibrary.http.HttpFormRequest;
import com.bv.commonlibrary.util.GridSpacingItemDecoration;
import com.bv.commonlibrary.util.JSONHandler;
import com.bv.commonlibrary.util.Pref;
import com.bv.commonlibrary.util.Utils;

import java.util.ArrayList;

import okhttp3.FormBody;

import org.json.JSONArray;
import org.json.JSONObject;

import world.mycom.R;
import world.mycom.adapter.CherryHomeAdapter;
import world.mycom.adapter.MyCherryBannerAdapter;
import world.mycom.adapter.MyCherryHomePagerAdapter;
import world.mycom.ecommerce.activity.ProductListingActivity;
import world.mycom.model.CherryHomeProductBean;
import world.mycom.model.TopOfferBean;
import world.mycom.util.StoreCodeEnum;

/**
 * The activity registers itself as the pager's page listener in setViewPager, so onPageSelected
 * drives the dots.
 */
public class MyCherryHomeActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    //--------Initialization objects Start
    @BindView(R.id.rv_banner)
    RecyclerView mRvBanner;
    @BindView(R.id.txtSearch)
    FancyTextview mTxtSearch;
    @BindView(R.id.txtNoRecord)
    FancyTextview mTxtNoRecord;
    @BindView(R.id.linShopByCategory)
    LinearLayout mLinShopByCategory;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.linParent)
    LinearLayout mLinParent;
    @BindView(R.id.viewPagerCountDots)
    LinearLayout mViewPagerCountDots;
    @BindView(R.id.txtPopularlbl)
    FancyTextview mTxtPopularlbl;
    @BindView(R.id.txtPopularViewAll)
    FancyTextview mTxtPopularViewAll;
    @BindView(R.id.rv_popular)
    RecyclerView mRvPopular;
    @BindView(R.id.linPopular)
    LinearLayout mLinPopular;
    @BindView(R.id.txtPeoplelbl)
    FancyTextview mTxtPeoplelbl;
    @BindView(R.id.txtPeopleViewAll)
    FancyTextview mTxtPeopleViewAll;
    @BindView(R.id.rv_people)
    RecyclerView mRvPeople;
    @BindView(R.id.linPeopleChoice)
    LinearLayout mLinPeopleChoice;
    @BindView(R.id.txtNewArraivallbl)
    FancyTextview mTxtNewArraivallbl;
    @BindView(R.id.txtNewArraivalViewAll)
    FancyTextview mTxtNewArraivalViewAll;
    @BindView(R.id.rv_NewArraival)
    RecyclerView mRvNewArraival;
    @BindView(R.id.linNewArraival)
    LinearLayout mLinNewArraival;
    @BindView(R.id.linListParent)
    LinearLayout mLinListParent;

    /**
     * Only the request callback fills these lists. They stay empty when the device is offline or
     * the request fails.
     */
    ArrayList<TopOfferBean> topOffers;
    ArrayList<TopOfferBean> bottomOffers;
    ArrayList<CherryHomeProductBean> popularProducts;
    ArrayList<CherryHomeProductBean> peopleChoiceProducts;
    ArrayList<CherryHomeProductBean> newArrivalProducts;

    private MyCherryHomePagerAdapter mAdapter = null;
    private ArrayList<String> mSliderList;
    private HttpFormRequest mAuth;
    private CherryHomeAdapter mCherryAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Both dots and dotsCount are set by setUiPageViewController and read by setPagerDots. dots
     * stays null until a successful response reaches setViewPager.
     */
    private ImageView[] dots;
    private int dotsCount;

    //--------Initialization objects END

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With attachToRoot true, inflate adds the layout to frame_container and returns that
        // container, so ButterKnife searches the whole container for the ids.
        ViewGroup contentFrameLayout = (ViewGroup) findViewById(R.id.frame_container);
        View parentActivity = getLayoutInflater().inflate(R.layout.activity_mycherry_home, contentFrameLayout, true);
        ButterKnife.bind(this, parentActivity);
        updateTab(R.id.tab_home, true, R.color.dash_product);
        // The lists must exist before callApi, because the callback appends to them.
        topOffers = new ArrayList<>();
        popularProducts = new ArrayList<>();
        peopleChoiceProducts = new ArrayList<>();
        newArrivalProducts = new ArrayList<>();
        bottomOffers = new ArrayList<>();
        // When offline, no request is made, the list area is hidden in favour of the message, and
        // no adapters are ever set.
        if (Utils.isOnline(MyCherryHomeActivity.this)) {
            callApi();
        } else {
            mLinListParent.setVisibility(View.GONE);
            mTxtNoRecord.setVisibility(View.VISIBLE);
            mTxtNoRecord.setText(getString(R.string.msg_noInternet));
        }
        Utils.setStatusBarColor(MyCherryHomeActivity.this, R.color.dash_product);
    }


    @Override
    protected void onStart() {
        super.onStart();
        setToolbarWithBackArrow(getResources().getString(R.string.dash_product), true, R.color.dash_product, false);

    }

    private void callApi() {
        FormBody.Builder mFormBuilder = new FormBody.Builder();
        // The stored store_code is sent if present; otherwise the English store's code value is
        // sent.
        mFormBuilder.add("store_code", Pref.getValue(MyCherryHomeActivity.this, "store_code", StoreCodeEnum.STORE_ENGLISH.getValue()));
        mFormBuilder.add("is_api", "1");
        FormBody mFinalBody = mFormBuilder.build();
        // The listener runs once the request completes, long after callApi has returned. All
        // parsing and view setup happen there.
        mAuth = new HttpFormRequest(MyCherryHomeActivity.this, "http://shop.example/mobiconnectadvcart/index/getLandingPage", "", mFinalBody, true, new HttpFormRequest.AsyncTaskCompleteListener() {
            @Override
            public void asyncTaskComplted(String result) {
                try {
                    // A null result means the request produced no body; it and a non-success
                    // status both show the generic error toast.
                    if (result != null) {
                        JSONObject object = new JSONObject(result);
                        // getString and getJSONArray throw JSONException when a key is missing or
                        // has the wrong type. The catch below turns that into the same toast, so
                        // all five arrays are required before anything is added.
                        if (object.getString("status").equalsIgnoreCase("success")) {
                            JSONObject object1 = object.getJSONObject("data");
                            JSONArray topOffersArray = object1.getJSONArray("top_offers");
                            JSONArray popularArray = object1.getJSONArray("popular");
                            JSONArray peopleChoiceArray = object1.getJSONArray("people_choice");
                            JSONArray newArrivalArray = object1.getJSONArray("new_arrivals");
                            JSONArray bottomOfferArray = object1.getJSONArray("bottom_offers");

                            if (topOffersArray != null && topOffersArray.length() > 0) {
                                TopOfferBean mBean = null;
                                for (int i = 0; i < topOffersArray.length(); i++) {
                                    // Each element is turned back into text and parsed into a bean
                                    // by JSONHandler. The package string is passed through as
                                    // given.
                                    mBean = (TopOfferBean) new JSONHandler().parse(topOffersArray.getJSONObject(i).toString(), TopOfferBean.class, "iaonemycom.onemycom.model");
                                    topOffers.add(mBean);
                                }
                            }

                            if (popularArray != null && popularArray.length() > 0) {
                                CherryHomeProductBean mBean = null;
                                for (int i = 0; i < popularArray.length(); i++) {
                                    mBean = (CherryHomeProductBean) new JSONHandler().parse(popularArray.getJSONObject(i).toString(), CherryHomeProductBean.class, "iaonemycom.onemycom.model");
                                    popularProducts.add(mBean);
                                }
                            }

                            if (peopleChoiceArray != null && peopleChoiceArray.length() > 0) {
                                CherryHomeProductBean mBean = null;
                                for (int i = 0; i < peopleChoiceArray.length(); i++) {
                                    mBean = (CherryHomeProductBean) new JSONHandler().parse(peopleChoiceArray.getJSONObject(i).toString(), CherryHomeProductBean.class, "iaonemycom.onemycom.model");
                                    peopleChoiceProducts.add(mBean);
                                }
                            }

                            if (newArrivalArray != null && newArrivalArray.length() > 0) {
                                CherryHomeProductBean mBean = null;
                                for (int i = 0; i < newArrivalArray.length(); i++) {
                                    mBean = (CherryHomeProductBean) new JSONHandler().parse(newArrivalArray.getJSONObject(i).toString(), CherryHomeProductBean.class, "iaonemycom.onemycom.model");
                                    newArrivalProducts.add(mBean);
                                }
                            }

                            // This loop has no length guard, but an empty array simply runs zero
                            // times and leaves bottomOffers empty.
                            if (bottomOfferArray != null) {
                                TopOfferBean mBean = null;
                                for (int i = 0; i < bottomOfferArray.length(); i++) {
                                    mBean = (TopOfferBean) new JSONHandler().parse(bottomOfferArray.getJSONObject(i).toString(), TopOfferBean.class, "iaonemycom.onemycom.model");
                                    bottomOffers.add(mBean);
                                }
                            }
                            // The adapters are built only after all five lists are filled, so each
                            // row shows its complete data from the start.
                            setRecyclerView();
                            // The pager comes after the lists; setUiPageViewController highlights
                            // dots[0] only when there is at least one top offer.
                            setViewPager();
                        } else {
                            Utils.showToast(MyCherryHomeActivity.this, MyCherryHomeActivity.this.getString(R.string.msg_itSeems));
                        }
                    } else {
                        Utils.showToast(MyCherryHomeActivity.this, MyCherryHomeActivity.this.getString(R.string.msg_itSeems));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    Utils.showToast(MyCherryHomeActivity.this, MyCherryHomeActivity.this.getString(R.string.msg_itSeems));
                }
            }
        });
        // execute starts the request, and the listener above handles the result later.
        mAuth.execute();
    }


    private void setRecyclerView() {
        setRecyclerProperty(mRvNewArraival);
        setRecyclerProperty(mRvPeople);
        setRecyclerProperty(mRvPopular);
        // mCherryAdapter is reassigned for each row, so the field ends up pointing at the popular
        // adapter, while each RecyclerView keeps its own adapter.
        mCherryAdapter = new CherryHomeAdapter(newArrivalProducts, this);
        mRvNewArraival.setAdapter(mCherryAdapter);
        mCherryAdapter = new CherryHomeAdapter(peopleChoiceProducts, this);
        mRvPeople.setAdapter(mCherryAdapter);
        mCherryAdapter = new CherryHomeAdapter(popularProducts, this);
        mRvPopular.setAdapter(mCherryAdapter);
        mRvBanner.addItemDecoration(new GridSpacingItemDecoration(2, 5, true, 0));
        mLinearLayoutManager = new LinearLayoutManager(MyCherryHomeActivity.this, LinearLayoutManager.VERTICAL, false);
        mRvBanner.setHasFixedSize(true);
        mRvBanner.setItemAnimator(new DefaultItemAnimator());
        // The banner list scrolls vertically, unlike the three product rows, and uses its own
        // layout manager.
        mRvBanner.setLayoutManager(mLinearLayoutManager);
        MyCherryBannerAdapter mBannerAdapter = new MyCherryBannerAdapter(bottomOffers,this);
        mRvBanner.setAdapter(mBannerAdapter);
        // Each label is its string resource followed by the list size in brackets. For example,
        // with 3 popular products it shows the popular text followed by " (3)".
        mTxtPopularlbl.setText(getResources().getString(R.string.popular)+" ("+ String.valueOf(popularProducts.size()) + ")");
        mTxtNewArraivallbl.setText(getResources().getString(R.string.new_arrival)+" ("+ String.valueOf(newArrivalProducts.size()) + ")");
        mTxtPeoplelbl.setText(getResources().getString(R.string.People_Choice)+" ("+ String.valueOf(peopleChoiceProducts.size()) + ")");

    }

    /**
     * The parameter shadows the mRvPopular field, and the method is applied to all three product
     * rows. A new LinearLayoutManager is created on every call because one manager can serve only
     * one RecyclerView.
     */
    private void setRecyclerProperty(RecyclerView mRvPopular) {
        mRvPopular.addItemDecoration(new GridSpacingItemDecoration(2, 0, true, 0));
        mLinearLayoutManager = new LinearLayoutManager(MyCherryHomeActivity.this, LinearLayoutManager.HORIZONTAL, false);
        mRvPopular.setHasFixedSize(true);
        mRvPopular.setItemAnimator(new DefaultItemAnimator());
        mRvPopular.setLayoutManager(mLinearLayoutManager);
    }

    private void setViewPager() {
        mAdapter = new MyCherryHomePagerAdapter(MyCherryHomeActivity.this, topOffers);
        mViewPager.setAdapter(mAdapter);
        // Starting at page 0 matches dot 0, which setUiPageViewController highlights.
        mViewPager.setCurrentItem(0);
        mViewPager.setOnPageChangeListener(MyCherryHomeActivity.this);
        setUiPageViewController();
    }

    private void setUiPageViewController() {
        // One dot is created per adapter page. For example, a count of 4 gives dots[0..3], and a
        // count of 0 gives an empty array and adds no views.
        dotsCount = mAdapter.getCount();
        dots = new ImageView[dotsCount];

        for (int i = 0; i < dotsCount; i++) {
            dots[i] = new ImageView(MyCherryHomeActivity.this);
            dots[i].setImageDrawable(getResources().getDrawable(R.drawable.normal_dot));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            // The margins are raw pixels, giving 4 on each side of every dot.
            params.setMargins(4, 0, 4, 0);
            mViewPagerCountDots.addView(dots[i], params);
        }
        if (dotsCount > 0) {
            dots[0].setImageDrawable(getResources().getDrawable(R.drawable.selected_dot));
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        setPagerDots(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Resets every dot to normal and then highlights the selected page. For example, position 2 of
     * 4 leaves dots 0, 1 and 3 normal and dot 2 selected. position is expected to lie within
     * 0..dotsCount-1.
     */
    private void setPagerDots(int position) {
        for (int i = 0; i < dotsCount; i++) {
            dots[i].setImageDrawable(getResources().getDrawable(R.drawable.normal_dot));
        }
        dots[position].setImageDrawable(getResources().getDrawable(R.drawable.selected_dot));
    }

    @OnClick({R.id.txtSearch, R.id.linShopByCategory, R.id.txtPopularViewAll, R.id.txtPeopleViewAll, R.id.txtNewArraivalViewAll})
    public void onViewClicked(View view) {
        // ViewTag is set to 1 for every handled tap, including search and shop by category, before
        // the branch is chosen.
        Pref.setValue(this, "ViewTag", 1);
        // This intent is built up front, but only the three "view all" cases start it.
        Intent mIntent = new Intent(MyCherryHomeActivity.this, ProductListingActivity.class);
        switch (view.getId()) {
            case R.id.txtSearch:
                Utils.ButtonClickEffect(view);
                Intent mIntentSearch = new Intent(MyCherryHomeActivity.this, HomeSearchActivity.class);
                // The toolbar colour the activity was given is passed on, so the search screen can
                // use the same colour.
                mIntentSearch.putExtra("color", toolbarColorRes);
                startActivity(mIntentSearch);
                break;
            // A shop-by-category tap only plays the click effect and opens nothing.
            case R.id.linShopByCategory:
                Utils.ButtonClickEffect(view);
                break;
            case R.id.txtPopularViewAll:
                mIntent.putExtra("tag", "Popular");
                // All three "view all" cases send the same categoryId and differ only in the "tag"
                // extra, which tells the listing which section was chosen.
                mIntent.putExtra("categoryId",5);
                startActivity(mIntent);
                break;
            case R.id.txtPeopleViewAll:
                mIntent.putExtra("tag", "People Choice");
                mIntent.putExtra("categoryId",5);
                startActivity(mIntent);
                break;
            case R.id.txtNewArraivalViewAll:
                mIntent.putExtra("tag", "New Arrival");
                mIntent.putExtra("categoryId",5);
                startActivity(mIntent);
                break;
        }
    }
}
