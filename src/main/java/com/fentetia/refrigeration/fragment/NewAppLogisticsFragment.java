/*
 * Shows five entry points and sends each tap to a matching action, but only for a logged-in user.
 * ButterKnife binds the taps in onCreateView, and all of them land in onClick. That method first
 * checks UserUtils.checkLogin and then dispatches by view id: one id calls FaHuoUtils.fahuo and
 * the other four each start an activity. No state is kept between taps.
 */
package com.fentetia.refrigeration.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenneren.thirdpartlibrary.common.ui.BaseFragment;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.ui.CheLiangFuWuActivity;
import com.fentetia.refrigeration.ui.CheZhuZhaoHuoActivity;
import com.fentetia.refrigeration.ui.ZhuanXianCarActivity;
import com.fentetia.refrigeration.ui.discover.function.DriverRecruitmentActivity;
import com.fentetia.refrigeration.utils.FaHuoUtils;
import com.fentetia.refrigeration.utils.UserUtils;

public class NewAppLogisticsFragment extends BaseFragment {


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_app_logistics, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hands the id of the fake status-bar view to the base class, so that view must be in the
        // inflated layout.
        setFakeStatusView(R.id.fake_status_bar_view);
    }

    @OnClick({R.id.huo_zhu_fa_huo_layout, R.id.huo_yun_zhuan_xian_layout, R.id.che_zhu_zhao_huo_layout,
            R.id.si_ji_zhao_pin_layout, R.id.che_liang_fu_wu_layout})
    public void onClick(View view) {
        // A false result ends the tap here, so no case below runs for a user who is not logged in.
        if (!UserUtils.checkLogin()) {
            return;
        }
        // Only the five ids in the @OnClick set reach this method, and any other id would fall
        // through the switch with no action.
        switch (view.getId()) {
            case R.id.huo_zhu_fa_huo_layout:
                // This case goes through the shared FaHuoUtils helper, while each of the other
                // four cases starts its activity directly.
                FaHuoUtils.fahuo();
                break;
            case R.id.huo_yun_zhuan_xian_layout:
                if (!UserUtils.checkLogin()) return;
                startActivity(new Intent(getApplicationContext(), ZhuanXianCarActivity.class));
                break;
            case R.id.che_zhu_zhao_huo_layout:
                startActivity(new Intent(getApplicationContext(), CheZhuZhaoHuoActivity.class));
                break;
            case R.id.si_ji_zhao_pin_layout:
                startActivity(new Intent(getApplicationContext(), DriverRecruitmentActivity.class));
                break;
            case R.id.che_liang_fu_wu_layout:
                startActivity(new Intent(getApplicationContext(), CheLiangFuWuActivity.class));
                break;
        }
    }

}
