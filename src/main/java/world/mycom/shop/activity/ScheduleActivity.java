/*
 * Fetches a shop's opening schedule from the server and shows one of its two weekly timetables
 * plus the shop's closed days. onCreate inflates the layout into the base activity's frame, binds
 * the views, reads the shop id, marks the first tab selected and calls callAPI. parseData fills
 * the shared scheduleBean and draws the first schedule, or hides the main layout and shows a
 * message. Tab clicks call selectedSchedule for the tab styling and setupDaysData to rebuild the
 * rows from scheduleBean, always with the same number so the two stay in step.
 */
package world.mycom.shop.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bv.commonlibrary.custom.FancyTextview;
import com.bv.commonlibrary.http.HttpFormRequest;
import com.bv.commonlibrary.util.Pref;
import com.bv.commonlibrary.util.Utils;

import java.util.ArrayList;

import okhttp3.FormBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import world.mycom.R;
import world.mycom.shop.shopmodel.ScheduleBean;
import world.mycom.util.PrefKey;

public class ScheduleActivity extends ShopBaseActivity {
    @BindView(R.id.txt_first_schedule)
    FancyTextview txt_first_schedule;
    @BindView(R.id.txt_second_schedule)
    FancyTextview txt_second_schedule;
    @BindView(R.id.layout_days_container)
    LinearLayout linearLayout_days_container;
    @BindView(R.id.txtNoRecord)
    FancyTextview txt_no_record_found;
    @BindView(R.id.layout_main)
    LinearLayout linearLayout_main_container;
    @BindView(R.id.ll_closed_days)
    LinearLayout mLlClosedDays;

    /**
     * Sent as the "shopId" form field; it stays empty when the intent has no extras, and
     * Bundle.getString gives null when the extras lack that key.
     */
    private String mShopId = "";


