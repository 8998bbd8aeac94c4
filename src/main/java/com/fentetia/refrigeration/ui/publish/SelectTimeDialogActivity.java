/*
 * Offers a choice of today, tomorrow or the day after, each formatted as yyyy-MM-dd. The picked
 * date is returned to the caller as an activity result under "result_date". Tapping cancel, or
 * touching the screen outside the buttons, closes it without setting a result.
 */
package com.fentetia.refrigeration.ui.publish;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fentetia.refrigeration.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class SelectTimeDialogActivity extends BaseActivity {
    private static final String TAG = "SelectTime";
    private List<String> dateList;
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

    public static final String RESULT_DATE = "result_date";

    public SelectTimeDialogActivity() {
        // Holds exactly three dates once onCreate has run; onClick reads them by index 0, 1 and 2.
        dateList = new ArrayList<>(3);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_time_dialog);

        ButterKnife.bind(this);

        Date d = new Date();
        Calendar cl = new GregorianCalendar();
        cl.setTime(d);

        // today, tomorrow and the day after tomorrow
        for (int i = 0; i < 3; i++) {
            dateList.add(formatter.format(d));
            // Calendar.add moves the date across month and year ends, so the last day of a month
            // is followed by the first of the next.
            cl.add(Calendar.DATE, 1);
            d = cl.getTime();
        }

        Log.d(TAG, dateList.toString());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch that reaches the activity itself closes it, like tapping outside a dialog.
        finish();
        return true;
    }

    public void onClick(View view) {
        Intent i = new Intent();
        switch (view.getId()) {
            case R.id.select_time_today:
                // The key literal matches RESULT_DATE.
                setResult(RESULT_OK, i.putExtra("result_date", dateList.get(0)));
                break;
            case R.id.select_time_tomorrow:
                setResult(RESULT_OK, i.putExtra("result_date", dateList.get(1)));
                break;
            case R.id.select_time_after_tomorrow:
                setResult(RESULT_OK, i.putExtra("result_date", dateList.get(2)));
                break;
        }
        finish();
    }

}
