/*
 * Shows the user's purchases in a paged vertical list, loading eight records per form POST that
 * sends the page number as offset. onCreate binds the views and fetches page 1, and each
 * successful reply is parsed into MyBuysbean items appended to one shared list. setAdapter then
 * rebuilds the adapter and arms a scroll listener that requests the next page near the end. The
 * loading flag and pageNumber are shared by that listener, the reply handlers and restorePaging,
 * which undoes a page advance on failure. An expired-token reply triggers a login whose success
 * saves the new token and repeats the page.
 */
package world.mycom.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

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
import world.mycom.adapter.MyBuysAdapter;
import world.mycom.constants.Constants;
import world.mycom.model.MyBuysbean;
import world.mycom.util.MySharedPreference;
import world.mycom.util.PrefKey;
import world.mycom.util.Utility;

public class MyBuysActivity extends BaseActivity {
    @BindView(R.id.txtNoRecord)
    FancyTextview mTxtNoRecord;
    /**
     * Created in onCreate but only attached to the list in setAdapter; the scroll listener reads
     * its child count, item count and first visible position.
     */
    LinearLayoutManager layoutManager;
    MyBuysAdapter adapter = null;
    /**
     * Holds the server's total_count, and paging stops once the list holds this many items.
     */
    int totalCount = 0;
    /**
     * Sent as offset. The scroll listener advances it before a request, and it is decremented
     * again when that request fails while items are already shown.
     */
    int pageNumber = 1;
    @BindView(R.id.recycler_view_my_movements_and_operations)
    RecyclerView mRv_myBuys;
    /**
     * Written by the scroll listener. setAdapter also reuses firstVisiblePosition to restore the
     * scroll position after the adapter is replaced.
     */
    int visibleItemCount, totalItemCount, firstVisiblePosition;
    /**
     * Accumulates items across all pages and is never cleared here, so each page is appended after
     * the previous ones.
     */
    private ArrayList<MyBuysbean> myBuysbeanArrayList = new ArrayList<>();
    /**
     * Gates the scroll listener. It is false while a page request is in flight and is set back to
     * true by setAdapter or restorePaging, so one scroll cannot fire several requests.
     */
    private boolean loading = true;
    private HttpFormRequest mAuthTask = null;
    private HttpJsonRequest mAuthTaskJSON;

    public static MyBuysActivity newInstance() {
        return new MyBuysActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The container is looked up after super.onCreate, so the base layout set there must
        // contain frame_container. The screen layout is attached to it, and ButterKnife binds
        // against that inflated view.
        ViewGroup parentView = (ViewGroup) findViewById(R.id.frame_container);
        View activityView = getLayoutInflater().inflate(R.layout.activity_my_movements_and_operations, parentView, true);
        ButterKnife.bind(this, activityView);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // The spacing is a raw 10 passed to SpacesItemDecoration. It is added once here, so the
        // repeated setAdapter calls do not stack decorations.
        int spacingInPixels = 10;
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(spacingInPixels);
        mRv_myBuys.addItemDecoration(spacesItemDecoration);
        callApi(pageNumber);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The isFromDrawerCard preference chooses the toolbar. One branch shows a menu toolbar,
        // marks the orders drawer item and hides moreImage; the other shows a back-arrow toolbar
        // titled with the pay string.
        if (Pref.getValue(this, "isFromDrawerCard", false)) {
            setToolbarWithMenuForSecondaryTitleMyCard(getResources().getString(R.string.my_buys), true, R.color.colorPrimary);
            setNavigationItemSelected(Constants.TAG_NV_MY_ORDERS);
            moreImage.setVisibility(View.GONE);
        } else {
            setToolbarWithBackArrowForSecondaryTitleMyCard(getResources().getString(R.string.btn_pay), true, R.color.colorPrimary);
        }
    }

