/*
 * Shows the logged-in user's call records in a list with sticky headers, grouped by day.
 * onCreateView binds mListView with ButterKnife, and onViewCreated then attaches the adapter and
 * the item click handler and registers for events. loadData requests the current page from the
 * contacts call-time API and either replaces the adapter contents or appends to them, depending on
 * isRefresh. Events for an added call time, a login change or an address book change all call
 * refreshUI. onDestroyView undoes the event registration and the view binding.
 */
package com.fentetia.refrigeration.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.ContactsCallTimeResponse;
import com.fenneren.api.bean.eventbus.AddCallTimeEvent;
import com.fenneren.api.bean.eventbus.AddressBookChangeEvent;
import com.fenneren.api.bean.eventbus.UserLoginChangeEvent;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseHeadListViewAdapter;
import com.fenneren.thirdpartlibrary.common.base.BaseListFunctionAdapter;
import com.fenneren.thirdpartlibrary.common.base.BaseNewLazyLoadFragment;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.utils.AppCommonUtils;
import com.fentetia.refrigeration.utils.UserUtils;
import com.squareup.okhttp.Request;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import me.nereo.multi_image_selector.utils.TimeUtils;

import org.greenrobot.eventbus.Subscribe;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class CallRecordFragment extends BaseNewLazyLoadFragment {

    /**
     * Package-private so that the view binder can assign it; it is null before bind and after
     * unbind.
     */
    StickyListHeadersListView mListView;

    private DataAdapter mRecordAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_call_record, container, false);
        // Must run before onViewCreated, which uses mListView right away.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecordAdapter = new DataAdapter();
        mListView.setAdapter(mRecordAdapter);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a row opens the profile of that record's fuid.
                ContactsCallTimeResponse.CallRecord callRecord = mRecordAdapter.getData(position);
                UserUtils.toOtherUserInfo(callRecord.getFuid());
            }
        });

        // Paired with the unregister in onDestroyView, so events reach only a fragment whose views
        // exist.
        EventUtils.register(this);
    }

    @Subscribe
    public void onAddCallTimeEvent(AddCallTimeEvent event) {
        refreshUI();
    }

    @Subscribe
    public void onUserLoginChangeEvent(UserLoginChangeEvent event) {
        refreshUI();
    }

    @Subscribe
    public void onAddressBookChangeEvent(AddressBookChangeEvent event) {
        refreshUI();
    }

    @Override
    protected void loadData() {
        super.loadData();
        // When logged out, the list is emptied and loading stops without a network request.
        if (!UserUtils.isLogin()) {
            mRecordAdapter.clear();
            stopAndDismiss(false);
            return;
        }
        showLoadingDialog();
        HttpApiImpl.getApi().get_contacts_calltime_list(getPageIndex(), new OkHttpClientManager.ResultCallback<ContactsCallTimeResponse>() {

            @Override
            public void onError(Request request, Exception e) {
                stopAndDismiss(false);
            }

            @Override
            public void onResponse(ContactsCallTimeResponse response) {
                stopAndDismiss(true);
                if (HttpUtils.isRightData(response)) {
                    setData(response.getList());
                    // The page index and page count advance only for a non-empty page, so an empty
                    // page does not move the index past the data.
                    if (AppCommonUtils.notEmpty(response.getList())) {
                        addPageIndex();
                        setPages(response.getPages());
                    }
                } else {
                    ToastUtils.showToast(response);
                }
            }
        });
    }

    private void setData(List<ContactsCallTimeResponse.CallRecord> list) {
        // A refresh replaces the rows and a load-more appends to them.
        if (isRefresh()) {
            mRecordAdapter.clear();
        }
        mRecordAdapter.addAll(list);
    }

    private class DataAdapter extends BaseHeadListViewAdapter<ContactsCallTimeResponse.CallRecord> {

        /**
         * Parses only the leading year-month-day part of starttime, which lets records with the
         * same day share a header.
         */
        private SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

        private SimpleDateFormat mShowDateFormat = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);

        @Override
        public void showData(BaseListFunctionAdapter.ViewHolder holder, ContactsCallTimeResponse.CallRecord data, int position) {
            // The avatar URL is a fixed upload path followed by the record's photo_100 value.
            String headUrl = "http://images.example/uploads/pic/" + data.getPhoto_100();
            holder.setImage(R.id.user_head_layout, headUrl);
            // A note name set by the user takes priority over the real name.
            if (!TextUtils.isEmpty(data.getNote_name())) {
                holder.setText(R.id.name_tv, data.getNote_name());
            } else {
                holder.setText(R.id.name_tv, data.getTruename());
            }
            holder.setText(R.id.role_name_tv, data.getRole_name());

            holder.setText(R.id.call_time_tv, TimeUtils.getHourMinute(data.getStarttime()));

            UserUtils.showMember(data.getIs_member(), holder.getView(R.id.is_member_layout));
        }

        @Override
        public long getHeaderId(int position) {
            // Each header id is the start of the record's day in milliseconds, so consecutive
            // records from the same day share one header; records with an empty or unparseable
            // time all get 0 and are grouped together.
            String date = getData(position).getStarttime();
            if (TextUtils.isEmpty(date)) return 0L;
            try {
                Date date1 = mDateFormat.parse(date);
                return date1.getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return 0L;
        }

        @Override
        protected void showHeadData(BaseListFunctionAdapter.ViewHolder holder, ContactsCallTimeResponse.CallRecord data, int position) {
            TextView textView = holder.getView(R.id.content_tv);
            // Records with no start time fall under a "#" header.
            if (TextUtils.isEmpty(data.getStarttime())) {
                textView.setText("#");
            } else {
                try {
                    Date date = mDateFormat.parse(data.getStarttime());
                    // The header reads today or yesterday when the day matches, and otherwise
                    // shows the full day in the localized pattern.
                    if (TimeUtils.isToday(date)) {
                        textView.setText("今天");
                    } else if (TimeUtils.isYesterday(date)) {
                        textView.setText("昨天");
                    } else {
                        String showTime = mShowDateFormat.format(date);
                        textView.setText(showTime);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                    holder.setText(R.id.content_tv, data.getStarttime());
                    textView.setText(data.getStarttime());
                }
            }
        }

        @Override
        protected int getHeadLayoutRes(int i) {
            return R.layout.item_address_book_head_layout;
        }

        @Override
        protected int getLayoutRes(int i) {
            return R.layout.item_call_record_layout;
        }
    }

    @Override
    public void onDestroyView() {
        // Event registration and ButterKnife are undone here because the views are destroyed, even
        // though the fragment itself may live on.
        super.onDestroyView();
        EventUtils.unregister(this);
        ButterKnife.unbind(this);
    }
}
