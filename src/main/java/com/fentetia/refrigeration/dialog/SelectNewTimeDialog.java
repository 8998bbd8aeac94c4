/*
 * Shows a bottom dialog that lists dates from the server for a single choice and hands the chosen
 * string to an optional callback. onCreate builds the adapter with row 0 preselected, binds the
 * list, and then requests the date list; the response replaces the adapter's rows. A row tap and
 * the OK view both go through updateState, which forwards the selected string and dismisses.
 * Cancel dismisses without calling the callback. A failed request sets the selection to -1, so
 * updateState then does nothing and the dialog stays open.
 */
package com.fentetia.refrigeration.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.DateListInfo;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.CommonDataCallback;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.AbsAdapter;
import com.fentetia.refrigeration.adapter.BaseSingleSelectAdapter;
import com.fentetia.refrigeration.utils.AppCommonUtils;
import com.squareup.okhttp.Request;

public class SelectNewTimeDialog extends BaseDialog {
    /**
     * These three are package-private because the generated view binder assigns them during
     * ButterKnife.bind in onCreate.
     */
    ListView mDayListView;
    TextView mCancelLayout;
    TextView mSelectOkLayout;
    /**
     * Optional listener; when it is null, confirming a choice only dismisses the dialog.
     */
    private CommonDataCallback<String> mCallback;
    private LogisticsCarTimeAdapter mDayAdapter;

    public SelectNewTimeDialog(Activity context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_new_time_layout);
        ButterKnife.bind(this);
        mDayAdapter = new LogisticsCarTimeAdapter(getContext());
        // The adapter constructor starts at -1; setting 0 here lets OK confirm the first date
        // without a tap once the rows have loaded.
        mDayAdapter.setSelectPosition(0);
        mDayListView.setAdapter(mDayAdapter);
        mDayListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap both selects and confirms the row, so the dialog closes on the first tap.
                mDayAdapter.setSelectPosition(position);
                updateState();
            }
        });
        // The list starts empty and fills when the response arrives. A failed request leaves it
        // empty and clears the preselected row.
        getDateList();
    }

    private void getDateList() {
        HttpApiImpl.getApi().date_list(new OkHttpClientManager.ResultCallback<DateListInfo>() {
            @Override
            public void onError(Request request, Exception e) {
                // Setting -1 makes updateState return early, so OK cannot confirm a row after the
                // request has failed.
                mDayAdapter.setSelectPosition(-1);
                ToastUtils.showToast(e);
            }

            @Override
            public void onResponse(DateListInfo response) {
                // The rows are replaced, and the selection position set in onCreate is not touched
                // here.
                mDayAdapter.clearAndAddAll(response.getDate_list());
            }
        });
    }

    private void updateState() {
        // A negative position means nothing is selected, which happens after a failed request; the
        // dialog then stays open.
        if (mDayAdapter.getSelectPosition() < 0) {
            return;
        }
        String selectData = mDayAdapter.getSelectData();

        if (mCallback != null) {
            mCallback.callback(selectData);
        }
        // The dialog dismisses whether or not a callback was set.
        dismiss();
    }

    @Override
    protected boolean fromBottom() {
        return true;
    }

    public void setCallback(CommonDataCallback<String> listener) {
        this.mCallback = listener;
    }

    private class LogisticsCarTimeAdapter extends BaseSingleSelectAdapter<String> {

        public LogisticsCarTimeAdapter(Context context) {
            super(context, R.layout.item_select_logistics_time_layout);
            // No row is highlighted by default; onCreate changes this to row 0 for this dialog.
            setSelectPosition(-1);
        }

        @Override
        public void showData(AbsAdapter<String>.ViewHolder holder, String data, int position) {
            View rootLayout = holder.getView(R.id.root_layout);
            TextView contentTv = holder.getView(R.id.content_tv);
            // Both branches set the background and the text color, so a recycled row view never
            // keeps the colors of its previous position.
            if (position == getSelectPosition()) {
                rootLayout.setBackgroundResource(R.color.main_color);
                contentTv.setTextColor(AppCommonUtils.getCustomColor(R.color.white_color));
            } else {
                rootLayout.setBackgroundResource(R.color.white_color);
                contentTv.setTextColor(AppCommonUtils.getCustomColor(R.color.color_333));
            }
            contentTv.setText(data);
        }
    }

    /**
     * Only the cancel and OK ids are handled; clicks from any other view are ignored.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_layout:
                dismiss();
                break;
            case R.id.select_ok_layout://提交
                updateState();
                break;
        }
    }
}