    /**
     * Runs after every successful page and replaces the adapter with a new one over the whole
     * accumulated list. The list would otherwise jump back to position 0, so scrollToPosition
     * restores the last firstVisiblePosition.
     */
    private void setAdapter() {
        mRv_myBuys.setVisibility(View.VISIBLE);
        mTxtNoRecord.setVisibility(View.GONE);
        mRv_myBuys.setHasFixedSize(true);
        mRv_myBuys.setLayoutManager(layoutManager);
        adapter = new MyBuysAdapter(this, myBuysbeanArrayList);
        mRv_myBuys.setAdapter(adapter);
        // Re-arms paging now that the requested page has arrived.
        loading = true;
        mRv_myBuys.scrollToPosition(firstVisiblePosition);
        // Clearing first keeps exactly one listener attached, even though this method runs once
        // per page.
        mRv_myBuys.clearOnScrollListeners();
        mRv_myBuys.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                visibleItemCount = layoutManager.getChildCount();
                totalItemCount = layoutManager.getItemCount();
                firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                // Request the next page once the end of the list is reached and more items exist
                if (loading) {
                    // Example: totalCount is 20, 8 items are loaded, 5 children are visible and
                    // the first visible item is at position 3. Since 5 + 3 >= 8, loading goes
                    // false and page 2 is requested.
                    if (myBuysbeanArrayList.size() < totalCount) {
                        if ((visibleItemCount + firstVisiblePosition) >= totalItemCount) {
                            Log.error("System dialog_slide_out", "\nvisibleItemCount::: " + visibleItemCount
                                    + "\npastVisiblesItems::: " + firstVisiblePosition + "\ntotalItemCount::: " +
                                    totalItemCount + "\nmTotalCount::: " + totalCount);
                            // Cleared before the request, so later scroll events are ignored until
                            // setAdapter or restorePaging sets it again.
                            loading = false;
                            Log.print("...", "Last Item Wow !");
                            pageNumber++;
                            callApi(pageNumber);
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
     * Posts offset (the page number) and a fixed limit of 8 to the get-shopping endpoint, sending
     * the saved access token. When offline it rolls back paging and shows a no-internet toast
     * instead.
     */
    private void callApi(int pageNumber) {
        try {
            if (Utils.isOnline(MyBuysActivity.this)) {
                // The language path segment comes from the saved language preference and defaults
                // to en.
                String url_get_shopping = "https://service.example/" + Pref.getValue(MyBuysActivity.this, PrefKey.KEY_LANGUAGE, "en") + "/" + "api/app/get-shopping";
                FormBody body = new FormBody.Builder()
                        .add("offset", String.valueOf(pageNumber))
                        .add("limit", "8")
                        .build();
                mAuthTask = new HttpFormRequest(MyBuysActivity.this, url_get_shopping,
                        MySharedPreference.getSavedAccesToken(this),
                        body, true, new HttpFormRequest.AsyncTaskCompleteListener() {

                    @Override
                    public void asyncTaskComplted(String result) {
                        try {
                            if (result != null) {
                                JSONObject response = new JSONObject(result);
                                // A reply that carries code is first checked for 401 with the
                                // AUTH_EXPIRED message. Any other code falls through to the same
                                // status handling used when code is absent.
                                if (response.has("code")) {
                                    String code = response.getString("code");
                                    String message = response.getString("message");
                                    if (code.equalsIgnoreCase("401") && message.equalsIgnoreCase(Constants.AUTH_EXPIRED)) {
                                        Utils.showToast(MyBuysActivity.this, message);
                                        // Both arguments are ignored, because getRefreshToken
                                        // reads the stored credentials itself. loading stays false
                                        // until the retried page arrives.
                                        getRefreshToken("", "");
                                    } else {
                                        if (response.has("status")) {
                                            String status = response.getString("status");
                                            if (status.equalsIgnoreCase("success")) {
                                                // total_count is read before parsing, so the scroll
                                                // listener compares against the latest total.
                                                totalCount = response.getInt("total_count");
                                                handelResponse(true, response);
                                            } else {
                                                handelResponse(false, null);
                                            }
                                        } else {
                                            handelResponse(false, null);
                                        }
                                    }
                                } else {
                                    if (response.has("status")) {
                                        String status = response.getString("status");
                                        if (status.equalsIgnoreCase("success")) {
                                            totalCount = response.getInt("total_count");
                                            handelResponse(true, response);
                                        } else {
                                            handelResponse(false, null);
                                        }
                                    } else {
                                        handelResponse(false, null);
                                    }
                                }
                            } else {
                                // A null result means there is no reply to parse. Paging is rolled
                                // back only when some items are already listed.
                                restorePaging();
                                Utils.showToast(MyBuysActivity.this, getString(R.string.msg_itSeems));
                            }
                        } catch (Exception e) {
                            // Malformed JSON, or a missing message, status or total_count, lands
                            // here and is handled like a failed request.
                            e.printStackTrace();
                            restorePaging();
                            Utils.showToast(MyBuysActivity.this, getString(R.string.msg_itSeems));
                        }
                    }

                });
                mAuthTask.execute();
            } else {
                restorePaging();
                Utils.showToast(MyBuysActivity.this, getString(R.string.msg_noInternet));
            }
        } catch (Exception e) {
            e.printStackTrace();
            Utils.showToast(MyBuysActivity.this, e.getMessage());
        }
    }

    /**
     * On success the reply is parsed and appended. On failure with items already listed, the page
     * is rolled back as restorePaging does. On failure with an empty list, the list is swapped for
     * the no-buys message and its icon.
     */
    public void handelResponse(boolean status, JSONObject jObject) {
        try {
            if (status) {
                parseData(jObject);
            } else if (!myBuysbeanArrayList.isEmpty()) {
                pageNumber--;
                loading = true;
            } else {
                mTxtNoRecord.setText(getResources().getString(R.string.no_buys_found));
                mTxtNoRecord.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.no_notification_, 0, 0);
                mTxtNoRecord.setVisibility(View.VISIBLE);
                mRv_myBuys.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Utils.showToast(MyBuysActivity.this, e.getMessage());
        }
    }

    /**
     * Undoes the pageNumber increment made by the scroll listener and re-enables paging. With an
     * empty list nothing changes, which leaves pageNumber at 1 for the first request.
     */
    private void restorePaging() {
        if (!myBuysbeanArrayList.isEmpty()) {
            pageNumber--;
            loading = true;
        }
    }

    /**
     * Every element of data must have each field read below, with currency as a nested object
     * holding name, acronym, symbol and id. A missing field throws into the catch, which only
     * prints the stack trace. An absent or empty data array still reaches setAdapter, which shows
     * the current list again and re-arms paging.
     */
    public void parseData(JSONObject jObject) {
        try {
            if (jObject.has("data")) {
                JSONArray jArr_j = jObject.getJSONArray("data");
                MyBuysbean myBuysbean;
                if (jArr_j.length() != 0) {
                    for (int i = 0; i < jArr_j.length(); i++) {
                        JSONObject jObject_data = jArr_j.getJSONObject(i);
                        myBuysbean = new MyBuysbean();
                        myBuysbean.setMyComCard(jObject_data.getString("mycomCard"));
                        myBuysbean.setPaymentType(jObject_data.getString("paymentType"));
                        myBuysbean.setDate(jObject_data.getString("date"));
                        myBuysbean.setAmount(jObject_data.getString("amount"));
                        myBuysbean.setOperationId(jObject_data.getString("operationId"));
                        myBuysbean.setCommerceName(jObject_data.getString("commerceName"));
                        // status is read as a JSON boolean, unlike the string fields around it.
                        myBuysbean.setStatus(jObject_data.getBoolean("status"));
                        myBuysbean.setCurrencyName(jObject_data.getJSONObject("currency").getString("name"));
                        myBuysbean.setCurrencyAcronym(jObject_data.getJSONObject("currency").getString("acronym"));
                        myBuysbean.setCurrencySymbol(jObject_data.getJSONObject("currency").getString("symbol"));
                        // The currency id is read as an int, while amount stays a string.
                        myBuysbean.setCurrencyId(jObject_data.getJSONObject("currency").getInt("id"));
                        myBuysbeanArrayList.add(myBuysbean);
                    }
                }
            }
            setAdapter();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar home item is handled: it opens HomeActivity, closes this screen and
        // plays the slide animation. Every item returns true, whether handled or not.
        switch (item.getItemId()) {
            case android.R.id.home:
                startActivity(new Intent(getApplicationContext(), HomeActivity.class));
                finish();
                overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                break;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, HomeActivity is started explicitly with the same
        // transition as the toolbar home button.
        startActivity(new Intent(getApplicationContext(), HomeActivity.class));
        finish();
        overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
    }

    /**
     * Logs in again with the userName and password stored in preferences, ignoring both
     * parameters. It posts them as JSON to the login_check endpoint with an empty token.
     */
    public void getRefreshToken(String username, String password) {
        JSONObject postData = new JSONObject();
        try {
            postData.put("_username", Pref.getValue(MyBuysActivity.this, "userName", ""));
            postData.put("_password", Pref.getValue(MyBuysActivity.this, "password", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mAuthTaskJSON = new HttpJsonRequest(MyBuysActivity.this, "https://service.example/sso/login_check", "", postData.toString(), true,
                new HttpJsonRequest.AsyncTaskCompleteListener() {

                    @Override
                    public void asyncTaskComplted(String result) {
                        try {
                            if (result != null) {
                                JSONObject response = new JSONObject(result);
                                // A token reply is passed through Utility.decoded, and the
                                // resulting text is parsed as JSON for memberCode and roles. The
                                // raw token, not the decoded text, is saved as the access token.
                                if (response.has("token")) {
                                    String token = response.getString("token");
                                    Log.error("System dialog_slide_out", "Token received");
                                    String decodedToken = Utility.decoded(token);
                                    // A null decoded value ends the handler with no retry and no
                                    // message.
                                    if (Utils.isNotNull(decodedToken)) {
                                        try {
                                            JSONObject jObjToken = new JSONObject(decodedToken);
                                            MySharedPreference.setSavedMemderCode(MyBuysActivity.this, jObjToken.getString("memberCode"));
                                            MySharedPreference.setSavedAccesToken(MyBuysActivity.this, token);
                                            JSONArray jRoleArr = jObjToken.getJSONArray("roles");
                                            String[] role = new String[jRoleArr.length()];
                                            ArrayList<String> list = new ArrayList<String>();
                                            // Each role string is copied into the list, which is
                                            // saved under the role key.
                                            for (int i = 0; i < jRoleArr.length(); i++) {
                                                list.add(jRoleArr.getString(i));
                                            }
                                            Pref.setStringList(MyBuysActivity.this, list, "role");
                                            Pref.setValue(MyBuysActivity.this, "userName", Pref.getValue(MyBuysActivity.this, "userName", ""));
                                            Pref.setValue(MyBuysActivity.this, "password", Pref.getValue(MyBuysActivity.this, "password", ""));
                                            // Retries the same page that hit the expired token,
                                            // now that the new token is saved.
                                            callApi(pageNumber);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                            // If the decoded text lacks the expected JSON fields,
                                            // all preferences are cleared.
                                            Pref.clearAllData(MyBuysActivity.this);
                                        }
                                    }
                                } else {
                                    // Without a token, the server's message is shown; a reply that
                                    // also lacks message throws into the catch below.
                                    String message = response.getString("message");
                                    Utils.showToast(MyBuysActivity.this, message);
                                }
                            } else {
                                Utils.showToast(MyBuysActivity.this, getString(R.string.msg_itSeems));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Utils.showToast(MyBuysActivity.this, getString(R.string.msg_itSeems));
                        }

                    }

                });
        mAuthTaskJSON.execute();
    }
}
