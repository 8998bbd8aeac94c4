/*
 * Paged list of the users invited by the user whose id arrives as the "uid" intent extra, built on
 * the pull-to-refresh base class. onCreate binds the views and attaches an adapter. Each initData
 * call requests one page, appending its rows and advancing pageIndex on success, while clearData
 * empties the adapter. pageIndex, allPages and refreshScrollView come from the base class.
 */
package com.fentetia.refrigeration.ui.aboutme;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.Get_invite_record;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.MyListView;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.InviteRecordAdapter;
import com.fentetia.refrigeration.ui.BasePulltorefreshScrollActivity;
import com.squareup.okhttp.Request;

/**
 * 已邀请用户列表
 */
public class InviteUsersActivity extends BasePulltorefreshScrollActivity implements TopBar.TopBarClickListener {

	TopBar mTopBar;
	MyListView mListView;
	LinearLayout mNoDataLayout; // 无数据显示

	private InviteRecordAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_invite_users);
		ButterKnife.bind(this);
		init();

		mTopBar.setTopBarClickListener(this);
		adapter = new InviteRecordAdapter(getApplicationContext());
		adapter.setShowCount(false);
		mListView.setAdapter(adapter);
	}

	@Override
	public void leftBtnClick() {
		finish();
	}

	@Override
	public void rightBtnClick() {

	}

	@Override
	public int getScrollViewId() {
		return R.id.refresh_scroll_view;
	}

	@Override
	protected void initData() {
		String uid = getIntent().getStringExtra("uid");
		// A missing or empty uid shows an error toast and sends no request.
		if(TextUtils.isEmpty(uid)){
			ToastUtils.showToast("error");
			return;
		}
		// The page number goes out as a string built from pageIndex, so pageIndex 1 sends "1", and
		// a successful non-empty reply then moves it to 2.
		HttpApiImpl.getApi().get_invite_record("" + pageIndex, uid, new OkHttpClientManager.ResultCallback<Get_invite_record>() {
			@Override
			public void onResponse(Get_invite_record result) {
				if (result != null) {
					// Status 1 counts as success; any other status shows the server's msg instead.
					if (result.getStatus() == 1) {
						// A null or empty list leaves pageIndex and allPages unchanged, so the
						// next call asks for the same page again.
						if (result.getList() != null && result.getList().size() > 0) {
							adapter.addAll(result.getList());
							pageIndex++;
							allPages = result.getPages();
						}
					} else {
						ToastUtils.showToast(result.getMsg());
					}
				}

				// Reached for a null result, a failed status and a success alike, so the refresh
				// indicator stops after every response.
				refreshScrollView.onRefreshComplete();
			}

			@Override
			public void onError(Request request, Exception error) {
				ToastUtils.showToast("error");
				refreshScrollView.onRefreshComplete();
			}
		});
	}

	@Override
	protected View getNoDataLayout() {
		// Handed to the base class as the view to show when there is no data.
		return mNoDataLayout;
	}

	@Override
	protected void clearData() {
		adapter.clear();
	}
}
