/*
 * Shows a paged, keyword-searchable list of maintenance shops, highlights the keyword in each
 * row's title, address and phone, and offers a dial button per row. The search bar stores the
 * keyword in the shared request and calls refreshUI. loadData copies that keyword into the
 * adapter's highlight list, sends the request with the last-seen id as cursor, and hands the reply
 * to setData. setData appends the page and moves the cursor. A ColdMachineRefreshEvent also
 * reloads the list.
 */
package com.fentetia.refrigeration.ui.discover.function;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.GetMaintenanceShopListEntity;
import com.fenneren.api.bean.GetMaintenanceShopListRequest;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseNewLazyLoadFragment;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.SearchContentLayout;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.AbsAdapter;
import com.fentetia.refrigeration.utils.ListUtils;
import com.fentetia.refrigeration.utils.SpannableStringUtils;
import com.fentetia.refrigeration.utils.UserUtils;
import com.fentetia.refrigeration.utils.Utils;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class ColdMachineMaintenanceFragment extends BaseNewLazyLoadFragment {

    SearchContentLayout mSearchContentLayout;
    ListView mRefreshScrollView;
    private ColdMachineMaintenanceListAdapter mMaintenanceListAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cold_machine_maintenance, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventUtils.register(this);
        mMaintenanceListAdapter = new ColdMachineMaintenanceListAdapter(getContext());
        mRefreshScrollView.setAdapter(mMaintenanceListAdapter);

        mSearchContentLayout.setSearchHint("请输入要搜索的冷机维修");
        mSearchContentLayout.setListener(new SearchContentLayout.OnClickListener() {
            @Override
            public void onSearch(String searchContent) {
                // An empty search is stored as is; loadData then treats it as no filter and turns
                // highlighting off.
                request.keyword = searchContent;
                refreshUI();
            }
        });

        // Sets the text shown when a load returns no rows.
        setNoDataContent("暂时没有相关数据", 0);
    }

    @Subscribe
    public void refresh(ColdMachineRefreshEvent event) {
        refreshUI();
    }

    @Override
    protected void loadData() {
        super.loadData();
        showLoadingDialog();
        // The cursor comes from setPid in setData; if the last row had id 42, the next page is
        // requested with pre_id 42.
        request.pre_id = getPid();
        String keyWord = request.keyword;
        // A null or empty keyword turns highlighting off; otherwise a one-item list holding the
        // keyword is given to the adapter before the request goes out.
        if (TextUtils.isEmpty(keyWord)) {
            mMaintenanceListAdapter.setSearchContent(null);
        } else {
            List<String> searchIt = new ArrayList<String>();
            searchIt.add(keyWord);
            mMaintenanceListAdapter.setSearchContent(searchIt);
        }

        HttpApiImpl.getApi().get_maintenance_shop_list(request, new OkHttpClientManager.ResultCallback<GetMaintenanceShopListEntity>() {
            @Override
            public void onError(Request request, Exception e) {
                // Loading stops with false on failure and true on any reply, before the reply is
                // checked.
                stopAndDismiss(false);
                ToastUtils.showToast(e);
            }

            @Override
            public void onResponse(GetMaintenanceShopListEntity response) {
                stopAndDismiss(true);
                setData(response);
            }
        });
    }

    /**
     * Rejected replies only raise a toast and leave the rows and cursor unchanged. The adapter is
     * cleared only when isRefresh reports a refresh, so later pages append.
     */
    private void setData(GetMaintenanceShopListEntity response) {
        if (HttpUtils.isRightData(response)) {
            if (isRefresh()) {
                mMaintenanceListAdapter.clear();
            }
            List<GetMaintenanceShopListEntity.MaintenanceShopEntity> list = response.getList();
            mMaintenanceListAdapter.addAll(response.getList());
            // The last row's id becomes the cursor; a page ending in id 12 makes the next load
            // start after 12, and getLast returning null leaves it as it was.
            GetMaintenanceShopListEntity.MaintenanceShopEntity lastData = ListUtils.getLast(response.getList());
            if (lastData != null) {
                setPid(lastData.getId());
            }
        } else {
            ToastUtils.showToast(response);
        }
    }

    @Override
    public void onDestroyView() {
        // Unregisters and unbinds after the base teardown, so the bus and view fields are released
        // together at view destruction.
        super.onDestroyView();
        EventUtils.unregister(this);
        ButterKnife.unbind(this);
    }

    public void onViewClicked() {
        startActivity(new Intent(getContext(), AddColdMachineActivity.class));
    }

    /**
     * One request object holds the keyword and cursor for the fragment's whole life, so both
     * persist across loads.
     */
    GetMaintenanceShopListRequest request = new GetMaintenanceShopListRequest();

    class ColdMachineMaintenanceListAdapter extends AbsAdapter<GetMaintenanceShopListEntity.MaintenanceShopEntity> {

        /**
         * Stores the list reference given by loadData; setSearch reads it whenever a row is drawn.
         */
        public void setSearchContent(List<String> searchIt) {
            this.mSearchContent = searchIt;
        }

        private List<String> mSearchContent;

        public ColdMachineMaintenanceListAdapter(Context context) {
            super(context, R.layout.item_cold_machine_maintenance_layout);
        }

        @Override
        public void showData(ViewHolder holder, final GetMaintenanceShopListEntity.MaintenanceShopEntity data, int position) {
            // The listener is set on every bind, so a reused row dials the number of the entry it
            // now shows; dialling requires a login.
            holder.setOnClickListener(R.id.dial, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!UserUtils.checkLogin()) {
                        return;
                    }
                    Utils.dial(data.getMobile());
                }
            });
            TextView titleTv = holder.getView(R.id.title);
            setSearch(titleTv, data.getTitle());

            TextView addressTv = holder.getView(R.id.address);
            // Province, city and street are joined with no separator before highlighting, so one
            // highlighted match may span them.
            String address = data.getProvince_name() + data.getCity_name() + data.getAddress();
            setSearch(addressTv, address);

            TextView mobile = holder.getView(R.id.mobile);
            setSearch(mobile, data.getMobile());
        }

        /**
         * Builds a spannable from the text and, for each non-empty keyword, passes it to
         * SpannableStringUtils with the raw text. The return value is ignored, so only changes
         * made to spannableString itself show up. With a null or empty keyword list, the plain
         * text is shown.
         */
        void setSearch(TextView textView, String content) {
            //设置搜索
            SpannableString spannableString = new SpannableString(content);
            if (mSearchContent != null && mSearchContent.size() > 0) {
                for (String search : mSearchContent) {
                    if (TextUtils.isEmpty(search)) {
                        continue;
                    }

                    SpannableStringUtils.getSpannableStringBuilder(spannableString, search, content);
                }
            }
            textView.setText(spannableString);
        }
    }
}
