/*
 * Fetches member info once its view exists and shows how many owners have opened a deposit. The
 * start button opens PayForDepositActivity. The bound text view is set by ButterKnife in
 * onCreateView and cleared in onDestroyView. Because the network reply can arrive after that, the
 * response handler checks the field for null before touching it.
 */
package com.fentetia.refrigeration.ui.aboutme;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.UserInfo;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.ui.BaseFragment;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.utils.SpannableStringUtils;
import com.squareup.okhttp.Request;

/**
 * @action 开通保证金的界面
 */
public class StartOpenDepositFragment extends BaseFragment {

    TextView mOpenDepositCountTv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_start_open_deposit, container, false);
        // Binds against rootView, not the activity, so the fields point into this fragment's own
        // layout.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The request runs each time the view is created, so returning to this fragment fetches
        // the count again.
        HttpApiImpl.getApi().member_index(new OkHttpClientManager.ResultCallback<UserInfo>() {
            @Override
            public void onError(Request request, Exception exception) {
                ToastUtils.showToast(exception);
            }

            @Override
            public void onResponse(UserInfo userInfo) {
                // Becomes null after onDestroyView unbinds, so a late reply for a discarded view
                // is ignored.
                if (mOpenDepositCountTv == null) {
                    return;
                }
                if (HttpUtils.isRightData(userInfo)) {
                    String deposit_count = userInfo.getDeposit_count();
                    // An empty or missing count displays as 0 rather than leaving a gap in the
                    // sentence.
                    if (TextUtils.isEmpty(deposit_count)) {
                        deposit_count = "0";
                    }
                    // Passes the count and the full sentence to the span helper. For example,
                    // count "25" gives "已有25位货主开通保证金，赶快加入！", with "25" handed over as the part to
                    // match.
                    SpannableString openDepositCountSp = SpannableStringUtils.getSpannableStringBuilder(deposit_count, String.format("已有%s位货主开通保证金，赶快加入！", deposit_count));
                    mOpenDepositCountTv.setText(openDepositCountSp);
                } else {
                    ToastUtils.showToast(userInfo);
                }
            }
        });
    }

    public void onClick() {
        startActivity(new Intent(getContext(), PayForDepositActivity.class));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears mOpenDepositCountTv, which the null check in the response handler relies on.
        ButterKnife.unbind(this);
    }
}
