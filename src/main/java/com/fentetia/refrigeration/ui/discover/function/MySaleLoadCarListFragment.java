/*
 * Shows the signed-in user's own carriage listings in a pull-to-refresh list, one page at a time,
 * and lets the user open or delete a listing. onCreateView inflates and binds the views, and
 * onViewCreated attaches the adapter, the row click handler and the empty-state content. Loading
 * runs through loadData, which fetches a page for the cached user and passes it to setData.
 * setData appends the items and records the last item's id as the pid, which the next loadData
 * sends as pre_id. Each row has a delete button that opens a confirmation dialog, calls the delete
 * API and removes the row on success.
 */
package com.fentetia.refrigeration.ui.discover.function;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.BaseEntity;
import com.fenneren.api.bean.GetCarriageListEntity;
import com.fenneren.api.bean.GetCarriageListRequest;
import com.fenneren.api.bean.UserInfo;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.AbsAdapter;
import com.fentetia.refrigeration.fragment.BaseLazyLoadFragment;
import com.fentetia.refrigeration.utils.AppCommonUtils;
import com.fentetia.refrigeration.utils.ListUtils;
import com.fentetia.refrigeration.utils.UserUtils;
import com.fentetia.refrigeration.widget.CustomDialog;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.squareup.okhttp.Request;

import java.util.List;

/**
 * 我转让的车
 */
public class MySaleLoadCarListFragment extends BaseLazyLoadFragment implements AdapterView.OnItemClickListener {

    /**
     * Set by the view binder in onCreateView and set back to null by ButterKnife.unbind in
     * onDestroyView.
     */
    PullToRefreshListView mRefreshScrollView;

    /**
     * Reused for every page; each load rewrites only pre_id and uid, so any other field keeps its
     * earlier value.
     */
    GetCarriageListRequest request = new GetCarriageListRequest();
    private MySaleLoadCarListAdapter mMySaleLoadCarListAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_sale_load_car_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setRefreshView(mRefreshScrollView);
        mMySaleLoadCarListAdapter = new MySaleLoadCarListAdapter(getContext());
        mRefreshScrollView.setAdapter(mMySaleLoadCarListAdapter);
        mRefreshScrollView.setOnItemClickListener(this);
        // Tapping the empty-state view starts a refresh instead of leaving the user on an empty
        // screen.
        setNoDataContent("暂无发布", "赶快发布车厢信息吧，让更多买家找到你！", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startRefresh();
            }
        });
    }

    @Override
    protected void loadData() {
        super.loadData();
        showDialog();
        // The pid acts as a paging cursor: it holds the id of the last item received, so the
        // server can continue after it.
        request.pre_id = getPid();
        UserInfo userInfo = UserUtils.getCacheUserInfo();
        // Without a cached user, uid is not touched and keeps whatever value it already had.
        if (userInfo != null) {
            request.uid = userInfo.getUid();
        }
        HttpApiImpl.getApi().get_carriage_list(request, new OkHttpClientManager.ResultCallback<GetCarriageListEntity>() {

            @Override
            public void onError(Request request, Exception e) {
                // The refresh indicator and dialog are ended on both the error path and the
                // success path, so neither stays on screen after a failed request.
                stopAndDismiss();
                ToastUtils.showToast(e);
            }

            @Override
            public void onResponse(GetCarriageListEntity response) {
                stopAndDismiss();
                setData(response);

            }
        });
    }

    @Override
    protected void clearData() {
        // Clears the adapter as well as the base class state, so a refresh does not show old rows
        // next to the new ones.
        super.clearData();
        mMySaleLoadCarListAdapter.clear();
    }

    private void setData(GetCarriageListEntity response) {
        // A status of 1 means success; any other status only shows the response as a toast and
        // leaves the adapter and pid unchanged.
        if (response.getStatus() == 1) {
            List<GetCarriageListEntity.CarriageEntity> list = response.getList();
            mMySaleLoadCarListAdapter.addAll(list);
            GetCarriageListEntity.CarriageEntity ent = ListUtils.getLast(list);
            // If no last item comes back, the pid keeps its value, so the next request asks for
            // the same position again.
            if (ent != null) {
                setPid(ent.getId());
            }
            addPage(response);
            // Given the page just received, the base class decides whether to show the end-of-list
            // state.
            showNoMoreData(list);
        } else {
            ToastUtils.showToast(response);
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //带-1
        Intent intent = new Intent(getContext(), MySaleLoadCarInfoActivity.class);
        // One is subtracted from the clicked position before it indexes the adapter, so position 1
        // reads adapter item 0.
        intent.putExtra("id", mMySaleLoadCarListAdapter.getData(position - 1).getId());
        // The row's image view is passed along with the intent that opens the detail screen.
        AppCommonUtils.startActivity(intent, view.findViewById(R.id.img), getActivity());
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super nulls mRefreshScrollView, so nothing should touch it after the
        // view is destroyed.
        ButterKnife.unbind(this);
    }

    /**
     * Binds each carriage entity into item_my_sale_load_car_layout and handles deletion through
     * the row's delete button.
     */
    class MySaleLoadCarListAdapter extends AbsAdapter<GetCarriageListEntity.CarriageEntity> {

        public MySaleLoadCarListAdapter(Context context) {
            super(context, R.layout.item_my_sale_load_car_layout);
        }

        @Override
        public void showData(ViewHolder viewHolder, final GetCarriageListEntity.CarriageEntity data, final int position) {
            // The listener is set again on every bind, so a reused row captures the entity it
            // currently shows rather than an earlier one.
            viewHolder.getView(R.id.delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDeleteDialog(position, data);
                }
            });
            viewHolder.setText(R.id.title, data.getTitle());
            // Province and city names are joined with no separator.
            viewHolder.setText(R.id.address, data.getProvince_name() + data.getCity_name());
            viewHolder.setText(R.id.price, "租金：" + data.getPrice() + "元");
            String uid = data.getUid();
            // The image path is a fixed server folder with the owner's uid filled in, followed by
            // the thumb file name.
            String format = String.format("http://img.example/uploads/carriage/%s/", uid);
            String img = format + data.getThumb();
            viewHolder.setImage(R.id.img, img);
        }

        private void showDeleteDialog(final int position, final GetCarriageListEntity.CarriageEntity data) {
            final CustomDialog customDialog = new CustomDialog(getActivity());
            customDialog.setRightListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the right button sends the delete request, and the dialog is dismissed
                    // on error, success and failure alike.
                    HttpApiImpl.getApi().del_carriage(data.getId(), new OkHttpClientManager.ResultCallback<BaseEntity>() {
                        @Override
                        public void onError(Request request, Exception e) {
                            ToastUtils.showToast(e);
                            customDialog.dismiss();
                        }

                        @Override
                        public void onResponse(BaseEntity response) {
                            if (response.getStatus() == 1) {
                                ToastUtils.showToast("删除车辆成功");
                                // Removes the entity from the adapter on success; the list is not
                                // reloaded.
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
