/*
 * Shows an address book inside content_container, with a logged-in and a logged-out layout that
 * follow the user's login state. onViewCreated adds an AddressBookFragment, registers for events
 * and sets the first state. Each UserLoginChangeEvent reruns updateState. onDestroyView
 * unregisters before unbinding, so no event reaches the nulled layouts. Taps routed by the binder
 * arrive in onViewClicked.
 */
package com.fentetia.refrigeration.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.fenneren.api.bean.eventbus.UserLoginChangeEvent;
import com.fenneren.thirdpartlibrary.common.ui.BaseFragment;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.dialog.ContactFunctionWindow;
import com.fentetia.refrigeration.ui.LoginActivity;
import com.fentetia.refrigeration.utils.UserUtils;

import org.greenrobot.eventbus.Subscribe;

public class ContactUserFragment extends BaseFragment {
    LinearLayout mLoginLayout;
    LinearLayout mNoLoginLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contact_user, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The child fragment is added only once content_container exists, which is why this
        // happens here rather than in onCreateView.
        addFragment(R.id.content_container, new AddressBookFragment());
        EventUtils.register(this);
        updateState();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventUtils.unregister(this);
        ButterKnife.unbind(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_to_finish:
                finish();
                break;
            case R.id.more_function_layout:
                // The popup opens anchored to the tapped view, 20 pixels down.
                new ContactFunctionWindow(getContext()).showAsDropDown(view, 0, 20);
                break;
            case R.id.login_btn_layout:
                startActivity(new Intent(getContext(), LoginActivity.class));
                break;
        }
    }

    @Subscribe
    public void onUserLoginChangeEvent(UserLoginChangeEvent e) {
        updateState();
    }

    /**
     * 更新当前的状态
     */
    private void updateState() {
        // The login state is read fresh on each call, so this one method serves both the first
        // render and every later login change.
        if (UserUtils.isLogin()) {
            mLoginLayout.setVisibility(View.VISIBLE);
            mNoLoginLayout.setVisibility(View.GONE);
        } else {
            mLoginLayout.setVisibility(View.GONE);
            mNoLoginLayout.setVisibility(View.VISIBLE);
        }
    }
}
