/*
 * Shows a paged list of frozen-goods posts, with a filter header for searching and for choosing a
 * goods type. A single mutable request object carries the cid, the keyword and the paging cursor
 * pre_id; every filter change writes into it and then calls refreshUI. loadData sends that
 * request, setData appends the rows and stores the last row's id as the next cursor, and the inner
 * adapter renders each row with keyword highlights, a clickable phone action and an image grid.
 * EventBus subscriptions are registered in onViewCreated and removed in onDestroyView, so events
 * only reach the fragment while its view exists.
 */
package com.fentetia.refrigeration.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.CommonIdAndNameEntity;
import com.fenneren.api.bean.CommonImageEntity;
import com.fenneren.api.bean.GetFrozenGoodsWxListRequest;
import com.fenneren.api.bean.GetFrozenGoodsWxListResponse;
import com.fenneren.api.bean.eventbus.CheckUserPublishWanQunTongEvent;
import com.fenneren.api.bean.eventbus.OnPayVipSucceedEvent;
import com.fenneren.api.bean.eventbus.RefreshSellFrozenStoresEvent;
import com.fenneren.api.bean.eventbus.UserInfoChangeEvent;
import com.fenneren.api.bean.eventbus.UserLoginChangeEvent;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseNewLazyLoadFragment;
import com.fenneren.thirdpartlibrary.common.base.CustomQuickRecyclerAdapter;
import com.fenneren.thirdpartlibrary.common.utils.CommonUtils;
import com.fenneren.thirdpartlibrary.common.utils.CustomLinkMovementMethod;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.CommonDataCallback;
import com.fenneren.thirdpartlibrary.common.widget.DividerDecoration;
import com.fenneren.thirdpartlibrary.common.widget.MyGridView;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.SubBuySaleAdapter;
import com.fentetia.refrigeration.config.Config;
import com.fentetia.refrigeration.dialog.SelectGoodsTypeWindow;
import com.fentetia.refrigeration.ui.CommonBigViewPagerActivity;
import com.fentetia.refrigeration.ui.SearchWanQunTongGoodsResultActivity;
import com.fentetia.refrigeration.utils.AppCommonUtils;
import com.fentetia.refrigeration.utils.ListUtils;
import com.fentetia.refrigeration.utils.SpannableStringUtils;
import com.fentetia.refrigeration.utils.UserUtils;
import com.squareup.okhttp.Request;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class WanQunTongGoodsStoreFragment extends BaseNewLazyLoadFragment implements View.OnClickListener {

    private static final String TAG = "WanQunTongGoodsStoreFra";
    RecyclerView mListView;
    TextView mGoodsTypeTv;

    private FrozenGoodsStoreAdapter mFrozenGoodsStoreAdapter;
    private SelectGoodsTypeWindow mGoodsTypeWindow;

    /**
     * Shared query state: onCreate sets cid, onViewCreated may replace the whole object, the type
     * picker edits cid and cid_name, and loadData sets pre_id before each request.
     */
    public GetFrozenGoodsWxListRequest mGoodsListRequest = new GetFrozenGoodsWxListRequest();
    View mFilterLayout;

    /**
     * The cid is stored in the arguments rather than a field, so it survives the fragment being
     * recreated from saved state.
     */
    public static WanQunTongGoodsStoreFragment newInstance(String cid) {
        WanQunTongGoodsStoreFragment fragment = new WanQunTongGoodsStoreFragment();
        Bundle args = new Bundle();
        args.putString("cid", cid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments the category falls back to "1"; with arguments but no "cid" key,
        // Bundle.getString returns null and cid becomes null.
        if (arguments == null) {
            mGoodsListRequest.cid = "1";
        } else {
            mGoodsListRequest.cid = arguments.getString("cid");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The adapter is created only here, after binding, so loadData stops early if it runs
        // before the view exists.
        View view = inflater.inflate(R.layout.fragment_wan_qun_tong_goods_store, container, false);
        ButterKnife.bind(this, view);
        mFrozenGoodsStoreAdapter = new FrozenGoodsStoreAdapter();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The filter bar is inflated with no parent and added as an adapter header, so it scrolls
        // with the rows instead of staying fixed above the list.
        mFilterLayout = LayoutInflater.from(getContext()).inflate(R.layout.header_wan_qun_tong_goods_filter_layout, null);
        mFrozenGoodsStoreAdapter.addHeaderView(mFilterLayout);
        mFilterLayout.findViewById(R.id.search_layout).setOnClickListener(this);
        mGoodsTypeTv = (TextView) mFilterLayout.findViewById(R.id.goods_type_tv);
        mGoodsTypeTv.setOnClickListener(this);

        mListView.addItemDecoration(new DividerDecoration(R.color.line));
        mListView.setLayoutManager(new LinearLayoutManager(getContext()));
        mListView.setAdapter(mFrozenGoodsStoreAdapter);

        setNoDataContent("没有搜到相关结果", 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshUI();
            }
        });

        // Registered here and unregistered in onDestroyView, so subscriber methods only run while
        // the bound views exist.
        EventUtils.register(this);

        Bundle arguments = getArguments();
        if (arguments != null) {
            Serializable data = arguments.getSerializable("data");
            // A request passed under "data" replaces the one built in onCreate, including its cid,
            // and hides the filter bar. It is loaded at once unless the hosting activity's intent
            // has IS_SEARCH set to true.
            if (data instanceof GetFrozenGoodsWxListRequest) {
                mFilterLayout.setVisibility(View.GONE);
                mGoodsListRequest = (GetFrozenGoodsWxListRequest) data;
                if (!getActivity().getIntent().getBooleanExtra(Config.IS_SEARCH, false)) {
                    refreshUI();
                }
            } else {
                mFilterLayout.setVisibility(View.VISIBLE);
            }
        } else {
            mFilterLayout.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe
    public void onReceivePaySucceed(OnPayVipSucceedEvent event) {
        refreshUI();
    }

    /**
     * Only a rebind is needed here: rows are redrawn from the data already loaded, with no new
     * request.
     */
    @Subscribe
    public void onUserLoginChangeEvent(UserLoginChangeEvent event) {
        if (mFrozenGoodsStoreAdapter != null) {
            mFrozenGoodsStoreAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe
    public void onUserInfoChangeEvent(UserInfoChangeEvent event) {
        if (mFrozenGoodsStoreAdapter != null) {
            mFrozenGoodsStoreAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void loadData() {
        super.loadData();
        // The adapter is null before onCreateView, so the pending refresh is stopped instead of
        // sending a request.
        if (mFrozenGoodsStoreAdapter == null) {
            stopAndDismiss(true);
            return;
        }
        String keyword = mGoodsListRequest.keyword;
        // A non-empty keyword is wrapped in a one-element list for row highlighting; an empty one
        // clears any highlight left from an earlier search.
        if (!TextUtils.isEmpty(keyword)) {
            ArrayList<String> keywords = new ArrayList<>();
            keywords.add(keyword);
            mFrozenGoodsStoreAdapter.setSearchContent(keywords);
        } else {
            mFrozenGoodsStoreAdapter.setSearchContent(null);
        }
        // pre_id is the paging cursor: the id of the last row from the previous page, stored by
        // setData.
        mGoodsListRequest.pre_id = getPid();

        HttpApiImpl.getApi().get_frozen_goods_wx_list(mGoodsListRequest, new OkHttpClientManager.ResultCallback<GetFrozenGoodsWxListResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                // ButterKnife.unbind in onDestroyView sets mListView to null, so a response that
                // arrives after the view is gone is dropped without touching the adapter or views.
                if (mListView == null) {
                    return;
                }
                stopAndDismissAndIsShowEmpty(false, mFrozenGoodsStoreAdapter);
            }

            @Override
            public void onResponse(GetFrozenGoodsWxListResponse response) {
                if (mListView == null) {
                    return;
                }
                setData(response);
                stopAndDismissAndIsShowEmpty(true, mFrozenGoodsStoreAdapter);
            }
        });
    }

    /**
     * On a refresh the old rows are cleared first; otherwise the page is appended. If the server
     * returns ids 30, 29, 28, the cursor becomes 28 for the next page. When getLast yields null
     * the cursor keeps its previous value.
     */
    private void setData(GetFrozenGoodsWxListResponse response) {
        if (HttpUtils.isRightData(response)) {
            if (isRefresh()) {
                mFrozenGoodsStoreAdapter.clear();
            }
            List<GetFrozenGoodsWxListResponse.FrozenGoodsEntity> list = response.getList();
            mFrozenGoodsStoreAdapter.addAll(list);
            GetFrozenGoodsWxListResponse.FrozenGoodsEntity last = ListUtils.getLast(list);
            if (last != null) {
                setPid(last.getId());
            }
            // Every successful page also posts whether the user may publish, based on the platform
            // mobile in the response, so other subscribers can update.
            boolean canPublish = UserUtils.checkCanPublish(response.getPlatform_mobile());
            EventUtils.post(new CheckUserPublishWanQunTongEvent(canPublish));
        } else {
            ToastUtils.showToast(response);
        }
    }

    @Subscribe
    public void onRefreshSellFrozenStoresEvent(RefreshSellFrozenStoresEvent event) {
        refreshUI();
    }

    public class FrozenGoodsStoreAdapter extends CustomQuickRecyclerAdapter<GetFrozenGoodsWxListResponse.FrozenGoodsEntity> {

        /**
         * URL template whose %s is filled with the poster's uid. The result is the directory used
         * as the base for that row's image names.
         */
        private String imgUrl = "http://images.example/uploads/frozen_goods/%s/";
        private List<String> mSearchContent;

        public FrozenGoodsStoreAdapter() {
            super(R.layout.item_wan_qun_tong_goods_stores_layout);
        }

        @Override
        public void setSearchContent(List<String> searchContent) {
            mSearchContent = searchContent;
        }

        private void initGoodsImages(BaseViewHolder holder, final GetFrozenGoodsWxListResponse.FrozenGoodsEntity data) {
            MyGridView gridView = ((MyGridView) holder.getView(R.id.grid_view));
            final List<CommonImageEntity> photo_arr = data.getImgs();
            // Holders are recycled, so the grid must be set to visible or gone on every bind;
            // otherwise a row with no images could show a previous row's grid.
            if (photo_arr != null && photo_arr.size() > 0) {
                gridView.setVisibility(View.VISIBLE);
                gridView.setAdapter(new SubBuySaleAdapter(photo_arr, data.getUid(), imgUrl));
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        showBig(position, photo_arr, data.getUid(), imgUrl, view);
                    }
                });
            } else {
                gridView.setVisibility(View.GONE);
            }
        }

        /**
         * Collects the picture names in order and passes the tapped position as "item", so the
         * viewer opens on that image. For uid 42, head_part is the template with %s replaced by
         * 42; the viewer gets the name list and that base path separately.
         */
        public void showBig(int item, List<CommonImageEntity> photoUrls, String urlId, String imgUrl, View zoomView) {
            ArrayList<String> photos = new ArrayList<>();
            for (CommonImageEntity photoUrl : photoUrls) {
                photos.add(photoUrl.getPicture());
            }
            Intent intent = new Intent(WanQunTongGoodsStoreFragment.this.getContext(), CommonBigViewPagerActivity.class);
            intent.putStringArrayListExtra("image_part", photos); // 图片地址
            intent.putExtra("head_part", String.format(imgUrl, urlId)); // 路径到uid为止
            intent.putExtra("item", item);
            AppCommonUtils.startActivity(intent, zoomView, WanQunTongGoodsStoreFragment.this.getActivity());
        }

        private void initDetail(BaseViewHolder holder, final GetFrozenGoodsWxListResponse.FrozenGoodsEntity entity) {
            TextView textView = holder.getView(R.id.message);
            // Leading whitespace is stripped before building the phone-number span, so highlight
            // matching runs against the same text that is displayed.
            String content = CommonUtils.removeFirstWhiteChar(entity.getContent());
            SpannableString spannableString = SpannableStringUtils.getTelSpan(content, entity.getUid());
            if (AppCommonUtils.notEmpty(mSearchContent)) {
                for (String keywordItem : mSearchContent) {
                    // Empty keywords are skipped, so only a non-empty search term gets
                    // highlighted.
                    if (!TextUtils.isEmpty(keywordItem)) {
                        SpannableStringUtils.getSpannableStringBuilder(spannableString, keywordItem, content);
                    }
                }
            }
            textView.setText(spannableString);
            // Without this movement method the link spans in the text would not respond to taps.
            textView.setMovementMethod(CustomLinkMovementMethod.getInstance());
        }

        @Override
        protected void showData(BaseViewHolder holder, final GetFrozenGoodsWxListResponse.FrozenGoodsEntity data, int position) {
            holder.setText(R.id.publish_time, data.getAddtime());
            initDetail(holder, data);
            initGoodsImages(holder, data);
            // A new listener is attached on every bind so that, after recycling, it captures this
            // row's mobile and uid, not a previous row's.
            holder.getView(R.id.right_icon_iv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SpannableStringUtils.clickWanQunTongTelephone(data.getMobile(), data.getUid());
                }
            });
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_layout:
                // Searching requires login; checkLogin returning false ends the click with nothing
                // opened.
                if (!UserUtils.checkLogin()) {
                    return;
                }
                Intent intent = new Intent(getContext(), SearchWanQunTongGoodsResultActivity.class);
                // The current request, including cid and cid_name, is handed to the search screen
                // as "data", the same key onViewCreated checks.
                intent.putExtra("data", mGoodsListRequest);
                startActivity(intent);
                break;
            case R.id.goods_type_tv:
                // The picker window is created once and reused, so its callback is registered only
                // one time.
                if (mGoodsTypeWindow == null) {
                    mGoodsTypeWindow = new SelectGoodsTypeWindow(getContext());
                    mGoodsTypeWindow.setCallback(new CommonDataCallback<CommonIdAndNameEntity>() {
                        @Override
                        public void callback(CommonIdAndNameEntity data) {
                            // A picked type updates both the request and the header label, then
                            // shows a loading dialog and reloads from the first page.
                            mGoodsListRequest.cid = data.getId();
                            mGoodsListRequest.cid_name = data.getName();
                            mGoodsTypeTv.setText(data.getName());
                            showLoadingDialog();
                            refreshUI();
                        }
                    });
                }
                // Opens the picker under the filter header, which scrolls with the list.
                mGoodsTypeWindow.showAsDropDown(mFilterLayout);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering first means no event can call refreshUI or notifyDataSetChanged while the
        // views are being torn down. unbind then sets mListView to null, which the pending request
        // callbacks check.
        EventUtils.unregister(this);
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

}
