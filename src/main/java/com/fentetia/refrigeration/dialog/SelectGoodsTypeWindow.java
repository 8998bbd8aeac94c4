/*
 * Shows a popup for choosing a goods category beneath the category held in AppCache and reports
 * the choice as a CommonIdAndNameEntity. The constructor binds the views, builds four adapters
 * with their click handlers and then calls makeData. makeData shows either a single grid or a left
 * list with a right grid, depending on whether the first child category has children of its own. A
 * recently used grid is read from and written to a cache keyed by the current category id. A pick
 * in any grid reports the entry and closes the window; in the two category grids, picks past the
 * first entry are also saved to that cache.
 */
package com.fentetia.refrigeration.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

import com.fenneren.api.bean.CommonIdAndNameEntity;
import com.fenneren.api.bean.FrozenGoodsClassifyEntity;
import com.fenneren.api.cache.CacheUtils;
import com.fenneren.thirdpartlibrary.common.widget.CommonDataCallback;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.ClassifyCacheItemAdapter;
import com.fentetia.refrigeration.adapter.ClassifyItemAdapter;
import com.fentetia.refrigeration.adapter.MultiChildLeftAdapter;
import com.fentetia.refrigeration.config.Config;
import com.fentetia.refrigeration.utils.AppCache;
import com.fentetia.refrigeration.utils.AppCommonUtils;
import com.fentetia.refrigeration.utils.ListUtils;
import com.fentetia.refrigeration.widget.BasePopWindow;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class SelectGoodsTypeWindow extends BasePopWindow implements
        PopupWindow.OnDismissListener {

    public void setCallback(CommonDataCallback<CommonIdAndNameEntity> mCallback) {
        this.mCallback = mCallback;
    }

    private CommonDataCallback<CommonIdAndNameEntity> mCallback;
    GridView mTypeGridView;
    LinearLayout mOneChildLayout;
    ListView mLeftListView;
    GridView mMultiTypeGridView;
    LinearLayout mMultiChildLayout;
    GridView mCommonSelectGridView;
    LinearLayout mRootLayout;

    /**
     * Id of the category that was current when the window was built, or null if AppCache had none;
     * it forms part of the cache key for recent picks.
     */
    private String fid;

    public SelectGoodsTypeWindow(final Context context) {
        super(context);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View inflate = layoutInflater.inflate(R.layout.select_goods_type_window_layout, null);
        ButterKnife.bind(this, inflate);
        setContentView(inflate);
        setOnDismissListener(this);
        // Tapping the root layout closes the popup.
        mRootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        FrozenGoodsClassifyEntity currentSelectClassify = AppCache.getCurrentSelectClassify();
        if (currentSelectClassify != null)
            fid = currentSelectClassify.getId();
        mCommonSelectGridView.setVisibility(View.VISIBLE);
        mCacheUseAdapter = new ClassifyCacheItemAdapter();
        // Reads this category's recently used list; a missing or empty result leaves the recent
        // grid empty.
        List<FrozenGoodsClassifyEntity> frozenGoodsClassifyEntities = CacheUtils.getCacheData(new TypeToken<List<FrozenGoodsClassifyEntity>>() {
        }, fid, "common_use_frozen_goods_key");
        if (ListUtils.notEmpty(frozenGoodsClassifyEntities))//添加历史数据
            mCacheUseAdapter.addAll(frozenGoodsClassifyEntities);
        mCommonSelectGridView.setAdapter(mCacheUseAdapter);
        mCommonSelectGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A recent entry is reported as it is and is not added to the cache again.
                FrozenGoodsClassifyEntity data = mCacheUseAdapter.getData(position);
                if (mCallback != null)
                    mCallback.callback(new CommonIdAndNameEntity(data.getId(), data.getName()));
                dismiss();
            }
        });


        mTypeAdapter = new ClassifyItemAdapter();
        mTypeGridView.setAdapter(mTypeAdapter);
        mTypeAdapter.setSelectPosition(0);
        mTypeGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                mTypeAdapter.setSelectPosition(position);
                FrozenGoodsClassifyEntity selectData = mTypeAdapter.getSelectData();
                if (mCallback != null)
                    mCallback.callback(new CommonIdAndNameEntity(selectData.getId(), selectData.getName()));

                // Picking the leading entry also moves the left list's selection to index 1; only
                // later entries are saved as recent.
                if (position <= 0) {
                    mChildLeftAdapter.setSelectPosition(1);
                }
                if (position > 0)
                    addCommonUseCache(selectData);
                dismiss();
            }
        });

        mRightClassifyAdapter = new ClassifyItemAdapter();
        mMultiTypeGridView.setAdapter(mRightClassifyAdapter);
        mMultiTypeGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mRightClassifyAdapter.setSelectPosition(position);
                FrozenGoodsClassifyEntity selectData = mRightClassifyAdapter.getSelectData();
                if (mCallback != null)
                    mCallback.callback(new CommonIdAndNameEntity(selectData.getId(), selectData.getName()));
                if (position > 0)
                    addCommonUseCache(selectData);
                dismiss();
            }
        });

        mChildLeftAdapter = new MultiChildLeftAdapter();
        mLeftListView.setAdapter(mChildLeftAdapter);
        mLeftListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mChildLeftAdapter.setSelectPosition(position);
                // Each left pick clears the right grid and its selection before refilling it,
                // because addThirdClassify only appends.
                mRightClassifyAdapter.clear();
                mRightClassifyAdapter.setSelectPosition(-1);
                // Index 0 is the leading entry that makeData put in front with the parent's fid.
                // Picking it reports that id, then reselects index 1, shows that item's children
                // and closes the window. Any other index only refills the right grid and keeps the
                // window open.
                if (position == 0) {
                    if (mCallback != null) {
                        FrozenGoodsClassifyEntity data = mChildLeftAdapter.getData(0);
                        mCallback.callback(new CommonIdAndNameEntity(data.getId(), "全部" ));
                    }
                    mChildLeftAdapter.setSelectPosition(1);
                    FrozenGoodsClassifyEntity secClassifyData = mChildLeftAdapter.getSelectData();
                    addThirdClassify(secClassifyData);
                    dismiss();
                } else {
                    FrozenGoodsClassifyEntity secClassifyData = mChildLeftAdapter.getSelectData();
                    addThirdClassify(secClassifyData);
                }
            }
        });
        makeData();
    }


    private ClassifyItemAdapter mTypeAdapter, mRightClassifyAdapter;
    private MultiChildLeftAdapter mChildLeftAdapter;
    private ClassifyCacheItemAdapter mCacheUseAdapter;

    /**
     * Fills the right grid with childData's children, led by an entry that stands for all of
     * childData under its own id. A null childData.getChild() is treated as an empty list.
     * Copying keeps the added entry out of the entity's own list.
     */
    private void addThirdClassify(FrozenGoodsClassifyEntity childData) {
        List<FrozenGoodsClassifyEntity> child = childData.getChild();
        ArrayList list = child == null ? new ArrayList<FrozenGoodsClassifyEntity>() : new ArrayList<>(child);
        FrozenGoodsClassifyEntity frozenGoodsClassifyEntity = new FrozenGoodsClassifyEntity(childData.getId(), "全部" + childData.getName());
        list.add(0, frozenGoodsClassifyEntity);
        // This appends, so a caller that refills the grid has to clear the adapter first.
        mRightClassifyAdapter.addAll(list);
    }

    /**
     * Puts selectData at the front of the recent list, shows the result and writes it back under
     * the same key. When the stored list has reached Config.COMMON_USE_FROZEN_GOODS__COUNT
     * entries, it is first cut to its first five. For example, a stored list of eight that reaches
     * the count becomes five, and then six once the new pick is added.
     */
    private void addCommonUseCache(FrozenGoodsClassifyEntity selectData) {

        List<FrozenGoodsClassifyEntity> frozenGoodsClassifyEntities = CacheUtils.getCacheData(new TypeToken<List<FrozenGoodsClassifyEntity>>() {
        }, fid, "common_use_frozen_goods_key");
        if (frozenGoodsClassifyEntities == null)
            frozenGoodsClassifyEntities = new ArrayList<>();
        if (frozenGoodsClassifyEntities.size() >= Config.COMMON_USE_FROZEN_GOODS__COUNT)
            frozenGoodsClassifyEntities = frozenGoodsClassifyEntities.subList(0, 5);
        frozenGoodsClassifyEntities.add(0, selectData);
        mCacheUseAdapter.clearAndAddAll(frozenGoodsClassifyEntities);

        CacheUtils.setCacheData(frozenGoodsClassifyEntities, fid, "common_use_frozen_goods_key");
    }

    private void showOneChild() {
        mOneChildLayout.setVisibility(View.VISIBLE);
        mMultiChildLayout.setVisibility(View.GONE);
    }

    private void showMultiChild() {
        mOneChildLayout.setVisibility(View.GONE);
        mMultiChildLayout.setVisibility(View.VISIBLE);
    }

    private void makeData() {
        FrozenGoodsClassifyEntity currentSelectClassify = AppCache.getCurrentSelectClassify();
        // No current category, or one without children, gives a single grid holding only the
        // empty-id leading entry.
        if (currentSelectClassify == null || AppCommonUtils.isEmpty(currentSelectClassify.getChild())) {
            mTypeAdapter.add(new FrozenGoodsClassifyEntity("", "不限"));
            showOneChild();
            return;
        }

        List<FrozenGoodsClassifyEntity> child = currentSelectClassify.getChild();
        FrozenGoodsClassifyEntity childData = child.get(0);
        // Only the first child is checked. If it has no children of its own, all the children go
        // into one grid after a leading entry that carries the first child's fid.
        if (AppCommonUtils.isEmpty(childData.getChild())) {
            showOneChild();
            mTypeAdapter.add(new FrozenGoodsClassifyEntity(childData.getFid(), "不限"));
            mTypeAdapter.addAll(child);
        } else {
            // Otherwise there are two levels. For example, children A and B, with A holding A1 and
            // A2, give the left list [leading entry, A, B] with A selected, and the right grid
            // [A's leading entry, A1, A2].
            showMultiChild();
            ArrayList list = new ArrayList<>(child);
            FrozenGoodsClassifyEntity frozenGoodsClassifyEntity = new FrozenGoodsClassifyEntity(childData.getFid(), "全部");
            list.add(0, frozenGoodsClassifyEntity);
            mChildLeftAdapter.addAll(list);

            // Index 1 is the first real child, which matches the childData passed to
            // addThirdClassify.
            mChildLeftAdapter.setSelectPosition(1);
            addThirdClassify(childData);
        }
    }

    @Override
    public void showAsDropDown(View anchor) {
        // A y offset of minus the anchor's height makes the popup start at the anchor's top edge
        // instead of below it.
        super.showAsDropDown(anchor, 0, -anchor.getHeight());
    }

    @Override
    public void onDismiss() {
        // Clears the seven bound view fields after the popup closes; the adapters and the cache
        // keep their state.
        ButterKnife.unbind(this);
    }

}
