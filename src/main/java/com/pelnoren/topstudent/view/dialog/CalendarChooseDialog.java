/*
 * Bottom popup that lets the user pick a date range, or a single day, on a CalendarView and
 * reports it through one of two listeners. The constructor takes optional start and end strings.
 * onCreate then sets the selectable span from allowFuture, preselects the parsed range or scrolls
 * to today, and wires the month arrows and the clear and confirm buttons. onMonthChange keeps the
 * title and arrow images in step with the visible month. A confirmed range goes out as
 * TimeUtils.formatDate output followed by " 00:00:00" and " 23:59:59", the same suffixes
 * parseCalendar strips.
 */
package com.pelnoren.topstudent.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.norbelix.app.library.listener.ThrottledClickListener;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.TimeUtils;
import com.pelnoren.topstudent.R;

import java.util.List;

/**
 * Implements the CalendarView range-select, intercept and month-change callbacks; only
 * onMonthChange and onCalendarIntercept have bodies.
 */
public class CalendarChooseDialog extends BottomPopupView implements CalendarView.OnCalendarRangeSelectListener, CalendarView.OnCalendarInterceptListener, CalendarView.OnMonthChangeListener {
    private final Context context;
    /**
     * Raw strings from the caller; both must be non-empty for a range to be preselected.
     */
    private String startDate, endDate;
    /**
     * Read in initViews and onMonthChange. It defaults to false, so without setAllowFuture the
     * calendar ends at today.
     */
    private boolean allowFuture;
    private CalendarView calendarView;
    private ImageView leftArrow;
    private ImageView rightArrow;
    private TextView titleView;
    private OnRangeSelectListener rangeListener;
    private OnDateSelectListener dateListener;

