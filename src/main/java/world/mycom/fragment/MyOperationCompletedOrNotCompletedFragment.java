/*
 * Shows a paged list of operations fetched ten at a time from a form-encoded endpoint, filtered by
 * a status derived from the "flag" argument. onViewCreated prepares the list and requests the
 * first page. Each reply passes through handelResponse and parseData, which append to
 * mOperationsList and rebuild the list in setAdapter. The scroll listener set up there asks for
 * the next page near the end of the list. mOffset and loading are shared paging state that failed
 * requests roll back. An expired-token reply triggers getRefreshToken, which logs in again with
 * stored credentials and retries the same page.
 */
package world.mycom.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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
import world.mycom.adapter.OperationsAdapter;
import world.mycom.constants.Constants;
import world.mycom.model.MyMovementsAndOperationsbean;
import world.mycom.util.MySharedPreference;
import world.mycom.util.PrefKey;
import world.mycom.util.Utility;

public class MyOperationCompletedOrNotCompletedFragment extends Fragment {
    OperationsAdapter mAdapter = null;
    ArrayList<MyMovementsAndOperationsbean> mOperationsList = new ArrayList<>();
    /**
     * Flag 1 selects status "1" and flag 2 selects status "0"; see onViewCreated.
     */
    int mFlag = 1;//by default
    String mStatus = "0";//by default
    /**
     * Total matching operations reported in total_count; no further pages are requested once the
     * list holds this many.
     */
    int mTotalCount = 0;
    /**
     * First visible position, updated on each scroll and reused by setAdapter to restore the
     * position after the adapter is replaced.
     */
    int pastVisiblesItems;
    @BindView(R.id.txtNoRecord)
    FancyTextview mTxtNoRecord;
    @BindView(R.id.img_no_notif)
    ImageView mImgNoNotif;
    @BindView(R.id.recycler_view_my_movements_and_operations)
    RecyclerView mRv_my_operation_listing;
    LinearLayoutManager mLayoutManager;
    int visibleItemCount;
    int totalItemCount;
    /**
     * Value sent as "offset", counted in steps of one rather than ten: it starts at 1, grows by
     * one per scroll-triggered request and drops by one when such a request fails with items
     * already shown.
     */
    int mOffset = 1;
    private HttpFormRequest mAuthTask = null;
    private HttpJsonRequest mAuthTaskJSON;
    /**
     * Gate for the scroll listener: true lets another page be requested, false while one is in
     * flight.
     */
    private boolean loading = true;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.activity_my_movements_and_operations, container, false);
        // Binding must happen here, before onViewCreated touches the bound fields.
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final Bundle bundle = getArguments();
        if (bundle != null) {
            // getInt returns 0 for a missing key, which matches neither case below and leaves
            // mStatus at "0". With no arguments at all, mFlag stays 1 and the status becomes "1".
            mFlag = bundle.getInt("flag");
        }
        if (mFlag == 1) {
            mStatus = "1";
        } else if (mFlag == 2) {
            mStatus = "0";
        }
        mRv_my_operation_listing.setVisibility(View.VISIBLE);
        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRv_my_operation_listing.setLayoutManager(mLayoutManager);
        SpacesItemDecoration decoration = new SpacesItemDecoration(10);
        mRv_my_operation_listing.addItemDecoration(decoration);
        // Requests the first page, with mOffset still 1.
        callApi(mOffset);

    }

    /**
     * Sends mCount as the offset; every caller passes mOffset. When the device is offline, paging
     * is rolled back and a toast is shown instead.
     */
    private void callApi(final int mCount) {
        if (Utils.isOnline(getActivity())) {
            String url = "https://app.example/" + Pref.getValue(getActivity(), PrefKey.KEY_LANGUAGE, "en") + "/api/oneapp/get-operations";
            // http request
            FormBody body = new FormBody.Builder()
                    .add("status", "" + mStatus)
                    .add("offset", String.valueOf(mCount))
                    .add("limit", "10")
                    .build();
            // Each call asks for ten rows, so with total_count 25 the offsets 1, 2 and 3 are
            // requested before the list reaches 25 items.
            mAuthTask = new HttpFormRequest(getActivity(), url, MySharedPreference.getSavedAccesToken(getActivity()), body, true, new HttpFormRequest.AsyncTaskCompleteListener() {
                @Override
                public void asyncTaskComplted(String response) {
                    try {
                        if (response != null) {
                            JSONObject object = new JSONObject(response);
                            // A "code" field marks an error-style reply. Only a 401 carrying the
                            // expired-auth message is handled specially; any other code falls
                            // through to the same status check as a normal reply.
                            if (object.has("code")) {
                                String code = object.getString("code");
                                String message = object.getString("message");
                                //error response
                                if (code.equalsIgnoreCase("401") && message.equalsIgnoreCase(Constants.AUTH_EXPIRED)) {
                                    Utils.showToast(getActivity(), message);
                                    // Once a new token arrives, the refresh callback calls callApi
                                    // with mOffset unchanged, so this same page is requested
                                    // again.
                                    getRefreshToken("", "");
                                } else {
                                    if (object.has("status")) {
                                        String status = object.getString("status");
                                        if (status.equalsIgnoreCase("success")) {
                                            // Stored before handelResponse so the scroll listener
                                            // compares against the latest total. A missing
                                            // total_count throws and lands in the catch below.
                                            mTotalCount = object.getInt("total_count");
                                            handelResponse(true, object);
                                        } else {
                                            handelResponse(false, null);
                                        }
                                    } else {
                                        handelResponse(false, null);
                                    }
                                }

                            } else {
                                //success response
                                if (object.has("status")) {
                                    String status = object.getString("status");
                                    if (status.equalsIgnoreCase("success")) {
                                        mTotalCount = object.getInt("total_count");
                                        handelResponse(true, object);
                                    } else {
                                        handelResponse(false, null);
                                    }
                                } else {
                                    handelResponse(false, null);
                                }
                            }
                        } else {
                            // A null response brings no data, so paging is rolled back before the
                            // user is told.
                            restorePaging();
                            Utils.showToast(getActivity(), getString(R.string.msg_itSeems));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        restorePaging();
                        Utils.showToast(getActivity(), getString(R.string.msg_itSeems));
                    }
                }
            });
            mAuthTask.execute();
        } else {
            restorePaging();
            Utils.showToast(getActivity(), getString(R.string.msg_noInternet));
        }
    }

    /**
     * Undoes the scroll listener's increment so the next scroll retries the same page. For
     * example, offset 2 failing with ten items shown goes back to 1 and re-enables loading. When
     * nothing has loaded yet, the first page never incremented, so nothing is undone.
     */
    private void restorePaging() {
        if (!mOperationsList.isEmpty()) {
            mOffset--;
            loading = true;
        }
    }

    /**
     * Appends each entry of "data" to mOperationsList and rebuilds the list. An empty array with
     * nothing shown falls back to the no-records view through handelResponse. A missing or
     * mistyped field throws and stops the loop; entries already appended stay in the list, but
     * setAdapter is not reached.
     */
    public void parseData(JSONObject object) {
        try {
            if (object.has("data")) {
                JSONArray array = object.getJSONArray("data");
                if (array.length() != 0) {
                    for (int k = 0; k < array.length(); k++) {
                        JSONObject jsonobject = array.getJSONObject(k);
                        MyMovementsAndOperationsbean bean = new MyMovementsAndOperationsbean();
                        bean.setOperationId(jsonobject.getString("operationId"));
                        bean.setOperationType(jsonobject.getString("operationType"));
                        bean.setTimestamp(jsonobject.getString("timestamp"));
                        bean.setOperationStatus(jsonobject.getInt("operationStatus"));
                        mOperationsList.add(bean);
                    }
                    setAdapter();
                } else if (mOperationsList.isEmpty()) {
                    handelResponse(false, null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setAdapter() {
        mTxtNoRecord.setVisibility(View.GONE);
        mRv_my_operation_listing.setVisibility(View.VISIBLE);
        mRv_my_operation_listing.setHasFixedSize(true);
        mRv_my_operation_listing.setLayoutManager(mLayoutManager);
        // A new adapter over the whole accumulated list is made for every page, which would show
        // the top again, hence the scrollToPosition below.
        mAdapter = new OperationsAdapter(getActivity(), mOperationsList);
        mRv_my_operation_listing.setAdapter(mAdapter);

        // Re-arms paging now that the requested page is shown.
        loading = true;
        mRv_my_operation_listing.scrollToPosition(pastVisiblesItems);
        // Removes the previous page's listener so only one listener reacts to each scroll.
        mRv_my_operation_listing.clearOnScrollListeners();
        mRv_my_operation_listing.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                visibleItemCount = mLayoutManager.getChildCount();
                totalItemCount = mLayoutManager.getItemCount();
                pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();
                if (loading) {
                    // Asks for more only while fewer than mTotalCount items are held and the last
                    // item is on screen. For example, with 10 items, first visible 4 and 6 on
                    // screen, 4 + 6 >= 10 triggers a request.
                    if (mOperationsList.size() < mTotalCount && (visibleItemCount + pastVisiblesItems >= totalItemCount)) {
                        Log.error("System dialog_slide_out", "\nvisibleItemCount::: " + visibleItemCount + "\npastVisiblesItems::: " + pastVisiblesItems + "\ntotalItemCount::: " + totalItemCount + "\nmTotalCount::: " + mTotalCount);
                        // Cleared before the call so further scroll events don't fire duplicate
                        // requests for the same page.
                        loading = false;
                        Log.print("...", "Last Item Wow !");
                        mOffset++;
                        callApi(mOffset); // API CALL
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
     * When isvalue is true the response is parsed. Otherwise, with items already shown, paging is
     * rolled back. With nothing loaded, the list is hidden and the empty-state text and image are
     * shown.
     */
    public void handelResponse(boolean isvalue, JSONObject response) {
        try {
            if (isvalue) {
                parseData(response);
            } else if (!mOperationsList.isEmpty()) {
                mOffset--;
                loading = true;
            } else {
                mTxtNoRecord.setText(getResources().getString(R.string.no_operaions_found));
                mTxtNoRecord.setVisibility(View.VISIBLE);
                mImgNoNotif.setVisibility(View.VISIBLE);
                mRv_my_operation_listing.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
            Utils.showToast(getActivity(), e.getMessage());
        }
    }

    /**
     * Logs in again with the user name and password saved in Pref, sent as a JSON body with an
     * empty token, and handles the reply asynchronously.
     */
    public void getRefreshToken(String email, String password) {
        JSONObject object = new JSONObject();
        try {
            object.put("_username", Pref.getValue(getActivity(), "userName", ""));
            object.put("_password", Pref.getValue(getActivity(), "password", ""));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        mAuthTaskJSON = new HttpJsonRequest(getActivity(), "https://app.example/onemysystem/sso/login_check", "", object.toString(), true, new HttpJsonRequest.AsyncTaskCompleteListener() {
            @Override
            public void asyncTaskComplted(String response) {
                try {
                    if (response != null) {
                        JSONObject object = new JSONObject(response);
                        if (object.has("token")) {
                            String token = object.getString("token");
                            Log.error("System dialog_slide_out", "Token received");
                            // The decoded text is read as JSON holding memberCode and roles. If it
                            // doesn't parse, Pref.clearAllData is called and no retry happens.
                            String decode = Utility.decoded(token);
                            if (Utils.isNotNull(decode)) {
                                try {
                                    JSONObject jobject = new JSONObject(decode);
                                    MySharedPreference.setSavedMemderCode(getActivity(), jobject.getString("memberCode"));
                                    // The token is saved before the retry so callApi picks it up
                                    // through getSavedAccesToken.
                                    MySharedPreference.setSavedAccesToken(getActivity(), token);
                                    JSONArray jsonArray = jobject.getJSONArray("roles");
                                    String[] rolesArray = new String[jsonArray.length()];
                                    ArrayList<String> rolesList = new ArrayList<>();
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        rolesList.add(jsonArray.getString(i));
                                    }
                                    // Role names are stored as a list under the "role" key.
                                    Pref.setStringList(getActivity(), rolesList, "role");
                                    Pref.setValue(getActivity(), "userName", Pref.getValue(getActivity(), "userName", ""));
                                    Pref.setValue(getActivity(), "password", Pref.getValue(getActivity(), "password", ""));
                                    // Retries with the current mOffset, so the page that met the
                                    // expired token is fetched again.
                                    callApi(mOffset);
                                } catch (JSONException e) {
                                    e.printStackTrace();

                                    Pref.clearAllData(getActivity());
                                }
                            }

                        } else {
                            // A reply without a token is expected to carry a message. If it
                            // doesn't, getString throws and the generic error toast in the catch
                            // is shown.
                            String message = object.getString("message");
                            Utils.showToast(getActivity(), message);
                        }
                    } else {
                        Utils.showToast(getActivity(), getString(R.string.msg_itSeems));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.showToast(getActivity(), getString(R.string.msg_itSeems));
                }
            }
        });
        mAuthTaskJSON.execute();
    }
}
