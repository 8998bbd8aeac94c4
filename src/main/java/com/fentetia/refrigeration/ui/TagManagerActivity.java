/*
 * Shows the user's contact tags as a list, with each row read as the tag name followed by its
 * count, and each row can be swiped to delete or tapped to edit. onCreate binds the views, builds
 * a swipe menu with one delete item and installs the adapter. It then starts the first fetch and
 * registers on the event bus. A deletion calls the server and, on success, reloads the whole list,
 * while a TagChangeEvent calls the base class's refreshUI. Tapping a row opens SettingTagActivity
 * with the tag's id, and the add row opens AddNewTagActivity. onDestroy unbinds the views and
 * unregisters from the bus.
 */
package com.fentetia.refrigeration.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.BaseEntity;
import com.fenneren.api.bean.GetContactsTagResponse;
import com.fenneren.api.bean.eventbus.TagChangeEvent;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseListAdapter;
import com.fenneren.thirdpartlibrary.common.base.BaseListFunctionAdapter;
import com.fenneren.thirdpartlibrary.common.base.BaseRefreshActivity;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.ui.contact.AddNewTagActivity;
import com.fentetia.refrigeration.ui.contact.SettingTagActivity;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.squareup.okhttp.Request;

import org.greenrobot.eventbus.Subscribe;

/**
 * 自定义标签管理
 */
public class TagManagerActivity extends BaseRefreshActivity implements AdapterView.OnItemClickListener {

    /**
     * These fields are assigned by the generated view binder during ButterKnife.bind and nulled on
     * unbind. They are not private so that the binder, which sits in the same package, can write
     * them.
     */
    TopBar mTopBar;
    TextView mAddTagLayout;
    SwipeMenuListView mListView;
    /**
     * Holds the tags currently shown. Positions from both the swipe menu and item clicks index
     * straight into it.
     */
    private UserTagAdapter mTagAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tag_manager);
        ButterKnife.bind(this);
        mTopBar.setTopBarClickListener(this);

        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                // Only one item is added, so the menu index passed to onMenuItemClick can only be
                // 0, which is why it is not checked.
                SwipeMenuItem deleteItem = new SwipeMenuItem(getApplicationContext());
                deleteItem.setBackground(R.color.main_app_color);
                // set item title
                deleteItem.setTitle("删除");
                // set item title color
                deleteItem.setTitleColor(Color.WHITE);
                // set item width
                deleteItem.setWidth(DensityUtil.dp2px(90));
                // set item title font size
                deleteItem.setTitleSize(14);

                menu.addMenuItem(deleteItem);
            }
        };
        mListView.setMenuCreator(creator);
        mListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                delTag(position);
                // Returning false lets the list close the open swipe menu after the tap.
                return false;
            }
        });
        mTagAdapter = new UserTagAdapter();
        mListView.setAdapter(mTagAdapter);
        mListView.setOnItemClickListener(this);

        mListView.setCloseInterpolator(new BounceInterpolator());
        mListView.setOpenInterpolator(new BounceInterpolator());

        // This is the first fetch. Later reloads come from a successful deletion.
        loadData();
        EventUtils.register(this);
    }

    @Subscribe
    public void onTagChangeEvent(TagChangeEvent event) {
        refreshUI();
    }

    private void delTag(int pos) {
        // The dialog is dismissed in both callbacks, so it does not stay up once the request ends.
        showLoadingDialog();
        // The id is read before the request is sent, so a reload that reorders the adapter cannot
        // change which tag is deleted.
        String id = mTagAdapter.getData(pos).getId();
        HttpApiImpl.getApi().del_contacts_tag(id, new OkHttpClientManager.ResultCallback<BaseEntity>() {
            @Override
            public void onError(Request request, Exception e) {
                dismissLoadingDialog();
                ToastUtils.showToast(e);
            }

            @Override
            public void onResponse(BaseEntity response) {
                dismissLoadingDialog();
                if (HttpUtils.isRightData(response)) {
                    // On success the list is fetched again rather than the row being removed
                    // locally, so the shown names and counts come from the server.
                    loadData();
                } else {
                    ToastUtils.showToast(response);
                }
            }
        });
    }

    @Override
    public void loadData() {
        HttpApiImpl.getApi().get_contacts_tag(new OkHttpClientManager.ResultCallback<GetContactsTagResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                // This reports a failed load to the base refresh activity. The adapter keeps
                // whatever it showed before.
                stopAndDismiss(false);
            }

            @Override
            public void onResponse(GetContactsTagResponse response) {
                // After onDestroy has run ButterKnife.unbind, mListView is null, so a response
                // arriving after that stops here before touching any view.
                if (mListView == null) return;
                stopAndDismiss(true);
                if (HttpUtils.isRightData(response)) {
                    // The adapter's contents are replaced wholesale by the returned list.
                    mTagAdapter.clearAndAddAll(response.getList());
                } else {
                    ToastUtils.showToast(response);
                }
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is used directly as the adapter index, because no header rows are added to
        // this list here.
        String tagId = mTagAdapter.getData(position).getId();
        Intent intent = new Intent(getContext(), SettingTagActivity.class);
        intent.putExtra("tag_id", tagId);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the view fields, which is what the null check in loadData's response
        // relies on.
        ButterKnife.unbind(this);
        // This pairs with the register call in onCreate, so the bus stops delivering
        // TagChangeEvent to this destroyed activity.
        EventUtils.unregister(this);
    }

    /**
     * The binder calls this from the add-tag row's click listener.
     */
    public void onClick() {
        startActivity(new Intent(this, AddNewTagActivity.class));
    }

    @Override
    protected boolean hasLoadMore() {
        // All tags arrive in a single response, so there is no paging.
        return false;
    }

    private class UserTagAdapter extends BaseListAdapter<GetContactsTagResponse.ContactsTag> {
        @Override
        protected int getLayoutRes(int position) {
            return R.layout.item_user_tag_layout;
        }

        @Override
        public void showData(BaseListFunctionAdapter.ViewHolder holder, GetContactsTagResponse.ContactsTag item, int position) {
            // For example, a tag named "Clients" with a count of 5 is shown as "Clients(5)".
            holder.setText(R.id.content_tv, String.format("%s(%s)", item.getName(), item.getCount()));
        }
    }
}
