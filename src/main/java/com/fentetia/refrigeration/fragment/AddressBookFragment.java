/*
 * Shows the logged-in user's contacts as a sticky-header list with a letter side bar, under a
 * header row of shortcuts to role contact lists, search, tags and groups. The base class drives
 * loadData, which fetches contacts_my_member and passes the list to setData. setData builds one
 * first letter per contact from its note name and fills the adapter. Address book and login change
 * events call refreshUI, and they arrive between EventUtils.register in onViewCreated and
 * unregister in onDestroyView. A null mListView, left by unbind, tells the request callback the
 * view is gone.
 */
package com.fentetia.refrigeration.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.ContactsMember;
import com.fenneren.api.bean.ContactsMemberResponse;
import com.fenneren.api.bean.eventbus.AddressBookChangeEvent;
import com.fenneren.api.bean.eventbus.UserLoginChangeEvent;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseNewLazyLoadFragment;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.AddressBookAdapter;
import com.fentetia.refrigeration.ui.PublicRoleMemberContactsActivity;
import com.fentetia.refrigeration.ui.SearchContactMemberActivity;
import com.fentetia.refrigeration.ui.TagManagerActivity;
import com.fentetia.refrigeration.ui.chat.MyGroupActivity;
import com.fentetia.refrigeration.utils.AppCommonUtils;
import com.fentetia.refrigeration.utils.UserUtils;
import com.hyphenate.easeui.widget.EaseSidebar;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * 通讯录首页
 */
public class AddressBookFragment extends BaseNewLazyLoadFragment {

	StickyListHeadersListView mListView;
	EaseSidebar mSideBar;
	TextView mFloatingHeader;

	private AddressBookAdapter mBookAdapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_address_book, container, false);
		ButterKnife.bind(this, root);
		return root;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The header is added to the list rather than laid out separately, so it scrolls away with
		// the contacts.
		View header = LayoutInflater.from(getContext()).inflate(R.layout.address_book_head_layout, null);
		mListView.addHeaderView(header);
		View.OnClickListener listener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int role;
				String title;
				// Driver maps to role 1 and station to role 2. The other-contacts row falls
				// through to the default, so it opens the same role 1 list titled 司机通讯录 as the
				// driver row.
				switch (v.getId()) {
					case R.id.driver_address_book_layout:
						title = "司机通讯录";
						role = 1;
						break;
					case R.id.station_address_book_layout:
						title = "配货站通讯录";
						role = 2;
						break;
					default:
						title = "司机通讯录";
						role = 1;
						break;
				}
				Intent intent = new Intent(getContext(), PublicRoleMemberContactsActivity.class);
				intent.putExtra("role_id", role);
				intent.putExtra("title", title);
				startActivity(intent);
			}
		};
		header.findViewById(R.id.driver_address_book_layout).setOnClickListener(listener);
		header.findViewById(R.id.station_address_book_layout).setOnClickListener(listener);
		header.findViewById(R.id.other_address_book_layout).setOnClickListener(listener);
		header.findViewById(R.id.search_layout).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(getContext(), SearchContactMemberActivity.class));
			}
		});
		header.findViewById(R.id.tag_layout).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(getContext(), TagManagerActivity.class));
			}
		});
		header.findViewById(R.id.group_layout).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The group screen opens only when chatCheckAuthVip returns true; otherwise the
				// tap does nothing here.
				if(!UserUtils.chatCheckAuthVip()) {
					return;
				}
				startActivity(new Intent(getContext(), MyGroupActivity.class));
			}
		});
		// The side bar gets mFloatingHeader as its center view and the inner list from
		// getWrappedList rather than the sticky-header wrapper.
		mSideBar.setCenterBigView(mFloatingHeader);
		mBookAdapter = new AddressBookAdapter();
		mListView.setAdapter(mBookAdapter);
		mSideBar.setListView(mListView.getWrappedList());

		// Registered here and unregistered in onDestroyView, so events reach the fragment only
		// while its view exists.
		EventUtils.register(this);
	}

	@Subscribe
	public void onAddressBookChangeEvent(AddressBookChangeEvent data) {
		refreshUI();
	}

	@Subscribe
	public void onUserLoginChangeEvent(UserLoginChangeEvent data) {
		refreshUI();
	}

	@Override
	protected void loadData() {
		super.loadData();
		// A logged-out user gets an empty list, stopAndDismiss(false) and no request.
		if (!UserUtils.isLogin()) {
			setData(null);
			stopAndDismiss(false);
			return;
		}
		showLoadingDialog();
		HttpApiImpl.getApi().contacts_my_member(
				"",
				new OkHttpClientManager.ResultCallback<ContactsMemberResponse>() {
					@Override
					public void onError(Request request, Exception e) {
						if (mListView == null) {
							return;
						}
						// An error only ends the loading state with false; no toast is shown and
						// the current list stays.
						stopAndDismiss(false);
					}

					@Override
					public void onResponse(ContactsMemberResponse response) {
						if (mListView == null) {
							return;
						}
						// The loading state ends with true on any response, even one that
						// isRightData rejects. A rejected response then shows a toast and leaves
						// the list unchanged.
						stopAndDismiss(true);
						if (!HttpUtils.isRightData(response)) {
							ToastUtils.showToast(response);
						} else {
							setData(response.getList());
						}
					}
				}
		);
	}

	private void setData(List<ContactsMember> list) {
		// A null list, as on the logged-out path, empties the adapter and hides the side bar; an
		// empty non-null list keeps the side bar visible.
		if (list == null) {
			mBookAdapter.clear();
			mSideBar.setVisibility(View.GONE);
			return;
		}
		mSideBar.setVisibility(View.VISIBLE);

		ArrayList<Character> pinYinList = new ArrayList<>();
		// Letters are added in list order, so letter i belongs to member i; for example, three
		// contacts give three letters.
		for (ContactsMember e : list) {
			pinYinList.add(AppCommonUtils.getFirstPinYin(e.getNote_name()));
		}
		mBookAdapter.setFirstLetterList(pinYinList);
		mBookAdapter.clearAndAddAll(list);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		EventUtils.unregister(this);
		ButterKnife.unbind(this);
	}

	@Override
	protected boolean hasLoadMore() {
		return false;
	}
}
