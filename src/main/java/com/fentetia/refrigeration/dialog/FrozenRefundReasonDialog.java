/*
 * Shows a single-choice list of refund reasons fetched through get_reason_refund and reports the
 * tapped reason through a CommonDataCallback. The adapter is attached before the request goes out,
 * so the reply only has to fill it. Views are bound in onCreate and unbound when the dialog leaves
 * its window, which is what the reply handlers check before touching the list.
 */
package com.fentetia.refrigeration.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.CommonIdAndNameEntity;
import com.fenneren.api.bean.GetReasonRefundResponse;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseListFunctionAdapter;
import com.fenneren.thirdpartlibrary.common.base.BaseSingleSelectListAdapter;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.CommonDataCallback;
import com.fentetia.refrigeration.R;
import com.squareup.okhttp.Request;

public class FrozenRefundReasonDialog extends BaseDialog {

    /**
     * Optional; without it a tap only marks the row and closes the dialog.
     */
    private CommonDataCallback<CommonIdAndNameEntity> mCallback;

    public void setCallback(CommonDataCallback<CommonIdAndNameEntity> callback) {
        mCallback = callback;
    }

    ListView mListView;

    public FrozenRefundReasonDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_refund_reason_layout);
        ButterKnife.bind(this);
        final FrozenRefundReasonAdapter reasonAdapter = new FrozenRefundReasonAdapter();
        mListView.setAdapter(reasonAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                reasonAdapter.setSelectPosition(position);
                if (mCallback != null) {
                    CommonIdAndNameEntity reasonEntity = reasonAdapter.getData(position);
                    mCallback.callback(reasonEntity);
                }
                // The dialog closes after every tap, with or without a callback.
                dismiss();
            }
        });
        HttpApiImpl.getApi().get_reason_refund(new OkHttpClientManager.ResultCallback<GetReasonRefundResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                // mListView becomes null once the dialog is detached and unbound, so a reply
                // arriving after closing is dropped instead of touching released views.
                if (mListView == null)
                    return;
                ToastUtils.showToast(e);
            }

            @Override
            public void onResponse(GetReasonRefundResponse response) {
                if (mListView == null)
                    return;
                // Replaces the adapter's rows with the server's reason list.
                reasonAdapter.clearAndAddAll(response.getReason_refund());
            }
        });
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ButterKnife.unbind(this);
    }

    /**
     * Each row shows the reason name, with the xuanze_s image on the row matching
     * getSelectPosition and xuanze_d on the others; the click handler sets that position.
     */
    private class FrozenRefundReasonAdapter extends BaseSingleSelectListAdapter<CommonIdAndNameEntity> {

        @Override
        protected int getLayoutRes(int viewType) {
            return R.layout.item_frozen_refund_reason_layout;
        }

        @Override
        public void showData(BaseListFunctionAdapter.ViewHolder holder, CommonIdAndNameEntity data, int position) {
            holder.setText(R.id.content_tv, data.getName());
            if (position == getSelectPosition()) {
                holder.setImage(R.id.image_iv, R.mipmap.xuanze_s);
            } else {
                holder.setImage(R.id.image_iv, R.mipmap.xuanze_d);
            }
        }
    }

}
