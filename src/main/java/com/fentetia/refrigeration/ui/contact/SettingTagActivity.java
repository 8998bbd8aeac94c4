/*
 * Shows one contact tag: a header with its name and member count, then its members in a list
 * grouped under pinyin-letter headers, each row with a delete action reached by scrolling
 * sideways. loadData sends two requests, one for the tag info and one for its members. The member
 * result fills the adapter and also reseeds the process-wide selection map held by
 * SelectContactMemberEvent, marking every current member as not removable. When a
 * SelectContactMemberEvent arrives, the map's contents become the new member list and are sent to
 * the server in one batch. Successful adds or deletes post TagChangeEvent, which makes this screen
 * reload, and onDestroy empties the shared map.
 */
package com.fentetia.refrigeration.ui.contact;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.panosdk.plugin.indoor.util.ScreenUtils;
import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.BaseEntity;
import com.fenneren.api.bean.ContactsMember;
import com.fenneren.api.bean.ContactsMemberResponse;
import com.fenneren.api.bean.GetContactsTagInfo;
import com.fenneren.api.bean.eventbus.SelectContactMemberEvent;
import com.fenneren.api.bean.eventbus.TagChangeEvent;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.base.BaseHeadListViewAdapter;
import com.fenneren.thirdpartlibrary.common.base.BaseListFunctionAdapter;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.KeyboardUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.ui.SelectContactMemberActivity;
import com.fentetia.refrigeration.utils.AppCommonUtils;
import com.fentetia.refrigeration.utils.UserListComparator;
import com.fentetia.refrigeration.utils.UserUtils;
import com.fentetia.refrigeration.widget.CustomDialog;
import com.github.promeg.pinyinhelper.Pinyin;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * 标签设置页面
 */

public class SettingTagActivity extends BaseActivity {

	TopBar mTopBar;

	StickyListHeadersListView mListView;
	private TextView mTagNameEt;
	private TextView mMemberCountTv;

	private AddressBookAdapter mBookAdapter;

