/*
 * Shows a shop's opening hours: two switchable weekly schedules plus a list of closed days.
 * onCreate reads the shop id, styles the headers, marks schedule 1 selected and calls callAPI.
 * callAPI posts the id and hands the JSON reply to parseData, which fills the shared schedule bean
 * and renders schedule 1 through setupDaysData. Tab clicks restyle the tabs with selectedSchedule
 * and redraw from the stored bean without a new request. Any failure, or JSON missing an expected
 * key, hides the main container and shows the no-record text.
 */
package world.mycom.food.activities;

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

public class FoodScheduleActivity extends FoodBaseActivity {

    @BindView(R.id.txtNoRecord)
    FancyTextview txt_no_record_found;
    @BindView(R.id.layout_main)
    LinearLayout linearLayout_main_container;
    @BindView(R.id.layout_days_container)
    LinearLayout linearLayout_days_container;
    @BindView(R.id.txt_first_schedule)
    FancyTextview txt_first_schedule;
    @BindView(R.id.txt_second_schedule)
    FancyTextview txt_second_schedule;
    @BindView(R.id.tx_schedule_opening_title)
    FancyTextview tx_schedule_opening_title;
    @BindView(R.id.tx_schedule_closing_title)
    FancyTextview tx_schedule_closing_title;
    @BindView(R.id.viewline_schedule_openclose_title)
    View viewline_schedule_openclose_title;
    @BindView(R.id.ll_closed_days)
    LinearLayout mLlClosedDays;

    /**
     * Filled by parseData and read by setupDaysData on every tab click, so switching tabs shows
     * the last data parsed.
     */
    ScheduleBean schedule = new ScheduleBean();
    private String mShopId = "";
    private HttpFormRequest mAuthTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup frameLayout = (ViewGroup) findViewById(R.id.frame_container_shop);
        View view = getLayoutInflater().inflate(R.layout.activtiy_schedule, frameLayout, true);

        ButterKnife.bind(this, view);
        linAddressSearch.setVisibility(View.GONE);

        Bundle extras = getIntent().getExtras();

        // The key here is "shopId", unlike the "ShopId" used by the offer screens. A missing key
        // leaves "", which is still posted as the form field.
        if (extras != null)
            mShopId = extras.getString("shopId", "");

        tx_schedule_opening_title.setTextColor(getResources().getColor(R.color.food_toolbar));
        tx_schedule_closing_title.setTextColor(getResources().getColor(R.color.food_toolbar));
        viewline_schedule_openclose_title.setBackgroundColor(getResources().getColor(R.color.food_toolbar));

        // This only styles the tabs. The day rows for schedule 1 are drawn later, when parseData
        // calls setupDaysData(1).
        selectedSchedule(1);

