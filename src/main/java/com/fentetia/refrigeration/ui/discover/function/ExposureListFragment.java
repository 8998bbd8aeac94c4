/*
 * Shows a searchable, paged list of exposure posts fetched from the server, and a long press
 * copies a post's text to the clipboard. The search bar writes its keyword into the shared request
 * object and calls refreshUI. loadData then highlights that keyword and sends the request with the
 * last stored item id as pre_id. setData appends the page and stores the new last id. A
 * RefreshExposureEvent on the event bus also reloads the list while the view exists.
 */
package com.fentetia.refrigeration.ui.discover.function;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.GetExposureListEntity;
import com.fenneren.api.bean.GetExposureListRequest;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseNewRefreshFragment;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.SearchContentLayout;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.utils.ListUtils;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class ExposureListFragment extends BaseNewRefreshFragment {

    SearchContentLayout mSearchContentLayout;
    ListView mListView;

    private ExposureListAdapter mExposureListAdapter;
    /**
     * The same request object is reused for every load, so a searched keyword stays in effect for
     * later pages and refreshes until another search replaces it.
     */
    GetExposureListRequest listRequest = new GetExposureListRequest();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_exposure_list_layout, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mSearchContentLayout.setSearchHint("请输入手机号搜索");
        mExposureListAdapter = new ExposureListAdapter(getActivity());
        mListView.setAdapter(mExposureListAdapter);

        mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                GetExposureListEntity.ExposureEntity item = (GetExposureListEntity.ExposureEntity) mExposureListAdapter.getData(position);

                // The clipboard lookup can return null; the press is then left unhandled and
                // nothing is copied.
                ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                if (cm == null) {
                    return false;
                }
                ClipData mClipData = ClipData.newPlainText("exposure_data", item.getContent());
                cm.setPrimaryClip(mClipData);
                ToastUtils.showToast("复制内容成功");
                // Returns false after copying as well, so the long press is reported as not
                // consumed.
                return false;
            }
        });

        mSearchContentLayout.setListener(new SearchContentLayout.OnClickListener() {
            @Override
            public void onSearch(String text) {
                listRequest.keyword = text;
                refreshUI();
            }
        });

        // Loads the first page here; registering with the event bus only afterwards means refresh
        // events arrive once the list and adapter exist.
        refreshUI();
        EventUtils.register(this);
    }

    @Override
    protected void loadData() {
        showDialog();
        String keyword = listRequest.keyword;

        // A non-empty keyword goes to the adapter as a one-item list for highlighting; an empty or
        // null keyword clears it.
        if (!TextUtils.isEmpty(keyword)) {
            ArrayList<String> list = new ArrayList<>();
            list.add(keyword);
            mExposureListAdapter.setSearchContent(list);
        } else {
            mExposureListAdapter.setSearchContent(null);
        }
        OkHttpClientManager.ResultCallback callback = new OkHttpClientManager.ResultCallback<GetExposureListEntity>() {
            @Override
            public void onError(Request request, Exception error) {
                // Callbacks can arrive after onDestroyView, when unbind has nulled the view
                // fields; returning early keeps them from touching views that are gone.
                if (mListView == null) {
                    return;
                }

                stopAndDismiss(false);
            }

            @Override
            public void onResponse(GetExposureListEntity response) {
                if (mListView == null) {
                    return;
                }
                stopAndDismiss(true);
                setData(response);

            }
        };

        // pre_id carries the id that setData stored from the previous page's last row.
        listRequest.pre_id = getPid();
        HttpApiImpl.getApi().get_exposure_list(listRequest, callback);
    }

    private void setData(GetExposureListEntity response) {
        if (HttpUtils.isRightData(response)) {
            // On a refresh the old rows are cleared before the new page is added; a failed
            // response leaves them in place and only shows a toast.
            if (isRefresh()) {
                mExposureListAdapter.clear();
            }
            List<GetExposureListEntity.ExposureEntity> list = response.getList();
            mExposureListAdapter.addAll(list);
            GetExposureListEntity.ExposureEntity lastData = ListUtils.getLast(list);

            // An empty page has no last entry, so the stored id is kept. For example, a page
            // ending with id 57 makes the next request send pre_id 57.
            if (lastData != null) {
                setPid(lastData.getId());
            }
        } else {
            ToastUtils.showToast(response);
        }
    }

    @Subscribe
    public void receiveRefresh(RefreshExposureEvent event) {
        refreshUI();
    }

    @Override
    public void onDestroyView() {
        // Unregistering first stops refresh events from reaching the fragment while its views are
        // being torn down.
        EventUtils.unregister(this);
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
