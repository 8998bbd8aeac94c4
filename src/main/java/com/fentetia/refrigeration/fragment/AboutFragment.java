/*
 * Shows the signed-in user's profile page with entries to orders, wallet, feedback, invitations
 * and other screens, or a login prompt when nobody is signed in. loadData, an override of the base
 * refresh fragment, requests member info only when logged in and then switches between the refresh
 * layout and the not-logged-in layout. A result flows into setData, which fills the header views
 * and records the auth flag that onViewClicked later uses to choose a destination. EventBus events
 * for user and login changes and for tab selection trigger a refresh. The registration made in
 * onViewCreated is undone in onDestroyView, together with the view binding.
 */
package com.fentetia.refrigeration.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.AppUtils;
import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.UserInfo;
import com.fenneren.api.bean.eventbus.UserInfoChangeEvent;
import com.fenneren.api.bean.eventbus.UserLoginChangeEvent;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseNewRefreshFragment;
import com.fenneren.thirdpartlibrary.common.utils.CustomActivityManager;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.ImageHelper;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.dialog.SelectContactUsDialog;
import com.fentetia.refrigeration.entity.event.OnMainTabSelectEvent;
import com.fentetia.refrigeration.ui.CommonBigViewPagerActivity;
import com.fentetia.refrigeration.ui.FrozenGoodsRecodeActivity;
import com.fentetia.refrigeration.ui.HuoDongActivity;
import com.fentetia.refrigeration.ui.InformationHallActivity;
import com.fentetia.refrigeration.ui.LoginActivity;
import com.fentetia.refrigeration.ui.MyShengXianVideoActivity;
import com.fentetia.refrigeration.ui.PlatformUserProtocolActivity;
import com.fentetia.refrigeration.ui.SelectAuthTypeActivity;
import com.fentetia.refrigeration.ui.WebViewActivity;
import com.fentetia.refrigeration.ui.aboutme.FeedBackActivity;
import com.fentetia.refrigeration.ui.aboutme.InvitePrizeActivity;
import com.fentetia.refrigeration.ui.aboutme.MyVipActivity;
import com.fentetia.refrigeration.ui.aboutme.MyWalletActivity;
import com.fentetia.refrigeration.ui.aboutme.UserInfoActivity;
import com.fentetia.refrigeration.ui.caishicahng.CaiShiChangOrderActivity;
import com.fentetia.refrigeration.ui.chat.ChatListActivity;
import com.fentetia.refrigeration.ui.discover.function.ExposureListActivity;
import com.fentetia.refrigeration.utils.SpannableStringUtils;
import com.fentetia.refrigeration.utils.UserUtils;
import com.fentetia.refrigeration.widget.CustomDialog;
import com.fentetia.refrigeration.widget.RealNameTextView;
import com.squareup.okhttp.Request;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class AboutFragment extends BaseNewRefreshFragment {


    /**
     * The view binder sets these in onCreateView, and ButterKnife.unbind nulls them again in
     * onDestroyView. Any code that runs after an asynchronous step must allow for them being null.
     */
    TextView mIsCertificationTv;
    TextView mCurrentVersionTv;
    TextView mUserName;
    ImageView mDistributionCenterHeadIcon;
    RealNameTextView mRealNameTv;
    TextView mUserPhoneTv;
    LinearLayout mNoLoginLayout;
    TextView mPlatformUserProtocolTv;
    /**
     * Holds the last profile passed to setData, whether it came from the server or from the cache.
     * It stays null until one arrives, which is why the head-icon and user-info clicks do nothing
     * before then.
     */
    private UserInfo userInfo;
    /**
     * True only when the profile's is_auth is exactly the string "1". It decides whether the
     * user-info row opens the profile screen or the authentication-type chooser.
     */
    private boolean mIsAuth;

    @Override
    protected boolean hasLoadMore() {
        return false;
    }

    /**
     * Fetches only when logged in, but always updates the layout visibility. A logged-out user
     * therefore sees the login layout without any request being sent.
     */
    @Override
    protected void loadData() {
        if (UserUtils.isLogin()) {
            initData();
        }
        updateLoginState();
    }

    /**
     * Binding happens before the root is returned, so every bound field is already set when
     * onViewCreated reads mCurrentVersionTv and mPlatformUserProtocolTv.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_about, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registers before refreshUI, so user or login changes posted from now on reach this
        // fragment. onDestroyView undoes the registration.
        EventUtils.register(this);
        refreshUI();
        // The version label uses the version name reported by AppUtils, put into the format
        // string's single %s.
        mCurrentVersionTv.setText(String.format("当前版本号:%s", AppUtils.getAppVersionName()));
        initPlatformProtocol();
    }

    /**
     * Builds one string that holds both document titles and makes each title a clickable span.
     * Without LinkMovementMethod the TextView would not pass taps on to those spans. The first
     * span is matched by the agreement title built from the app name, the second by the literal
     * privacy-policy title, and both calls receive the full combined text.
     */
    private void initPlatformProtocol() {
        mPlatformUserProtocolTv.setMovementMethod(LinkMovementMethod.getInstance());
        String AppName = getResources().getString(R.string.app_name);
        String placeholder1 = String.format("《%s平台用户协议》", AppName);
        String placeholder2 = String.format("《%s平台用户协议》和《隐私政策》", AppName);
        SpannableString spannableString = new SpannableString(placeholder2);
        SpannableStringUtils.getSpannableAndClickString(spannableString, placeholder1, placeholder2, view -> {
            startActivity(new Intent(getContext(), PlatformUserProtocolActivity.class));
        });

        SpannableStringUtils.getSpannableAndClickString(spannableString, "《隐私政策》", placeholder2, view -> {
            // Starts the web page from the activity that the manager reports as current, not from
            // this fragment's context.
            Activity activity = CustomActivityManager.getScreenManager().currentActivity();
            Intent intent = new Intent(activity, WebViewActivity.class);
            intent.putExtra("title", "隐私政策");
            intent.putExtra("url", "http://www.app-host.example/Disclaimer.html");
            activity.startActivity(intent);
        });
        mPlatformUserProtocolTv.setText(spannableString);

    }

    /**
     * Shows a loading dialog and requests member info. Both callbacks end with stopAndDismiss,
     * passing true after a response and false after an error, whatever the data looked like.
     */
    private void initData() {
        showLoadingDialog();
        HttpApiImpl.getApi().member_index(new OkHttpClientManager.ResultCallback<UserInfo>() {
            @Override
            public void onError(Request request, Exception e) {
                //视图已销毁时直接返回
                if (mUserName == null)
                    return;
                // On failure it falls back to the cached profile, but only if that profile passes
                // isRightData. An unusable cache leaves the header as it was.
                UserInfo cacheUserInfo = UserUtils.getCacheUserInfo();
                if (HttpUtils.isRightData(cacheUserInfo))
                    setData(cacheUserInfo);
                stopAndDismiss(false);
            }

            @Override
            public void onResponse(UserInfo response) {
                //视图已销毁时直接返回
                if (mUserName == null)
                    return;
                // Only data that passes isRightData is shown and written to the cache. The cache
                // that onError reads therefore holds the last accepted response.
                if (HttpUtils.isRightData(response)) {
                    setData(response);
                    UserUtils.setUserInfo(response);
                }
                stopAndDismiss(true);
            }

        });
    }

    /**
     * Refreshes only while the fragment is marked visible to the user and the event carries tab
     * position 3. Any other selection is ignored.
     */
    @Subscribe
    public void onOnMainTabSelectEvent(OnMainTabSelectEvent event) {
        if (getUserVisibleHint())
            if (event.getPosition() == 3) {
                startRefresh();
            }
    }

    /**
     * userInfo is stored before the view check, so a late result still updates the data that the
     * click handlers use, even after the views are gone. The photo value is a file name appended
     * to the upload base path, and a local mipmap is passed to ImageHelper along with it.
     */
    private void setData(UserInfo data) {
        this.userInfo = data;
        if (mUserName == null)
            return;
        ImageHelper.display("http://www.app-host.example/uploads/pic/" + data.getPhoto(), mDistributionCenterHeadIcon,
                R.mipmap.touxiang);
        mUserName.setText(data.getName());
        String is_auth1 = data.getIs_auth();
        // For example, "1" gives true, while "0", an empty string or null give false.
        mIsAuth = !TextUtils.isEmpty(is_auth1) && "1".equals(is_auth1);
        if (mIsAuth) {//通过审核的用户
            mRealNameTv.setRealName(true);
        } else {//未通过审核的用户
            mRealNameTv.setRealName(false);
        }
        mUserPhoneTv.setText(data.getMobile());
    }

    /**
     * Both change events simply rerun refreshUI from the base fragment.
     */
    @Subscribe
    public void onUserInfoChangeEvent(UserInfoChangeEvent event) {
        refreshUI();
    }


    @Subscribe
    public void onUserLoginChangeEvent(UserLoginChangeEvent event) {
        refreshUI();
    }

    /**
     * This is the one handler behind every listener the view binder sets, and it picks a case by
     * view id. Only the video entry and the four order entries check login first; they return
     * without navigating when checkLogin fails.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_video_layout://我的视频
                if (!UserUtils.checkLogin()) {
                    return;
                }
                startActivity(new Intent(getContext(), MyShengXianVideoActivity.class));
                break;
            case R.id.del_user_account_layout://注销账号
                delUserAccount();
                break;
            case R.id.allOrderTv://全部订单
                if (!UserUtils.checkLogin()) {
                    return;
                }
                startActivity(new Intent(getContext(), InformationHallActivity.class));
                break;
            case R.id.payOrderTv://待付款列表
                if (!UserUtils.checkLogin()) {
                    return;
                }
                // All four order entries open the same list screen and differ only in the position
                // extra: none for all orders, then 1, 2 and 3 for the payment, receipt and
                // transfer lists.
                Intent payIntent = new Intent(getContext(), InformationHallActivity.class);
                payIntent.putExtra("position", 1);
                startActivity(payIntent);
                break;
            case R.id.confirmOrderTv://待收货订单列表
                if (!UserUtils.checkLogin()) {
                    return;
                }
                Intent confirmIntent = new Intent(getContext(), InformationHallActivity.class);
                confirmIntent.putExtra("position", 2);
                startActivity(confirmIntent);
                break;
            case R.id.transformOrderTv://转交订单列表
                if (!UserUtils.checkLogin()) {
                    return;
                }
                Intent transformOrder = new Intent(getContext(), InformationHallActivity.class);
                transformOrder.putExtra("position", 3);
                startActivity(transformOrder);
                break;
            case R.id.call_kefu:
                SelectContactUsDialog dialog = new SelectContactUsDialog(getActivity());
                dialog.show();
                break;
            case R.id.exit_app:
                exit_app();
                break;
            case R.id.login_btn_layout:
                startActivity(new Intent(getContext(), LoginActivity.class));
                break;
            case R.id.my_certification_layout:
                startActivity(new Intent(getContext(), SelectAuthTypeActivity.class));
                break;
            case R.id.my_vip:
                startActivity(new Intent(getContext(), MyVipActivity.class));
                break;

            case R.id.my_order_layout:
                startActivity(new Intent(getContext(), CaiShiChangOrderActivity.class));
                break;
            case R.id.my_dong_tai_layout:
                startActivity(new Intent(getContext(), FrozenGoodsRecodeActivity.class));
                break;

            case R.id.index_chengxin_layout:
                startActivity(new Intent(getApplicationContext(), ExposureListActivity.class));
                break;

            case R.id.about_my_qianbao:
                startActivity(new Intent(getContext(), MyWalletActivity.class));
                break;
            case R.id.about_my_fankui:
                startActivity(new Intent(getContext(), FeedBackActivity.class));
                break;
            case R.id.yao_qing_you_jiang_layout:
                startActivity(new Intent(getApplicationContext(), InvitePrizeActivity.class));
                break;
            case R.id.fen_xiang_you_jiang_icon:
                startActivity(new Intent(getApplicationContext(), HuoDongActivity.class));
                break;
            case R.id.index_cheng_xian_layout:
                startActivity(new Intent(getContext(), ChatListActivity.class));
                break;
            case R.id.distribution_center_head_icon:
                // Needs a loaded profile. The photo name goes as a one-item list, and the upload
                // base goes as a separate extra; it is the same base that setData prepends.
                if (userInfo == null) {
                    return;
                }
                ArrayList<String> list = new ArrayList<>();
                list.add(userInfo.getPhoto());
                Intent intent = new Intent(getContext(), CommonBigViewPagerActivity.class);
                intent.putStringArrayListExtra("image_part", list);
                intent.putExtra("head_part", "http://www.app-host.example/uploads/pic/");
                startActivity(intent);
                break;
            case R.id.user_info_layout://跳转用户信息
                // Does nothing until a profile has loaded. Verified users get the profile screen
                // with the UserInfo passed as an extra, and everyone else is sent to choose an
                // authentication type.
                if (userInfo != null) {
                    Intent i;
                    if (mIsAuth) {
                        i = new Intent(getContext(), UserInfoActivity.class);
                        i.putExtra("user_info", this.userInfo);
                    } else {
                        i = new Intent(getContext(), SelectAuthTypeActivity.class);
                    }
                    startActivity(i);
                }
                break;
        }
    }

    /**
     * Asks for confirmation first; only the right-hand button starts the deletion, and the left
     * one has no listener set here.
     */
    private void delUserAccount() {
        CustomDialog customDialog = new CustomDialog(getActivity());
        customDialog.setCustomMessage("确定要注销当前用户账号吗？注销后原有数据不可恢复");
        customDialog.setLeftText("取消");
        customDialog.setRightText("确定注销");
        customDialog.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserUtils.delUserAccount();
            }
        });
        customDialog.show();
    }

    private void exit_app() {
        CustomDialog customDialog = new CustomDialog(getActivity());
        customDialog.setCustomMessage("确定退出APP？");
        customDialog.setLeftText("取消");
        customDialog.setRightText("退出登录");
        customDialog.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // updateLoginState runs right after exitApp, so the layout reflects the new login
                // state at once instead of waiting for an event.
                UserUtils.exitApp();
                updateLoginState();
            }
        });
        customDialog.show();
    }

    /**
     * Exactly one of the refresh layout and the no-login layout is visible at any time, chosen
     * from the current login state.
     */
    private void updateLoginState() {
        if (UserUtils.isLogin()) {
            getRealRefreshLayout().setVisibility(View.VISIBLE);
            mNoLoginLayout.setVisibility(View.GONE);
        } else {
            getRealRefreshLayout().setVisibility(View.GONE);
            mNoLoginLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * After unbind the view fields are null, and the initData callbacks and setData check for
     * that. Unregistering first means no event handler runs against the unbound views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventUtils.unregister(this);
        ButterKnife.unbind(this);
    }
}
