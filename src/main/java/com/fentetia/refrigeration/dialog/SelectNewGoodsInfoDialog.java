/*
 * Bottom-anchored dialog for choosing a goods name from server hot tags, locally stored history
 * tags or typed text. Tapping any tag, or pressing confirm, sends one entity to setResultData.
 * setResultData rejects an empty name, stores the name through GoodsUtils, passes the result to
 * the callback set by setDataCallback and dismisses. The keyboard is hidden on every button click
 * and again whenever the dialog is dismissed.
 */
package com.fentetia.refrigeration.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.CacheDoubleUtils;
import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.CommonIdAndNameEntity;
import com.fenneren.api.bean.GoodsTypeListInfo;
import com.fenneren.api.utils.GsonUtils;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.utils.KeyboardUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.CommonDataCallback;
import com.fenneren.thirdpartlibrary.common.widget.MyGridView;
import com.fenneren.thirdpartlibrary.common.widget.WithClearEditText;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.CommonNewGridSelectAdapter;
import com.fentetia.refrigeration.entity.SelectGoodsInfoResultEntity;
import com.fentetia.refrigeration.utils.GoodsUtils;
import com.fentetia.refrigeration.utils.ListUtils;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

public class SelectNewGoodsInfoDialog extends BaseDialog {
    TextView mCancelLayout;
    TextView mSelectOkLayout;
    WithClearEditText mSearchContentEt;
    MyGridView mHotTagLayout;
    MyGridView mHistoryTagLayout;

    private CommonNewGridSelectAdapter mHotTagAdapter;
    private CommonNewGridSelectAdapter mHistoryTagAdapter;

    public void setDataCallback(CommonDataCallback<SelectGoodsInfoResultEntity> dataCallback) {
        mDataCallback = dataCallback;
    }

    private CommonDataCallback<SelectGoodsInfoResultEntity> mDataCallback;


    public SelectNewGoodsInfoDialog(Activity context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_new_goods_info_layout);
        // Binding has to come first, since both init methods and the dismiss listener use the
        // bound fields.
        ButterKnife.bind(this);
        //初始化热门标签
        initHotTagList();
        //初始化历史标签
        initHistoryTagList();
        // Hides the keyboard whatever closes the dialog, including paths that skip onClick, such
        // as a tag tap or a back press.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                KeyboardUtils.hideInput(mSearchContentEt);
            }
        });

    }

    /**
     * 初始化历史搜索标签
     */
    private void initHistoryTagList() {
        mHistoryTagAdapter = new CommonNewGridSelectAdapter(getContext());
        mHistoryTagLayout.setAdapter(mHistoryTagAdapter);
        mHistoryTagLayout.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long idL) {
                CommonIdAndNameEntity data = mHistoryTagAdapter.getData(position);
                setResultData(data);
            }
        });
        // History names are read as a JSON string array from the double cache under
        // "goods_name_key". Each becomes an entity with an empty id, so picks from history carry
        // no id. When the list is empty or absent, nothing is added and the grid stays empty.
        String json = CacheDoubleUtils.getInstance().getString("goods_name_key");
        List<String> nameList = GsonUtils.parseArray(json, String.class);
        if (ListUtils.notEmpty(nameList)) {
            ArrayList<CommonIdAndNameEntity> list = new ArrayList<>(nameList.size());
            for (String s : nameList) {
                CommonIdAndNameEntity bean = new CommonIdAndNameEntity("", s);
                list.add(bean);
            }
            mHistoryTagAdapter.clearAndAddAll(list);
        }

    }

    /**
     * 初始化热门标签
     */
    private void initHotTagList() {
        mHotTagAdapter = new CommonNewGridSelectAdapter(getContext());
        mHotTagLayout.setAdapter(mHotTagAdapter);
        //货物类型
        HttpApiImpl.getApi().goods_type(new OkHttpClientManager.ResultCallback<GoodsTypeListInfo>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast(e);
            }

            @Override
            public void onResponse(GoodsTypeListInfo response) {
                // Returns early when the bound field is null, so a response arriving after the
                // view fields are cleared touches no views.
                if (mHotTagLayout == null) {
                    return;
                }
                if (HttpUtils.isRightData(response)) {
                    // Server entities keep their own ids, unlike history and typed entries.
                    mHotTagAdapter.addAll(response.getGoods_type());
                } else {
                    ToastUtils.showToast(response);
                }
            }
        });

        mHotTagLayout.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long idL) {
                CommonIdAndNameEntity data = mHotTagAdapter.getData(position);
                setResultData(data);
            }
        });
    }

    public void onClick(View view) {
        // Hides the keyboard before either branch, so it is closed whether the user cancels or
        // confirms.
        KeyboardUtils.hideInput(mSearchContentEt);
        switch (view.getId()) {
            case R.id.cancel_layout:
                dismiss();
                break;
            case R.id.select_ok_layout:
                // The text is taken untrimmed, so input of only spaces passes the empty check in
                // setResultData, while blank input does not.
                String content = mSearchContentEt.getText().toString();
                CommonIdAndNameEntity resultEntity = new CommonIdAndNameEntity("", content);

                setResultData(resultEntity);
                break;
        }
    }

    /**
     * 设置选择的结果
     */
    private void setResultData(CommonIdAndNameEntity result) {
        SelectGoodsInfoResultEntity resultEntity = new SelectGoodsInfoResultEntity();
        // Only null or zero-length names stop here, and the toast leaves the dialog open so the
        // user can change the entry.
        if (TextUtils.isEmpty(result.getName())) {
            ToastUtils.showToast("货物名字不能为空");
            return;
        }
        resultEntity.setId(result.getId());
        resultEntity.setName(result.getName());
        //存储到本地
        GoodsUtils.saveGoodsName(result.getName());
        mDataCallback.callback(resultEntity);
        dismiss();
    }

    @Override
    protected boolean fromBottom() {
        return true;
    }

    @Override
    protected boolean isKeyboardChangeDialog() {
        return false;
    }
}
