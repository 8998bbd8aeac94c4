/*
 * Presents the entries from get_freezer_acreage_info as a list and delivers the tapped one to a
 * callback. onCreate binds the list, then shows the list cached under that key if its info list is
 * non-null and refreshes that cache from the network. With no cache, the first reply is shown and
 * then cached. setData may add an unlimited entry before replacing the rows, and onItemClick
 * passes the choice on and closes the dialog.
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

import java.util.ArrayList;
import java.util.List;

/**
 * 选择面积
 */
public class SelectFreezerAcreageInfoDialog extends BaseDialog implements AdapterView.OnItemClickListener {
    /**
     * Package-private so the view binder in this package can set it during bind and null it during
     * unbind.
     */
    ListView mListView;

    private SelectFreezerAcreageInfoAdapter mAcreageInfoAdapter;


    private CommonDialogCallback<CommonIdAndNameEntity> mDialogCallback;
    /**
     * Consulted each time setData runs, so it must be set before data reaches the list to change
     * what appears.
     */
    private boolean isShowUnlimited = false;

    public SelectFreezerAcreageInfoDialog(Activity ctx) {
        super(ctx);
    }

    public void setShowUnlimited(boolean showUnlimited) {
        isShowUnlimited = showUnlimited;
    }

    public boolean isShowUnlimited() {
        return isShowUnlimited;
    }

    public void setDialogCallback(CommonDialogCallback<CommonIdAndNameEntity> callback) {
        mDialogCallback = callback;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_freezer_acreage_info_layout);

        // Must run after setContentView, because the binder finds list_view in the inflated
        // content.
        ButterKnife.bind(this);

        // This row layout must contain a view with id salary_name, since showData writes the entry
        // name there.
        mAcreageInfoAdapter = new SelectFreezerAcreageInfoAdapter(getContext(), R.layout.item_select_freezer_acreage_info_layout);
        mListView.setAdapter(mAcreageInfoAdapter);
        mListView.setOnItemClickListener(this);

        GetBrandInfo cacheData = CacheUtils.getCacheData(GetBrandInfo.class, "get_freezer_acreage_info");
        if (cacheData != null && cacheData.getInfo() != null) {
            setData(cacheData.getInfo());
            // Cache hit: a reply only overwrites the cache, so the rows on screen stay as loaded
            // until the dialog is next created; an error only shows a toast.
            HttpApiImpl.getApi().get_freezer_acreage_info(new OkHttpClientManager.ResultCallback<GetBrandInfo>() {
                @Override
                public void onResponse(GetBrandInfo response) {
                    if (response.getInfo() != null) {
                        CacheUtils.setCacheData(response, "get_freezer_acreage_info");
                    }
                }

                @Override
                public void onError(Request request, Exception e) {
                    ToastUtils.showToast(e);
                }
            });
        } else {
            // Cache miss: the list stays empty until a reply with a non-null info list arrives; an
            // error leaves it empty and shows a toast.
            HttpApiImpl.getApi().get_freezer_acreage_info(new OkHttpClientManager.ResultCallback<GetBrandInfo>() {
                @Override
                public void onResponse(GetBrandInfo response) {
                    if (response.getInfo() != null) {
                        // A copy is shown, so the "不限" that setData may add stays out of the cache.
                        setData(new ArrayList<CommonIdAndNameEntity>(response.getInfo()));
                        CacheUtils.setCacheData(response, "get_freezer_acreage_info");
                    }
                }

                @Override
                public void onError(Request request, Exception e) {
                    ToastUtils.showToast(e);
                }
            });
        }
    }


    /**
     * Replaces all adapter rows with the given list rather than appending, adding the unlimited
     * entry first when isShowUnlimited is true.
     */
    private void setData(List<CommonIdAndNameEntity> data) {
        if (isShowUnlimited()) {
            //需要显示不限
            CommonIdAndNameEntity.addUnlimited(data);
        }
        mAcreageInfoAdapter.clearAndAddAll(data);
    }

    private class SelectFreezerAcreageInfoAdapter extends AbsAdapter<CommonIdAndNameEntity> {

        public SelectFreezerAcreageInfoAdapter(Context context, int layoutResourceId) {
            super(context, layoutResourceId);
        }

        @Override
       public void showData(ViewHolder vh, CommonIdAndNameEntity data, int position) {
          vh.setText(R.id.salary_name, data.getName());

        }
    }

    /**
     * Positions count the unlimited entry as well when it was added; a null item or no callback
     * skips the report, but the dialog is dismissed in every case.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CommonIdAndNameEntity item = mAcreageInfoAdapter.getData(position);
        if (item != null && mDialogCallback != null) {
            mDialogCallback.onResponse(item);
        }
        dismiss();
    }

    @Override
    protected boolean fromBottom() {
        return true;
    }

}
