/*
 * Shows a paged list of frozen-goods purchase posts for one category, or search results when the
 * hosting activity asks for that. The category id comes from the fragment arguments, but if the
 * argument holds a whole request object, that object replaces the request when the view is
 * created. loadData sends the shared request with the last seen item id as pre_id. setData appends
 * the reply to the adapter and stores the new last id, so each pull-up continues after the
 * previous page. The adapter highlights the search keyword and phone numbers in each post and
 * offers dialing and a full-size photo view.
 */
package com.fentetia.refrigeration.ui.discover.function;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.GetFrozenGoodsListEntity;
import com.fenneren.api.bean.GetFrozenGoodsListRequest;
import com.fenneren.api.bean.eventbus.RefreshBuyFrozenStoresEvent;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.AbsAdapter;
import com.fentetia.refrigeration.config.Config;
import com.fentetia.refrigeration.fragment.BaseLazyLoadFragment;
import com.fentetia.refrigeration.ui.CommonBigViewPagerActivity;
import com.fentetia.refrigeration.utils.AppCommonUtils;
import com.fentetia.refrigeration.utils.ListUtils;
import com.fentetia.refrigeration.utils.SpannableStringUtils;
import com.fentetia.refrigeration.utils.Utils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.squareup.okhttp.Request;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class QiuGouFrozenGoodsStoreFragment extends BaseLazyLoadFragment {

    private static final String TAG = "QiuGouFrozenGoodsStoreF";

    /**
     * Stores the category id as a String under the "data" key that onViewCreated also reads; a
     * String is not a request object, so that later check ignores it.
     */
    public static QiuGouFrozenGoodsStoreFragment newInstance(String id) {
        QiuGouFrozenGoodsStoreFragment fragment = new QiuGouFrozenGoodsStoreFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no arguments the category defaults to "1"; the request field is created at
        // declaration, so it already exists when this runs.
        Bundle bundle = getArguments();
        if (bundle == null) {
            mGoodsListRequest.cid = "1";
        } else {
            mGoodsListRequest.cid = bundle.getString("data");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_qiu_gou_frozen_goods_store, container, false);
        ButterKnife.bind(this, view);
        // The adapter only exists once the view is created, which is why loadData returns early
        // when it is still null.
        mFrozenGoodsStoreAdapter = new FrozenGoodsStoreAdapter(getActivity());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setRefreshView(mListView);
        mListView.setAdapter(mFrozenGoodsStoreAdapter);

        // Registered here and unregistered in onDestroyView, so refresh events only arrive while
        // the view is alive.
        EventUtils.register(this);
        setNoDataContent("没有搜到相关结果", "您可以换个关键词搜索", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击重刷
                refreshUI();
            }
        });

        Bundle bundle = getArguments();
        if (bundle != null) {
            Serializable serializable = bundle.getSerializable("data");
            if (serializable == null) {
                return;
            }
            // A request object passed as the argument replaces the whole request, including the
            // cid set in onCreate. In search mode nothing is fetched here, so no load starts until
            // a keyword is supplied; otherwise the first page is requested at once.
            if (serializable instanceof GetFrozenGoodsListRequest) {
                mGoodsListRequest = (GetFrozenGoodsListRequest) serializable;
                mIsSearch = getActivity().getIntent().getBooleanExtra(Config.IS_SEARCH, false);
                if (!mIsSearch) {
                    refreshUI();
                }
            }
        }
    }

    /**
     * True when the hosting activity's intent carries Config.IS_SEARCH; it is read only when the
     * argument is a request object, otherwise it stays false.
     */
    private boolean mIsSearch;

    @Override
    protected void loadData() {
        super.loadData();
        if (mFrozenGoodsStoreAdapter == null) {
            return;
        }

        // A search with no keyword is refused before any dialog or network call, and the refresh
        // indicator is stopped.
        if (mIsSearch && TextUtils.isEmpty(mGoodsListRequest.keyword)) {
            ToastUtils.showToast("请输入搜索关键词");
            stopAndDismiss();
            return;
        }

        showDialog();
        // The keyword goes to the adapter as a one-item list so matches are highlighted; passing
        // null turns highlighting off.
        String keyword = mGoodsListRequest.keyword;
        if (!TextUtils.isEmpty(keyword)) {
            List<String> search = new ArrayList<>();
            search.add(keyword);
            mFrozenGoodsStoreAdapter.setSearchContent(search);
        } else {
            mFrozenGoodsStoreAdapter.setSearchContent(null);
        }
        // pre_id carries the id of the last item already shown, as stored by setData, so the
        // server returns the page after it.
        mGoodsListRequest.pre_id = getPid();

        OkHttpClientManager.ResultCallback<GetFrozenGoodsListEntity> callback = new OkHttpClientManager.ResultCallback<GetFrozenGoodsListEntity>() {
            @Override
            public void onError(Request request, Exception e) {
                // Both callbacks stop the refresh indicator and dismiss the dialog first, whatever
                // the outcome.
                stopAndDismiss();
                ToastUtils.showToast(e);
            }

            @Override
            public void onResponse(GetFrozenGoodsListEntity getFrozenGoodsListEntity) {
                stopAndDismiss();
                setData(getFrozenGoodsListEntity);
            }
        };

        HttpApiImpl.getApi().get_frozen_goods_purchase_list(mGoodsListRequest, callback);

    }

    /**
     * 设置数据
     *
     * @param entity
     */
    private void setData(GetFrozenGoodsListEntity entity) {
        // Status 1 means success; any other status only shows a toast and leaves the list
        // untouched. On success rows are appended, never replaced, and the last row's id becomes
        // the next pre_id; when getLast yields null the stored id stays as it was.
        if (entity.getStatus() == 1) {
            List<GetFrozenGoodsListEntity.FrozenGoodsEntity> list = entity.getList();
            mFrozenGoodsStoreAdapter.addAll(list);
            GetFrozenGoodsListEntity.FrozenGoodsEntity last = ListUtils.getLast(list);
            if (last != null) {
                setPid(last.getId());
            }
            addPage(entity);
            showNoMoreData(list);
        } else {
            ToastUtils.showToast(entity);
        }
    }

    @Override
    protected void clearData() {
        // Besides the base reset, this empties the adapter's rows so the shown list matches the
        // cleared paging state.
        super.clearData();
        mFrozenGoodsStoreAdapter.clear();
    }

    public class FrozenGoodsStoreAdapter extends AbsAdapter<GetFrozenGoodsListEntity.FrozenGoodsEntity> {

        public FrozenGoodsStoreAdapter(Context context) {
            super(context, R.layout.item_qiu_gou_frozen_goods_layout);
        }

        /**
         * Keywords to highlight in each post; null or an empty list means no highlighting.
         */
        private List<String> mSearchContent;

        public void setSearchContent(List<String> content) {
            mSearchContent = content;
        }

        @Override
        public void showData(final ViewHolder holder, final GetFrozenGoodsListEntity.FrozenGoodsEntity data, int position) {
            initBasicData(holder, data);
            initDetail(holder, data);
            holder.setOnClickListener(R.id.right_icon_iv, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //点击打电话
                    Utils.dial(data.getMobile());
                }
            });
        }

        private void initBasicData(final ViewHolder holder, final GetFrozenGoodsListEntity.FrozenGoodsEntity data) {
            // The photo field holds only a file name appended to this fixed prefix; showBig passes
            // the name and the prefix separately to the viewer.
            holder.setImage(R.id.user_photo, "http://images.example/uploads/pic/" + data.getPhoto(), R.mipmap.touxiang_placeholder);
            holder.setOnClickListener(R.id.user_photo, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showBig(data.getPhoto(), v);
                }
            });
            holder.setText(R.id.user_name, data.getUsername());
            holder.setText(R.id.publish_time, data.getAddtime());

            // The address row is hidden only when both province and city are empty. Nulls become
            // "" in the text, so province "A" with a null city shows "求购地点：A".
            if (TextUtils.isEmpty(data.getProvince_name()) && TextUtils.isEmpty(data.getCity_name())) {
                holder.setVisible(R.id.address_tv, false);
            } else {
                holder.setVisible(R.id.address_tv, true);
            }
            holder.setText(R.id.address_tv, "求购地点：" + (data.getProvince_name() == null ? "" : data.getProvince_name())
                    + (data.getCity_name() == null ? "" : data.getCity_name()));
            holder.setText(R.id.origin_tv, data.getOrigin_name());
        }

        /**
         * Wraps the single photo name in a list for the viewer's image_part extra. The adapter's
         * context must be an Activity, as getActivity() supplies in onCreateView, or the cast
         * fails.
         */
        public void showBig(String photo, View v) {
            ArrayList<String> single = new ArrayList<>();
            single.add(photo);
            Intent intent = new Intent(context, CommonBigViewPagerActivity.class);
            intent.putStringArrayListExtra("image_part", single);
            intent.putExtra("head_part", "http://images.example/uploads/pic/");
            AppCommonUtils.startActivity(intent, v, (Activity) context);
        }

        private void initDetail(final ViewHolder holder, final GetFrozenGoodsListEntity.FrozenGoodsEntity entity) {
            final TextView message = holder.getView(R.id.message);
            String content = entity.getContent();
            // Phone numbers are spanned first, using the poster's uid. Then each non-empty keyword
            // is highlighted in that same spannable, which is what the message view finally shows.
            SpannableString spannableString = SpannableStringUtils.getTelSpanNoVip(content, entity.getUid());
            if (mSearchContent != null && mSearchContent.size() > 0) {
                for (String key : mSearchContent) {
                    if (!TextUtils.isEmpty(key)) {
                        SpannableStringUtils.getSpannableStringBuilder(spannableString, key, content);
                    }
                }
            }
            message.setText(spannableString);
        }
    }

    private FrozenGoodsStoreAdapter mFrozenGoodsStoreAdapter;

    @Override
    protected PullToRefreshBase.Mode getMode() {
        // BOTH enables pull-down refresh and pull-up loading of the next page.
        return PullToRefreshBase.Mode.BOTH;
    }

    public GetFrozenGoodsListRequest mGoodsListRequest = new GetFrozenGoodsListRequest();
    PullToRefreshListView mListView;


    @Subscribe
    public void receiveRefresh(RefreshBuyFrozenStoresEvent event) {
        // Only events for this list's category reload it; TextUtils.equals also treats two null
        // ids as equal.
        if (TextUtils.equals(event.getCid(), mGoodsListRequest.cid)) {
            refreshUI();
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistered before the base teardown and before unbinding sets mListView to null.
        EventUtils.unregister(this);
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
