/*
 * Shows the distribution agreement text. onCreate binds the views, registers this activity as the
 * top bar listener and calls initData, which requests the agreement. When the response has
 * non-empty text, resolve puts it into the text view with every & turned into a line break. The
 * left top-bar button closes the screen and the right one does nothing.
 */
package com.fentetia.refrigeration.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.DistributionAgreement;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.squareup.okhttp.Request;

public class DistributionAgreementActivity extends BaseActivity implements TopBar.TopBarClickListener {

    TopBar mTopBar;

    TextView mDistributionAgreement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_distribution_agreement);
        ButterKnife.bind(this);
        mTopBar.setTopBarClickListener(this);
        initData();
    }

    private void initData() {
        // Uses the base class's dialog, which is dismissed on both error and response; an error
        // shows nothing else to the user.
        dialog.show();
        HttpApiImpl.getApi().get_distribution_agreement(new OkHttpClientManager.ResultCallback<DistributionAgreement>() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
            }

            @Override
            public void onResponse(DistributionAgreement distributionAgreement) {
                dialog.dismiss();
                // A null response or empty text leaves the view as the layout set it.
                if (distributionAgreement != null && !TextUtils.isEmpty(distributionAgreement.getDistribution_agreement())) {
                    resolve(distributionAgreement);
                }
            }
        });
    }

    private void resolve(DistributionAgreement distributionAgreement) {
        String agreement = distributionAgreement.getDistribution_agreement();
        // For example, "a&b" is shown as a on one line and b on the next.
        String newLine = agreement.replace("&", "\n");
        mDistributionAgreement.setText(newLine);
    }

    @Override
    public void leftBtnClick() {
        finish();
    }

    @Override
    public void rightBtnClick() {

    }
}
