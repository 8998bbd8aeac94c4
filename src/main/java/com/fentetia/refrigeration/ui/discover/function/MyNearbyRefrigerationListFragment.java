/*
 * Shows the user's freezer entries as a paged list. loadData sends the cached user's uid and a
 * paging cursor, and the reply fills the adapter, which is cleared first when the base class
 * reports a refresh. The last entry's id in each page becomes the next cursor. Tapping a row opens
 * a detail screen for that entry. Each row's delete button asks for confirmation, calls the delete
 * API and drops the row locally on success.
 */
package com.fentetia.refrigeration.ui.discover.function;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.BaseEntity;
import com.fenneren.api.bean.GetFreezerListEntity;
import com.fenneren.api.bean.GetFreezerListRequest;
import com.fenneren.api.bean.UserInfo;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseNewRefreshFragment;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.AbsAdapter;
import com.fentetia.refrigeration.utils.ListUtils;
import com.fentetia.refrigeration.utils.UserUtils;
import com.fentetia.refrigeration.widget.CustomDialog;
import com.squareup.okhttp.Request;

import java.util.List;

/**
 * 我的附近冷库列表
 */
public class MyNearbyRefrigerationListFragment extends BaseNewRefreshFragment implements AdapterView.OnItemClickListener {
    /**
     * One request object lives as long as the fragment and is changed before each call, so uid
     * keeps an earlier value if the cached user is later null.
     */
    GetFreezerListRequest request = new GetFreezerListRequest();
    ListView mRefreshScrollView;

    private MyFreezerListAdapter mFreezerListAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_nearby_refrigeration_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void loadData() {
        // The cursor is read from the base class; setData hands back the last id of each page
        // through setPid.
        request.pre_id = getPid();
        UserInfo userInfo = UserUtils.getCacheUserInfo();
        if (userInfo != null) {
            request.uid = userInfo.getUid();
        }
        HttpApiImpl.getApi().get_freezer_list(request, new OkHttpClientManager.ResultCallback<GetFreezerListEntity>() {
            @Override
            public void onError(Request request, Exception e) {
                // The field is non-null only between bind and unbind, so a reply that arrives
                // after onDestroyView returns before it touches the adapter or views.
                if (mRefreshScrollView == null) {
                    return;
                }
                // The error path passes false, while the reply path passes true even when the data
                // check fails.
                stopAndDismissAndIsShowEmpty(false, mFreezerListAdapter);
                ToastUtils.showToast(e);
            }

            @Override
            public void onResponse(GetFreezerListEntity response) {
                if (mRefreshScrollView == null) {
                    return;
                }
                if (HttpUtils.isRightData(response)) {
                    setData(response);
                } else {
                    ToastUtils.showToast(response);
                }
                stopAndDismissAndIsShowEmpty(true, mFreezerListAdapter);
            }
        });
    }

    private void setData(GetFreezerListEntity response) {
        // A refresh replaces the list and any other load appends to it, so pages stack up in the
        // order the server returned them.
        if (isRefresh()) {
            mFreezerListAdapter.clear();
        }
        List<GetFreezerListEntity.FreezerEntity> infoList = response.getList();
        // An empty or null page adds nothing and leaves the cursor unchanged.
        if (ListUtils.notEmpty(infoList)) {
            mFreezerListAdapter.addAll(infoList);
            // For example, a page with ids 7, 5 and 3 sets the cursor to 3.
            GetFreezerListEntity.FreezerEntity result = ListUtils.getLast(infoList);
            if (result != null) {
                setPid(result.getId());
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is created before startRefresh because setData writes into it.
        mFreezerListAdapter = new MyFreezerListAdapter(getContext(), R.layout.item_my_nearby_refrigeration_layout);
        mRefreshScrollView.setAdapter(mFreezerListAdapter);
        mRefreshScrollView.setOnItemClickListener(this);
        startRefresh();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getContext(), MyNearbyRefrigerationInfoActivity.class);
        // position indexes the adapter directly, and the entry's id travels under the key "id".
        intent.putExtra("id", mFreezerListAdapter.getData(position).getId());
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    class MyFreezerListAdapter extends AbsAdapter<GetFreezerListEntity.FreezerEntity> {
        public MyFreezerListAdapter(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        public void showData(ViewHolder viewHolder, final GetFreezerListEntity.FreezerEntity data, final int position) {
            viewHolder.setText(R.id.title, data.getTitle());
            // Province and city are joined with no separator.
            viewHolder.setText(R.id.address, data.getProvince_name() + data.getCity_name());
            // The thumbnail path is the freezer upload folder for the owner's uid plus the thumb
            // file name, so uid 42 and thumb a.jpg give a path ending in freezer/42/a.jpg.
            final String url = String.format("http://img.example/uploads/freezer/%s/", data.getUid()) + data.getThumb();
            viewHolder.setImage(R.id.img, url);
            viewHolder.setOnClickListener(R.id.delete, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener captures this row's item, so the dialog acts on the entry that
                    // was shown when the row was bound.
                    showDeleteDialog(position, data);
                }
            });
        }

        private void showDeleteDialog(final int position, final GetFreezerListEntity.FreezerEntity data) {
            final CustomDialog customDialog = new CustomDialog(getActivity());
            customDialog.setRightListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The delete request runs only when the dialog's right button is pressed, and
                    // the dialog is dismissed after both an error and a reply.
                    HttpApiImpl.getApi().del_freezer(data.getId(), new OkHttpClientManager.ResultCallback<BaseEntity>() {
                        @Override
                        public void onError(Request request, Exception e) {
                            ToastUtils.showToast(e);
                            customDialog.dismiss();
                        }

                        @Override
                        public void onResponse(BaseEntity response) {
                            if (HttpUtils.isRightData(response)) {
                                ToastUtils.showToast("删除车辆成功");
                                // The row is removed from the adapter only after the server
                                // reports success.
                                delete(data);
                            } else {
                                ToastUtils.showToast(response.getMsg());
                            }
                            customDialog.dismiss();
                        }
                    });
                }
            });
            customDialog.show();
        }
    }

}
