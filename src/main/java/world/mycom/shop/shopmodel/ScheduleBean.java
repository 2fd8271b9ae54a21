/*
 * Carries a shop's opening schedule as plain strings: a closed_day value, a list of closed-day
 * strings and two lists of per-day open and close entries. Nothing here parses the times or days,
 * so their format is whatever the filling code puts in. All three lists start empty, so their
 * getters return a list rather than null until a setter replaces it.
 */
package world.mycom.shop.shopmodel;

import java.util.ArrayList;

public class ScheduleBean
{


    /**
     * One day's row, pairing a day label with its opening and closing time strings; each stays
     * null until its setter runs.
     */
    public static class DaysInfoBean
    {

        String open_time=null;
        String close_time=null;

        public String getCloseTime() {
            return close_time;
        }

        public void setCloseTime(String closeTime) {
            this.close_time = closeTime;
        }

        public String getOpenTime() {
            return open_time;
        }

        public void setOpenTime(String openTime) {
            this.open_time = openTime;
        }

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        String day=null;

    }

    private String closed_day=null;

    public ArrayList<String> getClosedDaysList() {
        return closedDaysList;
    }

    public void setClosedDaysList(ArrayList<String> closedDaysList) {
        this.closedDaysList = closedDaysList;
    }

    ArrayList<String> closedDaysList=new ArrayList<String>();

    /**
     * Both lists hold DaysInfoBean rows and are independent of each other; setting one leaves the
     * other untouched.
     */
    ArrayList<DaysInfoBean> daysInfoBeanArrayList_first=new ArrayList<ScheduleBean.DaysInfoBean>();
    ArrayList<DaysInfoBean> daysInfoBeanArrayLists_second=new ArrayList<ScheduleBean.DaysInfoBean>();

    public ArrayList<DaysInfoBean> getDaysInfoBeanArrayList_first() {
        return daysInfoBeanArrayList_first;
    }

    public void setDaysInfoBeanArrayList_first(ArrayList<DaysInfoBean> daysInfoBeanArrayList_first) {
        this.daysInfoBeanArrayList_first = daysInfoBeanArrayList_first;
    }

    public String getClosed_day() {
        return closed_day;
    }

    public void setClosed_day(String closed_day) {
        this.closed_day = closed_day;
    }

    public ArrayList<DaysInfoBean> getDaysInfoBeanArrayLists_second() {
        return daysInfoBeanArrayLists_second;
    }

    public void setDaysInfoBeanArrayLists_second(ArrayList<DaysInfoBean> daysInfoBeanArrayLists_second) {
        this.daysInfoBeanArrayLists_second = daysInfoBeanArrayLists_second;
    }
}
