/*
 * Bottom dialog that lets the user pick one loading or unloading option from a list supplied by
 * the server. onCreate inflates the layout, binds the views, attaches a single-select grid adapter
 * and requests the options. The confirm button hands the chosen entry to the callback registered
 * through setDataCallback and then closes the dialog, while cancel only closes it. The callback
 * must be set before the user confirms, or confirming just dismisses.
 */
package com.fentetia.refrigeration.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.CommonIdAndNameEntity;
import com.fenneren.api.bean.GoodsStevedoring;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.CommonDataCallback;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.CommonNewGridSelectAdapter;
import com.fentetia.refrigeration.utils.ListUtils;
import com.squareup.okhttp.Request;

import java.util.List;

public class SelectLoadCountDialog extends BaseDialog {

    @Bind(R.id.cancel_layout)
    TextView mCancelLayout;
    @Bind(R.id.select_ok_layout)
    TextView mSelectOkLayout;
    @Bind(R.id.load_count_grid_view)
    GridView mLoadCountGridView;
    /**
     * Receives the confirmed entry; while it is null, confirming simply closes the dialog.
     */
    private CommonDataCallback<CommonIdAndNameEntity> mDataCallback;
    private CommonNewGridSelectAdapter mNewGridSelectAdapter;

    public void setDataCallback(CommonDataCallback<CommonIdAndNameEntity> dataCallback) {
        mDataCallback = dataCallback;
    }

    public SelectLoadCountDialog(Activity activity) {
        super(activity);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_load_count_layout);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout; the view fields are null before this line.
        ButterKnife.bind(this);
        mNewGridSelectAdapter = new CommonNewGridSelectAdapter(getContext());
        mLoadCountGridView.setAdapter(mNewGridSelectAdapter);
        mLoadCountGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mNewGridSelectAdapter.selectPosition(position);
            }
        });

        // The request is issued each time onCreate runs. The grid stays empty until onResponse
        // arrives, and a failure is only shown to the user as a toast.
        HttpApiImpl.getApi().goods_stevedoring(new OkHttpClientManager.ResultCallback<GoodsStevedoring>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast(e);
            }

            @Override
            public void onResponse(GoodsStevedoring goodsStevedoring) {
                List<CommonIdAndNameEntity> stevedoringList = goodsStevedoring.getGoods_stevedoring();
                if (ListUtils.notEmpty(stevedoringList)) {
                    mNewGridSelectAdapter.addAll(stevedoringList);
                }
                // The first row is selected even when the response list was empty and nothing was
                // added to the adapter.
                mNewGridSelectAdapter.selectPosition(0);
            }
        });

    }

    @OnClick({R.id.cancel_layout, R.id.select_ok_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_layout:

                dismiss();
                break;
            case R.id.select_ok_layout:
                setResultData();
                break;
        }
    }

    /**
     * Passes the adapter's getOneData result to the callback, then dismisses whether or not a
     * callback was set.
     */
    private void setResultData() {
        if (mDataCallback != null) {
            CommonIdAndNameEntity idAndNameEntity = mNewGridSelectAdapter.getOneData();
            mDataCallback.callback(idAndNameEntity);
        }
        dismiss();
    }

    /**
     * Tells BaseDialog to present this dialog from the bottom.
     */
    @Override
    protected boolean fromBottom() {
        return true;
    }

}
