/*
 * Builds the notifications screen inside the shared frame container, loads the member's
 * notifications from the server once on create, and shows them in a vertical list. callApi sends
 * the request. Its callback turns each data entry into a NotificationBean and hands the list to
 * setAdapter, which switches between the list and the empty-state text. A non-success reply puts
 * its message into the empty-state text, while a missing reply or a parse failure only shows a
 * toast.
 */
package world.mycom.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bv.commonlibrary.custom.FancyTextview;
import com.bv.commonlibrary.http.HttpFormRequest;
import com.bv.commonlibrary.util.Pref;
import com.bv.commonlibrary.util.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import world.mycom.R;
import world.mycom.adapter.NotificationAdapter;
import world.mycom.model.NotificationBean;
import world.mycom.util.MySharedPreference;
import world.mycom.util.PrefKey;

/**
 * Lists the member's notifications. It keeps the default toolbar, whose bell closes this screen.
 */
public class NotificationActivity extends BaseActivity {

    @BindView(R.id.rvNotification)
    RecyclerView mRvNotification;
    @BindView(R.id.txtNoRecord)
    FancyTextview mTxtNoRecord;
    /**
     * Holds the request in flight; the callback sets it back to null when the reply arrives.
     */
    private HttpFormRequest mAuthTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup container = (ViewGroup) findViewById(R.id.frame_container);
        // With attachToRoot true, inflate returns the container itself, so the binding below
        // searches the container, which now holds this screen's views.
        View notificationView = getLayoutInflater().inflate(R.layout.activity_notification, container, true);
        ButterKnife.bind(this, notificationView);
        mRvNotification.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Called only from onCreate, so the list is fetched once per activity instance and is not
        // reloaded when the screen returns.
        callApi();
    }

    /**
     * GET {lang}/api/app/get-notifications with the token; a success reply carries data[] of
     * {title, description}. Any other reply shows its message in the empty state.
     */
    private void callApi() {
        // Offline, no request is made and the list and empty text keep the visibility set by the
        // layout.
        if (Utils.isOnline(this)) {
            String url = "https://app.example/" + Pref.getValue(this, PrefKey.KEY_LANGUAGE, "en") + "/api/app/get-notifications";
            mAuthTask = new HttpFormRequest(this, url, MySharedPreference.getSavedAccesToken(this), null, true,
                    new HttpFormRequest.AsyncTaskCompleteListener() {

                        @Override
                        public void asyncTaskComplted(String result) {
                            mAuthTask = null;
                            try {
                                if (result != null) {
                                    JSONObject response = new JSONObject(result);
                                    // optString yields an empty string when status is missing, so
                                    // such a reply takes the else branch.
                                    if (response.optString("status").equalsIgnoreCase("success")) {
                                        JSONArray data = response.getJSONArray("data");
                                        ArrayList<NotificationBean> notifications = new ArrayList<>();
                                        for (int i = 0; i < data.length(); i++) {
                                            NotificationBean bean = new NotificationBean();
                                            // getString throws when an entry lacks title or
                                            // description; the catch below then shows a toast and
                                            // no list is set, even if earlier entries parsed.
                                            bean.setTitle(data.getJSONObject(i).getString("title"));
                                            bean.setDescription(data.getJSONObject(i).getString("description"));
                                            notifications.add(bean);
                                        }
                                        setAdapter(notifications);
                                    } else {
                                        String message = response.optString("message");
                                        // Example: {"status":"error","message":"No notifications"}
                                        // puts that text in the empty state, and the empty list
                                        // passed next hides the RecyclerView.
                                        if (Utils.isNotNull(message))
                                            mTxtNoRecord.setText(message);
                                        setAdapter(new ArrayList<NotificationBean>());
                                    }
                                } else {
                                    Utils.showToast(NotificationActivity.this, getString(R.string.msg_itSeems));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Utils.showToast(NotificationActivity.this, getString(R.string.msg_itSeems));
                            }
                        }
                    });
            mAuthTask.execute();
        } else {
            Utils.showToast(this, getString(R.string.msg_noInternet));
        }
    }

    private void setAdapter(ArrayList<NotificationBean> notifications) {
        mRvNotification.setAdapter(new NotificationAdapter(this, notifications));
        // Example: an empty list hides the RecyclerView and shows mTxtNoRecord; a list of three
        // items does the reverse.
        mRvNotification.setVisibility(notifications.isEmpty() ? View.GONE : View.VISIBLE);
        mTxtNoRecord.setVisibility(notifications.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
