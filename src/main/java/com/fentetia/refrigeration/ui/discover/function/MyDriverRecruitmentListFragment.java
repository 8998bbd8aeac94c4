/*
 * Shows the signed-in user's own driver recruitment posts in a paged list, and each row can be
 * opened, edited, or switched open or closed. When the view is created, the adapter is attached,
 * the fragment registers for events, and refreshUI is called. loadData sends the stored pid and
 * the cached user's uid. setData clears the rows on a refresh, appends the new page and saves the
 * last item's id as the next pid. A DriverRecruitmentEvent or a successful status toggle calls
 * refreshUI again. The event registration made in onViewCreated is removed in onDestroyView.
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
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.GetRecruitListEntity;
import com.fenneren.api.bean.RecruitEntity;
import com.fenneren.api.bean.RecruitInfoEntity;
import com.fenneren.api.bean.UserInfo;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseNewRefreshFragment;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.AbsAdapter;
import com.fentetia.refrigeration.utils.ListUtils;
import com.fentetia.refrigeration.utils.UserUtils;
import com.squareup.okhttp.Request;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class MyDriverRecruitmentListFragment
        extends BaseNewRefreshFragment
        implements AdapterView.OnItemClickListener {

    /**
     * Filled by the view binder and set to null on unbind; the error callback uses that null to
     * tell that the view is gone.
     */
    ListView mRefreshScrollView;
    private MyRecruitListAdapter mRecruitListAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_driver_recruitment_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void loadData() {
        showLoadingDialog();
        UserInfo cacheUserInfo = UserUtils.getCacheUserInfo();
        // If no user is cached, the request is still sent, with an empty uid.
        String uid = "";
        if (cacheUserInfo != null) {
            uid = cacheUserInfo.getUid();
        }
        HttpApiImpl.getApi().get_user_recruit(getPid(), uid, new OkHttpClientManager.ResultCallback<GetRecruitListEntity>() {
            @Override
            public void onError(Request request, Exception e) {
                // A reply can arrive after onDestroyView has unbound the views, so the callback
                // returns before touching any UI.
                if (mRefreshScrollView == null) {
                    return;
                }
                // Failure passes false here, where onResponse passes true, so the base class can
                // tell the two outcomes apart when it shows the empty state.
                stopAndDismissAndIsShowEmpty(false, mRecruitListAdapter);
                ToastUtils.showToast(e);
            }

            @Override
            public void onResponse(GetRecruitListEntity response) {
                if (HttpUtils.isRightData(response)) {
                    setData(response);
                } else {
                    ToastUtils.showToast(response);
                }

                // This runs whether or not the data passed the check, so the loading state always
                // ends after a reply.
                stopAndDismissAndIsShowEmpty(true, mRecruitListAdapter);
            }
        });
    }

    private void setData(GetRecruitListEntity response) {

        // A refresh drops the old rows, and a page load appends to them, so the same pid cursor
        // serves both.
        if (isRefresh()) {
            mRecruitListAdapter.clear();
        }
        List<RecruitEntity> list = response.getList();
        // An empty page leaves both the rows and the pid as they were, so the next load asks with
        // the same cursor.
        if (ListUtils.notEmpty(list)) {
            mRecruitListAdapter.addAll(list);
            // For example, a page with ids 12, 9 and 7 stores 7 as the pid, and the next loadData
            // sends 7.
            RecruitEntity last = ListUtils.getLast(list);
            if (last != null) {
                setPid(last.getId());
            }
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered only while the view exists, to match the unregister in onDestroyView, so
        // events never reach an unbound fragment.
        EventUtils.register(this);
        // The adapter must exist before refreshUI, because setData writes into it.
        mRecruitListAdapter = new MyRecruitListAdapter(getContext(), R.layout.item_my_driver_recruit_layout);
        mRefreshScrollView.setAdapter(mRecruitListAdapter);
        mRefreshScrollView.setOnItemClickListener(this);
        // Text shown when the list has no rows.
        setNoDataContent("发布招聘信息，让更多优质司机找到你！");
        refreshUI();
    }

    @Subscribe
    public void refreshEvent(DriverRecruitmentEvent event) {
        refreshUI();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getContext(), DriverRecruitmentInfoActivity.class);
        // The detail screen gets the clicked post's id under the key "id".
        intent.putExtra("id", mRecruitListAdapter.getData(position).getId());
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventUtils.unregister(this);
        ButterKnife.unbind(this);
    }

    /**
     * Fills each row with one post's details, its status label and its two action buttons.
     */
    class MyRecruitListAdapter extends AbsAdapter<RecruitEntity> {
        public MyRecruitListAdapter(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        public void showData(ViewHolder viewHolder, final RecruitEntity o, final int position) {
            viewHolder.setText(R.id.title, o.getTitle());
            viewHolder.setText(R.id.add_time, o.getAddtime());
            viewHolder.setText(R.id.address, o.getProvince_name() + o.getCity_name());
            viewHolder.setText(R.id.salary_name, o.getSalary_name());
            final TextView enableTv = viewHolder.getView(R.id.enable_tv);
            // Only an is_show value of "1" counts as open, and any other value is shown as closed;
            // the button offers the opposite action.
            final boolean isEnable = o.getIs_show().equals("1");
            if (isEnable) {
                enableTv.setText("关闭");
                viewHolder.setText(R.id.driver_recruit_status, "招聘中");
            } else {
                enableTv.setText("开启");
                viewHolder.setText(R.id.driver_recruit_status, "已关闭");
            }
            // Rows are reused, so the listeners are set again on every bind to capture this row's
            // post and state.
            enableTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    isEnable(position, o, isEnable);

                }
            });
            viewHolder.getView(R.id.edit_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    edit(position, o);
                }
            });
        }

        private void edit(final int position, final RecruitEntity o) {
            // The editor gets the post's id under the key "id".
            Intent intent = new Intent(getContext(), EditDriverRecruitmentActivity.class);
            intent.putExtra("id", o.getId());
            startActivity(intent);
        }

        private void isEnable(final int position, final RecruitEntity o, final boolean isEnable) {

            showDialog();
            // The defaults close an open post with show "0" and edit "1". A closed post flips them
            // to show "1" and edit "0", so each tap reverses the current state.
            String show = "0";
            String edit = "1";
            if (!isEnable) {
                edit = "0";
                show = "1";
            }
            HttpApiImpl.getApi().recruit_status(o.getId(), show, edit, new OkHttpClientManager.ResultCallback<RecruitInfoEntity>() {
                @Override
                public void onError(Request request, Exception e) {
                    dismiss();
                    ToastUtils.showToast(e);
                }

                @Override
                public void onResponse(RecruitInfoEntity response) {
                    dismiss();

                    // A status of 1 reloads the whole list, so the row shows the new state read
                    // back from the server.
                    if (response.getStatus() == 1) {
                        refreshUI();
                    } else {
                        ToastUtils.showToast(response);
                    }
                }
            });


        }
    }
}
