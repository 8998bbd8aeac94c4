/*
 * Shows a paged list of driver recruitment posts fetched from the server, with login-gated
 * navigation to a post's details and to the publish form. loadData requests one page using the
 * stored pid as the cursor. setData appends the results, or replaces them on a refresh, and moves
 * the pid to the last post's id so the next load continues from there. The fragment is registered
 * on the event bus from onViewCreated to onDestroyView, and a DriverRecruitmentEvent triggers a
 * refresh.
 */
package com.fentetia.refrigeration.ui.discover.function;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.GetRecruitListEntity;
import com.fenneren.api.bean.RecruitEntity;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseListAdapter;
import com.fenneren.thirdpartlibrary.common.base.BaseListFunctionAdapter;
import com.fenneren.thirdpartlibrary.common.base.BaseNewRefreshFragment;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.utils.ListUtils;
import com.fentetia.refrigeration.utils.UserUtils;
import com.squareup.okhttp.Request;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class DriverRecruitmentFragment extends BaseNewRefreshFragment implements AdapterView.OnItemClickListener {

    ListView mRefreshScrollView;
    /**
     * Created in onViewCreated and shared by the list view, the network callbacks and onItemClick.
     */
    private RecruitListAdapter mRecruitListAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_driver_recruitment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration is paired with the unregister in onDestroyView, so events are handled only
        // while the view exists.
        EventUtils.register(this);
        mRecruitListAdapter = new RecruitListAdapter();
        mRefreshScrollView.setAdapter(mRecruitListAdapter);
        mRefreshScrollView.setOnItemClickListener(this);
        setNoDataContent("发布招聘信息，让更多优质司机找到你！");
        refreshUI();
    }

    @Override
    protected void loadData() {
        showLoadingDialog();
        // The current pid is sent as the paging cursor. After each page it holds the id of that
        // page's last post.
        HttpApiImpl.getApi().get_recruit_list(getPid(), new OkHttpClientManager.ResultCallback<GetRecruitListEntity>() {
            @Override
            public void onError(Request request, Exception e) {
                // onDestroyView unbinds and nulls the list view, so a response that arrives after
                // the view is gone is dropped here instead of touching destroyed views.
                if (mRefreshScrollView == null) return;
                stopAndDismissAndIsShowEmpty(false, mRecruitListAdapter);
            }

            @Override
            public void onResponse(GetRecruitListEntity response) {
                if (mRefreshScrollView == null) return;
                // An invalid server result shows a toast with the response and leaves the adapter
                // as it was.
                if (HttpUtils.isRightData(response)) {
                    setData(response);
                } else {
                    ToastUtils.showToast(response);
                }
                // The loading state ends on every response, whether or not the data was valid. The
                // error path passes false here instead of true.
                stopAndDismissAndIsShowEmpty(true, mRecruitListAdapter);
            }
        });
    }

    @Subscribe
    public void refreshEvent(DriverRecruitmentEvent event) {
        refreshUI();
    }

    private void setData(GetRecruitListEntity response) {
        // On a refresh the old rows are cleared before the new page is added, so the same rows are
        // not shown twice. On a later page the rows are appended.
        if (isRefresh()) {
            mRecruitListAdapter.clear();
        }
        List<RecruitEntity> list = response.getList();
        // An empty or missing list adds nothing and leaves the pid unchanged, so the next load
        // sends the same cursor again. If a page's last post has id 57, the pid becomes 57 for the
        // next request.
        if (ListUtils.notEmpty(list)) {
            mRecruitListAdapter.addAll(list);
            RecruitEntity last = ListUtils.getLast(response.getList());
            if (last != null) {
                setPid(last.getId());
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (!UserUtils.checkLogin()) {
            return;
        }
        RecruitEntity entity = mRecruitListAdapter.getData(position);
        Intent intent = new Intent(getContext(), DriverRecruitmentInfoActivity.class);
        // The key "id" must match the one DriverRecruitmentInfoActivity reads with getStringExtra
        // to fetch this post.
        intent.putExtra("id", entity.getId());
        startActivity(intent);
    }

    public void onClick(View view) {
        // The id check limits this action to the publish layout, and login is required before the
        // add form opens.
        if (view.getId() == R.id.publish_layout) {
            if (!UserUtils.checkLogin()) return;
            startActivity(new Intent(getApplicationContext(), AddDriverRecruitmentActivity.class));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering before unbinding means no event handler runs against views that are about
        // to be nulled.
        EventUtils.unregister(this);
        ButterKnife.unbind(this);
    }


    class RecruitListAdapter extends BaseListAdapter<RecruitEntity> {

        @Override
        public void showData(BaseListFunctionAdapter.ViewHolder viewHolder, RecruitEntity data, int position) {
            viewHolder.setText(R.id.my_car_title, data.getTitle());
            viewHolder.setText(R.id.add_time, data.getAddtime());
            // Province and city names are joined with no separator.
            viewHolder.setText(R.id.my_car_address, data.getProvince_name() + data.getCity_name());
            viewHolder.setText(R.id.salary_name, data.getSalary_name());
        }

        @Override
        protected int getLayoutRes(int viewType) {
            return R.layout.item_driver_recruit_layout;
        }
    }
}