    /**
     * Shared state: parseData writes its three lists and setupDaysData reads them on every tab
     * switch; it is created here and never reassigned, so setupDaysData's null check always
     * passes.
     */
    ScheduleBean scheduleBean = new ScheduleBean();
    private HttpFormRequest mAuthTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ViewGroup Vg = findViewById(R.id.frame_container_shop);
        // With attachToRoot true, the schedule layout is added to the base activity's frame and
        // the frame itself is returned, so ButterKnife binds against that container.
        View vi = getLayoutInflater().inflate(R.layout.activtiy_schedule, Vg, true);
        ButterKnife.bind(this, vi);
        // Hidden again in onStart, which runs after onCreate and every time the activity comes
        // back to the foreground.
        linAddressSearch.setVisibility(View.GONE);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mShopId = bundle.getString("shopId", "");
        }

        // Only the tab styling is set here; rows are drawn once the response reaches parseData.
        selectedSchedule(1);
        callAPI();
    }

    @Override
    protected void onStart() {
        super.onStart();
        setToolbarWithBackArrowWithHome(false, R.color.shop_toolbar, R.drawable.ic_new_header_logo, false);
        linAddressSearch.setVisibility(View.GONE);
        bottomlayout.setVisibility(View.GONE);
        txtLocationAddress.setVisibility(View.GONE);
    }

    @OnClick({R.id.txt_first_schedule, R.id.txt_second_schedule})
    public void onClick(View v) {
        // Both tabs share this handler and are told apart by view id; passing the same number to
        // both calls keeps the highlighted tab matching the rows shown.
        switch (v.getId()) {
            case R.id.txt_first_schedule:
                selectedSchedule(1);
                setupDaysData(1);
                break;

            case R.id.txt_second_schedule:
                selectedSchedule(2);
                setupDaysData(2);
                break;

            default:
                break;
        }
    }

    /**
     * Any number other than 1 selects the second tab, so both 2 and 0 highlight it; the selected
     * tab gets white text and the other gets the shop_toolbar colour.
     */
    public void selectedSchedule(int scheduleNo) {
        if (scheduleNo == 1) {
            txt_first_schedule.setTextColor(getResources().getColor(R.color.white));
            txt_first_schedule.setBackground(getResources().getDrawable(R.drawable.selected_schedule_left));

            txt_second_schedule.setTextColor(getResources().getColor(R.color.shop_toolbar));
            txt_second_schedule.setBackground(getResources().getDrawable(R.drawable.unselected_schedule_right));

        } else {

            txt_first_schedule.setTextColor(getResources().getColor(R.color.shop_toolbar));
            txt_first_schedule.setBackground(getResources().getDrawable(R.drawable.unselected_schedule_left));

            txt_second_schedule.setTextColor(getResources().getColor(R.color.white));
            txt_second_schedule.setBackground(getResources().getDrawable(R.drawable.selected_schedule_right));
        }
    }

    /**
     * Empties both containers before refilling them, so switching tabs never piles up rows. Closed
     * days are drawn whatever scheduleNo is; 1 picks the first list and any other number the
     * second, as in selectedSchedule.
     */
    public void setupDaysData(int scheduleNo) {
        if (scheduleBean != null) {

            mLlClosedDays.removeAllViews();
            if (!scheduleBean.getClosedDaysList().isEmpty()) {

                for (int i = 0; i < scheduleBean.getClosedDaysList().size(); i++) {

                    View vi = getLayoutInflater().inflate(R.layout.item_days, null);
                    FancyTextview mTxtClosedDay = vi.findViewById(R.id.txt_day_open_or_close);
                    // Each closed day becomes its own row: the closed_on string, a space, then the
                    // day exactly as received.
                    mTxtClosedDay.setText(getResources().getString(R.string.closed_on) + " " + scheduleBean.getClosedDaysList().get(i));
                    mLlClosedDays.addView(vi);
                }
            }

            linearLayout_days_container.removeAllViews();
            ArrayList<ScheduleBean.DaysInfoBean> daysInfoBeanArrayList = new ArrayList<>();
            if (scheduleNo == 1) {
                daysInfoBeanArrayList = scheduleBean.getDaysInfoBeanArrayList_first();
            } else {
                daysInfoBeanArrayList = scheduleBean.getDaysInfoBeanArrayLists_second();
            }

            if (daysInfoBeanArrayList.size() != 0) {

                for (int i = 0; i < daysInfoBeanArrayList.size(); i++) {

                    ScheduleBean.DaysInfoBean daysInfoBean = daysInfoBeanArrayList.get(i);
                    View vi = getLayoutInflater().inflate(R.layout.item_schedule, null);


                    FancyTextview txt_day_name = vi.findViewById(R.id.txt_day_name);
                    FancyTextview txt_opening_time = vi.findViewById(R.id.txt_opening_time);
                    FancyTextview txt_closing_time = vi.findViewById(R.id.txt_closing_time);


                    // Each text is set only when Utils.isNotNull accepts the value; otherwise the
                    // row keeps the text from its layout.
                    if (Utils.isNotNull(daysInfoBean.getDay())) {
                        txt_day_name.setText(daysInfoBean.getDay());
                    }

                    if (Utils.isNotNull(daysInfoBean.getOpenTime())) {
                        txt_opening_time.setText(daysInfoBean.getOpenTime());
                    }

                    if (Utils.isNotNull(daysInfoBean.getCloseTime())) {
                        txt_closing_time.setText(daysInfoBean.getCloseTime());
                    }

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, 20, 0, 0);

                    // Inserting at index i into the emptied container keeps the rows in list
                    // order.
                    linearLayout_days_container.addView(vi, i, params);
                }
            }
        }
    }

    /**
     * When Utils.isOnline reports no connection, only a no-internet toast appears; no request is
     * made and the screen keeps its current state.
     */
    public void callAPI() {
        if (Utils.isOnline(this)) {
            FormBody requestBody = new FormBody.Builder()
                    .add("shopId", mShopId)
                    .build();

            String URL = "https://shop.example/%s/api/shopapp/getShopSchedule";
            // The language saved under KEY_LANGUAGE, "en" by default, replaces the %s placeholder
            // as a path segment, so "fr" gives /fr/api/shopapp/getShopSchedule.
            URL = URL.replace("%s", Pref.getValue(ScheduleActivity.this, PrefKey.KEY_LANGUAGE, "en"));

            mAuthTask = new HttpFormRequest(ScheduleActivity.this, URL, "", requestBody, true, new HttpFormRequest.AsyncTaskCompleteListener() {
                @Override
                public void asyncTaskComplted(String response) {
                    Log.d("System out", "respsonse:" + response);

                    try {

                        JSONObject jsonObject = new JSONObject(response);

                        // A "status" of "success" in any letter case counts as success. A response
                        // that is not JSON or lacks "status" throws JSONException and ends in
                        // parseData(false, null). If "message" is missing here, the toast call
                        // throws and parseData(false, null) runs as well.
                        if (jsonObject.getString("status").equalsIgnoreCase("success")) {

                            parseData(true, jsonObject);

                        } else {

                            parseData(false, jsonObject);
                            Utils.showToast(ScheduleActivity.this, jsonObject.getString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();

                        parseData(false, null);
                    }

                }
            });
            mAuthTask.execute();
        } else {

            Utils.showToast(ScheduleActivity.this, getResources().getString(R.string.msg_noInternet));
        }
    }

    /**
     * On success, jsonObject must hold a "data" object with "closed_day", "first_schedule" and
     * "second_schedule" arrays. A missing array makes getJSONArray throw before the later setters
     * and setupDaysData run, and the no-record text is shown instead.
     */
    public void parseData(boolean isSuccess, JSONObject jsonObject) {

        try {

            if (isSuccess) {

                linearLayout_main_container.setVisibility(View.VISIBLE);
                txt_no_record_found.setVisibility(View.GONE);

                JSONObject jsonObject1 = jsonObject.getJSONObject("data");

                ArrayList<ScheduleBean.DaysInfoBean> daysInfoBeanArrayList = new ArrayList<>();
                ArrayList<String> closedDaysList = new ArrayList<>();

                JSONArray jsonArray_closed_days = jsonObject1.getJSONArray("closed_day");

                for (int i = 0; i < jsonArray_closed_days.length(); i++) {

                    closedDaysList.add(jsonArray_closed_days.getString(i));
                }

                JSONArray jsonArray_first_schedule = jsonObject1.getJSONArray("first_schedule");
                // An empty array leaves an empty list, and setupDaysData then draws no rows for
                // that schedule.
                if (jsonArray_first_schedule != null && jsonArray_first_schedule.length() != 0) {
                    for (int i = 0; i < jsonArray_first_schedule.length(); i++) {

                        JSONObject jsonObject_schedule = jsonArray_first_schedule.getJSONObject(i);
                        ScheduleBean.DaysInfoBean daysInfoBean = new ScheduleBean.DaysInfoBean();


                        // optString returns an empty string instead of throwing for a missing key,
                        // so one incomplete entry does not stop the parsing.
                        daysInfoBean.setDay(jsonObject_schedule.optString("day"));
                        daysInfoBean.setOpenTime(jsonObject_schedule.optString("open_time"));
                        daysInfoBean.setCloseTime(jsonObject_schedule.optString("close_time"));

                        daysInfoBeanArrayList.add(daysInfoBean);
                    }
                }

                scheduleBean.setDaysInfoBeanArrayList_first(daysInfoBeanArrayList);

                // A fresh list is needed here; reusing the first would make both schedules share
                // the same growing list.
                daysInfoBeanArrayList = new ArrayList<>();

                JSONArray jsonArray_second_schedule = jsonObject1.getJSONArray("second_schedule");
                if (jsonArray_second_schedule != null && jsonArray_second_schedule.length() != 0) {

                    for (int i = 0; i < jsonArray_second_schedule.length(); i++) {

                        JSONObject jsonObject_schedule = jsonArray_second_schedule.getJSONObject(i);
                        ScheduleBean.DaysInfoBean daysInfoBean = new ScheduleBean.DaysInfoBean();


                        daysInfoBean.setDay(jsonObject_schedule.optString("day"));
                        daysInfoBean.setOpenTime(jsonObject_schedule.optString("open_time"));
                        daysInfoBean.setCloseTime(jsonObject_schedule.optString("close_time"));

                        daysInfoBeanArrayList.add(daysInfoBean);
                    }
                }
                scheduleBean.setDaysInfoBeanArrayLists_second(daysInfoBeanArrayList);


                // Set Closed days
                scheduleBean.setClosedDaysList(closedDaysList);


                // Always redraws the first schedule, matching the tab selected in onCreate.
                setupDaysData(1);

            } else {
                String message = "";
                // Without a "message" the no-record view keeps whatever text it already had.
                if (jsonObject != null && jsonObject.has("message")) {
                    message = jsonObject.optString("message");
                    txt_no_record_found.setText(message);
                }
                linearLayout_main_container.setVisibility(View.GONE);
                txt_no_record_found.setVisibility(View.VISIBLE);

            }
        } catch (JSONException e) {
            e.printStackTrace();
            linearLayout_main_container.setVisibility(View.GONE);
            txt_no_record_found.setVisibility(View.VISIBLE);
        }
    }


}
