/*
 * Lists the members of one tag and lets the user tick contacts into the process-wide selection map
 * held by SelectContactMemberEvent, showing the map's size on the top bar's right button. The tag
 * arrives as a Serializable extra and the gid as a string extra, and both go into the member
 * request. The right button posts SelectContactMemberEvent and closes the screen, so a subscriber
 * such as SettingTagActivity can read the map.
 */
package com.fentetia.refrigeration.ui.contact;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.ContactsMember;
import com.fenneren.api.bean.ContactsMemberResponse;
import com.fenneren.api.bean.GetContactsTagResponse;
import com.fenneren.api.bean.eventbus.SelectContactMemberEvent;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseListFunctionAdapter;
import com.fenneren.thirdpartlibrary.common.base.BaseMultiSelectAdapter;
import com.fenneren.thirdpartlibrary.common.base.BaseRefreshActivity;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.squareup.okhttp.Request;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 查看分类联系人
 */
public class TagMemberListActivity extends BaseRefreshActivity {

	TopBar mTopBar;

	ListView mListView;

	private GetContactsTagResponse.ContactsTag mTag;

	private AddressBookAdapter mBookAdapter;
	private String mGid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tag_member_list);
		ButterKnife.bind(this);
		mTopBar.setTopBarClickListener(this);

		Serializable data = getIntent().getSerializableExtra("data");

		// When the extra is missing or of the wrong type, the screen stays open with no title and
		// no adapter, and the mTag check in loadData stops any request.
		if (data == null || !(data instanceof GetContactsTagResponse.ContactsTag)) {
			ToastUtils.showToast("标签数据为空");
			return;
		}

		mTag = (GetContactsTagResponse.ContactsTag) data;
		mTopBar.setTitle(mTag.getName());

		mGid = getIntent().getStringExtra("gid");
		//获取数据
		mBookAdapter = new AddressBookAdapter();
		mListView.setAdapter(mBookAdapter);
		refreshUI();
	}

	@Override
	protected void loadData() {
		if (mTag == null) {
			ToastUtils.showToast("标签数据为空");
			return;
		}
		showLoadingDialog();
		HttpApiImpl.getApi().get_contacts_tag_member(mTag.getId(), mGid, new OkHttpClientManager.ResultCallback<ContactsMemberResponse>() {
			@Override
			public void onError(Request request, Exception e) {
				// mListView is null once unbind has run in onDestroy, so a late failure leaves the
				// views alone.
				if(mListView == null){
					return;
				}
				stopAndDismissAndIsShowEmpty(false, mBookAdapter);
			}

			@Override
			public void onResponse(ContactsMemberResponse response) {
				dismissLoadingDialog();
				if (HttpUtils.isRightData(response)) {
					setData(response.getList());
				} else {
					ToastUtils.showToast(response);
				}
				stopAndDismissAndIsShowEmpty(true, mBookAdapter);
			}
		});
	}

	private void setData(List<ContactsMember> list) {
		mBookAdapter.clearAndAddAll(list);
	}


	@Override
	public void rightBtnClick() {
		super.rightBtnClick();
		// The event carries no data; subscribers read the shared map, which each click on this
		// screen has already updated.
		EventUtils.post(new SelectContactMemberEvent());
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ButterKnife.unbind(this);
	}

	public class AddressBookAdapter extends BaseMultiSelectAdapter<ContactsMember> {

		@Override
		public void showData(BaseListFunctionAdapter.ViewHolder holder, final ContactsMember data, final int position) {
			holder.setImage(R.id.user_head_layout, "http://cdn.example/uploads/pic/" + data.getPhoto_100());
			if (!TextUtils.isEmpty(data.getNote_name())) {
				holder.setText(R.id.name_tv, data.getNote_name());
			} else {
				holder.setText(R.id.name_tv, data.getTruename());
			}
			holder.setText(R.id.other_info_tv, data.getRole_name());

			// Selection is kept twice: by list position in the base adapter's mSelectMap and by
			// fuid in this shared map. Entries chosen here or earlier therefore reach whichever
			// screen reads the map.
			final Map<String, ContactsMember> memberMap = SelectContactMemberEvent.getSelectContactMemberMap();

			ContactsMember member = memberMap.get(data.getFuid());
			// A member already in the shared map is shown as selected and takes its canDelete flag
			// from there; members seeded by SettingTagActivity have it false, so they cannot be
			// unticked.
			if (member != null) {
				data.setCanDelete(member.isCanDelete());
				mSelectMap.put(position, member);
			}

			//判断用户是否已添加
			final ContactsMember selectMember = mSelectMap.get(position);
			final ImageView imageView = holder.getView(R.id.select_iv);
			// An in_group value of "1" forces the ticked icon and blocks toggling, whatever either
			// map holds.
			if (TextUtils.equals(data.getIn_group(), "1")) {
				data.setCanDelete(false);
				imageView.setImageResource(R.mipmap.xuanze_s);
			} else if (selectMember == null) {
				imageView.setImageResource(R.mipmap.xuanze_d);
			} else {
				imageView.setImageResource(R.mipmap.xuanze_s);
			}

			holder.setOnClickListener(R.id.root_layout, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Taps are ignored on rows whose canDelete is false, which keeps existing
					// members in the selection.
					if (!data.isCanDelete())
						return;
					// Toggles the row in both maps together, then redraws the list and refreshes
					// the count.
					if (mSelectMap.get(position) == null) {
						mSelectMap.put(position, data);
						memberMap.put(data.getFuid(), data);
					} else {
						mSelectMap.remove(position);
						memberMap.remove(data.getFuid());
					}
					notifyDataSetChanged();
					updateCount();
				}
			});

		}

		private void updateCount() {
			if(mTopBar == null){
				return;
			}
			// Counts the whole shared map, not only this list, so entries put there by other
			// screens are included: a map with 3 entries shows 完成(3).
			int size = SelectContactMemberEvent.getSelectContactMemberMap().size();
			mTopBar.setRightText(String.format("完成(%s)", size));
		}

		@Override
		protected int getLayoutRes(int position) {
			return R.layout.item_select_contact_member_layout;
		}
	}
}
