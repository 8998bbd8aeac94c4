/*
 * Shows the member invite screen with four entries: invite prize, activities, VIP and credit
 * exposure list, each opening its own activity. Clicks arrive through the view binder, and nothing
 * opens unless UserUtils.checkLogin passes.
 */
package com.fentetia.refrigeration.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.ui.BaseFragment;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.ui.HuoDongActivity;
import com.fentetia.refrigeration.ui.aboutme.InvitePrizeActivity;
import com.fentetia.refrigeration.ui.aboutme.MyVipActivity;
import com.fentetia.refrigeration.ui.discover.function.ExposureListActivity;
import com.fentetia.refrigeration.utils.UserUtils;

public class MemberInviteFragment extends BaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_member_invite, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sets the view with id fake_status_bar_view as this screen's status bar placeholder.
        setFakeStatusView(R.id.fake_status_bar_view);
    }

    public void onClick(View view) {
        // A failed login check ends the click here, before the view id is read; each case then
        // runs the same check again before starting its activity.
        if (!UserUtils.checkLogin()) {
            return;
        }
        // An id not listed below matches no case, so the click does nothing.
        switch (view.getId()) {
            case R.id.yao_qing_you_jiang__layout:
                if (!UserUtils.checkLogin()) {
                    return;
                }
                startActivity(new Intent(getApplicationContext(), InvitePrizeActivity.class));
                break;
            case R.id.fen_xiang_zhuan_qian_layout:
                if (!UserUtils.checkLogin()) {
                    return;
                }
                startActivity(new Intent(getApplicationContext(), HuoDongActivity.class));
                break;
            case R.id.vip_layout:
                if (!UserUtils.checkLogin()) {
                    return;
                }
                startActivity(new Intent(getApplicationContext(), MyVipActivity.class));
                break;
            case R.id.credit_exposure_layout:
                if (!UserUtils.checkLogin()) {
                    return;
                }
                startActivity(new Intent(getApplicationContext(), ExposureListActivity.class));
                break;
        }
    }
}
