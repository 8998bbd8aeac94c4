/*
 * Confirmation screen after a deposit refund request. It shows a fixed refund notice built by
 * SpannableStringUtils, and the sure button, wired by the view binder, closes the screen.
 */
package com.fentetia.refrigeration.ui.aboutme;

import android.os.Bundle;
import android.text.SpannableString;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.utils.SpannableStringUtils;

public class DepositRefundSucceedActivity extends BaseActivity {

    TopBar mTopBar;
    TextView mDepositRefundTipsTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_deposit_refund_succeed);

        ButterKnife.bind(this);

        mTopBar.setTopBarClickListener(this);

        // 设置提示文字
        SpannableString depositTips = SpannableStringUtils.getSpannableStringBuilder("1000元", "1000元退款已提交成功\n预计0-7个工作日退款到您支付时的账户");
        mDepositRefundTipsTv.setText(depositTips);
    }

    public void onSureClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view references bound in onCreate.
        ButterKnife.unbind(this);
    }
}
