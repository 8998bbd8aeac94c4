/*
 * Bottom-anchored dialog that collects an account name, a payment time and an amount for an order
 * and posts them through add_remit_info. onCreate binds the views and adds one shared text
 * watcher, so updateState recolours the submit button whenever any field changes. The time comes
 * from a date picker that writes both the visible field and remitInfoReq.paytime, and submit fills
 * in the rest. setOrderId and setDataCallback must be called before submit.
 */
package com.fentetia.refrigeration.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.AddRemitInfoReq;
import com.fenneren.api.bean.BaseEntity;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.utils.KeyboardUtils;
import com.fenneren.thirdpartlibrary.common.utils.SimpleTextWatcher;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.CommonDataCallback;
import com.fenneren.thirdpartlibrary.common.widget.CustomDatePicker;
import com.fentetia.refrigeration.R;
import com.squareup.okhttp.Request;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ShengXianDaKuanInfoDialog extends BaseDialog {

    EditText mAccountNameTv;
    TextView mAccountTimeTv;
    EditText mAccountMoneyTv;
    TextView mSubmitTv;
    private String orderId;
    private CommonDataCallback<Object> mDataCallback;
    /**
     * Held for the dialog's lifetime so the paytime set by the picker survives until submit copies
     * in the other fields.
     */
    AddRemitInfoReq remitInfoReq = new AddRemitInfoReq();

    public void setDataCallback(CommonDataCallback<Object> dataCallback) {
        mDataCallback = dataCallback;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }


    public ShengXianDaKuanInfoDialog(Activity context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_da_kuan_info_layout);
        ButterKnife.bind(this);
        matchParent();

        // All three fields share this watcher, which only recomputes the button colour and does no
        // validation.
        SimpleTextWatcher simpleTextWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                updateState();
            }
        };

        mAccountNameTv.addTextChangedListener(simpleTextWatcher);
        mAccountTimeTv.addTextChangedListener(simpleTextWatcher);
        mAccountMoneyTv.addTextChangedListener(simpleTextWatcher);

        // Called once up front because the watcher only reacts to later edits, so an empty form
        // starts with the grey button.
        updateState();

        KeyboardUtils.showSoftInput(mAccountNameTv);
    }

    /**
     * Purely visual: the button stays clickable in both colours, and submit repeats the empty
     * checks with a toast per field. Whitespace-only input counts as empty because of trim.
     */
    private void updateState() {
        String nameStr = mAccountNameTv.getText().toString().trim();
        String timeStr = mAccountTimeTv.getText().toString().trim();
        String moneyStr = mAccountMoneyTv.getText().toString().trim();
        if (TextUtils.isEmpty(nameStr)||TextUtils.isEmpty(timeStr)||TextUtils.isEmpty(moneyStr)){
            mSubmitTv.setBackgroundResource(R.color.color_cc);
        }else {
            mSubmitTv.setBackgroundResource(R.color.main_color);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ButterKnife.unbind(this);
    }

    public void submit() {
        String nameStr = mAccountNameTv.getText().toString().trim();
        String timeStr = mAccountTimeTv.getText().toString().trim();
        String moneyStr = mAccountMoneyTv.getText().toString().trim();
        if (TextUtils.isEmpty(nameStr)) {
            ToastUtils.showToast("请输入转账账户名称");
        } else if (TextUtils.isEmpty(timeStr)) {
            ToastUtils.showToast("请输入打款日期");
        } else if (TextUtils.isEmpty(moneyStr)) {
            ToastUtils.showToast("请输入打款金额");
        } else if (mDataCallback == null) {
            dismiss();
        } else {
            remitInfoReq.order_id = orderId;
            remitInfoReq.name = nameStr;
            remitInfoReq.money = moneyStr;

            // The call is asynchronous, and the dialog stays open until HttpUtils.isRightData
            // accepts the response. The callback then receives it before dismiss. Errors and
            // rejected responses only show a toast, which keeps the entries for another try.
            HttpApiImpl.getApi().add_remit_info(remitInfoReq, new OkHttpClientManager.ResultCallback<BaseEntity>() {
                @Override
                public void onError(Request request, Exception e) {
                    ToastUtils.showToast(e);
                }

                @Override
                public void onResponse(BaseEntity response) {
                    if (HttpUtils.isRightData(response)) {
                        mDataCallback.callback(response);
                        dismiss();
                    } else {
                        ToastUtils.showToast(response);
                    }
                }
            });
        }
    }

    /**
     * Only the time field and the submit button are wired here, and any other id is ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.account_time_tv:
                KeyboardUtils.hideKeyboard(getActivity());
                showTimeDialog();
                break;
            case R.id.submit_tv:
                submit();
                break;
        }
    }

    private void showTimeDialog() {
        // The same pattern formats the current minute. The picker gets 2010-01-01 00:00 and that
        // value as its two bounds, and the string it returns is sent as paytime unchanged.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        CustomDatePicker picker = null;
        String now = sdf.format(new Date());
        picker = new CustomDatePicker(getActivity(), new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                // paytime is set only here, so the request carries exactly the string the picker
                // returned.
                mAccountTimeTv.setText(time);
                remitInfoReq.paytime = time;
                updateState();
            }
        }, "2010-01-01 00:00", now); // 初始化日期格式请用：yyyy-MM-dd HH:mm
        picker.showSpecificTime(true); // 显示时和分
        picker.setIsLoop(true); // 允许循环滚动

        picker.show(now); // 显示
    }

    @Override
    protected boolean fromBottom() {
        return true;
    }

}
