/*
 * Shows either a paged list of card movements or a two-tab view of operations, chosen by the
 * integer "flag" intent extra, where 1 (the default) means movements. In movement mode callApi
 * posts a page request, and the reply goes through handelResponse to parseDataForMovementListing,
 * which appends to the shared list and rebuilds the RecyclerView. A scroll listener then asks for
 * the next page. page, loading and totalCount are shared by the listener and the reply path, and
 * restorePaging rolls page back after a failure. An expired-token reply runs getRefreshToken,
 * which saves a new token and repeats the current page.
 */
package world.mycom.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bv.commonlibrary.custom.FancyTextview;
import com.bv.commonlibrary.http.HttpFormRequest;
import com.bv.commonlibrary.http.HttpJsonRequest;
import com.bv.commonlibrary.util.Log;
import com.bv.commonlibrary.util.Pref;
import com.bv.commonlibrary.util.SpacesItemDecoration;
import com.bv.commonlibrary.util.Utils;

import java.util.ArrayList;

import okhttp3.FormBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import world.mycom.R;
import world.mycom.adapter.MyMovementsAndOperationsAdapter;
import world.mycom.constants.Constants;
import world.mycom.fragment.MyOperationCompletedOrNotCompletedFragment;
import world.mycom.model.MyMovementsAndOperationsbean;
import world.mycom.util.MySharedPreference;
import world.mycom.util.PrefKey;
import world.mycom.util.Utility;

public class MyMovementsAndOperationsActivity extends BaseActivity {
    /* ----------------------   ButterKnife Injection  -------------------------- */
    @BindView(R.id.layout_myOperations)
    RelativeLayout mRl_myoperations;
    @BindView(R.id.viewPager_myOperations)
    ViewPager mVp_myoperations;
    @BindView(R.id.tabs_my_operations)
    TabLayout mPt_myOperations_tabs;
    @BindView(R.id.recycler_view_my_movements_and_operations)
    RecyclerView mRv_mymovements;
    @BindView(R.id.layout_rv_and_textview)
    RelativeLayout mRl_rv_textview;
    @BindView(R.id.txtNoRecord)
    FancyTextview mTxtNoRecord;
    /* ----------------------   ButterKnife Injection  -------------------------- */

    public String mSelectedCardNumber;
    /**
     * Replaced by a new adapter on every successful page in setDataForMyMovementListing, and stays
     * null in operations mode.
     */
    MyMovementsAndOperationsAdapter adapter = null;
    /**
     * init fills this with the completed and not-completed titles; PagerAdapter.getPageTitle reads
     * positions 0 and 1, so init has to run before the pager is set up.
     */
    ArrayList<String> tabTitles = new ArrayList<>();
    /**
     * 1 selects movements mode; any other value selects the operations tabs.
     */
    int flag = 0;
    LinearLayoutManager layoutManager;
    /**
     * visibleItemCount, totalItemCount and pastVisibleItems are overwritten on every onScrolled
     * call. pastVisibleItems also sets the position that the list returns to after the adapter is
     * rebuilt.
     */
    int visibleItemCount;
    int totalItemCount;
    int pastVisibleItems;
    /**
     * Holds total_count from the last successful reply, and the scroll listener requests pages
     * only while the list holds fewer items than this. It is zero until the first success, so no
     * page after 1 is requested before then.
     */
    int totalCount = 0;
    /**
     * Page number starting at 1 and sent as the offset field; it is incremented before each
     * next-page request and decremented by restorePaging after a failure.
     */
    int page = 1;
    /**
     * Collects beans across pages. It is only ever appended to, so each new page adds to the rows
     * already held.
     */
    private ArrayList<MyMovementsAndOperationsbean> myMovementsAndOperationsbeanArrayList = new ArrayList<MyMovementsAndOperationsbean>();

