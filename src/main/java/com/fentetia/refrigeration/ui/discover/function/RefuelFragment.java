/*
 * Lists petrol stations page by page with keyword search. A search stores the keyword in the
 * shared request and reloads. loadData sends the request with the last seen station id as pre_id,
 * and setData clears the adapter on a refresh, appends the reply and records the new last id. The
 * adapter highlights the keyword in title, address and phone, and dialing a station needs a
 * logged-in user.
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
import com.fenneren.api.bean.GetPetrolStationEntity;
import com.fenneren.api.bean.GetPetrolStationListRequest;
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

/**
 * 加油
 */
public class RefuelFragment extends BaseNewLazyLoadFragment {



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_refuel, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Any such event reloads the list without looking at its content; events only arrive between
     * the register in onViewCreated and the unregister in onDestroyView.
     */
    @Subscribe
    public void refresh(RefuelRefreshEvent event){
        refreshUI();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventUtils.register(this);
        mRefuelListAdapter = new RefuelListAdapter(getContext());
        mRefreshScrollView.setAdapter(mRefuelListAdapter);
        mSearchContentLayout.setSearchHint("请输入要搜索的加油站");
        // The keyword stays in the request for later pages and refreshes; an empty search sends an
        // empty keyword, and setData then turns highlighting off.
        mSearchContentLayout.setListener(new SearchContentLayout.OnClickListener() {
            @Override
            public void onSearch(String key) {
                request.keyword=key;
                refreshUI();
            }
        });
    }

    /**
     * Shared by the search callback, loadData and setData; its keyword decides both the query and
     * what gets highlighted.
     */
    GetPetrolStationListRequest request = new GetPetrolStationListRequest();

    @Override
    protected void loadData() {
        super.loadData();
        showLoadingDialog();
        // pre_id is the id that setData stored from the previous page, so the server continues
        // after it.
        request.pre_id = getPid();
        HttpApiImpl.getApi().get_petrol_station_list(request, new OkHttpClientManager.ResultCallback<GetPetrolStationEntity>() {
            @Override
            public void onError(Request request, Exception e) {
                // The error path passes false and the response path passes true to this base call;
                // both end the loading state.
                stopAndDismissAndIsShowEmpty(false, mRefuelListAdapter);
                ToastUtils.showToast(e);
            }

            @Override
            public void onResponse(GetPetrolStationEntity getPetrolStationEntity) {
                // A reply that fails HttpUtils.isRightData only shows a toast, and the loading
                // state still ends afterwards.
                if (HttpUtils.isRightData(getPetrolStationEntity)) {
                    setData(getPetrolStationEntity);
                } else {
                    ToastUtils.showToast(getPetrolStationEntity);
                }
                stopAndDismissAndIsShowEmpty(true, mRefuelListAdapter);
            }
        });

    }

    private void setData(GetPetrolStationEntity getPetrolStationEntity) {
        // Highlighting follows the keyword sent in the request, so shown rows and highlights
        // match.
        String key = request.keyword;
        if (TextUtils.isEmpty(key)) {
            mRefuelListAdapter.setSearchContent(null);
        } else {
            List<String> search = new ArrayList<>();
            search.add(key);
            mRefuelListAdapter.setSearchContent(search);
        }

        // On a refresh the old rows are dropped first; on a load-more the new page is appended. A
        // list that ListUtils.notEmpty rejects adds nothing and keeps the stored pre_id.
        if (isRefresh()) {
            mRefuelListAdapter.clear();
        }
        List<GetPetrolStationEntity.PetrolStationEntity> list = getPetrolStationEntity.getList();
        if (ListUtils.notEmpty(list)) {
            mRefuelListAdapter.addAll(list);
            GetPetrolStationEntity.PetrolStationEntity last = ListUtils.getLast(list);
            if (last != null) {
                setPid(last.getId());
            }
        }
    }


    private RefuelListAdapter mRefuelListAdapter;

    ListView mRefreshScrollView;
    SearchContentLayout mSearchContentLayout;

    public void onViewClicked() {
        startActivity(new Intent(getContext(), AddRefuelActivity.class));
    }

    class RefuelListAdapter extends AbsAdapter<GetPetrolStationEntity.PetrolStationEntity> {
        public RefuelListAdapter(Context context) {
            super(context, R.layout.item_refuel_layout);
        }

        private List<String> mSearchContent;

        public void setSearchContent(List<String> content) {
            mSearchContent = content;
        }


        @Override
        public void showData(ViewHolder holder, final GetPetrolStationEntity.PetrolStationEntity data, int position) {
            holder.setOnClickListener(R.id.dial, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Returns without dialing unless UserUtils.checkLogin passes.
                    if(!UserUtils.checkLogin()){
                        return ;
                    }
                    Utils.dial(data.getMobile());
                }
            });

            setSearch((TextView) holder.getView(R.id.title), data.getTitle());
            // Province, city and street are joined with no separators before highlighting.
            setSearch((TextView) holder.getView(R.id.address), data.getProvince_name() + data.getCity_name() + data.getAddress());
            setSearch((TextView) holder.getView(R.id.phone), data.getMobile());

        }

        /**
         * Each non-empty keyword is applied to the same spannable, so several keys can be
         * highlighted at once; with no keys the plain text is shown.
         */
        public void setSearch(TextView view, String content) {
            SpannableString builder = new SpannableString(content);
            if (mSearchContent != null && mSearchContent.size() > 0) {
                for (String key : mSearchContent) {
                    if (!TextUtils.isEmpty(key)) {
                        SpannableStringUtils.getSpannableStringBuilder(builder, key, content);
                    }
                }
            }
            view.setText(builder);
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistered after the base teardown, then the bound views are released.
        super.onDestroyView();
        EventUtils.unregister(this);
        ButterKnife.unbind(this);
    }

}