        callAPI();
    }

    @Override
    protected void onStart() {
        super.onStart();
        setToolbarWithBackArrowWithHome(false, R.color.food_toolbar, R.drawable.myfood_text_icon_new, false);
        linAddressSearch.setVisibility(View.GONE);
        bottomlayout.setVisibility(View.GONE);
        txtLocationAddress.setVisibility(View.GONE);
    }

    @OnClick({R.id.txt_first_schedule, R.id.txt_second_schedule})
    public void onClick(View view) {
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
     * Only 1 selects the first tab. Any other value, such as 2 or 0, selects the second.
     */
    public void selectedSchedule(int schedule) {
        if (schedule == 1) {
            txt_first_schedule.setTextColor(getResources().getColor(R.color.white));
            txt_first_schedule.setBackground(getResources().getDrawable(R.drawable.selected_schedule_left_food));
            txt_second_schedule.setTextColor(getResources().getColor(R.color.food_toolbar));
            txt_second_schedule.setBackground(getResources().getDrawable(R.drawable.unselected_schedule_right));

        } else {
            txt_first_schedule.setTextColor(getResources().getColor(R.color.food_toolbar));
            txt_first_schedule.setBackground(getResources().getDrawable(R.drawable.unselected_schedule_left));
            txt_second_schedule.setTextColor(getResources().getColor(R.color.white));
            txt_second_schedule.setBackground(getResources().getDrawable(R.drawable.selected_schedule_right_food));
        }
    }

    /**
     * Rebuilds both containers from scratch, clearing them first so repeated tab clicks do not
     * stack duplicate rows. The closed-days block is redrawn the same way for either schedule
     * number. schedule_number 1 uses the first list and any other number uses the second.
     */
    public void setupDaysData(int schedule_number) {
        if (schedule != null) {

            mLlClosedDays.removeAllViews();
            if (!schedule.getClosedDaysList().isEmpty()) {
                for (int k = 0; k < schedule.getClosedDaysList().size(); k++) {

                    // Inflated with a null parent, so the row's root layout params are dropped and
                    // addView applies the container's defaults.
                    View layout_schedule = getLayoutInflater().inflate(R.layout.item_days, null);
                    ImageView imageview_left = (ImageView) layout_schedule.findViewById(R.id.imageview_left);
                    ImageView imageview_right = (ImageView) layout_schedule.findViewById(R.id.imageview_right);
                    imageview_left.setImageResource(R.drawable.dash_line_food);
                    imageview_right.setImageResource(R.drawable.dash_line_food);

                    FancyTextview txt_day_open_or_close = (FancyTextview) layout_schedule.findViewById(R.id.txt_day_open_or_close);
                    txt_day_open_or_close.setBackground(getResources().getDrawable(R.drawable.schedule_button_bg_food));
                    // Each row reads as the closed_on string, a space, then the day text from the
                    // response, for example "<closed_on> Sunday".
                    txt_day_open_or_close.setText(getResources().getString(R.string.closed_on) + " " + schedule.getClosedDaysList().get(k) + "");

                    mLlClosedDays.addView(layout_schedule);
                }
            }

            linearLayout_days_container.removeAllViews();
            ArrayList<ScheduleBean.DaysInfoBean> daysInfoBeanArrayList = new ArrayList<>();
            if (schedule_number == 1) {
                daysInfoBeanArrayList = schedule.getDaysInfoBeanArrayList_first();
            } else {
                daysInfoBeanArrayList = schedule.getDaysInfoBeanArrayLists_second();
            }

            // An empty list leaves the days container empty, and no message is shown for it.
            if (daysInfoBeanArrayList.size() != 0) {
                for (int i = 0; i < daysInfoBeanArrayList.size(); i++) {
                    ScheduleBean.DaysInfoBean daysInfoBean = daysInfoBeanArrayList.get(i);
                    View layout_schedule = getLayoutInflater().inflate(R.layout.item_schedule, null);

                    View viewline = layout_schedule.findViewById(R.id.viewline);
                    viewline.setBackgroundColor(getResources().getColor(R.color.food_toolbar));
                    FancyTextview txt_day_name = (FancyTextview) layout_schedule.findViewById(R.id.txt_day_name);
                    FancyTextview txt_opening_time = (FancyTextview) layout_schedule.findViewById(R.id.txt_opening_time);
                    FancyTextview txt_closing_time = (FancyTextview) layout_schedule.findViewById(R.id.txt_closing_time);

                    txt_day_name.setTextColor(getResources().getColor(R.color.food_toolbar));
                    // When a value fails the check, its text view keeps the text from the
                    // item_schedule layout.
                    if (Utils.isNotNull(daysInfoBean.getDay())) {
                        txt_day_name.setText(daysInfoBean.getDay() + "");
                    }
                    if (Utils.isNotNull(daysInfoBean.getOpenTime()))
                        txt_opening_time.setText(daysInfoBean.getOpenTime() + "");
                    if (Utils.isNotNull(daysInfoBean.getCloseTime()))
                        txt_closing_time.setText(daysInfoBean.getCloseTime() + "");

                    // setMargins takes pixels, so the gap above each row is 20 px whatever the
                    // screen density.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, 20, 0, 0);

                    // Inserting at index i matches appending, since the container was cleared
                    // above. The rows keep the response order.
                    linearLayout_days_container.addView(layout_schedule, i, params);
                }
            }
        }
    }

    /**
     * When offline it only shows a toast, and the views stay as inflated. When online it posts the
     * shop id and parses the reply on completion.
     */
    public void callAPI() {

        if (Utils.isOnline(this)) {

            FormBody formBody = new FormBody.Builder()
                    .add("shopId", mShopId)
                    .build();
            String url = "https://food.example/%s/api/onefoodapp/getShopSchedule";
            // The stored language, or "en" if none is set, replaces %s, so "fr" gives a path
            // starting with /fr/api.
            url = url.replace("%s", Pref.getValue(this, PrefKey.KEY_LANGUAGE, "en"));
            mAuthTask = new HttpFormRequest(this, url, "", formBody, true, new HttpFormRequest.AsyncTaskCompleteListener() {

                @Override
                public void asyncTaskComplted(String response) {
                    Log.d("System out", "respsonse:" + response);
                    try {
                        JSONObject jsonMain = new JSONObject(response);
                        // A reply that is not JSON, or that lacks "status", throws here and ends
                        // in the catch. The match on "success" ignores case.
                        if (jsonMain.getString("status").equalsIgnoreCase("success")) {
                            parseData(true, jsonMain);
                        } else {
                            parseData(false, jsonMain);
                            // If "message" is missing, getString throws after parseData(false,
                            // jsonMain) has run. The catch then calls parseData(false, null),
                            // which keeps the failure layout and leaves the text unchanged.
                            Utils.showToast(FoodScheduleActivity.this, jsonMain.getString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        parseData(false, null);
                    }
                }
            });
            mAuthTask.execute();

        } else

            Utils.showToast(this, getResources().getString(R.string.msg_noInternet));
    }

    /**
     * isSuccess picks the branch. A JSONException raised anywhere in the success branch still
     * falls back to the failure layout.
     */
    public void parseData(boolean isSuccess, JSONObject jsonMain) {
        try {
            if (isSuccess) {
                linearLayout_main_container.setVisibility(View.VISIBLE);
                txt_no_record_found.setVisibility(View.GONE);
                // Throws if "data" is absent, which sends control to the catch below.
                JSONObject jdata = jsonMain.getJSONObject("data");
                ArrayList<ScheduleBean.DaysInfoBean> daysInfoBeanArrayList = new ArrayList<>();

                ArrayList<String> closedDaysList = new ArrayList<>();
                // getJSONArray throws if "closed_day", "first_schedule" or "second_schedule" is
                // missing; the catch below then hides the main container and shows the no-record
                // text.
                JSONArray closeDayArray = jdata.getJSONArray("closed_day");
                for (int i = 0; i < closeDayArray.length(); i++) {
                    closedDaysList.add(closeDayArray.getString(i));
                }

                JSONArray firstScheduleArray = jdata.getJSONArray("first_schedule");
                if (firstScheduleArray != null && firstScheduleArray.length() != 0) {
                    for (int i = 0; i < firstScheduleArray.length(); i++) {
                        JSONObject jFirstSchedule = firstScheduleArray.getJSONObject(i);
                        ScheduleBean.DaysInfoBean daysInfo = new ScheduleBean.DaysInfoBean();
                        daysInfo.setDay(jFirstSchedule.optString("day"));
                        daysInfo.setOpenTime(jFirstSchedule.optString("open_time"));
                        daysInfo.setCloseTime(jFirstSchedule.optString("close_time"));
                        daysInfoBeanArrayList.add(daysInfo);
                    }
                }
                // Stored before second_schedule is read. If that read throws, the bean holds the
                // new first list next to the previous second list and closed days.
                schedule.setDaysInfoBeanArrayList_first(daysInfoBeanArrayList);

                // A new list, so the second schedule neither shares nor appends to the first
                // schedule's list.
                daysInfoBeanArrayList = new ArrayList<>();

                JSONArray secondScheduleArray = jdata.getJSONArray("second_schedule");
                if (secondScheduleArray != null && secondScheduleArray.length() != 0) {
                    for (int i = 0; i < secondScheduleArray.length(); i++) {
                        JSONObject jFirstSchedule = secondScheduleArray.getJSONObject(i);
                        ScheduleBean.DaysInfoBean daysInfo = new ScheduleBean.DaysInfoBean();
                        daysInfo.setDay(jFirstSchedule.optString("day"));
                        daysInfo.setOpenTime(jFirstSchedule.optString("open_time"));
                        daysInfo.setCloseTime(jFirstSchedule.optString("close_time"));
                        daysInfoBeanArrayList.add(daysInfo);
                    }
                }
                schedule.setDaysInfoBeanArrayLists_second(daysInfoBeanArrayList);
                schedule.setClosedDaysList(closedDaysList);
                // Draws schedule 1, matching the tab that onCreate marked selected.
                setupDaysData(1);

            } else {
                // A null jsonMain, passed from callAPI's catch, or a reply without "message"
                // leaves the current no-record text as it is.
                if (jsonMain != null && jsonMain.has("message")) {
                    String message = jsonMain.optString("message");
                    txt_no_record_found.setText(message);
                }
                linearLayout_main_container.setVisibility(View.GONE);
                txt_no_record_found.setVisibility(View.VISIBLE);

            }
        } catch (JSONException e) {
            // Reached when a key is missing during parsing. Whatever the bean received before the
            // failure is kept, but the rows stay hidden behind the no-record text.
            e.printStackTrace();
            linearLayout_main_container.setVisibility(View.GONE);
            txt_no_record_found.setVisibility(View.VISIBLE);
        }

    }


}