    private HttpFormRequest mAuthTask = null;
    private HttpJsonRequest mAuthTaskJSON = null;
    /**
     * Gate for the scroll listener. It is set false when a next-page request starts and set true
     * again when the list is rebuilt or paging is restored, so further scroll events send no new
     * request while one is pending.
     */
    private boolean loading = true;

    public static MyMovementsAndOperationsActivity newInstance() {
        return new MyMovementsAndOperationsActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With attach set to true, inflate returns frame_container itself, so ButterKnife resolves
        // the IDs within the whole container.
        ViewGroup container = (ViewGroup) findViewById(R.id.frame_container);
        ButterKnife.bind(this, getLayoutInflater().inflate(R.layout.activity_my_movements_and_operations, container, true));
        flag = getIntent().getIntExtra("flag", 1);

        init();
        // Created once here and reused by every rebuilt list, so the scroll listener and each
        // rebuild read positions from the same manager.
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        if (flag == 1) {
            mSelectedCardNumber = getIntent().getStringExtra("cardNumber");

            // A null or blank extra falls back to the card saved in shared preferences, and that
            // value is later posted as cardNumber.
            if (!Utils.isNotNullOrBlank(mSelectedCardNumber)) mSelectedCardNumber = MySharedPreference.getSavedCard(MyMovementsAndOperationsActivity.this);

            // Opening from the drawer gives a menu toolbar; any other entry point gives a
            // back-arrow toolbar.
            if (Pref.getValue(this, "isFromDrawerCard", false)) {
                setToolbarWithMenuForSecondaryTitleMyCard(getResources().getString(R.string.card_menu_item_my_movements), true, R.color.colorPrimary);
            } else {
                setToolbarWithBackArrowForSecondaryTitleMyCard(getResources().getString(R.string.card_menu_item_my_movements), true, R.color.colorPrimary);
            }
            moreImage.setVisibility(View.GONE);
            // Added only once here, because RecyclerView stacks each added decoration and this
            // list is rebuilt on every page.
            SpacesItemDecoration decoration = new SpacesItemDecoration(10);
            mRv_mymovements.addItemDecoration(decoration);
            // Requests page 1; the list appears only when the asynchronous reply arrives.
            callApi(page);
        } else {
            if (Pref.getValue(this, "isFromDrawerCard", false)) {
                setToolbarWithMenuForSecondaryTitleMyCard(getResources().getString(R.string.card_menu_item_my_operations), true, R.color.colorPrimary);
            } else {
                setToolbarWithBackArrowForSecondaryTitleMyCard(getResources().getString(R.string.card_menu_item_my_operations), true, R.color.colorPrimary);
            }
            moreImage.setVisibility(View.GONE);
            // Operations mode makes no request here; each tab's fragment receives its own flag
            // instead.
            setDataForMyOperationListing();
        }
    }

    public void init() {
        tabTitles.add(getResources().getString(R.string.card_completed));
        tabTitles.add(getResources().getString(R.string.card_not_completed));
    }

