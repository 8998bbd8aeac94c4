/*
 * Sets up a test screen that shows a segmented video progress bar and a text view filled with
 * sample multi-line text, binding both views in onCreate.
 */
package com.fentetia.refrigeration.ui;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.widget.VideoSegmentProgressBar;

public class TestProgressBarActivity extends BaseActivity {


    VideoSegmentProgressBar mProgressBar;
    TextView mTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_progress_bar);
        ButterKnife.bind(this);
        // Setting the maximum puts the bar's progress values on a 0 to 100 scale, so a progress of
        // 50 fills half of it.
        mProgressBar.setMax(100);
        // Each line ends with a newline, so the text view shows one route per line.
        mTextView.setText("广州——常州昆山，求15米冷柜\n" +
                "广州——徐州沭阳，求15米冷柜\n" +
                "广州——南宁，求15米冷柜\n" +
                "广州——成都，求15米冷柜\n" +
                "广州——杭州宁波，求15米冷柜\n" +
                "广州——福州，求15米冷柜\n" +
                "广州——重庆，求15米冷柜\n" +
                "广州——闽侯福州，求15米冷柜\n" +
                "汕头——昆明，求15米冷柜\n" +
                "以上冻品。有车联系\n" +
                "13800000000张");
    }
}
