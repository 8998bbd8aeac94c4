/*
 * Hosts the chat area, a three-page pager under a tab indicator, and switches between a logged-in
 * and a logged-out layout. The pages are an address book and two conversation lists. onViewCreated
 * builds the pages and titles, links the pager with the indicator, registers for events and sets
 * the first login layout. Each UserLoginChangeEvent reruns updateState, and onDestroyView
 * unregisters before unbinding. Taps routed by the binder land in onViewClicked.
 */
package com.fentetia.refrigeration.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.fenneren.api.bean.eventbus.UserLoginChangeEvent;
import com.fenneren.thirdpartlibrary.common.ui.BaseFragment;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.FragmentAdapter;
import com.fentetia.refrigeration.adapter.IndexShengXianNavigatorAdapter;
import com.fentetia.refrigeration.dialog.ContactFunctionWindow;
import com.fentetia.refrigeration.ui.LoginActivity;
import com.fentetia.refrigeration.ui.chat.MyConversationListFragment;
import com.fentetia.refrigeration.utils.UserUtils;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.Subscribe;

public class ChatUserFragment extends BaseFragment {


    MagicIndicator magicIndicator;
    ViewPager mViewPager;
    LinearLayout mLoginLayout;
    LinearLayout mNoLoginLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat_user, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pages and titles pair by position, so both lists must keep the same length and order.
        // The two conversation lists get 1 and 2 as their argument.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new AddressBookFragment());
        fragments.add(MyConversationListFragment.newInstance(1));
        fragments.add(MyConversationListFragment.newInstance(2));
        ArrayList<String> ends = new ArrayList<>();
        ends.add("通信录");
        ends.add("单聊");
        ends.add("群聊");

        FragmentAdapter fragmentAdapter = new FragmentAdapter(getChildFragmentManager(), fragments);
        mViewPager.setAdapter(fragmentAdapter);
        // An offscreen limit equal to the page count (3) keeps every page alive, so switching tabs
        // does not rebuild a page.
        mViewPager.setOffscreenPageLimit(fragments.size());
        CommonNavigator navigator = new CommonNavigator(getContext());
        navigator.setScrollPivotX(0.65f);
        navigator.setAdapter(new IndexShengXianNavigatorAdapter(ends, mViewPager));
        magicIndicator.setNavigator(navigator);
        // ViewPagerHelper passes the pager's page and scroll changes to the indicator, so the
        // highlight follows swipes.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
        // Registration comes after the views are bound, so events are handled only while the
        // layouts are in place.
        EventUtils.register(this);
        updateState();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering before unbind keeps an event from reaching updateState once the layouts
        // are null.
        EventUtils.unregister(this);
        ButterKnife.unbind(this);
    }

    /**
     * With no thread mode given, EventBus runs this on whichever thread posts the event.
     */
    @Subscribe
    public void onUserLoginChangeEvent(UserLoginChangeEvent e) {
        updateState();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_to_finish:
                finish();
                break;
            case R.id.more_function_layout:
                // The popup opens anchored below the tapped view, offset 20 pixels down.
                new ContactFunctionWindow(getContext()).showAsDropDown(view, 0, 20);
                break;
            case R.id.login_btn_layout:
                startActivity(new Intent(getContext(), LoginActivity.class));
                break;
        }
    }

    /**
     * 更新当前的状态
     */
    private void updateState() {
        // Exactly one of the two layouts is visible. GONE makes the hidden one take no space.
        if (UserUtils.isLogin()) {
            mLoginLayout.setVisibility(View.VISIBLE);
            mNoLoginLayout.setVisibility(View.GONE);
        } else {
            mLoginLayout.setVisibility(View.GONE);
            mNoLoginLayout.setVisibility(View.VISIBLE);
        }
    }
}
