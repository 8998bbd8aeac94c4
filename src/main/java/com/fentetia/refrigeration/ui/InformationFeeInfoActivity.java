/*
 * Shows a fee breakdown handed over by the launching intent: a total, a deducted service amount,
 * the remaining amount and a service-fee percentage label. onCreate sets the layout, binds the
 * views, then reads a serialized InformationFeeEntity under the key "data" and writes each
 * non-empty string into its TextView with a fixed suffix. The entity carries only strings, so
 * nothing is computed here; the three amounts are shown exactly as received.
 */
package com.fentetia.refrigeration.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;

import java.io.Serializable;

public class InformationFeeInfoActivity extends BaseActivity {
    TopBar mTopBar;
    TextView mResultFeeTv;
    TextView mAllFeeTv;
    TextView mDeductFeeTv;
    TextView mMoneyPercentTv;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information_fee_info);
        ButterKnife.bind(this);
        mTopBar.setTopBarClickListener(this);
        Serializable extra = getIntent().getSerializableExtra("data");
        // A missing extra is null and fails instanceof, so it returns early just like an extra of
        // the wrong type, and every view keeps its layout text.
        if (!(extra instanceof InformationFeeEntity)) return;
        InformationFeeEntity data = (InformationFeeEntity) extra;
        // Null or empty amounts are skipped, leaving that view's text from the layout.
        if (!TextUtils.isEmpty(data.getMoney())) {
            mAllFeeTv.setText(data.getMoney() + "元");
        }
        if (!TextUtils.isEmpty(data.getService_money())) {
            // The minus prefix marks the amount as a deduction, e.g. service_money "12" is shown
            // as "-12" followed by the suffix.
            mDeductFeeTv.setText("-" + data.getService_money() + "元");
        }
        if (!TextUtils.isEmpty(data.getOwner_money())) {
            mResultFeeTv.setText(data.getOwner_money() + "元");
        }
        if (!TextUtils.isEmpty(data.getMoney_percent())) {
            mMoneyPercentTv.setText(String.format("服务费(%s)", data.getMoney_percent()));
        } else {
            mMoneyPercentTv.setText(String.format("服务费(%s)", "0%"));
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Clears the view fields that ButterKnife.bind set in onCreate.
        ButterKnife.unbind(this);
    }

    /**
     * String-only holder for the amounts; it has to stay Serializable because it travels through
     * the intent extra read in onCreate.
     */
    public static class InformationFeeEntity implements Serializable {
        public String money;
        public String service_money;
        public String owner_money;
        public String money_percent;

        public String getMoney_percent() {
            return money_percent;
        }

        public String getService_money() {
            return service_money;
        }

        public String getOwner_money() {
            return owner_money;
        }

        public String getMoney() {
            return money;
        }
    }
}
