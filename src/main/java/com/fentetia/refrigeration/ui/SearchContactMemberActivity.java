/*
 * Searches contacts by keyword and lists the matches, and tapping a match opens that user's
 * profile. Typing toggles the top bar's right button and clears the list when the field is blank.
 * The keyboard's search action and the right button both call the base class's refreshUI and hide
 * the keyboard. loadData reads the keyword, queries the server and hands the result list to
 * setData, which replaces the rows on a refresh; hasLoadMore returns false, so results come as one
 * page.
 */
package com.fentetia.refrigeration.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.ContactsMember;
import com.fenneren.api.bean.ContactsMemberResponse;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseRefreshActivity;
import com.fenneren.thirdpartlibrary.common.utils.EditTextSearchUtils;
import com.fenneren.thirdpartlibrary.common.utils.KeyboardUtils;
import com.fenneren.thirdpartlibrary.common.utils.SimpleTextWatcher;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fenneren.thirdpartlibrary.common.widget.WithClearEditText;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.AddressBookAdapter;
import com.fentetia.refrigeration.utils.AppCommonUtils;
import com.fentetia.refrigeration.utils.UserUtils;
import com.squareup.okhttp.Request;

import java.util.List;

/**
 * 搜索通讯录用户
 */
public class SearchContactMemberActivity extends BaseRefreshActivity {

    WithClearEditText mInputLayout;     // 搜索输入框
    ListView          mListView;
    TopBar            mTopBar;

    /**
     * Holds the result rows; setData fills it, and the item click reads from it by position.
     */
    private AddressBookAdapter mBookAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_contact_member);
        ButterKnife.bind(this);
        mTopBar.setTopBarClickListener(this);
        // The keyboard opens at once so the user can type without first tapping the field.
        KeyboardUtils.showSoftInput(mInputLayout);
        mInputLayout.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // The trimmed text decides, so whitespace alone counts as empty: it clears the
                // list and hides the right button.
                if (TextUtils.isEmpty(mInputLayout.getText().toString().trim())) {
                    mBookAdapter.clear();
                    mTopBar.setRightVisible(false);
                } else {
                    mTopBar.setRightVisible(true);
                }
            }
        });
        mInputLayout.setClearTextListener(new WithClearEditText.ClearTextListener() {
            @Override
            public void onClear(WithClearEditText withClearEditText) {
                mBookAdapter.clear();
            }
        });

        EditTextSearchUtils.setActionSearch(mInputLayout, new EditTextSearchUtils.SearchListener() {
            @Override
            public void onSearch(EditText editText) {
                refreshUI();
                KeyboardUtils.hideKeyboard(getActivity());
            }
        });

        mBookAdapter = new AddressBookAdapter();
        mListView.setAdapter(mBookAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the adapter's data directly, and the member's fuid selects the
                // profile to open.
                ContactsMember bean = mBookAdapter.getData(position);
                UserUtils.toOtherUserInfo(bean.getFuid());
            }
        });
    }

    @Override
    protected void loadData() {
        // An empty keyword stops the refresh with a prompt instead of sending a request.
        String keyword = mInputLayout.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.showToast("请输入搜索内容");
            stopAndDismiss(true);
            return;
        }
        showLoadingDialog();
        HttpApiImpl.getApi().get_contacts_member_by_keyword(keyword, "", new OkHttpClientManager
                .ResultCallback<ContactsMemberResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                // On error no rows change; the refresh is ended through the base helper with
                // false.
                stopAndDismissAndIsShowEmpty(false, mBookAdapter);
            }

            @Override
            public void onResponse(ContactsMemberResponse response) {
                stopAndDismiss(true);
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
        // Only a refresh replaces the rows; otherwise the new list is appended. The not-found
        // toast appears only for an empty result on a refresh.
        if (isRefresh()) {
            if (AppCommonUtils.isEmpty(list)) { // 如果是第一次加载而且没有数据
                ToastUtils.showToast("对不起，没有搜到");
            }
            mBookAdapter.clear();
        }
        mBookAdapter.addAll(list);
    }

    @Override
    protected boolean hasLoadMore() {
        // Paging is off, so each search shows its single result list.
        return false;
    }

    @Override
    public void rightBtnClick() {
        super.rightBtnClick();
        refreshUI();
        KeyboardUtils.hideKeyboard(this);
    }
}
