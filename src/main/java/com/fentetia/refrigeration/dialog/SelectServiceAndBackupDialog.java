/*
 * Bottom dialog that lets the user pick entries from a grid and type a free-text note, then hands
 * both back in a SelectServiceAndBackupResult through a CommonDataCallback. onCreate binds the
 * views, prefills the note from content, installs the grid adapter and requests
 * goods_special_request; a non-empty answer replaces the adapter's entries. Tapping a cell passes
 * its position to the adapter's putNegative, and confirming packs the note text and the adapter's
 * selected list into the result. setContent and setDataCallback belong before showing: content is
 * read in onCreate, and the callback is used on confirm.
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

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.GoodsSpecialRequest;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.utils.KeyboardUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.CommonDataCallback;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.CommonNewGridSelectAdapter;
import com.fentetia.refrigeration.entity.SelectServiceAndBackupResult;
import com.fentetia.refrigeration.utils.ListUtils;
import com.fentetia.refrigeration.utils.TextUtils;
import com.squareup.okhttp.Request;

public class SelectServiceAndBackupDialog extends BaseDialog {

    /**
     * Package-visible so the binder can assign it during ButterKnife.bind(this) in onCreate; it is
     * null before that.
     */
    TextView mSelectOkLayout;
    EditText mInputBackupEt;
    GridView mGridView;
    private CommonNewGridSelectAdapter mSelectAdapter;

    /**
     * Receives the result on confirm; setResultData calls it without a null check, so it must be
     * set before the confirm view is tapped.
     */
    private CommonDataCallback<SelectServiceAndBackupResult> mDataCallback;
    /**
     * Optional starting text for the note field, applied only in onCreate.
     */
    private String content;

    public void setContent(String content) {
        this.content = content;
    }

    public void setDataCallback(CommonDataCallback<SelectServiceAndBackupResult> dataCallback) {
        mDataCallback = dataCallback;
    }

    public SelectServiceAndBackupDialog(Activity context) {
        super(context);
    }

    @Override
    protected boolean fromBottom() {
        return true;
    }

    @Override
    protected boolean isKeyboardChangeDialog() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_service_and_backup_layout);
        // Binding must follow setContentView, since the binder looks the ids up in the dialog's
        // content view.
        ButterKnife.bind(this);
        // A null or empty content leaves the note field as the layout defines it.
        if (!TextUtils.isEmpty(content)) {
            mInputBackupEt.setText(content);
        }
        mSelectAdapter = new CommonNewGridSelectAdapter(getContext());
        mGridView.setAdapter(mSelectAdapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mSelectAdapter.putNegative(position);
            }
        });
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                //界面消失后，关闭软键盘
                KeyboardUtils.hideKeyboard();
            }
        });
        // The grid stays empty if this call fails, where only a toast with the exception is shown,
        // or if it returns an empty list.
        HttpApiImpl.getApi().goods_special_request(new OkHttpClientManager.ResultCallback<GoodsSpecialRequest>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast(e);
            }

            @Override
            public void onResponse(GoodsSpecialRequest response) {
                if (!ListUtils.isEmpty(response.getGoods_special_request())) {
                    if (mGridView != null) {
                        mSelectAdapter.clearAndAddAll(response.getGoods_special_request());
                    }
                }
            }
        });
    }

    /**
     * Shared handler for the confirm and cancel views wired by the binder; any other id is
     * ignored.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_layout:
                dismiss();
                break;
            case R.id.select_ok_layout:
                setResultData();
                dismiss();
                break;
        }
    }

    /**
     * Reads the note as typed, an empty string included, and the adapter's current selection, and
     * passes both to mDataCallback in one result object.
     */
    private void setResultData() {
        String input = mInputBackupEt.getText().toString();
        SelectServiceAndBackupResult result = new SelectServiceAndBackupResult();
        result.setBackup(input);
        result.setServiceList(mSelectAdapter.getSelectList());
        mDataCallback.callback(result);
        dismiss();
    }
}
