/*
 * Shows a rounded dialog with a grid of frozen-goods categories, where the user can pick several
 * categories and submit them as followed categories. The categories come from AppCache when that
 * list is non-empty and are fetched from the server otherwise. Each tap passes its position to the
 * adapter, which keeps the chosen entries in its select map. Submit joins the chosen ids with
 * commas and sends them. On status 1 the dialog dismisses and posts a UserAttentionChange event;
 * on any other status it shows a toast. The view binding is released when the dialog detaches from
 * its window.
 */
package com.fentetia.refrigeration.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.BaseEntity;
import com.fenneren.api.bean.FrozenGoodsClassifyEntity;
import com.fenneren.api.bean.GetFrozenGoodsClassify;
import com.fenneren.api.bean.eventbus.UserAttentionChange;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.NoticeFrozenAdapter;
import com.fentetia.refrigeration.utils.AppCache;
import com.fentetia.refrigeration.utils.AppCommonUtils;
import com.squareup.okhttp.Request;

import java.util.Collection;
import java.util.List;

public class SelectNoticeFrozenDialog extends BaseDialog {
    GridView mGridView;
    private NoticeFrozenAdapter mFrozenAdapter;

    @Override
    protected boolean isRadiusDialog() {
        return true;
    }

    public SelectNoticeFrozenDialog(Activity context) {
        super(context, R.style.dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_notice_frozen_layout);
        ButterKnife.bind(this);
        // Forces the grid visible whatever visibility the layout gives it.
        mGridView.setVisibility(View.VISIBLE);
        mFrozenAdapter = new NoticeFrozenAdapter(getContext());
        mGridView.setAdapter(mFrozenAdapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter's putNegative records the tap in its select map, which onClick later
                // reads.
                mFrozenAdapter.putNegative(position);
            }
        });
        // The cached list is used when it is non-empty; a null or empty cache triggers the network
        // request.
        List<FrozenGoodsClassifyEntity> frozenClassify = AppCache.getFrozen_goods_classify();
        if (AppCommonUtils.notEmpty(frozenClassify)) {
            setData(frozenClassify);
        } else {
            HttpApiImpl.getApi().get_frozen_goods_classify(
                    new OkHttpClientManager.ResultCallback<GetFrozenGoodsClassify>() {
                        @Override
                        public void onError(Request request, Exception e) {
                            ToastUtils.showToast(e);
                        }

                        @Override
                        public void onResponse(GetFrozenGoodsClassify response) {
                            // The fetched list is shown directly and is not written back to
                            // AppCache here.
                            setData(response.getList());
                        }
                    });
        }
    }

    private void setData(List<FrozenGoodsClassifyEntity> data) {
        mFrozenAdapter.clearAndAddAll(data);
    }

    public void onClick() {
        Collection<FrozenGoodsClassifyEntity> values = mFrozenAdapter.getSelectMaps().values();
        // An empty selection shows a toast and sends no request.
        if (values.size() <= 0) {
            ToastUtils.showToast("至少选择一种分类");
            return;
        }
        // Each valid id adds "id,": ids 3 and 7 give "3,7,", and the substring below drops the
        // trailing comma to "3,7". Entries that are null or have an empty id are skipped.
        String result = "";
        for (FrozenGoodsClassifyEntity e : values) {
            if (e != null && !TextUtils.isEmpty(e.getId())) {
                result += e.getId() + ",";
            }
        }
        HttpApiImpl.getApi().add_frozen_goods_classify_attention(result.substring(0, result.length() - 1),
                new OkHttpClientManager.ResultCallback<BaseEntity>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        ToastUtils.showToast(e);
                    }

                    @Override
                    public void onResponse(BaseEntity response) {
                        // Status 1 means success. The dialog closes, then UserAttentionChange is
                        // posted on the event bus for its subscribers.
                        if (response.getStatus() == 1) {
                            dismiss();
                            EventUtils.post(new UserAttentionChange());
                        } else {
                            ToastUtils.showToast(response);
                        }
                    }
                });
    }
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releases mGridView once the dialog has left the window.
        ButterKnife.unbind(this);
    }
}
