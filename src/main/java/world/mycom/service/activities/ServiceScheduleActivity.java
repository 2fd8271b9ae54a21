/*
 * Shows a shop's opening hours as two switchable schedules plus a list of closed days. onCreate
 * binds views, reads "shopId", highlights the first tab and calls callAPI, which posts the shop id
 * to a schedule endpoint. parseData fills the shared mScheduleBean from the reply and draws the
 * first schedule. Tab clicks call selectedSchedule to restyle the tabs and setupDaysData to
 * rebuild the rows, so the rows reflect whatever mScheduleBean holds at the time of the click.
 */
package world.mycom.service.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public class ServiceScheduleActivity extends ServiceBaseActivity {

    @BindView(R.id.txt_first_schedule)
    FancyTextview txt_first_schedule;

    @BindView(R.id.txt_second_schedule)
    FancyTextview txt_second_schedule;

    @BindView(R.id.layout_days_container)
    LinearLayout linearLayout_days_container;

    @BindView(R.id.txtNoRecord)
    FancyTextview txt_no_record_found;

    @BindView(R.id.tx_schedule_opening_title)
    FancyTextview tx_schedule_opening_title;

    @BindView(R.id.tx_schedule_closing_title)
    FancyTextview tx_schedule_closing_title;

    @BindView(R.id.viewline_schedule_openclose_title)
    View viewline_schedule_openclose_title;
    @BindView(R.id.layout_main)
    LinearLayout linearLayout_main_container;


    @BindView(R.id.ll_closed_days)
    LinearLayout mLlClosedDays;

    private HttpFormRequest mAuthTask;
    /**
     * Shared between parseData, which replaces its three lists, and setupDaysData, which reads
     * them. It is created up front and never reassigned here.
     */
    ScheduleBean mScheduleBean = new ScheduleBean();
    /**
     * Sent as the shopId form field, and empty when the launching intent has no such extra. The
     * key is "shopId" with a lower-case s, unlike the "ShopId" key of the offer screens.
     */
    private String mShopId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup frame = (ViewGroup) findViewById(R.id.frame_container_shop);
        // Views bound here exist only inside the frame, so this must run before the colour calls
        // and selectedSchedule below.
        ButterKnife.bind(this, getLayoutInflater().inflate(R.layout.activtiy_schedule, frame, true));
        linAddressSearch.setVisibility(View.GONE);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mShopId = bundle.getString("shopId", "");
        }
        tx_schedule_opening_title.setTextColor(getResources().getColor(R.color.service_toolbar));
        tx_schedule_closing_title.setTextColor(getResources().getColor(R.color.service_toolbar));
        viewline_schedule_openclose_title.setBackgroundColor(getResources().getColor(R.color.service_toolbar));
        // The first tab is styled as selected before any data arrives, and parseData later draws
        // the first schedule to match.
        selectedSchedule(1);
        callAPI();
    }

    @Override
    protected void onStart() {

        super.onStart();
        setToolbarWithBackArrowWithHome(false, R.color.service_toolbar, R.drawable.myservice_text_icon_new, false);
        linAddressSearch.setVisibility(View.GONE);
        // Unlike the offer screens, this screen always hides the bottom layout, whatever the shop
        // id.
        bottomlayout.setVisibility(View.GONE);
        txtLocationAddress.setVisibility(View.GONE);
    }

    @OnClick({R.id.txt_first_schedule, R.id.txt_second_schedule})
    public void onClick(View view) {

        // Each tab both restyles the pair and rebuilds the rows, so the highlighted tab and the
        // shown schedule stay in step.
        switch (view.getId()) {
            case R.id.txt_first_schedule:

                selectedSchedule(1);
                setupDaysData(1);

                break;
            case R.id.txt_second_schedule:

                selectedSchedule(2);
                setupDaysData(2);

                break;

        }

    }

    /**
     * A value of 1 selects the first tab and any other value selects the second. The selected tab
     * gets white text and its selected drawable, while the other gets toolbar-coloured text and
     * its unselected drawable.
     */
    public void selectedSchedule(int firstOrSecond)
    {
        if (firstOrSecond == 1) {

            txt_first_schedule.setTextColor(getResources().getColor(R.color.white));
            txt_first_schedule.setBackground(getResources().getDrawable(R.drawable.selected_schedule_left_service));
            txt_second_schedule.setTextColor(getResources().getColor(R.color.service_toolbar));
            txt_second_schedule.setBackground(getResources().getDrawable(R.drawable.unselected_schedule_right));

        } else {
            txt_first_schedule.setTextColor(getResources().getColor(R.color.service_toolbar));
            txt_first_schedule.setBackground(getResources().getDrawable(R.drawable.unselected_schedule_left));
            txt_second_schedule.setTextColor(getResources().getColor(R.color.white));
            txt_second_schedule.setBackground(getResources().getDrawable(R.drawable.selected_schedule_right_service));
        }
    }

    /**
     * Rebuilds both containers from mScheduleBean: one item_days row per closed day, then one
     * item_schedule row per entry of the chosen schedule, where 1 picks the first list and any
     * other value the second. Both containers are emptied first, so repeated tab clicks never
     * stack rows.
     */
    public void setupDaysData(int firstOrSecond) {
        if (mScheduleBean != null)
        {
            mLlClosedDays.removeAllViews();
            //for closing Days
            if(!mScheduleBean.getClosedDaysList().isEmpty())
            {
                for(int index=0; index<mScheduleBean.getClosedDaysList().size();index++)
                {
                    // Inflating with a null parent leaves the row without layout params until
                    // addView gives it defaults from mLlClosedDays.
                    View day = getLayoutInflater().inflate(R.layout.item_days, null);
                    ImageView imageviewLeftDash = (ImageView) day.findViewById(R.id.imageview_left);
                    ImageView imageviewRightDash = (ImageView) day.findViewById(R.id.imageview_right);
                    imageviewLeftDash.setImageResource(R.drawable.dash_line_service);
                    imageviewRightDash.setImageResource(R.drawable.dash_line_service);
                    FancyTextview txt_day_open_or_close = (FancyTextview) day.findViewById(R.id.txt_day_open_or_close);
                    txt_day_open_or_close.setBackground(getResources().getDrawable(R.drawable.schedule_button_bg_service));
                    // For example, a closed-day string "Sunday" yields the closed_on text, a
                    // space, then "Sunday".
                    txt_day_open_or_close.setText(getResources().getString(R.string.closed_on) + " " +mScheduleBean.getClosedDaysList().get(index));
                    mLlClosedDays.addView(day);
                }

            }

            //for schedule date
            linearLayout_days_container.removeAllViews();
            // This empty list is always replaced by one of the bean's lists below.
            ArrayList<ScheduleBean.DaysInfoBean> daysInfoBeanArrayList = new ArrayList<>();
            if (firstOrSecond == 1) {

                daysInfoBeanArrayList = mScheduleBean.getDaysInfoBeanArrayList_first();
            } else {

                daysInfoBeanArrayList = mScheduleBean.getDaysInfoBeanArrayLists_second();
            }

            // An empty chosen schedule leaves the days container empty, but the closed-day rows
            // are still shown.
            if (daysInfoBeanArrayList.size() != 0) {

                for (int index = 0; index < daysInfoBeanArrayList.size(); index++) {
                    ScheduleBean.DaysInfoBean daysInfoBean = daysInfoBeanArrayList.get(index);

                    View view = getLayoutInflater().inflate(R.layout.item_schedule, null);
                    View viewline = view.findViewById(R.id.viewline);

                    viewline.setBackgroundColor(getResources().getColor(R.color.service_toolbar));
                    FancyTextview txt_day_name = (FancyTextview) view.findViewById(R.id.txt_day_name);
                    FancyTextview txt_opening_time = (FancyTextview) view.findViewById(R.id.txt_opening_time);
                    FancyTextview txt_closing_time = (FancyTextview) view.findViewById(R.id.txt_closing_time);
                    txt_day_name.setTextColor(getResources().getColor(R.color.service_toolbar));

                    // Only values that pass Utils.isNotNull are written; the others leave the
                    // layout's default text.
                    if (Utils.isNotNull(daysInfoBean.getDay())) {

                        txt_day_name.setText(daysInfoBean.getDay());
                    }

                    if (Utils.isNotNull(daysInfoBean.getOpenTime())) {
                        txt_opening_time.setText((daysInfoBean.getOpenTime()));
                    }

                    if (Utils.isNotNull(daysInfoBean.getCloseTime())) {
                        txt_closing_time.setText((daysInfoBean.getCloseTime()));
                    }

                    LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    );

                    // These margins are passed to addView so each row gets the top spacing.
                    layoutParam.setMargins(0, 20, 0, 0);
                    // The container was emptied above, so inserting at index appends rows in list
                    // order; e.g. the third entry lands at position 2.
                    linearLayout_days_container.addView(view, index, layoutParam);
                }
            }
        }
    }


    /**
     * When offline, only a toast is shown and no request is sent, so the layout keeps its inflated
     * state. When online, the reply's "status" decides the branch. "success" in any letter case
     * goes to parseData(true), anything else goes to parseData(false) plus a toast of "message",
     * and unparsable JSON goes to parseData(false, null).
     */
    public void callAPI() {

        if (Utils.isOnline(ServiceScheduleActivity.this)) {

            FormBody build = new FormBody.Builder().add("shopId", mShopId)
                    .build();


            // The saved language code, "en" by default, replaces %s in the endpoint path.
            String url = "https://service.example/%s/api/oneapp/getShopSchedule".replace("%s", Pref.getValue(ServiceScheduleActivity.this, PrefKey.KEY_LANGUAGE, "en"));
            mAuthTask = new HttpFormRequest(ServiceScheduleActivity.this, url, "", build, true,
                    new HttpFormRequest.AsyncTaskCompleteListener() {
                        @Override
                        public void asyncTaskComplted(String result) {

                            Log.d("System out", "respsonse:" + result);
                            try {
                                JSONObject response = new JSONObject(result);
                                if (response.getString("status").equalsIgnoreCase("success")) {
                                    parseData(true, response);
                                } else {
                                    parseData(false, response);
                                    // getString throws if "message" is missing, and the catch
                                    // below then calls parseData(false, null) after
                                    // parseData(false, response) has already run.
                                    Utils.showToast(ServiceScheduleActivity.this, response.getString("message"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                parseData(false, null);
                            }
                        }
                    });
            mAuthTask.execute();

        } else {
            Utils.showToast(ServiceScheduleActivity.this, getResources().getString(R.string.msg_noInternet));
        }
    }

    /**
     * isTrue chooses between filling the schedule and showing the no-record view, and jsonObject
     * may be null only on the failure path. Any JSONException, such as a missing "data",
     * "closed_day", "first_schedule" or "second_schedule" key, ends in the no-record view with its
     * text unchanged.
     */
    public void parseData(boolean isTrue, JSONObject jsonObject) {
        try {
            if (isTrue) {

                linearLayout_main_container.setVisibility(View.VISIBLE);
                txt_no_record_found.setVisibility(View.GONE);
                //reading json array
                JSONObject dataObj = jsonObject.getJSONObject("data");
                ArrayList<ScheduleBean.DaysInfoBean> daysInfoBeanArrayList = new ArrayList<>();

                ArrayList<String> closedDaysList = new ArrayList<>();

                // getJSONArray throws instead of returning null, so a missing key skips straight
                // to the catch.
                JSONArray close_day = dataObj.getJSONArray("closed_day");

                for(int index=0; index<close_day.length(); index++) {

                    String day = close_day.getString(index);
                    closedDaysList.add(day);
                }

                JSONArray jsonArray = dataObj.getJSONArray("first_schedule");
                if (jsonArray != null && jsonArray.length() != 0) {
                    for (int index = 0; index < jsonArray.length(); index++) {

                        JSONObject object_data = jsonArray.getJSONObject(index);
                        ScheduleBean.DaysInfoBean daysInfoBean = new ScheduleBean.DaysInfoBean();
                        // optString yields "" for a missing key, so an entry without "day" still
                        // becomes a row.
                        daysInfoBean.setDay(object_data.optString("day"));
                        daysInfoBean.setOpenTime(object_data.optString("open_time"));
                        daysInfoBean.setCloseTime(object_data.optString("close_time"));
                        daysInfoBeanArrayList.add(daysInfoBean);

                    }
                }
                // The first-schedule list is stored before second_schedule is read. A failure
                // there leaves the new first list alongside the old second list and closed days.
                mScheduleBean.setDaysInfoBeanArrayList_first(daysInfoBeanArrayList);


                //for schedule 2 array
                ArrayList<ScheduleBean.DaysInfoBean> second_schedule = new ArrayList<>();
                JSONArray jsonArray1 = dataObj.getJSONArray("second_schedule");
                if (jsonArray1 != null && jsonArray1.length() != 0) {
                    for (int index = 0; index < jsonArray1.length(); index++) {

                        JSONObject object_data = jsonArray1.getJSONObject(index);
                        ScheduleBean.DaysInfoBean daysInfoBean = new ScheduleBean.DaysInfoBean();
                        daysInfoBean.setDay(object_data.optString("day"));
                        daysInfoBean.setOpenTime(object_data.optString("open_time"));
                        daysInfoBean.setCloseTime(object_data.optString("close_time"));
                        second_schedule.add(daysInfoBean);

                    }
                }

                mScheduleBean.setDaysInfoBeanArrayLists_second(second_schedule);
                mScheduleBean.setClosedDaysList(closedDaysList);
                // Always redraws the first schedule, matching the tab selected in onCreate.
                setupDaysData(1);
            } else {
                // Without a "message" key the previous no-record text stays; e.g. after a JSON
                // parse failure jsonObject is null, and only visibility changes.
                if (jsonObject != null && jsonObject.has("message")) {

                    String message = jsonObject.optString("message");
                    txt_no_record_found.setText(message);
                }
                linearLayout_main_container.setVisibility(View.GONE);
                txt_no_record_found.setVisibility(View.VISIBLE);
            }
        } catch (JSONException jsonException_data) {
            jsonException_data.printStackTrace();
            linearLayout_main_container.setVisibility(View.GONE);
            txt_no_record_found.setVisibility(View.VISIBLE);
        }
    }



}
