/*
 * A dialog for requesting a refund on an order. onCreate shows the amount from the order given to
 * setInfo and loads the refund reasons into a single-choice list. The sure button sends
 * confirm_refund with the chosen or typed reason and a flag for also cancelling the order. The
 * last reason is treated as the free-text choice and enables the input field when picked. setInfo
 * must be called before the dialog is first created, because onCreate reads mInfo there.
 */
package com.fentetia.refrigeration.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.AllGoodsList;
import com.fenneren.api.bean.BaseEntity;
import com.fenneren.api.bean.IdAndRemarkEntity;
import com.fenneren.api.bean.OrderStatusChangeEvent;
import com.fenneren.api.bean.RefundInfoFeeOrderRequest;
import com.fenneren.api.bean.RefundTypeRes;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.AbsAdapter;
import com.fentetia.refrigeration.adapter.BaseSingleSelectAdapter;
import com.fentetia.refrigeration.utils.SpannableStringUtils;
import com.linearlistview.LinearListView;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

public final class GuaranteeOrderRefundDialog extends BaseDialog implements LinearListView.OnItemClickListener {

    LinearListView mListView;
    TextView mRefundMoneyTv;
    CheckBox mCancelOrderCb;
    EditText mOtherReasonEt;
    private AllGoodsList.ListEntity mInfo;
    private RefundReasonAdapter mReasonAdapter;

    public void setInfo(AllGoodsList.ListEntity info) {
        mInfo = info;
    }

    public GuaranteeOrderRefundDialog(Activity context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_guarantee_order_dialog_layout);
        ButterKnife.bind(this);
        mReasonAdapter = new RefundReasonAdapter(getContext());
        mListView.setAdapter(mReasonAdapter);
        mListView.setOnItemClickListener(this);

        // Without order info the adapter is still attached, but no amount is shown and no reasons
        // are requested, so the list stays empty.
        if (mInfo == null) {
            return;
        }
        String money = String.format("退款金额%s元", mInfo.getMoney());
        SpannableString spannableString = SpannableStringUtils.getSpannableStringBuilder(mInfo.getMoney(), money);
        mRefundMoneyTv.setText(spannableString);
        OkHttpClientManager.ResultCallback<RefundTypeRes> callback = new OkHttpClientManager.ResultCallback<RefundTypeRes>() {

            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast(e);
            }

            @Override
            public void onResponse(RefundTypeRes response) {
                int status = response.getStatus();
                // Only status 1 counts as success here; any other status is shown to the user as a
                // toast of the response.
                if (status == 1) {
                    setData(response.getInfo());
                } else {
                    ToastUtils.showToast(response);
                }
            }
        };
        HttpApiImpl.getApi().refund_type_goods(callback);
    }

    /**
     * A null list becomes an empty one so the adapter is cleared rather than given null. With
     * exactly one reason, that reason is also the last, free-text one, so the input is enabled at
     * once without a tap.
     */
    private void setData(List<IdAndRemarkEntity> reasonList) {
        if (reasonList == null) {
            reasonList = new ArrayList<>();
        }
        mReasonAdapter.clearAndAddAll(reasonList);
        if (mReasonAdapter.getCount() == 1) {
            mOtherReasonEt.setEnabled(true);
        }
    }

    /**
     * Draws each reason with the selected or unselected mark, depending on whether its position
     * equals the adapter's selected position; onItemClick updates that position.
     */
    private class RefundReasonAdapter extends BaseSingleSelectAdapter<IdAndRemarkEntity> {

        public RefundReasonAdapter(Context context) {
            super(context, R.layout.item_refund_resean_layout);
        }

        @Override
        public void showData(AbsAdapter<IdAndRemarkEntity>.ViewHolder holder, IdAndRemarkEntity data, int position) {
            ImageView selectIv = holder.getView(R.id.is_select_iv);
            if (getSelectPosition() == position) {
                selectIv.setImageResource(R.mipmap.xuanze_s);
            } else {
                selectIv.setImageResource(R.mipmap.xuanze_d);
            }
            holder.setText(R.id.title_tv, data.getRemark());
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
     * Uses the typed text when the last reason is selected, otherwise the selected reason's
     * remark. An empty result stops with a toast before any request is sent. For example, with
     * four reasons and position 3 selected, the text in mOtherReasonEt is sent.
     */
    private void submit() {
        String reason;
        if (mReasonAdapter.getSelectPosition() == mReasonAdapter.getCount() - 1) {
            reason = mOtherReasonEt.getText().toString();
        } else {
            reason = mReasonAdapter.getSelectData().getRemark();
        }
        if (TextUtils.isEmpty(reason)) {
            ToastUtils.showToast("请填写退款原因");
            return;
        }

        boolean checked = mCancelOrderCb.isChecked();
        RefundInfoFeeOrderRequest request = new RefundInfoFeeOrderRequest();
        // The checkbox state is sent as the string "1" or "0".
        if (checked) {
            request.is_cancel = "1";
        } else {
            request.is_cancel = "0";
        }
        request.orderId = mInfo.getId();
        request.refund_reason = reason;
        HttpApiImpl.getApi().confirm_refund(request, new OkHttpClientManager.ResultCallback<BaseEntity>() {

            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast(e);
            }

            @Override
            public void onResponse(BaseEntity response) {
                // The response is toasted whether or not it succeeded; only status 1 also tells
                // listeners that the order changed and closes the dialog.
                ToastUtils.showToast(response);
                if (response.getStatus() == 1) {
                    EventUtils.post(new OrderStatusChangeEvent());
                    dismiss();
                }
            }
        });

    }

    /**
     * Enables the other-reason input only for the last position and disables it for the rest; text
     * typed earlier is kept but cannot be edited while another reason is selected.
     */
    @Override
    public void onItemClick(LinearListView parent, View view, int position, long id) {
        if (position == mReasonAdapter.getCount() - 1) {
            mOtherReasonEt.setEnabled(true);
        } else {
            mOtherReasonEt.setEnabled(false);
        }
        mReasonAdapter.setSelectPosition(position);
    }
}
