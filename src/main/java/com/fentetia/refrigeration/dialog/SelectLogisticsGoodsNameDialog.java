/*
 * Lets the user pick or type a goods name and hands it to a callback supplied by the caller.
 * onCreate binds the views and sets up two grids, one for the user's own past entries and one for
 * suggested names, then initData fills both from the local cache and a network request. Tapping a
 * past entry returns it directly. Tapping a suggestion or confirming typed text goes through
 * select_ok, which also records the value at the front of the saved history. Every path ends in
 * dismiss, which hides the keyboard.
 */
package com.fentetia.refrigeration.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.GetNameListResponse;
import com.fenneren.api.cache.CacheUtils;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.utils.KeyboardUtils;
import com.fenneren.thirdpartlibrary.common.utils.SimpleTextWatcher;
import com.fenneren.thirdpartlibrary.common.widget.CommonDataCallback;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.AbsAdapter;
import com.fentetia.refrigeration.utils.ListUtils;
import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

//选择物流时使用的对话框
public class SelectLogisticsGoodsNameDialog extends BaseDialog {

    GridView mGridView;
    EditText mInputContentEt;
    TextView mSelectOk;
    GridView mGoodsNameGridView;

    /**
     * Backs mGridView with the user's past entries.
     */
    private DataAdapter mDataAdapter;
    private CommonDataCallback<String> mCallback;
    /**
     * Holds the history loaded in initData. select_ok prepends to its list and saves it back under
     * the same cache key, and creates it when nothing was cached.
     */
    private UserInputCacheEntity mCacheData;// 用户输入的数据缓存到数据中

    public void setCallback(CommonDataCallback<String> callback) {
        mCallback = callback;
    }

    public SelectLogisticsGoodsNameDialog(Activity ctx) {
        super(ctx);
    }

    /**
     * Backs mGoodsNameGridView with suggested names from the cache or the server.
     */
    private DataAdapter mNameSelectAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_logistics_goods_name_layout);
        ButterKnife.bind(this);

        mGoodsNameGridView.setVisibility(View.VISIBLE);
        mGridView.setVisibility(View.VISIBLE);

        mDataAdapter = new DataAdapter(getContext());
        mGridView.setAdapter(mDataAdapter);

        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                KeyboardUtils.hideInput(mInputContentEt);
                if (mCallback == null) {
                    dismiss();
                    return;
                }
                // A tap on a history entry returns that entry unchanged and does not reorder or
                // re-save the history.
                String data = mDataAdapter.getData(position);
                mCallback.callback(data);
                dismiss();
            }
        });

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                KeyboardUtils.hideKeyboard(getActivity());
            }
        });

        mInputContentEt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // The confirm button shows only while the field holds text. Text made only of
                // spaces still shows it, and select_ok then gets an empty trimmed string and just
                // dismisses.
                if (TextUtils.isEmpty(s)) {
                    mSelectOk.setVisibility(View.GONE);
                } else {
                    mSelectOk.setVisibility(View.VISIBLE);
                }
            }
        });

        mNameSelectAdapter = new DataAdapter(getContext());
        mGoodsNameGridView.setAdapter(mNameSelectAdapter);
        mGoodsNameGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String data = mNameSelectAdapter.getData(position);
                select_ok(data);
            }
        });
        // Runs last because it fills both adapters created above.
        initData();
    }

    private void initData() {
        // 需要显示推荐的和用户自己编辑的
        List<String> nameList = CacheUtils.getCacheData(new TypeToken<List<String>>() {
        }, "get_name_list");

        // Cached suggestions are shown at once, before the request below returns.
        if (nameList != null) {
            mNameSelectAdapter.clearAndAddAll(nameList);
        }

        HttpApiImpl.getApi().get_name_list(new OkHttpClientManager.ResultCallback<GetNameListResponse>() {
            @Override
            public void onResponse(GetNameListResponse response) {
                if (HttpUtils.isRightData(response)) {
                    List<String> list = response.getNames();
                    CacheUtils.setCacheData(list, "get_name_list");

                    // Fresh names always replace the cached copy but reach the grid only when it
                    // is empty. If a cached list was shown this time, the new names appear on a
                    // later opening.
                    if (mNameSelectAdapter.getCount() <= 0) {
                        mNameSelectAdapter.addAll(response.getNames());
                    }
                }
            }

            @Override
            public void onError(Request request, Exception e) {

            }
        });

        String[] filters = {
                "publish_logistics_user_input"
        };
        // User history is read through a filter array holding the same key that select_ok writes.
        mCacheData = CacheUtils.getCacheData(UserInputCacheEntity.class, filters);
        if (mCacheData != null && ListUtils.notEmpty(mCacheData.getList())) {
            List<String> contentList = mCacheData.getList();
            mDataAdapter.addAll(contentList);
        }
    }

    public void select_ok(String content) {
        // Empty content closes the dialog without calling back or touching the history.
        if (TextUtils.isEmpty(content)) {
            dismiss();
            return;
        }
        KeyboardUtils.hideInput(mInputContentEt);
        if (mCallback == null) {
            dismiss();
            return;
        }
        List<String> list;
        if (mCacheData != null && mCacheData.getList() != null) {
            list = mCacheData.getList();
        } else {
            list = new ArrayList<>();
            mCacheData = new UserInputCacheEntity(list);
        }
        // The newest entry goes first and the list is capped at 12. With 12 saved items, adding
        // one gives 13 and the last, oldest one is dropped. Repeats are not merged, so the same
        // name can appear twice.
        list.add(0, content);
        if (list.size() > 12) {
            list.remove(list.size() - 1);
        }
        // The history is saved before the callback runs and the dialog closes.
        CacheUtils.setCacheData(mCacheData, "publish_logistics_user_input");
        mCallback.callback(content);
        dismiss();
    }

    @Override
    protected boolean fromBottom() {
        return true;
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_layout:
                dismiss();
                break;
            case R.id.select_ok:
                // The text is trimmed before select_ok checks it for emptiness.
                select_ok(mInputContentEt.getText().toString().trim());
                break;
        }
    }

    /**
     * Wraps the history list so that it is cached as one object.
     */
    private class UserInputCacheEntity {
        private List<String> list;

        public UserInputCacheEntity() {
        }

        public UserInputCacheEntity(List<String> list) {
            this.list = list;
        }

        public List<String> getList() {
            return list;
        }

        public void setList(List<String> list) {
            this.list = list;
        }
    }

    private class DataAdapter extends AbsAdapter<String> {

        public DataAdapter(Context context) {
            super(context, R.layout.item_select_logistics_goods_name_layout);
        }

        @Override
        public void showData(ViewHolder vh, String data, int position) {
            vh.setText(R.id.content_tv, data);
        }
    }
}
