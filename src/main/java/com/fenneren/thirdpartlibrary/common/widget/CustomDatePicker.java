/*
 * Builds a bottom dialog of NumberPicker columns for year, month, day, hour and minute and keeps
 * the choice inside a fixed start to end range. The constructor parses and orders the bounds, show
 * clamps the initial time and creates the dialog once, and every column change runs updateRanges,
 * which narrows each lower column by the ones above it and records the result in mSelected.
 * Confirm formats mSelected and passes the text to the ResultHandler.
 */
package com.fenneren.thirdpartlibrary.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 底部弹出的日期时间选择框：年、月、日（可选时、分）几列滚轮，只能选在 [开始, 结束] 之间的时间。
 * 时间格式都是 "yyyy-MM-dd HH:mm"；点“确定”把选中的时间按这个格式交给
 * {@link ResultHandler#handle(String)}（不显示时分时为 "yyyy-MM-dd"）。
 */
public class CustomDatePicker {

    private static final String FORMAT_TIME = "yyyy-MM-dd HH:mm";
    private static final String FORMAT_DATE = "yyyy-MM-dd";

    private final Context mContext;
    private final ResultHandler mHandler;
    private final Calendar mStart = Calendar.getInstance();
    private final Calendar mEnd = Calendar.getInstance();
    /**
     * Current choice, narrowed into the start to end range by show and updateRanges and formatted
     * by the confirm button.
     */
    private final Calendar mSelected = Calendar.getInstance();

    private Dialog mDialog;
    private NumberPicker mYearPicker;
    private NumberPicker mMonthPicker;
    private NumberPicker mDayPicker;
    private NumberPicker mHourPicker;
    private NumberPicker mMinutePicker;
    private boolean mShowSpecificTime;
    /**
     * Wrap-around scrolling is on unless setIsLoop turns it off.
     */
    private boolean mIsLoop = true;

    /**
     * @param startDate 可选的最早时间，格式 yyyy-MM-dd HH:mm
     * @param endDate   可选的最晚时间，格式 yyyy-MM-dd HH:mm
     */
    public CustomDatePicker(Context context, ResultHandler handler, String startDate, String endDate) {
        mContext = context;
        mHandler = handler;
        // A missing or unparsable start falls back to the epoch, and a missing or unparsable end
        // to the current time.
        mStart.setTime(parse(startDate, new Date(0)));
        mEnd.setTime(parse(endDate, new Date()));
        // An end before the start collapses the range to the start moment, so every column still
        // has one value.
        if (mEnd.before(mStart)) {
            mEnd.setTime(mStart.getTime());
        }
        // Zeroing seconds lines the bounds up with selections, which are built with second 0.
        mStart.set(Calendar.SECOND, 0);
        mEnd.set(Calendar.SECOND, 0);
    }

    /**
     * 是否显示时、分两列。
     */
    public void showSpecificTime(boolean show) {
        mShowSpecificTime = show;
        // Before the dialog exists the flag is only stored; show applies it.
        if (mHourPicker != null) {
            updateTimeVisibility();
        }
    }

    /**
     * 滚轮是否首尾相接循环滚动。
     */
    public void setIsLoop(boolean isLoop) {
        mIsLoop = isLoop;
        // Before the dialog exists the value is only stored; updateRanges applies it on the next
        // show.
        if (mYearPicker != null) {
            applyLoop();
        }
    }

    /**
     * 以 time 为初始选中时间弹出；time 不在范围内时取最近的边界。
     */
    public void show(String time) {
        // A null or unparsable time starts at mStart.
        Date date = parse(time, mStart.getTime());
        mSelected.setTime(date);
        mSelected.set(Calendar.SECOND, 0);
        // Example: with bounds 2020-03-15 08:30 and 2021-06-10 18:00, a time of 2022-01-01 00:00
        // opens at 2021-06-10 18:00.
        if (mSelected.before(mStart)) {
            mSelected.setTime(mStart.getTime());
        } else if (mSelected.after(mEnd)) {
            mSelected.setTime(mEnd.getTime());
        }
        // The dialog and its pickers are created once and reused by later calls.
        if (mDialog == null) {
            mDialog = createDialog();
        }
        // The year range is set before updateRanges, which reads the year column to choose every
        // other range.
        mYearPicker.setMinValue(mStart.get(Calendar.YEAR));
        mYearPicker.setMaxValue(mEnd.get(Calendar.YEAR));
        mYearPicker.setValue(mSelected.get(Calendar.YEAR));
        updateRanges(true);
        updateTimeVisibility();
        mDialog.show();
    }

    private static Date parse(String text, Date fallback) {
        if (text == null) {
            return fallback;
        }
        // Tries the full pattern first; "2021-06-10" fails it and is read by the date-only pattern
        // as midnight.
        String[] patterns = {FORMAT_TIME, FORMAT_DATE};
        for (String pattern : patterns) {
            try {
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
            } catch (ParseException ignored) {
                // 试下一个格式
            }
        }
        return fallback;
    }

    private Dialog createDialog() {
        Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout actions = new LinearLayout(mContext);
        actions.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = createAction("取消", 0xFF999999);
        TextView title = new TextView(mContext);
        title.setText("选择时间");
        title.setTextColor(0xFF333333);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setGravity(Gravity.CENTER);
        TextView confirm = createAction("确定", 0xFF1E88E5);
        actions.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(48)));
        // The title takes all width left between the two fixed-width actions.
        actions.addView(title, new LinearLayout.LayoutParams(0, dp(48), 1));
        actions.addView(confirm, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(48)));
        root.addView(actions);

        LinearLayout wheels = new LinearLayout(mContext);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        mYearPicker = createPicker(wheels, "%d年");
        mMonthPicker = createPicker(wheels, "%02d月");
        mDayPicker = createPicker(wheels, "%02d日");
        mHourPicker = createPicker(wheels, "%02d时");
        mMinutePicker = createPicker(wheels, "%02d分");
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Any column change recomputes all ranges from the wheel values, so changing the year can
        // pull month, day, hour and minute back into range.
        NumberPicker.OnValueChangeListener listener = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateRanges(false);
            }
        };
        mYearPicker.setOnValueChangedListener(listener);
        mMonthPicker.setOnValueChangedListener(listener);
        mDayPicker.setOnValueChangedListener(listener);
        mHourPicker.setOnValueChangedListener(listener);
        mMinutePicker.setOnValueChangedListener(listener);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hidden hour and minute columns still keep their values and limits, but the
                // date-only pattern leaves them out of the result.
                mDialog.dismiss();
                if (mHandler != null) {
                    String pattern = mShowSpecificTime ? FORMAT_TIME : FORMAT_DATE;
                    mHandler.handle(new SimpleDateFormat(pattern, Locale.CHINA).format(mSelected.getTime()));
                }
            }
        });

        dialog.setContentView(root);
        // A transparent window background, bottom gravity and full width make the dialog sit as a
        // sheet at the screen bottom.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    private TextView createAction(String text, int color) {
        TextView view = new TextView(mContext);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        view.setGravity(Gravity.CENTER);
        view.setPadding(dp(16), 0, dp(16), 0);
        return view;
    }

    private NumberPicker createPicker(LinearLayout parent, final String format) {
        NumberPicker picker = new NumberPicker(mContext);
        // Blocking descendant focus keeps the picker's inner text field from taking focus and
        // opening the keyboard.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                // For example, the month format turns 3 into "03月".
                return String.format(Locale.CHINA, format, value);
            }
        });
        // Zero width with weight 1 splits the row evenly among visible columns; GONE columns give
        // up their share.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        parent.addView(picker, params);
        return picker;
    }

    /**
     * 按已选的年月日时依次限定后面各列的范围（开始、结束那一年/月/日/时要截断），
     * 超出范围的值收回到边界，再记下选中的时间。
     *
     * @param fromSelected true 时各列取 mSelected 的值（弹出时），否则取滚轮上当前的值
     */
    private void updateRanges(boolean fromSelected) {
        int year = mYearPicker.getValue();
        // atStart and atEnd stay true only while every column above equals the start or end bound,
        // which decides whether this column is cut.
        boolean atStart = year == mStart.get(Calendar.YEAR);
        boolean atEnd = year == mEnd.get(Calendar.YEAR);

        // Calendar months run 0 to 11, so they are shifted to the 1 to 12 shown in the column.
        int month = setRange(mMonthPicker, fromSelected,
                atStart ? mStart.get(Calendar.MONTH) + 1 : 1,
                atEnd ? mEnd.get(Calendar.MONTH) + 1 : 12,
                mSelected.get(Calendar.MONTH) + 1);
        // Example: start 2020-03-15 08:30; with year 2020 months run 3 to 12, with month 3 days
        // run 15 to 31, with day 15 hours run 8 to 23, and with hour 8 minutes run 30 to 59.
        atStart = atStart && month == mStart.get(Calendar.MONTH) + 1;
        atEnd = atEnd && month == mEnd.get(Calendar.MONTH) + 1;

        Calendar monthCalendar = Calendar.getInstance();
        // Clearing and fixing day 1 keeps leftover fields and a large day from rolling into the
        // next month, so February 2024 reports 29 days.
        monthCalendar.clear();
        monthCalendar.set(year, month - 1, 1);
        int daysInMonth = monthCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        int day = setRange(mDayPicker, fromSelected,
                atStart ? mStart.get(Calendar.DAY_OF_MONTH) : 1,
                atEnd ? mEnd.get(Calendar.DAY_OF_MONTH) : daysInMonth,
                mSelected.get(Calendar.DAY_OF_MONTH));
        atStart = atStart && day == mStart.get(Calendar.DAY_OF_MONTH);
        atEnd = atEnd && day == mEnd.get(Calendar.DAY_OF_MONTH);

        int hour = setRange(mHourPicker, fromSelected,
                atStart ? mStart.get(Calendar.HOUR_OF_DAY) : 0,
                atEnd ? mEnd.get(Calendar.HOUR_OF_DAY) : 23,
                mSelected.get(Calendar.HOUR_OF_DAY));
        atStart = atStart && hour == mStart.get(Calendar.HOUR_OF_DAY);
        atEnd = atEnd && hour == mEnd.get(Calendar.HOUR_OF_DAY);

        int minute = setRange(mMinutePicker, fromSelected,
                atStart ? mStart.get(Calendar.MINUTE) : 0,
                atEnd ? mEnd.get(Calendar.MINUTE) : 59,
                mSelected.get(Calendar.MINUTE));

        // Clearing first also zeroes milliseconds, so the stored choice is exactly the minute
        // shown.
        mSelected.clear();
        mSelected.set(year, month - 1, day, hour, minute, 0);
        // 改范围会重置循环滚动，重新设置
        applyLoop();
    }

    /**
     * 设置范围并返回收回到 [min, max] 后的值：fromSelected 时用 wanted，否则用滚轮上当前的值。
     */
    private static int setRange(NumberPicker picker, boolean fromSelected, int min, int max, int wanted) {
        int value = fromSelected ? wanted : picker.getValue();
        // Removing displayed labels makes the column show numbers from its formatter across the
        // new range.
        picker.setDisplayedValues(null);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        // Clamping here makes the returned value match the column: with range 15 to 31, a wheel
        // value of 3 becomes 15.
        value = Math.max(min, Math.min(max, value));
        picker.setValue(value);
        return value;
    }

    private void updateTimeVisibility() {
        // Applied on each show and whenever showSpecificTime changes after the dialog exists.
        int visibility = mShowSpecificTime ? View.VISIBLE : View.GONE;
        mHourPicker.setVisibility(visibility);
        mMinutePicker.setVisibility(visibility);
    }

    private void applyLoop() {
        mYearPicker.setWrapSelectorWheel(mIsLoop);
        mMonthPicker.setWrapSelectorWheel(mIsLoop);
        mDayPicker.setWrapSelectorWheel(mIsLoop);
        mHourPicker.setWrapSelectorWheel(mIsLoop);
        mMinutePicker.setWrapSelectorWheel(mIsLoop);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, mContext.getResources().getDisplayMetrics());
    }

    /**
     * 选定时间后的回调。
     */
    public interface ResultHandler {

        /**
         * Receives the selected time as yyyy-MM-dd HH:mm text, or yyyy-MM-dd when the time columns
         * are hidden.
         */
        void handle(String time);
    }
}
