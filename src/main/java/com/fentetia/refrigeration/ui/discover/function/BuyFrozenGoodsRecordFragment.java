/*
 * Shows the current user's own frozen-goods purchase posts as a paged list, built on a
 * lazy-loading base fragment. loadData sends the user id and a cursor id, and setData either
 * replaces the rows or appends them, then advances the paging state. Each row can be deleted after
 * a confirmation dialog, reposted through PublishBuyFrozenGoodsActivity, or used to open the
 * poster's profile. A successful delete posts RefreshBuyFrozenStoresEvent. This fragment also
 * subscribes to that event, so it reloads after its own deletes.
 */
package com.fentetia.refrigeration.ui.discover.function;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.BaseEntity;
import com.fenneren.api.bean.GetFrozenGoodsListEntity;
import com.fenneren.api.bean.GetFrozenGoodsListEntity.FrozenGoodsEntity;
import com.fenneren.api.bean.GetFrozenGoodsListRequest;
import com.fenneren.api.bean.UserInfo;
import com.fenneren.api.bean.eventbus.RefreshBuyFrozenStoresEvent;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseNewLazyLoadFragment;
import com.fenneren.thirdpartlibrary.common.utils.CustomActivityManager;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.AbsAdapter;
import com.fentetia.refrigeration.ui.PublishBuyFrozenGoodsActivity;
import com.fentetia.refrigeration.utils.ListUtils;
import com.fentetia.refrigeration.utils.UserUtils;
import com.fentetia.refrigeration.widget.CustomDialog;
import com.squareup.okhttp.Request;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class BuyFrozenGoodsRecordFragment extends BaseNewLazyLoadFragment {
    /**
     * The same request object serves every page. pre_id is rewritten on each load, and uid is
     * rewritten whenever a cached user exists.
     */
    GetFrozenGoodsListRequest mGoodsListRequest = new GetFrozenGoodsListRequest();
    ListView mListView;

    private FrozenGoodsStoreAdapter mFrozenGoodsStoreAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frozen_buy_goods_record_layout, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registering here and unregistering in onDestroyView means refresh events arrive only
        // while the list view exists.
        EventUtils.register(this);
        mFrozenGoodsStoreAdapter = new FrozenGoodsStoreAdapter(getContext());
        mListView.setAdapter(mFrozenGoodsStoreAdapter);
        setNoDataContent("您未发布任何求购商品");
        // Asks the base class to refresh as soon as the adapter is attached.
        refreshUI();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventUtils.unregister(this);
        ButterKnife.unbind(this);
    }

    @Override
    protected void loadData() {
        super.loadData();
        showLoadingDialog();
        // Sends the cursor from getPid. setData feeds setPid with the id of the last row received.
        mGoodsListRequest.pre_id = getPid();
        UserInfo userInfo = UserUtils.getCacheUserInfo();
        // Without a cached user, uid keeps whatever it held before.
        if (userInfo != null) {
            mGoodsListRequest.uid = userInfo.getUid();
        }
        HttpApiImpl.getApi().get_frozen_goods_purchase_list(mGoodsListRequest,
                new OkHttpClientManager.ResultCallback<GetFrozenGoodsListEntity>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        stopAndDismiss();
                        ToastUtils.showToast(e);
                    }

                    @Override
                    public void onResponse(GetFrozenGoodsListEntity entity) {
                        stopAndDismiss();
                        setData(entity);
                    }
                });
    }

    /**
     * Fired by deletes, including this fragment's own. It reloads the list through the base
     * class's refresh path.
     */
    @Subscribe
    public void onRefreshFrozenStoresEvent(RefreshBuyFrozenStoresEvent event) {
        refreshUI();
    }

    private void setData(GetFrozenGoodsListEntity entity) {
        // On a refresh the old rows are cleared first. Otherwise the new page is appended to what
        // is already shown.
        if (isRefresh()) {
            mFrozenGoodsStoreAdapter.clear();
        }
        if (entity.getStatus() == 1) {
            List<FrozenGoodsEntity> list = entity.getList();
            mFrozenGoodsStoreAdapter.addAll(list);
            FrozenGoodsEntity lastData = ListUtils.getLast(list);
            // When ListUtils.getLast returns null, the cursor stays as it was.
            if (lastData != null) {
                setPid(lastData.getId());
            }
            setPages(entity.getPages());
            addPageIndex();
        } else {
            // On a non-1 status the adapter is still cleared if this was a refresh.
            ToastUtils.showToast(entity);
        }
    }

    /**
     * Inner class, so its click handlers can start activities through the fragment.
     */
    private class FrozenGoodsStoreAdapter extends AbsAdapter<FrozenGoodsEntity> {

        public FrozenGoodsStoreAdapter(Context context) {
            super(context, R.layout.item_my_buy_frozen_goods_stores_layout);
        }

        @Override
        public void showData(final ViewHolder holder, final FrozenGoodsEntity data, final int position) {

            // The stored photo value is appended to a fixed upload path to form the image address.
            holder.setImage(R.id.user_photo, "http://images.example/uploads/pic/" + data.getPhoto());
            holder.setText(R.id.user_name, data.getUsername());
            holder.setText(R.id.publish_time, data.getAddtime());
            holder.setText(R.id.classify_name_tv, data.getClassifyname());
            holder.setText(R.id.origin_tv, data.getOrigin_name());
            // Province and city names are joined with no separator.
            holder.setText(R.id.address_tv, data.getProvince_name() + data.getCity_name());
            TextView messageTv = holder.getView(R.id.message);
            messageTv.setText(data.getContent());
            holder.getView(R.id.right_delete_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row is looked up again by id after the dialog and the network call.
                    showDeleteDialog(position);
                }
            });
            // The whole row entity goes to the publish screen under the "data" extra.
            holder.setOnClickListener(R.id.republish_tv, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), PublishBuyFrozenGoodsActivity.class);
                    intent.putExtra("data", data);
                    BuyFrozenGoodsRecordFragment.this.startActivity(intent);
                }
            });
            holder.setOnClickListener(R.id.user_photo, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserUtils.toOtherUserInfo(data.getUid());
                }
            });
        }

        /**
         * Uses the activity that is on top at the moment as the dialog's context. It captures the
         * row entity before the dialog opens.
         */
        private void showDeleteDialog(final int position) {
            Activity currentActivity = CustomActivityManager.getScreenManager().currentActivity();
            final FrozenGoodsEntity target = getData(position);
            CustomDialog dialog = new CustomDialog(currentActivity);
            dialog.setLeftText("取消");
            dialog.setRightText("确定");
            dialog.setRightListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirming does nothing if the row is no longer in the adapter, for example
                    // after a refresh replaced the data.
                    int current = indexOf(target);
                    if (current >= 0) {
                        deleteRecord(current);
                    }
                }
            });
            dialog.show();
        }

        /**
         * Linear scan that returns the first row whose id matches, or -1. Ids are compared through
         * String.valueOf, so the comparison does not depend on the id's declared type.
         */
        private int indexOf(FrozenGoodsEntity target) {
            for (int i = 0; i < getCount(); i++) {
                if (String.valueOf(getData(i).getId()).equals(String.valueOf(target.getId()))) {
                    return i;
                }
            }
            return -1;
        }

        private void deleteRecord(final int position) {
            final FrozenGoodsEntity entity = getData(position);
            HttpApiImpl.getApi().del_frozen_goods_purchase(entity.getId(), new OkHttpClientManager.ResultCallback<BaseEntity>() {
                @Override
                public void onError(Request request, Exception e) {
                    ToastUtils.showToast(e);
                }

                @Override
                public void onResponse(BaseEntity baseEntity) {
                    if (baseEntity.getStatus() == 1) {
                        ToastUtils.showToast("删除成功");
                        // Carries the fid of the deleted entry. Subscribers, this fragment
                        // included, refresh on receiving it.
                        EventUtils.post(new RefreshBuyFrozenStoresEvent(entity.getFid()));
                        // The row is removed locally as well, by its current index.
                        int current = indexOf(entity);
                        if (current >= 0) {
                            delete(current);
                        }
                    } else {
                        ToastUtils.showToast(baseEntity);
                    }
                }
            });
        }
    }
}
