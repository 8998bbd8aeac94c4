/*
 * Runs a share-to-draw prize screen: it loads the activity's texts, prize list and remaining draw
 * count, and each completed share earns one prize draw. loadData feeds setActivityInfo, which
 * fills the views and sets leftCount. A tap on the share view goes through onViewClicked, which
 * reloads if nothing has loaded yet, refuses when leftCount is zero or less, and otherwise calls
 * share. A completed share calls startGetPrize, which shows a waiting dialog, asks the server for
 * a draw and, two seconds after a good answer, shows it with setPrizeResult, which also updates
 * leftCount.
 */
package com.fentetia.refrigeration.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.BaseIndexEntity;
import com.fenneren.api.bean.CommonIdAndNameEntity;
import com.fenneren.api.bean.GetActivityPrizeResponse;
import com.fenneren.api.bean.GetActivityPrizeResult;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.utils.ShareUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.dialog.GetPrizeDialog;
import com.fentetia.refrigeration.utils.AppCache;
import com.fentetia.refrigeration.utils.AppCommonUtils;
import com.fentetia.refrigeration.utils.UserUtils;
import com.squareup.okhttp.Request;

import java.util.HashMap;
import java.util.List;

public class HuoDongActivity extends BaseActivity {
    TopBar mTopBar;
    TextView mShareLayout;
    TextView mPrizeItemLayout;
    LinearLayout mPrizeResultLayout;
    TextView mPrizeContentLayout;
    TextView mActivityTitleTv;
    TextView mActivitySubtitleTv;
    TextView mActivityIntroTv;
    /**
     * Null until a load succeeds; onViewClicked uses that to load again instead of sharing.
     */
    private GetActivityPrizeResponse mPrizeResponse;
    /**
     * Draws left, taken first from the load response and then from each prize result; zero or
     * below blocks sharing.
     */
    private int leftCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huo_dong);
        ButterKnife.bind(this);
        mTopBar.setTopBarClickListener(this);
        loadData();
    }

    private void loadData() {
        HttpApiImpl.getApi().get_activity_prize(new OkHttpClientManager.ResultCallback<GetActivityPrizeResponse>() {

            // A failed load is reported; the next share tap loads the data again.
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast(e);
            }

            @Override
            public void onResponse(GetActivityPrizeResponse response) {
                // mTopBar is nulled on unbind, so a response arriving after destroy is dropped.
                if (mTopBar == null)
                    return;
                mPrizeResponse = response;
                setActivityInfo();
            }
        });
    }

    private void setActivityInfo() {
        if (mPrizeResponse == null || mActivityTitleTv == null) {
            return;
        }
        leftCount = mPrizeResponse.getNumber();
        String activityTitle = mPrizeResponse.getActivity_title();
        mActivityTitleTv.setText(activityTitle);
        String activitySubtitle = mPrizeResponse.getActivity_subtitle();
        mActivitySubtitleTv.setText(activitySubtitle);
        String activityIntro = mPrizeResponse.getActivity_intro();
        mActivityIntroTv.setText(activityIntro);

        List<CommonIdAndNameEntity> list = mPrizeResponse.getList();
        // With an empty prize list the prize text view keeps its layout text.
        if (AppCommonUtils.notEmpty(list)) {
            setData(list);
        }

        String remark = mPrizeResponse.getRemark();
        // The remark panel replaces the prize list only when a remark exists and no draws remain:
        // number 0 with a remark shows it, number 1 keeps the list.
        if (!TextUtils.isEmpty(remark) && leftCount <= 0) {
            mPrizeItemLayout.setVisibility(View.GONE);
            mPrizeResultLayout.setVisibility(View.VISIBLE);
            mPrizeContentLayout.setText(remark);
        }
    }

    private void setData(List<CommonIdAndNameEntity> list) {
        // Each name is followed by a newline, so prizes "A" and "B" give "A\nB\n".
        StringBuilder sb = new StringBuilder();
        for (CommonIdAndNameEntity entity : list) {
            sb.append(entity.getName());
            sb.append("\n");
        }
        String prizeItem = sb.toString();
        mPrizeItemLayout.setText(prizeItem);
    }


    public void onViewClicked(View view) {
        // Only the share view is handled; any other id does nothing.
        switch (view.getId()) {
            case R.id.share_layout:
                if (mPrizeResponse == null) {
                    loadData();
                    return;
                }
                if (leftCount <= 0) {
                    ToastUtils.showToast("今日抽奖次数已经用完，明天再来试试吧！");
                    return;
                }
                share();
                break;
        }
    }

    private void share() {
        PlatformActionListener listener = new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // Each completed share relabels the button and requests one draw.
                mShareLayout.setText("再次分享到朋友圈");
                startGetPrize();
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                ToastUtils.showToast(throwable.getMessage());
            }

            @Override
            public void onCancel(Platform platform, int i) {
                ToastUtils.showToast("取消分享");
            }
        };
        BaseIndexEntity indexEntity = AppCache.getIndexEntity();
        String appName = getResources().getString(R.string.app_name);
        // The share text falls back in steps: without a cached index it is the generic text with
        // the app name; if the index has no custom text, the extension code is added; otherwise
        // the server's text is used as is.
        String smsText = null;
        if (indexEntity == null) {
            smsText =  "下载" + appName + "抽大奖";
        } else {
            if (TextUtils.isEmpty(indexEntity.getInvitation_sms_download_prize())) {
                smsText = "下载" + appName + "抽大奖，邀请码" + indexEntity.getExtension_code();
            } else {
                smsText = indexEntity.getInvitation_sms_download_prize();
            }
        }

        ShareUtils.shareWebByWXCircle(smsText, listener);
    }

    private void startGetPrize() {
        // The dialog is shown before the request and dismissed on an error, on a bad response, or
        // after the delayed result.
        final GetPrizeDialog getPrizeDialog = new GetPrizeDialog(this);
        getPrizeDialog.show();
        final OkHttpClientManager.ResultCallback<GetActivityPrizeResult> callback = new OkHttpClientManager.ResultCallback<GetActivityPrizeResult>() {
            @Override
            public void onError(Request request, Exception e) {
                getPrizeDialog.dismiss();
                ToastUtils.showToast(e);
            }

            @Override
            public void onResponse(final GetActivityPrizeResult response) {
                if (HttpUtils.isRightData(response)) {
                    if (mTopBar == null)
                        return;
                    // postDelayed on the top bar runs the update on the main thread two seconds
                    // later, keeping the dialog up that long.
                    mTopBar.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setPrizeResult(response);
                            getPrizeDialog.dismiss();
                        }
                    }, 2000);
                } else {
                    getPrizeDialog.dismiss();
                    ToastUtils.showToast(response);
                }
            }
        };
        HttpApiImpl.getApi().get_activity_prize_result(callback);
    }

    private void setPrizeResult(GetActivityPrizeResult response) {
        // Checked again because the delayed run can come after the screen is destroyed.
        if (mTopBar == null)
            return;
        // The new count is what the next share tap checks.
        leftCount = response.getNumber();
        mPrizeItemLayout.setVisibility(View.GONE);
        mPrizeResultLayout.setVisibility(View.VISIBLE);
        String intro = response.getIntro();
        // An empty intro shows the fixed no-win text instead.
        if (!TextUtils.isEmpty(intro)) {
            mPrizeContentLayout.setText(intro);
        } else {
            mPrizeContentLayout.setText("未中奖");
        }
        UserUtils.refreshIndex();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls mTopBar, which the load and prize callbacks check before touching views.
        ButterKnife.unbind(this);
    }
}