    public CalendarChooseDialog(@NonNull Context context, String startDate, String endDate) {
        super(context);
        this.context = context;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    private void setRangeListener(OnRangeSelectListener rangeListener) {
        this.rangeListener = rangeListener;
    }

    private void setDateListener(OnDateSelectListener dateListener) {
        this.dateListener = dateListener;
    }

    /**
     * Strips a trailing " 00:00:00" or " 23:59:59", then splits on '-' and needs exactly three
     * parts for year, month and day. An empty string or any other part count gives null, and a
     * non-numeric part makes Integer.valueOf throw NumberFormatException. The month is kept as
     * written, counting from 1.
     */
    private Calendar parseCalendar(String dateStr) {
        if (TextUtils.isEmpty(dateStr)) return null;
        String[] split = dateStr.replace(" 00:00:00", "").replace(" 23:59:59", "").split("-");
        if (split.length == 3) { //yyyy-MM-dd
            Calendar calendar = new Calendar();
            calendar.setYear(Integer.valueOf(split[0]));
            calendar.setMonth(Integer.valueOf(split[1]));
            calendar.setDay(Integer.valueOf(split[2]));
            return calendar;
        }
        return null;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_calendar_choose;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initViews();
    }

    private void initViews() {
        leftArrow = findViewById(R.id.iv_arrow_left);
        rightArrow = findViewById(R.id.iv_arrow_right);
        titleView = findViewById(R.id.tv_calendar_title);
        calendarView = findViewById(R.id.calendarView);

        // With allowFuture, the span runs from January 1 of N-10 to January 1 of N+10, where N is
        // the current year. Without it, the span runs from January 1 of N-10 to today's year,
        // month and day.
        if (allowFuture) {
            calendarView.setRange(calendarView.getCurYear() - 10, 1, 1, calendarView.getCurYear() + 10, 1, 1);
        } else {
            // 动态设置日期范围(从10年前到当前年份)
            calendarView.setRange(calendarView.getCurYear() - 10, 1, 1, calendarView.getCurYear(), calendarView.getCurMonth(), calendarView.getCurDay());
        }
        calendarView.setOnMonthChangeListener(this);
        calendarView.setOnCalendarRangeSelectListener(this);
        calendarView.setOnCalendarInterceptListener(this);

        // Posted so that scrollToCurrent runs after layout. With the future off, the right arrow
        // is drawn disabled, because today's month is the last one.
        if (TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate)) {
            calendarView.post(new Runnable() {
                @Override
                public void run() {
                    calendarView.scrollToCurrent();
                    if (allowFuture) {
                        setArrowImg(0, true);
                        setArrowImg(1, true);
                    } else {
                        setArrowImg(0, true);
                        setArrowImg(1, false);
                    }
                }
            });
        } else {
            Calendar sCalendar = parseCalendar(startDate);
            Calendar eCalendar = parseCalendar(endDate);
            // If either date fails to parse, nothing is preselected and the arrows keep the images
            // from the layout.
            if (sCalendar != null && eCalendar != null) {
                // The arrow images depend on whether the start date falls in CalendarView's
                // current year and month.
                if (sCalendar.getYear() == calendarView.getCurYear() && sCalendar.getMonth() == calendarView.getCurMonth()) {
                    if (allowFuture) {
                        setArrowImg(0, true);
                        setArrowImg(1, true);
                    } else {
                        setArrowImg(0, true);
                        setArrowImg(1, false);
                    }
                } else {
                    setArrowImg(0, true);
                    setArrowImg(1, true);
                }
                calendarView.setSelectStartCalendar(sCalendar);
                calendarView.setSelectEndCalendar(eCalendar);
                calendarView.post(new Runnable() { // 在日历视图加载完成后调用
                    @Override
                    public void run() {
                        calendarView.scrollToSelectCalendar();
                    }
                });
            }
        }
        // Arrow clicks always scroll; setArrowImg changes only the images, not whether a click
        // scrolls.
        leftArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendarView.scrollToPre(true);
            }
        });

        rightArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendarView.scrollToNext(true);
            }
        });

        findViewById(R.id.tv_clear).setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                // Clear sends (null, null) to the range listener and never calls the date
                // listener.
                if (rangeListener != null) rangeListener.onRangeSelected(null, null);
                dismiss();
            }
        });

        findViewById(R.id.tv_confirm).setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                // With no range selected, a date listener turns the tap into a single-day pick
                // from getSelectedCalendar. Without one, a toast asks for start and end dates and
                // the dialog stays open.
                List<Calendar> calendars = calendarView.getSelectCalendarRange();
                if (calendars == null || calendars.size() == 0) {
                    if (dateListener == null) {
                        AppUtils.showTextToast("请选择起止日期");
                        return;
                    }
                    //只要单日
                    String date = TimeUtils.formatDate(calendarView.getSelectedCalendar().getTimeInMillis());
                    dateListener.onDateSelected(date);
                    dismiss();
                } else {
                    // The first and last entries of the range become the start and end. The fixed
                    // time suffixes make the end cover the whole last day and match what
                    // parseCalendar strips, so the pair can be passed back in as startDate and
                    // endDate.
                    String sTime = TimeUtils.formatDate(calendars.get(0).getTimeInMillis());
                    String eTime = TimeUtils.formatDate(calendars.get(calendars.size() - 1).getTimeInMillis());
                    // Without a range listener the range is dropped, but the dialog still closes.
                    if (rangeListener != null)
                        rangeListener.onRangeSelected(sTime + " 00:00:00", eTime + " 23:59:59");
                    dismiss();
                }
            }
        });
    }

    /**
     * Empty, so taps outside the set span are ignored.
     */
    @Override
    public void onCalendarSelectOutOfRange(Calendar calendar) {
    }

    @Override
    public void onMonthChange(int year, int month) {
        Log.e("onMonthChange", "  -- " + year + "  --  " + month);
        // The title is not zero-padded; March shows as year followed by "-3".
        titleView.setText(year + "-" + month);
        // java.util.Calendar.MONTH counts from 0 while this callback's month counts from 1, so
        // month 3 matches MONTH 2.
        if (year == java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) && month - 1 == java.util.Calendar.getInstance().get(java.util.Calendar.MONTH)) {
            if (allowFuture) {
                setArrowImg(0, true);
                setArrowImg(1, true);
            } else {
                setArrowImg(0, true);
                setArrowImg(1, false);
            }
        } else {
            setArrowImg(0, true);
            setArrowImg(1, true);
        }
    }

    @Override
    public boolean onCalendarIntercept(Calendar calendar) {
        return false;
    }

    @Override
    public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {

    }

    @Override
    public void onSelectOutOfRange(Calendar calendar, boolean isEnd) {

    }

    @Override
    public void onCalendarRangeSelect(Calendar calendar, boolean isEnd) {

    }

    /**
     * setAllowFuture must come before show() because it is read during onCreate. The listeners are
     * read only when clicked.
     */
    public static class CalendarChooseBuilder {
        private Context context;
        private CalendarChooseDialog dialog;

        public CalendarChooseBuilder(Context context, String startDate, String endDate) {
            dialog = new CalendarChooseDialog(context, startDate, endDate);
            this.context = context;
        }

        //设置时间范围监听
        public CalendarChooseBuilder setRangeListener(OnRangeSelectListener rangeListener) {
            dialog.setRangeListener(rangeListener);
            return this;
        }

        //设置时间监听
        public CalendarChooseBuilder setDateListener(OnDateSelectListener listener) {
            dialog.setDateListener(listener);
            return this;
        }

        public CalendarChooseDialog build() {
            return dialog;
        }

        public CalendarChooseBuilder setAllowFuture(boolean allowFuture) {
            dialog.setAllowFuture(allowFuture);
            return this;
        }

        /**
         * A touch outside or a back press closes this popup without calling either listener.
         */
        public CalendarChooseBuilder show() {
            new XPopup.Builder(context).dismissOnTouchOutside(true).dismissOnBackPressed(true).asCustom(dialog).show();
            return this;
        }
    }

    /**
     * 起止日期监听接口
     */
    public interface OnRangeSelectListener {
        /**
         * Both arguments are null when the user taps clear; otherwise they carry the time suffixes
         * added on confirm.
         */
        void onRangeSelected(String startDate, String endDate);
    }

    /**
     * 单个日期监听接口
     */
    public interface OnDateSelectListener {
        /**
         * Receives TimeUtils.formatDate output with no time suffix.
         */
        void onDateSelected(String date);
    }


    /**
     * Index 1 targets the right arrow, and any other index, including 0, targets the left one. The
     * flag picks only the enabled or disabled drawable.
     */
    public void setArrowImg(int arrowIndex, boolean canClickNext) {
        if (arrowIndex == 1) {
            rightArrow.setImageResource(canClickNext ? R.drawable.right_arrow_enabled : R.drawable.right_arrow_disabled);
        } else {
            leftArrow.setImageResource(canClickNext ? R.drawable.arrow_enabled : R.drawable.arrow_disabled);
        }
    }

    /**
     * Has an effect on the range only before onCreate. A later call changes only which arrow
     * images onMonthChange picks.
     */
    public void setAllowFuture(boolean allowFuture) {
        this.allowFuture = allowFuture;
    }
}
