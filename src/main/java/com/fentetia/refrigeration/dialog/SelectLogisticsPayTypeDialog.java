/*
 * Offers a fixed set of pay types in a grid plus a text field for a custom one, and passes the
 * choice to a callback as an id-and-name entity. onCreate binds the views, makes the dialog its
 * own grid click handler and loads the presets. A grid tap returns the preset, while the confirm
 * button returns the trimmed typed text. Each path closes the dialog, and closing hides the
 * keyboard.
 */
package com.fentetia.refrigeration.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.fenneren.api.bean.CommonIdAndNameEntity;
import com.fenneren.thirdpartlibrary.common.utils.KeyboardUtils;
import com.fenneren.thirdpartlibrary.common.widget.CommonDataCallback;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.AbsAdapter;

import java.util.ArrayList;

public class SelectLogisticsPayTypeDialog extends BaseDialog implements AdapterView.OnItemClickListener {

    EditText mInputPayTypeEt;
    GridView mGridView;

    private DataAdapter mDataAdapter;
    private CommonDataCallback<CommonIdAndNameEntity> mCallback;

    public void setCallback(CommonDataCallback<CommonIdAndNameEntity> callback) {
        mCallback = callback;
    }

    public SelectLogisticsPayTypeDialog(Activity context) {
        super(context);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_logistics_pay_type_layout);
        ButterKnife.bind(this);
        mDataAdapter = new DataAdapter(getContext());
        mGridView.setAdapter(mDataAdapter);
        // The dialog itself handles grid taps through onItemClick below.
        mGridView.setOnItemClickListener(this);

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                KeyboardUtils.hideKeyboard(getActivity());
            }
        });
        addPresetPayTypes();
    }

    private void addPresetPayTypes() {
        ArrayList<CommonIdAndNameEntity> list = new ArrayList<>();
        // Each preset carries an empty id, so callers can tell them apart only by name.
        list.add(new CommonIdAndNameEntity("", "到付"));
        list.add(new CommonIdAndNameEntity("", "现付＋到付"));
        list.add(new CommonIdAndNameEntity("", "三段付"));
        list.add(new CommonIdAndNameEntity("", "需回单"));
        list.add(new CommonIdAndNameEntity("", "全部现金"));
        mDataAdapter.addAll(list);
    }

    public void onClick() {
        // The keyboard is hidden first so that it goes away on every exit below.
        KeyboardUtils.hideInput(mInputPayTypeEt);

        if (mCallback == null) {
            dismiss();
            return;
        }
        String input = mInputPayTypeEt.getText().toString().trim();
        // Blank or whitespace-only input closes the dialog without calling back.
        if (TextUtils.isEmpty(input)) {
            dismiss();
            return;
        }
        // Typed text is wrapped like a preset, with an empty id and the text as its name.
        mCallback.callback(new CommonIdAndNameEntity("", input));
        dismiss();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mCallback == null) {
            dismiss();
            return;
        }
        // The adapter's own entry for the tapped cell is handed to the callback.
        CommonIdAndNameEntity item = mDataAdapter.getData(position);
        mCallback.callback(item);
        dismiss();
    }

    @Override
    protected boolean fromBottom() {
        return true;
    }

    private class DataAdapter extends AbsAdapter<CommonIdAndNameEntity> {

        public DataAdapter(Context context) {
            super(context, R.layout.item_select_logistics_pay_type_layout);
        }

        @Override
        public void showData(ViewHolder vh, CommonIdAndNameEntity data, int position) {
            // Each cell shows only the entity's name.
            vh.setText(R.id.content_tv, data.getName());
        }
    }
}
