/*
 * Hosts a job list screen. It embeds a FindWorkItemFragment in container_layout and routes header
 * clicks to finish, search, or the login-gated publish screens. When the view is created it
 * registers for EventBus events, calls JobUtils.get_job_attr and adds the child with forced
 * loading; onDestroyView unregisters and unbinds. A RefreshCurrentFrozenGoodsEvent makes the child
 * refresh its list.
 */
package com.fentetia.refrigeration.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.fenneren.api.bean.eventbus.RefreshCurrentFrozenGoodsEvent;
import com.fenneren.thirdpartlibrary.common.ui.BaseFragment;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.ui.AddJobActivity;
import com.fentetia.refrigeration.ui.MyPublishFindWorkActivity;
import com.fentetia.refrigeration.ui.SearchJobResultActivity;
import com.fentetia.refrigeration.utils.JobUtils;
import com.fentetia.refrigeration.utils.UserUtils;

import org.greenrobot.eventbus.Subscribe;

public class RecruitDriverFragment extends BaseFragment implements TopBar.TopBarClickListener {

    private FindWorkItemFragment mFindWorkItemFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recruit_fragment_layout, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Paired with the unregister call in onDestroyView, so events are only received while the
        // view exists and registration is not doubled when the view is recreated.
        EventUtils.register(this);
        JobUtils.get_job_attr();
        // A new child is created each time the view is created, and it replaces the reference the
        // event handler uses.
        mFindWorkItemFragment = new FindWorkItemFragment();
        mFindWorkItemFragment.setForceLoad(true);
        addFragment(R.id.container_layout,mFindWorkItemFragment);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventUtils.unregister(this);
        ButterKnife.unbind(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.my_publish_layout:
                // Opening one's own posts and publishing both need a logged-in user; when
                // checkLogin returns false the tap stops here.
                if (!UserUtils.checkLogin()) return;
                startActivity(new Intent(getContext(), MyPublishFindWorkActivity.class));
                break;
            case R.id.search_layout:
                startActivity(new Intent(getContext(), SearchJobResultActivity.class));
                break;
            case R.id.index_publish_btn:
                if (!UserUtils.checkLogin()) return;
                startActivity(new Intent(getContext(), AddJobActivity.class));
        }
    }

    @Subscribe
    public void onRefreshCurrentFrozenGoodsEvent(RefreshCurrentFrozenGoodsEvent event) {
        // The child exists only after onViewCreated has run, so an event that arrives before then
        // is ignored.
        if(mFindWorkItemFragment == null) return;
        mFindWorkItemFragment.refreshUI();
    }



}
