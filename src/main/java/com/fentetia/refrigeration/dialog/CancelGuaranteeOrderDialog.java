/*
 * Lets the user pick a cancellation reason from a list sent by the server, or type one, and then
 * cancels the order with it. onCreate loads the reason list for goods or for vehicles, depending
 * on setGoods, into a single-select adapter. onItemClick tracks the choice and unlocks the text
 * field only for the last row. submit takes either the chosen row's remark or the typed text, and
 * it posts OrderStatusChangeEvent once the server accepts the cancel. setGoods and setOrderId must
 * be called before show.
 */
package com.fentetia.refrigeration.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.BaseEntity;
import com.fenneren.api.bean.CancelTypeResponse;
import com.fenneren.api.bean.IdAndRemarkEntity;
import com.fenneren.api.bean.OrderStatusChangeEvent;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.AbsAdapter;
import com.fentetia.refrigeration.adapter.BaseSingleSelectAdapter;
import com.linearlistview.LinearListView;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

public final class CancelGuaranteeOrderDialog extends BaseDialog implements LinearListView.OnItemClickListener {
    LinearListView mListView;
    EditText mOtherReasonEt;
    private RefundReasonAdapter mReasonAdapter;
    /**
     * onCreate reads this once to pick which reason list to fetch. It defaults to the goods list.
     */
    private boolean isGoods = true;
    private String orderId;

    public void setGoods(boolean goods) {
        isGoods = goods;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public CancelGuaranteeOrderDialog(Activity context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cancel_guarantee_order_dialog_layout);
        ButterKnife.bind(this);
        mReasonAdapter = new RefundReasonAdapter(getContext());
        mListView.setAdapter(mReasonAdapter);
        mListView.setOnItemClickListener(this);
        // One callback serves both endpoints. Status 1 fills the list, and any other status shows
        // the server's message.
        OkHttpClientManager.ResultCallback<CancelTypeResponse> callback = new OkHttpClientManager.ResultCallback<CancelTypeResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast(e);
            }

            @Override
            public void onResponse(CancelTypeResponse response) {
                if (response.getStatus() == 1) {
                    setData(response);
                } else {
                    ToastUtils.showToast(response);
                }
            }
        };
        if (isGoods) {
            HttpApiImpl.getApi().cancel_type_goods(callback);
        } else {
            HttpApiImpl.getApi().cancel_type_car(callback);
        }
    }

    private void setData(CancelTypeResponse response) {
        List<IdAndRemarkEntity> info = response.getInfo();
        // A null list is treated as empty, so the adapter is cleared rather than left holding old
        // rows.
        if (info == null) {
            info = new ArrayList<>();
        }
        mReasonAdapter.clearAndAddAll(info);
        // When there is only one reason, that row is also the last row, which submit treats as the
        // custom reason, so the field has to be editable.
        if (mReasonAdapter.getCount() == 1) {
            //只有一个原因的时候，自定义原因显示
            mOtherReasonEt.setEnabled(true);
        }
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.sure:
                submit();
                break;
        }
    }

    /**
     * The last adapter row stands for the custom reason. With 4 reasons, selecting index 3 takes
     * the typed text, while selecting index 1 takes that row's remark. An empty reason stops here
     * with a toast and sends no request.
     */
    private void submit() {
        String reason;
        if (mReasonAdapter.getSelectPosition() == mReasonAdapter.getCount() - 1) {
            //自定义原因
            reason = mOtherReasonEt.getText().toString();
        } else {
            reason = mReasonAdapter.getSelectData().getRemark();
        }
        if (TextUtils.isEmpty(reason)) {
            ToastUtils.showToast("请填写取消原因");
            return;
        }
        HttpApiImpl.getApi().cancel_shipper_order(orderId, reason, new OkHttpClientManager.ResultCallback<BaseEntity>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast(e);
            }

            @Override
            public void onResponse(BaseEntity response) {
                // The server message is shown for both outcomes. Only status 1 closes the dialog,
                // so a refused cancel leaves it open for another try.
                ToastUtils.showToast(response.getMsg());
                if (response.getStatus() == 1) {
                    // 订单取消成功
                    EventUtils.post(new OrderStatusChangeEvent());
                    CancelGuaranteeOrderDialog.this.dismiss();
                }
            }
        });

    }

    @Override
    public void onItemClick(LinearListView parent, View view,
                            int position, long id) {
        // Keeps the text field editable only while the last row is selected, which matches the
        // rule submit uses.
        if (position == mReasonAdapter.getCount() - 1) {
            //点击的是其他原因，可以编辑
            mOtherReasonEt.setEnabled(true);
        } else {
            mOtherReasonEt.setEnabled(false);
        }
        mReasonAdapter.setSelectPosition(position);
    }

    /**
     * Draws each reason's remark with a selected or an unselected icon, by comparing the row
     * position with the adapter's selected position.
     */
    private class RefundReasonAdapter extends BaseSingleSelectAdapter<IdAndRemarkEntity> {

        public RefundReasonAdapter(Context context) {
            super(context, R.layout.item_refund_resean_layout);
        }

        @Override
        public void showData(AbsAdapter<IdAndRemarkEntity>.ViewHolder holder, IdAndRemarkEntity item, int position) {
            ImageView imageView = holder.getView(R.id.is_select_iv);
            if (getSelectPosition() == position) {
                //选中的
                imageView.setImageResource(R.mipmap.xuanze_s);
            } else {
                imageView.setImageResource(R.mipmap.xuanze_d);
            }
            holder.setText(R.id.title_tv, item.getRemark());
        }
    }
}
