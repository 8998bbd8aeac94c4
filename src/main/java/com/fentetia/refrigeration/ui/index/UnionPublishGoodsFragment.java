/*
 * Lets a logged-in user who passes the auth and VIP checks publish a free-text goods post with one
 * selected shipping type. onViewCreated fills the type grid from the app cache and registers for
 * events, and grid taps change the selection. onClick hides the keyboard and runs doPublish, where
 * every check must pass before the request is sent. On success the form is reset, a
 * UnionPublishEvent is posted and a FastPublishGoodsTopBarActivity host is finished. onDestroyView
 * unregisters and unbinds, after which late responses are ignored.
 */
package com.fentetia.refrigeration.ui.index;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.BaseEntity;
import com.fenneren.api.bean.CommonIdAndNameEntity;
import com.fenneren.api.bean.GoodsEntity;
import com.fenneren.api.bean.eventbus.UnionPublishEvent;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.ui.BaseFragment;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.KeyboardUtils;
import com.fenneren.thirdpartlibrary.common.utils.NetUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.SelectGoodsCarTypeAdapter;
import com.fentetia.refrigeration.dialog.DialogHelper;
import com.fentetia.refrigeration.ui.FastPublishGoodsTopBarActivity;
import com.fentetia.refrigeration.ui.SelectAuthTypeActivity;
import com.fentetia.refrigeration.utils.AppCache;
import com.fentetia.refrigeration.utils.UserUtils;
import com.squareup.okhttp.Request;

/**
 * 联盟发布货源界面发布货源
 */
public class UnionPublishGoodsFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    TextView mPublishBtn;
    GridView mGridView;
    EditText mGoodsContentEt;
    private SelectGoodsCarTypeAdapter mTypeAdapter;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_union_publish_goods, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedState) {
        super.onViewCreated(view, savedState);
        // Reads the host activity's "position" extra, which defaults to 0. Only the value 1 opens
        // the keyboard on the content input at start.
        int position = getActivity().getIntent().getIntExtra("position", 0);
        if (position == 1) {
            KeyboardUtils.showSoftInput(mGoodsContentEt);
        }
        mTypeAdapter = new SelectGoodsCarTypeAdapter(getContext());
        // The shipping types come from AppCache; clearData later resets the selection to position
        // 0.
        mTypeAdapter.addAll(AppCache.getGoodsShippingTypeList());
        mGridView.setAdapter(mTypeAdapter);
        mGridView.setOnItemClickListener(this);

        // Paired with unregister in onDestroyView, so the registration follows the view's
        // lifetime.
        EventUtils.register(this);
    }

    public void onClick(View v) {
        KeyboardUtils.hideKeyboard(getActivity());
        if (!UserUtils.checkLogin()) {
            return;
        }
        switch (v.getId()) {
            case R.id.publish_btn:
                doPublish();
                break;
        }
    }

    private GoodsEntity mRepublishData;
    public void doPublish() {
        // The checks run in this order, and the first one that fails stops the publish: login,
        // auth (opens SelectAuthTypeActivity), VIP (shows the open-VIP dialog), non-empty text,
        // then network.
        if (!UserUtils.checkLogin()) {
            ToastUtils.showToast("请登录后再发布");
            return;
        }
        if (!UserUtils.isAuth()) {
            Intent intent = new Intent(getApplicationContext(), SelectAuthTypeActivity.class);
            startActivity(intent);
            return;
        }

        if (!UserUtils.isVip()) {
            DialogHelper.createPublishLogisticsOpenVIPDialog(getActivity());
            return;
        }
        String content = mGoodsContentEt.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast("请输入内容");
            return;
        }
        if (!NetUtils.isNetworkConnected()) {
            ToastUtils.showToast(R.string.unConnect);
            return;
        }
        showLoadingDialog();
        OkHttpClientManager.ResultCallback<BaseEntity> callBack = new OkHttpClientManager.ResultCallback<BaseEntity>() {
            @Override
            public void onError(Request request, Exception e) {
                // mPublishBtn becomes null once onDestroyView unbinds, so a response that arrives
                // later is dropped.
                if (mPublishBtn == null) return;
                ToastUtils.showToast(e);
                dismissLoadingDialog();
            }

            @Override
            public void onResponse(BaseEntity response) {
                if (mPublishBtn == null) return;
                dismissLoadingDialog();
                // isRightData decides success; on failure the response itself is turned into a
                // toast.
                if (HttpUtils.isRightData(response)) {
                    ToastUtils.showToast("恭喜发布成功");
                    // Notifies event subscribers of the new post before the form is cleared.
                    EventUtils.post(new UnionPublishEvent());
                    clearData();
                    // Only the fast-publish host closes after success; other hosts keep showing
                    // the cleared form.
                    if (getActivity() instanceof FastPublishGoodsTopBarActivity) {
                        finish();
                    }
                } else {
                    ToastUtils.showToast(response);
                }
            }
        };
        // The selected shipping type's id is sent along with the content.
        CommonIdAndNameEntity selectData = mTypeAdapter.getSelectData();
        if (mRepublishData == null) {
            HttpApiImpl.getApi().add_content(content, selectData.getId(), callBack);
        } else {
            HttpApiImpl.getApi().release_content(mRepublishData.getId(), content, selectData.getId(), callBack);
        }
    }
    private void clearData() {
        mGoodsContentEt.setText("");
        mTypeAdapter.setSelectPosition(0);
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        mTypeAdapter.setSelectPosition(position);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility hints can arrive before the view is bound, so nothing happens until the input
        // exists. After that, the keyboard follows the page's visibility.
        if (mGoodsContentEt == null) return;
        if (isVisibleToUser) {
            KeyboardUtils.showSoftInput(mGoodsContentEt);
        } else {
            KeyboardUtils.hideInput(mGoodsContentEt);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventUtils.unregister(this);
        ButterKnife.unbind(this);
    }
}
