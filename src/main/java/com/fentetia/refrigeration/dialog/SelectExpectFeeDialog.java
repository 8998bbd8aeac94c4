/*
 * Collects an expected fee as typed text plus a unit from a fixed four-item grid, and hands both
 * to a callback the caller supplies. onCreate binds the layout, fills the grid with position 0
 * preselected, and makes every dismissal hide the keyboard. The confirm row builds the result,
 * reports it and closes, while the cancel row only closes.
 */
package com.fentetia.refrigeration.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.api.bean.CommonIdAndNameEntity;
import com.fenneren.api.bean.SelectExpectFeeResultEntity;
import com.fenneren.thirdpartlibrary.common.utils.KeyboardUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.CommonDataCallback;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.CommonNewGridSelectAdapter;

import java.util.ArrayList;

/**
 * description: 填写期望运费并选择运费单位的弹窗。
 */

public class SelectExpectFeeDialog extends BaseDialog {

    TextView mCancelLayout;
    TextView mSelectOkLayout;
    EditText mSearchContentEt;
    GridView mTypeGridView;

    private CommonNewGridSelectAdapter mHotTagAdapter;
    private CommonDataCallback<SelectExpectFeeResultEntity> mDataCallback;

    public void setDataCallback(CommonDataCallback<SelectExpectFeeResultEntity> dataCallback) {
        mDataCallback = dataCallback;
    }

    public SelectExpectFeeDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_expect_fee_layout);
        ButterKnife.bind(this);
        initHotTagList();
        // Hiding the keyboard here covers any dismissal, not only the ones started from onClick.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                KeyboardUtils.hideInput(mSearchContentEt);
            }
        });
    }

    private void initHotTagList() {
        mHotTagAdapter = new CommonNewGridSelectAdapter(getContext());
        // Four fixed units with ids "1" to "4". The one at position 0 starts selected, so it stays
        // the chosen unit until the user taps another.
        ArrayList<CommonIdAndNameEntity> datas = new ArrayList<>(4);
        datas.add(new CommonIdAndNameEntity("1", "趟"));
        datas.add(new CommonIdAndNameEntity("2", "吨"));
        datas.add(new CommonIdAndNameEntity("3", "方"));
        datas.add(new CommonIdAndNameEntity("4", "件"));
        mHotTagAdapter.addAll(datas);
        mHotTagAdapter.selectPosition(0);
        mTypeGridView.setAdapter(mHotTagAdapter);
        mTypeGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap only moves the selection; nothing is reported until the confirm row is
                // pressed.
                mHotTagAdapter.selectPosition(position);
            }
        });
    }

    public void onClick(View v) {
        // This runs before the switch so the keyboard closes for both buttons.
        KeyboardUtils.hideInput(mSearchContentEt);
        switch (v.getId()) {
            case R.id.cancel_layout:
                dismiss();
                break;
            case R.id.select_ok_layout:
                setResultData();
                break;
        }
    }

    private void setResultData() {
        SelectExpectFeeResultEntity resultEntity = new SelectExpectFeeResultEntity();
        // The text is trimmed and then passed on as typed: " 120 " becomes "120", and an empty
        // field gives an empty fee.
        resultEntity.setFee(mSearchContentEt.getText().toString().trim());
        CommonIdAndNameEntity oneData = mHotTagAdapter.getOneData();
        // With no unit selected, the dialog shows a toast and stays open, and the callback is not
        // called.
        if (oneData == null) {
            ToastUtils.showToast("请选择运费单位");
            return;
        }
        resultEntity.setType(oneData);
        // setDataCallback must have been called before the confirm row is pressed, since
        // mDataCallback is used here without a null check.
        mDataCallback.callback(resultEntity);
        dismiss();
    }

    @Override
    protected boolean fromBottom() {
        return true;
    }

    @Override
    protected boolean isKeyboardChangeDialog() {
        return false;
    }
}
