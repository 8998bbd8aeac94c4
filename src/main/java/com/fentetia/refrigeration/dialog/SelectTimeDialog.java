/*
 * Bottom sheet offering today, the next day and the day after as choices, and returning the chosen
 * date as a yyyy-MM-dd string to a CommonDialogCallback. onCreate fills dateList from the device
 * clock, labels the three views and widens the window. onClick maps the clicked view to the
 * matching dateList entry and then dismisses.
 */
package com.fentetia.refrigeration.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fentetia.refrigeration.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class SelectTimeDialog extends BottomSheetDialog {

    TextView mSelectFirst;
    TextView mSelectSecond;
    TextView mSelectThird;

    private CommonDialogCallback<String> mCommonDialogCallback;

    public SelectTimeDialog(Context context) {
        super(context);
    }

    public void setCommonDialogCallback(CommonDialogCallback<String> commonDialogCallback) {
        mCommonDialogCallback = commonDialogCallback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_time);
        ButterKnife.bind(this);
        // Formatting uses the device's default locale and time zone; calendar.add rolls months and
        // years over, so after the last day of a month comes day 1 of the next.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        dateList[0] = df.format(calendar.getTime());
        calendar.add(Calendar.DATE, 1);
        dateList[1] = df.format(calendar.getTime());
        calendar.add(Calendar.DATE, 1);
        dateList[2] = df.format(calendar.getTime());
        // Each label is the date plus a fixed suffix, while the value handed to the callback is
        // the bare date from dateList.
        mSelectFirst.setText(dateList[0] + "(今天)");
        mSelectSecond.setText(dateList[1] + "(明天)");
        mSelectThird.setText(dateList[2] + "(后天)");
        Window window = getWindow();
        WindowManager.LayoutParams attr = window.getAttributes();
        // Setting the width to MATCH_PARENT makes the sheet span the full window width.
        attr.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(attr);
    }

    /**
     * Filled once in onCreate, so the entries describe the day the dialog was created, not the day
     * an option is clicked.
     */
    private String[] dateList = new String[3];

    public void onClick(View view) {
        // Without a callback, any tap only closes the sheet.
        if (mCommonDialogCallback == null) {
            dismiss();
            return;
        }
        switch (view.getId()) {
            case R.id.select_first:
                mCommonDialogCallback.onResponse(dateList[0]);
                break;
            case R.id.select_second:
                mCommonDialogCallback.onResponse(dateList[1]);
                break;
            case R.id.select_third:
                mCommonDialogCallback.onResponse(dateList[2]);
                break;
        }
        dismiss();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clears the three option fields once the sheet leaves its window.
        ButterKnife.unbind(this);
    }
}
