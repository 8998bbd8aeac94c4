/*
 * Bottom dialog for choosing a loading day and time slot. onCreate builds a day list of today and
 * the next two days with their yyyy-MM-dd dates, and a time list that starts with today's slots.
 * Picking a day swaps the time list between today's trimmed slots and the full five-slot list.
 * Choosing a time, or pressing confirm, runs updateState, which merges the selected day and slot
 * into a new TimeEntity for the callback and closes the dialog. The any-time button appears only
 * when setShowAnyTime(true) was called before onCreate, and it sends a separate entity.
 */
package com.fentetia.refrigeration.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenneren.thirdpartlibrary.common.widget.CommonDataCallback;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.AbsAdapter;
import com.fentetia.refrigeration.adapter.BaseSingleSelectAdapter;
import com.fentetia.refrigeration.utils.AppCommonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class SelectLogisticsCarTimeDialog extends BaseDialog {


    @Bind(R.id.day_list_view)
    ListView mDayListView;
    @Bind(R.id.time_list_view)
    ListView mTimeListView;
    @Bind(R.id.any_time_layout)
    TextView mAnyTimeLayout;
    @Bind(R.id.cancel_layout)
    TextView mCancelLayout;
    @Bind(R.id.select_ok_layout)
    TextView mSelectOkLayout;

    /**
     * Both lists use the same single-select adapter type, and updateState reads the current
     * selection of each.
     */
    private LogisticsCarTimeAdapter mDayAdapter;
    private LogisticsCarTimeAdapter mTimeAdapter;
    /**
     * This flag is only read in onCreate, so changing it after the dialog has first been shown
     * does not change the button's visibility.
     */
    private boolean isShowAnyTime = false;

    public void setCallback(CommonDataCallback<TimeEntity> callback) {
        mCallback = callback;
    }

    /**
     * Receives the combined choice; while it is null, any choice just closes the dialog.
     */
    private CommonDataCallback<TimeEntity> mCallback;

    public SelectLogisticsCarTimeDialog(Activity activity) {
        super(activity);

    }

    public void setShowAnyTime(boolean showAnyTime) {
        isShowAnyTime = showAnyTime;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_logistics_car_time_layout);
        ButterKnife.bind(this);
        if (isShowAnyTime) {
            mAnyTimeLayout.setVisibility(View.VISIBLE);
        } else {
            mAnyTimeLayout.setVisibility(View.GONE);
        }
        mDayAdapter = new LogisticsCarTimeAdapter(getContext());
        ArrayList<TimeEntity> dayList = new ArrayList<>();
        // Each calendar.add moves one day forward from today, so the three entries carry
        // consecutive dates and roll over month and year ends. The day position 0 to 2 is stored
        // as each entry's position.
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        dayList.add(new TimeEntity("今天", "", 0, dateFormat.format(calendar.getTime())));
        calendar.add(Calendar.DATE, 1);
        dayList.add(new TimeEntity("明天", "", 1, dateFormat.format(calendar.getTime())));
        calendar.add(Calendar.DATE, 1);
        dayList.add(new TimeEntity("后天", "", 2, dateFormat.format(calendar.getTime())));
        mDayAdapter.addAll(dayList);

        mDayListView.setAdapter(mDayAdapter);
        // The listener uses mTimeAdapter, mTodayTimeList and mAllTimeList, which are assigned
        // later in onCreate. That works because clicks only arrive after onCreate has returned.
        // Row 0 (today) gets the hour-filtered slots, and the other days get all five.
        mDayListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mDayAdapter.setSelectPosition(position);
                if (position == 0) {
                    mTimeAdapter.clearAndAddAll(mTodayTimeList);
                } else {
                    mTimeAdapter.clearAndAddAll(mAllTimeList);
                }
            }
        });
        mTimeAdapter = new LogisticsCarTimeAdapter(getContext());
        mAllTimeList = new ArrayList<>();
        mAllTimeList.add(new TimeEntity("全天（00:00-24:00）", "全天", 0));
        mAllTimeList.add(new TimeEntity("凌晨（00:00-06:00）", "凌晨", 1));
        mAllTimeList.add(new TimeEntity("上午（06:00-12:00）", "上午", 2));
        mAllTimeList.add(new TimeEntity("下午（12:00-18:00）", "下午", 3));
        mAllTimeList.add(new TimeEntity("晚上（18:00-24:00）", "晚上", 4));

        mTimeListView.setAdapter(mTimeAdapter);
        // Picking a time confirms at once: updateState closes the dialog when a day is also
        // selected.
        mTimeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mTimeAdapter.setSelectPosition(position);
                updateState();
            }
        });
        // The time list opens with today's slots, which matches day row 0.
        makeTodayTime();
        mTimeAdapter.clearAndAddAll(mTodayTimeList);

    }


    private ArrayList<TimeEntity> mTodayTimeList;
    private ArrayList<TimeEntity> mAllTimeList;

    /**
     * Rebuilds today's slots from the current hour. The all-day slot and the 18:00-24:00 slot are
     * always added. Each earlier slot is kept while the hour is at most its threshold of 6, 12 or
     * 18. At hour 13 the list is all-day, 12:00-18:00 and 18:00-24:00, so adapter rows 0, 1 and 2
     * carry positions 0, 3 and 4. The position field, not the row index, identifies the slot.
     */
    private void makeTodayTime() {
        mTodayTimeList = new ArrayList<>();
        mTodayTimeList.add(new TimeEntity("全天（00:00-24:00）", "全天", 0));
        Calendar calendar = Calendar.getInstance();
        int i = calendar.get(Calendar.HOUR_OF_DAY);
        if (i <= 6) {
            mTodayTimeList.add(new TimeEntity("凌晨（00:00-06:00）", "凌晨", 1));
        }
        if (i <= 12) {
            mTodayTimeList.add(new TimeEntity("上午（06:00-12:00）", "上午", 2));
        }
        if (i <= 18) {
            mTodayTimeList.add(new TimeEntity("下午（12:00-18:00）", "下午", 3));
        }
        mTodayTimeList.add(new TimeEntity("晚上（18:00-24:00）", "晚上", 4));
    }

    /**
     * Returns without closing when either list lacks a selection or a selected item, so pressing
     * confirm before choosing both does nothing. Otherwise showTime joins the day label and the
     * slot label, realTime and position come from the slot, and date comes from the day. The
     * dialog then closes even if no callback is set.
     */
    private void updateState() {
        int position = mDayAdapter.getSelectPosition();
        int position1 = mTimeAdapter.getSelectPosition();
        if (position < 0 || position1 < 0) {
            return;
        }
        TimeEntity dayList = mDayAdapter.getSelectData();
        TimeEntity timeList = mTimeAdapter.getSelectData();
        if (dayList == null || timeList == null) {
            return;
        }
        if (mCallback != null) {
            TimeEntity timeEntity = new TimeEntity();
            timeEntity.setShowTime(dayList.getShowTime() + timeList.getShowTime());
            timeEntity.setRealTime(timeList.getRealTime());
            timeEntity.setDate(dayList.getDate());
            timeEntity.setPosition(timeList.getPosition());
            mCallback.callback(timeEntity);
        }
        dismiss();
    }


    @OnClick({R.id.any_time_layout, R.id.cancel_layout, R.id.select_ok_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            // Any-time returns an empty realTime, a null date and position 0, the same position as
            // all-day. Read realTime, not position, to tell them apart. The dialog closes
            // after this.
            case R.id.any_time_layout:
                if (mCallback != null) {
                    TimeEntity anyTime = new TimeEntity();
                    anyTime.setShowTime("随时装货");
                    anyTime.setRealTime("");
                    mCallback.callback(anyTime);
                }
                dismiss();
                break;
            case R.id.cancel_layout:
                dismiss();
                break;
            case R.id.select_ok_layout:
                updateState();
                break;
        }
    }

    @Override
    protected boolean fromBottom() {
        return true;
    }

    /**
     * Holds either one list row (label, short slot name, position, optional date) or the merged
     * result sent to the callback. The three-argument constructor leaves date null, as it is for
     * every time-slot row.
     */
    public static class TimeEntity {
        private String showTime;
        private String realTime;
        private String date;
        private int position;

        public TimeEntity() {

        }

        public TimeEntity(String showTime, String realTime, int position) {
            this.showTime = showTime;
            this.realTime = realTime;
            this.position = position;
        }

        public TimeEntity(String showTime, String realTime, int position, String data) {
            this.showTime = showTime;
            this.realTime = realTime;
            this.date = data;
            this.position = position;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public String getRealTime() {
            return realTime;
        }

        public void setRealTime(String realTime) {
            this.realTime = realTime;
        }

        public String getShowTime() {
            return showTime;
        }

        public void setShowTime(String showTime) {
            this.showTime = showTime;
        }
    }

    /**
     * Highlights the row whose index equals getSelectPosition with the main color and white text;
     * every other row gets a white background and dark text. Only the showTime label is displayed.
     */
    private class LogisticsCarTimeAdapter extends BaseSingleSelectAdapter<TimeEntity> {
        public LogisticsCarTimeAdapter(Context context) {
            super(context, R.layout.item_select_logistics_time_layout);
        }

        @Override
        public void showData(AbsAdapter<TimeEntity>.ViewHolder vh, TimeEntity itemData, int position) {
            View root = vh.getView(R.id.root_layout);
            TextView contentTv = vh.getView(R.id.content_tv);
            if (position == getSelectPosition()) {
                root.setBackgroundResource(R.color.main_color);
                contentTv.setTextColor(AppCommonUtils.getCustomColor(R.color.white_color));
            } else {
                root.setBackgroundResource(R.color.white_color);
                contentTv.setTextColor(AppCommonUtils.getCustomColor(R.color.color_333));
            }
            contentTv.setText(itemData.getShowTime());
        }
    }
}
