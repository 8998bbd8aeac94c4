/*
 * Shows a bottom-anchored picker of freezer temperature options and reports the tapped entry
 * through a callback set by the caller. onCreate binds the list, attaches the inner adapter and
 * fills it through setData. The data comes from the cached "get_freezer_temperature_info" response
 * when its info list is non-null, and otherwise from the network reply, which is also cached. The
 * unlimited flag and the callback are only read later, so callers set both before the dialog is
 * first shown. Every tap closes the dialog.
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
 * 选择温度
 */
public class SelectTemperatureInfoDialog extends BaseDialog implements AdapterView.OnItemClickListener {

    /**
     * Not private, so the binder in this package can write it during ButterKnife.bind.
     */
    ListView mListView;

    private SelectTemperatureInfoAdapter mTemperatureInfoAdapter;

    /**
     * Optional; if it is never set, taps only close the dialog.
     */
    private CommonDialogCallback<CommonIdAndNameEntity> mDialogCallback;

    /**
     * Consulted only when setData runs, so setting it after the rows are filled has no visible
     * effect.
     */
    private boolean isShowUnlimited = false;

    public SelectTemperatureInfoDialog(Activity context) {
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
        setContentView(R.layout.dialog_select_temperature_info_layout);
        // Has to come after setContentView, since list_view is looked up in the inflated layout;
        // before this call mListView is null.
        ButterKnife.bind(this);
        mTemperatureInfoAdapter = new SelectTemperatureInfoAdapter(getContext(), R.layout.item_select_temperature_info_layout);
        mListView.setAdapter(mTemperatureInfoAdapter);
        mListView.setOnItemClickListener(this);

        GetBrandInfo obj = CacheUtils.getCacheData(GetBrandInfo.class, "get_freezer_temperature_info");
        // An empty but non-null info list still takes this branch and shows an empty list.
        if (obj != null && obj.getInfo() != null) {
            setData(obj.getInfo());

            // Show cached data right away and only refresh the cache in the background
            HttpApiImpl.getApi().get_freezer_temperature_info(new OkHttpClientManager.ResultCallback<GetBrandInfo>() {
                @Override
                public void onError(Request request, Exception e) {
                    ToastUtils.showToast(e);
                }

                @Override
                public void onResponse(GetBrandInfo obj) {
                    // The rows on screen keep the cached values; the newer data only appears the
                    // next time onCreate runs and reads it back from the cache.
                    if (obj.getInfo() != null) {
                        CacheUtils.setCacheData(obj, "get_freezer_temperature_info");
                    }
                }
            });
            return;
        }

        // Without a usable cache the list is blank until this succeeds; an error only shows a
        // toast and leaves it blank.
        HttpApiImpl.getApi().get_freezer_temperature_info(new OkHttpClientManager.ResultCallback<GetBrandInfo>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast(e);
            }

            @Override
            public void onResponse(GetBrandInfo obj) {
                // A null info list is neither stored nor shown, so the next open again finds no
                // cache and falls through to this request.
                if (obj.getInfo() != null) {
                    CacheUtils.setCacheData(obj, "get_freezer_temperature_info");
                    setData(obj.getInfo());
                }
            }
        });
    }

    /**
     * Used by both the cached and network paths; the unlimited option is applied before the whole
     * list is passed to the adapter's clearAndAddAll.
     */
    private void setData(List<CommonIdAndNameEntity> data) {
        if (isShowUnlimited()) {
            CommonIdAndNameEntity.addUnlimited(data);
        }
        mTemperatureInfoAdapter.clearAndAddAll(data);
    }

    /**
     * Fills the salary_name view of each item_select_temperature_info_layout row with the entry's
     * name.
     */
    private class SelectTemperatureInfoAdapter extends AbsAdapter<CommonIdAndNameEntity> {

        public SelectTemperatureInfoAdapter(Context context, int itemlayout) {
            super(context, itemlayout);
        }

        @Override
        public void showData(ViewHolder viewHolder, CommonIdAndNameEntity commonIdAndNameEntity, int position) {
            viewHolder.setText(R.id.salary_name, commonIdAndNameEntity.getName());
        }

    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The entry is read back from the adapter by ListView position; the callback fires only if
        // both the entry and the callback are non-null, while dismiss always runs.
        CommonIdAndNameEntity item = mTemperatureInfoAdapter.getData(position);
        if (item != null && mDialogCallback != null) {
            mDialogCallback.onResponse(item);
        }
        dismiss();
    }

    @Override
    protected boolean fromBottom() {
        // Returns true to BaseDialog's fromBottom hook, the same answer the management-name picker
        // gives.
        return true;
    }
}