	/**
	 * Set only after a successful tag-info response; until then, taps on the name header are
	 * ignored.
	 */
	private GetContactsTagInfo.ContactsTagInfo mTagInfo;
	private String mTagId;
	/**
	 * Read once in onCreate; the adapter uses it to make each row's content one full screen wide.
	 */
	private int mScreenWidth;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting_tag);
		ButterKnife.bind(this);
		mTopBar.setTopBarClickListener(this);

		mBookAdapter = new AddressBookAdapter();
		mListView.setAdapter(mBookAdapter);
		//注册
		EventUtils.register(this);

		// Tag id from the launching intent; when it is empty, loadData shows a toast and sends no
		// request.
		mTagId = getIntent().getStringExtra("tag_id");
		View headerView = LayoutInflater.from(this).inflate(R.layout.update_tag_header_layout, null);
		mTagNameEt = (TextView) headerView.findViewById(R.id.tag_name_et);

		mTagNameEt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The tag info has not loaded yet, so there is no current name to pass to the
				// rename screen.
				if (mTagInfo == null) {
					return;
				}
				Intent intent = new Intent(getContext(), UpdateTagNameActivity.class);
				intent.putExtra("tag_id", mTagId);
				intent.putExtra("title", mTagInfo.getName());
				startActivity(intent);
			}
		});
		mMemberCountTv = (TextView) headerView.findViewById(R.id.member_count_tv);
		View addMemberLayout = headerView.findViewById(R.id.add_member_layout);
		addMemberLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				KeyboardUtils.hideKeyboard(getActivity());
				startActivity(new Intent(getContext(), SelectContactMemberActivity.class));
			}
		});
		mListView.addHeaderView(headerView);
		loadData();
		EventUtils.register(this);
		mScreenWidth = ScreenUtils.getScreenWidth(getContext());
	}

	/**
	 * Asks for confirmation first; only the dialog's right-hand button is given a listener, and
	 * that listener calls callDelApi.
	 */
	private void delMember(final int position) {
		CustomDialog dialog = new CustomDialog(this);
		dialog.setCustomMessage("是否从标签中删除此联系人？");
		dialog.setLeftText("取消");
		dialog.setRightText("删除");
		dialog.setRightListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				callDelApi(position);
			}
		});
		dialog.show();
	}

	private void callDelApi(final int position) {
		showLoadingDialog();
		// The member is looked up when the user confirms, using the position captured when the row
		// was drawn; the request sends the member's id, not its fuid.
		ContactsMember menuItem = mBookAdapter.getData(position);
		HttpApiImpl.getApi().del_contacts_member_tag(menuItem.getId(), new OkHttpClientManager.ResultCallback<BaseEntity>() {
			@Override
			public void onError(Request request, Exception e) {
				dismissLoadingDialog();
				ToastUtils.showToast(e);
			}

			@Override
			public void onResponse(BaseEntity response) {
				dismissLoadingDialog();
				// On success the list is reloaded from the server and TagChangeEvent is posted,
				// which this screen's own onTagChangeEvent subscriber answers with another load.
				if (HttpUtils.isRightData(response)) {
					loadData();
					EventUtils.post(new TagChangeEvent());
				} else {
					ToastUtils.showToast(response);
				}
			}
		});
	}

	/**
	 * Reloads both the tag info and the members whenever TagChangeEvent is posted, including by
	 * this screen's own add and delete callbacks.
	 */
	@Subscribe
	public void onTagChangeEvent(TagChangeEvent event) {
		loadData();
	}


	protected void loadData() {
		if (TextUtils.isEmpty(mTagId)) {
			ToastUtils.showToast("标签id为空");
			return;
		}
		// One loading dialog covers both requests below, and each callback dismisses it.
		showLoadingDialog();
		//获取标签信息
		HttpApiImpl.getApi().get_contacts_tag_info(mTagId, new OkHttpClientManager.ResultCallback<GetContactsTagInfo>() {
			@Override
			public void onError(Request request, Exception e) {
				dismissLoadingDialog();
			}

			@Override
			public void onResponse(GetContactsTagInfo response) {
				dismissLoadingDialog();
				if (HttpUtils.isRightData(response)) {
					setData(response.getInfo());
				} else {
					ToastUtils.showToast(response);
				}
			}
		});
		// The second argument is an empty string here, whereas TagMemberListActivity passes its
		// gid.
		HttpApiImpl.getApi().get_contacts_tag_member(mTagId,"", new OkHttpClientManager.ResultCallback<ContactsMemberResponse>() {
			@Override
			public void onError(Request request, Exception e) {
				// mTopBar is nulled by unbind in onDestroy, so a reply that arrives after the
				// screen closes returns here without touching any views.
				if (mTopBar == null) {
					return;
				}
				dismissLoadingDialog();
			}

			@Override
			public void onResponse(ContactsMemberResponse response) {
				if (mTopBar == null) {
					return;
				}
				dismissLoadingDialog();
				if (HttpUtils.isRightData(response)) {
					setMemberData(response.getList());
				} else {
					ToastUtils.showToast(response);
				}
			}
		});
	}

	/**
	 * Replaces the shared selection map with exactly the server's members, keyed by fuid, so a
	 * selection screen that reads the map starts with them already chosen. setCanDelete(false)
	 * lets TagMemberListActivity refuse to untick them. With an empty list, the map ends up empty.
	 */
	private void setMemberData(List<ContactsMember> list) {
		mBookAdapter.clearAndAddAll(list);
		Map<String, ContactsMember> map = SelectContactMemberEvent.getSelectContactMemberMap();
		map.clear();
		if (AppCommonUtils.notEmpty(list)) {
			for (ContactsMember member : list) {
				member.setCanDelete(false);
				map.put(member.getFuid(), member);
			}
		}
	}

	private void setData(GetContactsTagInfo.ContactsTagInfo tagInfo) {
		this.mTagInfo = tagInfo;
		mTagNameEt.setText(mTagInfo.getName());
		// The count comes from the tag info: a count of 5 shows 标签成员(5).
		mMemberCountTv.setText(String.format("标签成员(%s)", mTagInfo.getCount()));
	}

	@Subscribe
	public void onSelectContactMemberEvent(SelectContactMemberEvent event) {
		// The map now holds the old members plus any chosen on a selection screen. They are sorted
		// with UserListComparator before they replace the adapter's rows, and the header count is
		// taken from the adapter, not from the server.
		Map<String, ContactsMember> data = SelectContactMemberEvent.getSelectContactMemberMap();
		ArrayList<ContactsMember> members = new ArrayList<>(data.values());
		Collections.sort(members, new UserListComparator());
		mBookAdapter.clearAndAddAll(members);
		mMemberCountTv.setText(String.format("标签成员(%s)", mBookAdapter.getCount()));
		// There is nothing to send when the map is empty; this return also keeps the substring
		// below from running with an end index of -1.
		if(AppCommonUtils.isEmpty(members)){
			return;
		}
		StringBuilder builder = new StringBuilder();
		for (ContactsMember member : members) {
			builder.append(member.getFuid());
			builder.append(",");
		}
		// Drops the trailing comma: fuids a, b and c build "a,b,c," and become "a,b,c".
		String ids = builder.substring(0, builder.length() - 1);
		//调用接口，设置标签
		showLoadingDialog();
		// All members, old and new, go in one call; on success a reload replaces the locally
		// sorted list with the server's data.
		HttpApiImpl.getApi().add_contacts_batch_member(mTagId, ids, new OkHttpClientManager.ResultCallback<BaseEntity>() {
			@Override
			public void onError(Request request, Exception e) {
				dismissLoadingDialog();
			}

			@Override
			public void onResponse(BaseEntity response) {
				dismissLoadingDialog();
				if (HttpUtils.isRightData(response)) {
					EventUtils.post(new TagChangeEvent());
					loadData();
				} else {
					ToastUtils.showToast(response);
				}
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ButterKnife.unbind(this);
		// Empties the shared selection map so the next screen that reads it does not see this
		// tag's members.
		SelectContactMemberEvent.getSelectContactMemberMap().clear();
		EventUtils.unregister(this);
	}

	/**
	 * Holds the rows of tag members; as a BaseHeadListViewAdapter it also supplies the sticky
	 * section headers through getHeaderId and showHeadData.
	 */
	public class AddressBookAdapter extends BaseHeadListViewAdapter<ContactsMember> {


		@Override
		public void showData(BaseListFunctionAdapter.ViewHolder holder, final ContactsMember data, final int position) {
			holder.setImage(R.id.user_head_layout, "http://cdn.example/uploads/pic/" + data.getPhoto_100());
			// A note name, when set, is shown in place of the real name.
			if (!TextUtils.isEmpty(data.getNote_name())) {
				holder.setText(R.id.name_tv, data.getNote_name());
			} else {
				holder.setText(R.id.name_tv, data.getTruename());
			}
			// Rows with role id "1" show the plate number and vehicle length joined by a space;
			// all other rows show the company name.
			if (TextUtils.equals(data.getRole_id(), "1")) {
				//司机
				holder.setText(R.id.other_info_tv, data.getPlate_number() + " " + data.getVehicle_length());
			} else {
				holder.setText(R.id.other_info_tv, data.getCompany_name());
			}
			final View contentLayout = holder.getView(R.id.content_layout);
			ViewGroup.LayoutParams params = contentLayout.getLayoutParams();
			// Makes the row content exactly one screen wide, so anything beside it in the
			// horizontal scroll view, such as the delete area, starts past the right edge and is
			// reached by scrolling.
			params.width = mScreenWidth;
			contentLayout.setLayoutParams(params);

			final HorizontalScrollView scrollView = holder.getView(R.id.scroll_view);
			holder.setOnClickListener(R.id.del_layout, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					delMember(position);
					// Scrolls the row back to its start so the delete area is hidden again after
					// the tap.
					scrollView.smoothScrollTo(0, 0);
				}
			});
			contentLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					scrollView.smoothScrollTo(0, 0);
					UserUtils.toOtherUserInfo(data.getFuid());
				}
			});
		}

		@Override
		protected int getLayoutRes(int position) {
			return R.layout.item_add_new_tag_member_layout;
		}

		@Override
		public long getHeaderId(int position) {
			// Rows whose note names give the same value from getFirstPinYin share one sticky
			// header.
			ContactsMember member = getData(position);
			return AppCommonUtils.getFirstPinYin(member.getNote_name());
		}

		@Override
		protected void showHeadData(BaseListFunctionAdapter.ViewHolder holder, ContactsMember item, int position) {
			ContactsMember member = getData(position);
			String note_name = member.getNote_name();
			if (!TextUtils.isEmpty(note_name)) {
				// The header shows the first pinyin letter of the note name's first character,
				// upper-cased: a name whose first character reads "li" shows L. Without a note
				// name, the header is #.
				holder.setText(R.id.content_tv, Pinyin.toPinyin(note_name.charAt(0)).substring(0, 1).toUpperCase());
			} else {
				holder.setText(R.id.content_tv, "#");
			}
		}

		@Override
		protected int getHeadLayoutRes(int position) {
			return R.layout.item_address_book_head_layout;
		}

	}
}
