/*
 * Shows a bottom-anchored picker of freezer management names and passes the tapped entry to a
 * callback supplied by the caller. onCreate binds the list, attaches the inner adapter and fills
 * it through setData. It uses the cached "get_freezer_manage_info" response when that response has
 * a non-null info list, and otherwise waits for the network reply. setShowUnlimited and
 * setDialogCallback are only read later, so callers set them before the dialog is created and
 * shown. A tap always dismisses the dialog.
 */
package com.fentetia.refrigeration.ui.discover.function.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.CommonIdAndNameEntity;
import com.fenneren.api.bean.GetBrandInfo;
import com.fenneren.api.cache.CacheUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.AbsAdapter;
import com.fentetia.refrigeration.dialog.BaseDialog;
import com.fentetia.refrigeration.dialog.CommonDialogCallback;
import com.squareup.okhttp.Request;

import java.util.List;

/**
 * 选择管理名称
 */
public class SelectManageNameListDialog extends BaseDialog implements AdapterView.OnItemClickListener {

    /**
     * Package-visible rather than private so the binder in this package can assign it during
     * ButterKnife.bind.
     */
    ListView mListView;

    private SelectManageNameList mManageNameAdapter;

    /**
     * May stay null; onItemClick then just dismisses without reporting a choice.
     */
    private CommonDialogCallback<CommonIdAndNameEntity> mDialogCallback;

    /**
     * Read only inside setData, so changing it after the list has been filled does not change the
     * rows already shown.
     */
    private boolean isShowUnlimited = false;

    public SelectManageNameListDialog(Activity context) {
        super(context);
    }

    public void setShowUnlimited(boolean showUnlimited) {
        isShowUnlimited = showUnlimited;
    }

    public boolean isShowUnlimited() {
        return isShowUnlimited;
    }

    public void setDialogCallback(CommonDialogCallback<CommonIdAndNameEntity> dialogCallback) {
        mDialogCallback = dialogCallback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_manage_name_list_layout);
        // Must follow setContentView, because the binder looks up list_view in the inflated
        // layout; mListView stays null until this call.
        ButterKnife.bind(this);
        mManageNameAdapter = new SelectManageNameList(getContext(), R.layout.item_manage_name_layout);
        mListView.setAdapter(mManageNameAdapter);
        mListView.setOnItemClickListener(this);

        GetBrandInfo obj = CacheUtils.getCacheData(GetBrandInfo.class, "get_freezer_manage_info");
        // A cache hit needs both a stored object and a non-null info list; an empty list still
        // counts as a hit and shows an empty picker.
        if (obj != null && obj.getInfo() != null) {
            setData(obj.getInfo());

            // Show cached data right away and only refresh the cache in the background
            HttpApiImpl.getApi().get_freezer_manage_info(new OkHttpClientManager.ResultCallback<GetBrandInfo>() {
                @Override
                public void onError(Request request, Exception e) {
                    ToastUtils.showToast(e);
                }

                @Override
                public void onResponse(GetBrandInfo obj) {
                    // This reply only updates the stored copy, so the rows on screen keep the
                    // cached values and newer names appear only the next time onCreate runs.
                    if (obj.getInfo() != null) {
                        CacheUtils.setCacheData(obj, "get_freezer_manage_info");
                    }
                }
            });
            return;
        }

        // With no usable cache the list stays empty until this request succeeds; a failure only
        // shows a toast and leaves the list empty.
        HttpApiImpl.getApi().get_freezer_manage_info(new OkHttpClientManager.ResultCallback<GetBrandInfo>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast(e);
            }

            @Override
            public void onResponse(GetBrandInfo obj) {
                // A reply whose info is null is neither cached nor shown, so the next time
                // onCreate runs it again finds no cache and asks the network.
                if (obj.getInfo() != null) {
                    CacheUtils.setCacheData(obj, "get_freezer_manage_info");
                    setData(obj.getInfo());
                }
            }
        });
    }

    /**
     * Shared by the cached and network paths; it applies the unlimited option first and then hands
     * the whole list to the adapter's clearAndAddAll.
     */
    private void setData(List<CommonIdAndNameEntity> data) {
        if (isShowUnlimited()) {
            CommonIdAndNameEntity.addUnlimited(data);
        }
        mManageNameAdapter.clearAndAddAll(data);
    }

    /**
     * Renders each entry's name into the salary_name view of every item_manage_name_layout row.
     */
    private class SelectManageNameList extends AbsAdapter<CommonIdAndNameEntity> {

        public SelectManageNameList(Context context, int itemlayout) {
            super(context, itemlayout);
        }

        @Override
        public void showData(ViewHolder viewHolder, CommonIdAndNameEntity commonIdAndNameEntity, int position) {
            viewHolder.setText(R.id.salary_name, commonIdAndNameEntity.getName());
        }

    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The ListView position is used to read the entry back from the adapter; a null entry or a
        // missing callback skips the report, but the dialog still closes.
        CommonIdAndNameEntity item = mManageNameAdapter.getData(position);
        if (item != null && mDialogCallback != null) {
            mDialogCallback.onResponse(item);
        }
        dismiss();
    }

    @Override
    protected boolean fromBottom() {
        // Answers true to BaseDialog's fromBottom hook, the same answer the temperature picker
        // gives.
        return true;
    }
}