    /**
     * Runs after every successful page. It replaces the adapter with a new one over the whole
     * collected list, sets loading back to true and jumps to the item that was first visible when
     * the next page was requested. For example, if item 3 was at the top, the rebuilt list opens
     * at item 3.
     */
    public void setDataForMyMovementListing() {
        mRv_mymovements.setVisibility(View.VISIBLE);
        mTxtNoRecord.setVisibility(View.GONE);
        mRv_mymovements.setHasFixedSize(true);
        mRv_mymovements.setLayoutManager(layoutManager);
        adapter = new MyMovementsAndOperationsAdapter(this, myMovementsAndOperationsbeanArrayList);
        mRv_mymovements.setAdapter(adapter);
        loading = true;
        mRv_mymovements.scrollToPosition(pastVisibleItems);

        // Clearing first keeps a single listener, even though this method runs once per page.
        mRv_mymovements.clearOnScrollListeners();
        mRv_mymovements.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                visibleItemCount = layoutManager.getChildCount();
                totalItemCount = layoutManager.getItemCount();
                pastVisibleItems = layoutManager.findFirstVisibleItemPosition();
                if (loading) {
                    // Example, if each page returns 5 rows and total_count is 12: after page 1 the
                    // list holds 5. Once the first visible position plus the visible count reaches
                    // 5, loading turns false, page becomes 2 and callApi(2) runs. After page 3 the
                    // list holds 12, which is not less than 12, so requests stop.
                    if (myMovementsAndOperationsbeanArrayList.size() < totalCount) {
                        if ((visibleItemCount + pastVisibleItems) >= (totalItemCount)) {

                            Log.error("System dialog_slide_out", "\nvisibleItemCount::: " + visibleItemCount +
                                    "\npastVisiblesItems::: " + pastVisibleItems +
                                    "\ntotalItemCount::: " + totalItemCount +
                                    "\nmTotalCount::: " + totalCount);
                            loading = false;
                            Log.print("...", "Last Item Wow !");
                            // Do pagination.. i.e. fetch new data
                            page++;
                            callApi(page);
                        }
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    /**
     * Hides the movement list container and shows the tab pager; setupWithViewPager takes its tab
     * labels from getPageTitle.
     */
    public void setDataForMyOperationListing() {
        mRl_rv_textview.setVisibility(View.GONE);
        mRl_myoperations.setVisibility(View.VISIBLE);
        PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager());
        mVp_myoperations.setAdapter(adapter);
        mPt_myOperations_tabs.setupWithViewPager(mVp_myoperations);
    }

    /**
     * Position 0 builds the fragment with flag 1 under the completed title, and position 1 builds
     * it with flag 2 under the not-completed title. Positions outside 0 to 1 return null.
     */
    public class PagerAdapter extends FragmentPagerAdapter {
        MyOperationCompletedOrNotCompletedFragment fragment = null;

        public PagerAdapter(android.support.v4.app.FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            MyOperationCompletedOrNotCompletedFragment pageFragment;
            switch (position) {
                case 0:
                    pageFragment = new MyOperationCompletedOrNotCompletedFragment();
                    Bundle bundle1 = new Bundle();
                    bundle1.putInt("flag", 1);
                    pageFragment.setArguments(bundle1);
                    break;
                case 1:
                    pageFragment = new MyOperationCompletedOrNotCompletedFragment();
                    Bundle bundle2 = new Bundle();
                    bundle2.putInt("flag", 2);
                    pageFragment.setArguments(bundle2);
                    break;
                default:
                    return null;
            }
            return pageFragment;
        }

        @Override
        public int getCount() {
            // Must match the two entries in tabTitles and the two cases in getItem.
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles.get(position);
        }
    }

    /**
     * Sends a request only when the device is online; offline, it rolls paging back and shows a
     * no-internet toast. The request carries the saved access token and posts cardNumber, offset
     * (the page number) and a fixed limit of 5.
     */
    private void callApi(int page) {
        if (Utils.isOnline(MyMovementsAndOperationsActivity.this)) {
            // The language path segment comes from the saved language preference, with en as the
            // default.
            String strURL = "https://portal.example/" + Pref.getValue(MyMovementsAndOperationsActivity.this, PrefKey.KEY_LANGUAGE, "en") + "/api/mobileapp/get-movements";

            FormBody mBody = new FormBody.Builder()
                    .add("cardNumber", "" + mSelectedCardNumber)
                    .add("offset", String.valueOf(page))
                    .add("limit", "5")
                    .build();

            mAuthTask = new HttpFormRequest(MyMovementsAndOperationsActivity.this, strURL, MySharedPreference.getSavedAccesToken(MyMovementsAndOperationsActivity.this), mBody, true, new HttpFormRequest.AsyncTaskCompleteListener() {
                @Override
                public void asyncTaskComplted(String str) {
                    try {
                        if (str != null) {
                            JSONObject jsonObject = new JSONObject(str);
                            // A code field alone does not mean failure. Only code 401 together
                            // with the expired-auth message starts a token refresh, and every
                            // other code goes to the same status check as replies without a code.
                            if (jsonObject.has("code")) {
                                String code = jsonObject.getString("code");
                                String message = jsonObject.getString("message");
                                if (code.equalsIgnoreCase("401") && message.equalsIgnoreCase(Constants.AUTH_EXPIRED)) {
                                    Utils.showToast(MyMovementsAndOperationsActivity.this, message);
                                    getRefreshToken("", "");

                                } else {
                                    if (jsonObject.has("status")) {
                                        String status = jsonObject.getString("status");
                                        if (status.equalsIgnoreCase("success")) {
                                            // total_count is stored before parsing so the scroll
                                            // listener can compare against it; if it is missing,
                                            // getInt throws and the catch below handles it.
                                            totalCount = jsonObject.getInt("total_count");
                                            handelResponse(true, jsonObject);
                                        } else {
                                            handelResponse(false, null);
                                        }
                                    } else {
                                        handelResponse(false, null);
                                    }
                                }
                            } else {
                                if (jsonObject.has("status")) {
                                    String status = jsonObject.getString("status");
                                    if (status.equalsIgnoreCase("success")) {
                                        totalCount = jsonObject.getInt("total_count");
                                        handelResponse(true, jsonObject);
                                    } else {
                                        handelResponse(false, null);
                                    }
                                } else {
                                    handelResponse(false, null);
                                }
                            }

                        } else {
                            // A null reply and any exception while reading the reply both roll the
                            // page back and show the generic error toast.
                            restorePaging();
                            Utils.showToast(MyMovementsAndOperationsActivity.this, getString(R.string.msg_itSeems));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        restorePaging();
                        Utils.showToast(MyMovementsAndOperationsActivity.this, getString(R.string.msg_itSeems));
                    }
                }
            });
            mAuthTask.execute();
        } else {
            restorePaging();
            Utils.showToast(MyMovementsAndOperationsActivity.this, getString(R.string.msg_noInternet));
        }
    }

    /**
     * On failure the result depends on page. A failed later page only rolls back, for example from
     * 3 to 2, so scrolling can ask again. A failed page 1 replaces the list with the no-movements
     * text and icon.
     */
    public void handelResponse(boolean move, JSONObject jsonObject) {
        try {
            if (move) {
                parseDataForMovementListing(jsonObject);
            } else if (page > 1) {
                restorePaging();
            } else {
                mTxtNoRecord.setText(getResources().getString(R.string.no_movements_found));
                mTxtNoRecord.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.no_notification_, 0, 0);
                mTxtNoRecord.setVisibility(View.VISIBLE);
                mRv_mymovements.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Utils.showToast(MyMovementsAndOperationsActivity.this, e.getMessage());
        }
    }


    /**
     * Only pages above 1 are rolled back; after a failed first load, page stays at 1 and loading
     * is left unchanged.
     */
    private void restorePaging() {
        if (page > 1) {
            page--;
            loading = true;
        }
    }

    /**
     * Each element of data needs amount, currency, mycomCard, date and paymentType. A missing key
     * throws, the exception is only printed, rows parsed before it stay in the list, and the view
     * is not rebuilt for that reply.
     */
    public void parseDataForMovementListing(JSONObject mJsonObject) {
        try {
            if (mJsonObject.has("data")) {
                JSONArray jsonArray = mJsonObject.getJSONArray("data");
                // An empty or absent data array still rebuilds the list from the rows already
                // held.
                if (jsonArray.length() != 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        MyMovementsAndOperationsbean myMovementsAndOperations = new MyMovementsAndOperationsbean();
                        myMovementsAndOperations.setAmount(jsonObject.getString("amount"));
                        myMovementsAndOperations.setCurrency(jsonObject.getString("currency"));
                        myMovementsAndOperations.setMycomCard(jsonObject.getString("mycomCard"));
                        myMovementsAndOperations.setDate(jsonObject.getString("date"));
                        myMovementsAndOperations.setPaymentType(jsonObject.getString("paymentType"));
                        myMovementsAndOperationsbeanArrayList.add(myMovementsAndOperations);
                    }
                }
            }
            setDataForMyMovementListing();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void parseDataForOperationsListing(JSONObject mJsonObject) {
        try {

            setDataForMyOperationListing();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Posts the username and password saved in preferences as _username and _password JSON to the
     * login endpoint, with no bearer token. On a token reply, the decoded payload gives memberCode
     * and roles, which are saved along with the new access token before callApi repeats the
     * current page.
     */
    public void getRefreshToken(String email, String password) {
        JSONObject mJsonValue = new JSONObject();
        try {
            mJsonValue.put("_username", Pref.getValue(MyMovementsAndOperationsActivity.this, "userName", ""));
            mJsonValue.put("_password", Pref.getValue(MyMovementsAndOperationsActivity.this, "password", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String strURL = "https://portal.example/portal/sso/login_check";
        mAuthTaskJSON = new HttpJsonRequest(MyMovementsAndOperationsActivity.this, strURL, "", mJsonValue.toString(), true, new HttpJsonRequest.AsyncTaskCompleteListener() {
            @Override
            public void asyncTaskComplted(String str) {
                try {
                    if (str != null) {
                        JSONObject jsonObject = new JSONObject(str);
                        if (jsonObject.has("token")) {
                            String strToken = jsonObject.getString("token");
                            Log.error("System dialog_slide_out", "Token received");
                            // The output of Utility.decoded is parsed as JSON here; if it is null,
                            // nothing is saved and no retry happens.
                            String tokenDecoded = Utility.decoded(strToken);
                            if (Utils.isNotNull(tokenDecoded)) {
                                try {
                                    JSONObject jsonObjectDecode = new JSONObject(tokenDecoded);
                                    MySharedPreference.setSavedMemderCode(MyMovementsAndOperationsActivity.this, jsonObjectDecode.getString("memberCode"));
                                    MySharedPreference.setSavedAccesToken(MyMovementsAndOperationsActivity.this, strToken);// AccessToken

                                    JSONArray jsonArray = jsonObjectDecode.getJSONArray("roles");
                                    String[] roleStringArray = new String[jsonArray.length()];
                                    ArrayList<String> roleList = new ArrayList<>();
                                    // Roles are copied one by one into a list that is saved under
                                    // the key role.
                                    for (int count = 0; count < jsonArray.length(); count++) {
                                        roleList.add(jsonArray.getString(count));
                                    }
                                    Pref.setStringList(MyMovementsAndOperationsActivity.this, roleList, "role");
                                    Pref.setValue(MyMovementsAndOperationsActivity.this, "userName", Pref.getValue(MyMovementsAndOperationsActivity.this, "userName", ""));
                                    Pref.setValue(MyMovementsAndOperationsActivity.this, "password", Pref.getValue(MyMovementsAndOperationsActivity.this, "password", ""));
                                    // Retries the same page, so the request that hit the expired
                                    // token is repeated rather than moving on.
                                    callApi(page);
                                } catch (JSONException e) {
                                    // If the decoded payload is not JSON or lacks memberCode or
                                    // roles, the catch calls Pref.clearAllData and no retry
                                    // happens.
                                    e.printStackTrace();
                                    Pref.clearAllData(MyMovementsAndOperationsActivity.this);
                                }
                            }

                        } else {
                            // With no token in the reply, the reply's message is shown; a reply
                            // without message throws and ends in the generic toast.
                            String errorMessage = jsonObject.getString("message");
                            Utils.showToast(MyMovementsAndOperationsActivity.this, errorMessage);
                        }
                    } else {
                        Utils.showToast(MyMovementsAndOperationsActivity.this, getString(R.string.msg_itSeems));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.showToast(MyMovementsAndOperationsActivity.this, getString(R.string.msg_itSeems));
                }
            }
        });
        mAuthTaskJSON.execute();
    }

}
