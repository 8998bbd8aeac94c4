/*
 * A dialog that slides up from the bottom and lets the user pick up to count car lengths from a
 * multi-select grid. Data comes from the cache stored under "car_base_info", or from the server
 * when the cached length list is empty. setData either adds a leading "0" "unlimited" entry or
 * removes every "0" entry, depending on isShowUnlimited. Each tap updates the adapter's selection
 * map, and once the map reaches count entries the dialog confirms by itself. Confirming joins the
 * selected ids and names with commas into one entity for the callback.
 */
package com.fentetia.refrigeration.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.CarBaseInfo;
import com.fenneren.api.bean.CommonIdAndNameEntity;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.AbsAdapter;
import com.fentetia.refrigeration.adapter.BaseMultiSelectListAdapter;
import com.fentetia.refrigeration.utils.AppCache;
import com.fentetia.refrigeration.utils.AppCommonUtils;
import com.fentetia.refrigeration.utils.ListUtils;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class SelectCarLengthDialog extends BaseDialog implements AdapterView.OnItemClickListener {


    GridView mCarLengthListView;
    TextView mLengthLabelTv;

    private CarLengthInfoAdapter mCarLengthAdapter;

    private CommonDialogCallback<CommonIdAndNameEntity> mDialogCallback;

    /**
     * Read only in setData, so it must be set before the data is loaded.
     */
    private boolean isShowUnlimited = false;
    // 可以选择多少个车长，选满后自动确认
    private int count = 1;

    public SelectCarLengthDialog(Activity activity) {
        super(activity);
    }

    public void setShowUnlimited(boolean showUnlimited) {
        isShowUnlimited = showUnlimited;
    }

    public boolean isShowUnlimited() {
        return isShowUnlimited;
    }

    /**
     * Set this before the dialog is created: the label text is chosen in onCreate, while
     * onItemClick reads the threshold on every tap.
     */
    public void setCount(int count) {
        this.count = count;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_car_length_layout);
        ButterKnife.bind(this);
        // The activity from BaseDialog serves as the adapter's context.
        mCarLengthAdapter = new CarLengthInfoAdapter(getActivity());
        mCarLengthListView.setAdapter(mCarLengthAdapter);
        // The cache is used only when its length list is non-empty.
        CarBaseInfo carLengthInfo = AppCache.getCacheData(CarBaseInfo.class, "car_base_info");
        if (HttpUtils.isRightData(carLengthInfo) && ListUtils.notEmpty(carLengthInfo.getCar_length())) {
            setData(carLengthInfo);
        } else {
            initData();
        }
        mCarLengthListView.setOnItemClickListener(this);
        // For example, a count of 3 shows "选择车长：最多3个"; the default of 1 shows the plain label.
        if (count > 1) {
            mLengthLabelTv.setText(String.format("选择车长：最多%d个", count));
        } else {
            mLengthLabelTv.setText("选择车长");
        }
    }


    public void setDialogCallback(CommonDialogCallback<CommonIdAndNameEntity> dialogCallback) {
        mDialogCallback = dialogCallback;
    }

    public void initData() {
        HttpApiImpl.getApi().get_car_base_info(new OkHttpClientManager.ResultCallback<CarBaseInfo>() {

            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast("获取车长信息失败");
            }

            @Override
            public void onResponse(CarBaseInfo response) {
                if (HttpUtils.isRightData(response)) {
                    AppCache.setCacheData(response, "car_base_info");
                    // setData appends with addAll, so this check keeps the lengths from being
                    // added twice.
                    if (mCarLengthAdapter.getCount() <= 0) {
                        setData(response);
                    }
                }
            }
        });
    }

    private void setData(CarBaseInfo carBaseInfo) {
        List<CommonIdAndNameEntity> lengthList = carBaseInfo.getCar_length();
        // A null list is replaced with an empty one so the unlimited entry can still be inserted.
        // The new list is not stored back into carBaseInfo.
        if (lengthList == null) {
            lengthList = new ArrayList<>();
        }

        // Inserts "0"/"不限" at the front unless the first item already has id "0". For example,
        // ["2","4"] becomes ["0","2","4"], and an empty list becomes ["0"].
        if (isShowUnlimited()) {
            if (ListUtils.notEmpty(lengthList)) {
                CommonIdAndNameEntity entity = lengthList.get(0);
                String id = entity.getId();
                if (!TextUtils.equals(id, "0")) {
                    lengthList.add(0, new CommonIdAndNameEntity("0", "不限"));
                }
            } else {
                lengthList.add(0, new CommonIdAndNameEntity("0", "不限"));
            }
        } else {
            // 删除“不限”这个数据
            if (ListUtils.notEmpty(lengthList)) {
                // Removes every item with id "0", wherever it sits, using the iterator so the list
                // can be changed while looping over it.
                Iterator<CommonIdAndNameEntity> iterator = lengthList.iterator();
                while (iterator.hasNext()) {
                    CommonIdAndNameEntity next = iterator.next();
                    if (TextUtils.equals(next.getId(), "0")) {
                        iterator.remove();
                    }
                }
            }
        }
        mCarLengthAdapter.addAll(lengthList);

    }


    private void selectOk() {
        // The selected items are the values of the adapter's selection map.
        Collection<CommonIdAndNameEntity> data = mCarLengthAdapter.getSelectMaps().values();
        if (!ListUtils.notEmpty(data)) {
            ToastUtils.showToast("请选择车长");
            return;
        }
        // For example, selections ("2","4.2") and ("3","6.8") give ids "2,3," and names
        // "4.2米,6.8米,". The substrings below trim the trailing comma to "2,3" and "4.2米,6.8米". The
        // check above guarantees at least one entry, so the trim always has a comma to remove.
        String ids = "";
        String names = "";
        for (CommonIdAndNameEntity entity : data) {
            String id = entity.getId();
            ids += id + ",";
            // The unlimited entry gets no metre suffix, matching how the adapter displays it.
            if (TextUtils.equals(id, "0")) {
                names += entity.getName() + ",";
            } else {
                names += entity.getName() + "米,";
            }

        }
        String idString = ids.substring(0, ids.length() - 1);
        String nameString = names.substring(0, names.length() - 1);

        if (mDialogCallback != null) {
            CommonIdAndNameEntity entity = new CommonIdAndNameEntity(idString, nameString);
            mDialogCallback.onResponse(entity);
        }
        dismiss();
    }

    public void onViewClicked() {
        selectOk();
    }

    @Override
    protected boolean fromBottom() {
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        mCarLengthAdapter.putNegative(position);
        // With the default count of 1, the first tap confirms straight away.
        if (mCarLengthAdapter.getSelectMaps().size() == count) {
            selectOk();
        }

    }

    /**
     * Shows each length with a "米" suffix, except id "0". An item is highlighted when the
     * inherited mSelectMap holds an entry at its position.
     */
    public class CarLengthInfoAdapter extends BaseMultiSelectListAdapter<CommonIdAndNameEntity> {

        public CarLengthInfoAdapter(Context context) {
            super(context, R.layout.item_select_car_type_length);
        }

        @Override
        public void showData(AbsAdapter<CommonIdAndNameEntity>.ViewHolder viewHolder, CommonIdAndNameEntity data, int position) {
            TextView contentTv = viewHolder.getView(R.id.content);
            View rootLayout = viewHolder.getView(R.id.root_layout);
            String id = data.getId();
            if (TextUtils.equals(id, "0")) {// 不限
                contentTv.setText(data.getName());
            } else {
                contentTv.setText(data.getName() + "米");
            }

            // A null entry at this position means the item is not selected, so it gets the
            // line-color background with gray text.
            CommonIdAndNameEntity selectData = mSelectMap.get(position);
            if (selectData == null) {
                rootLayout.setBackgroundResource(R.drawable.line_color_round_shape);
                contentTv.setTextColor(AppCommonUtils.getCustomColor(R.color.color_66));
            } else {
                rootLayout.setBackgroundResource(R.drawable.main_color_round_shape);
                contentTv.setTextColor(AppCommonUtils.getCustomColor(R.color.white_color));
            }
        }
    }
}
