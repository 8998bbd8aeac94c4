/*
 * A bottom dialog for picking a frozen goods classify under the classify that AppCache holds as
 * current. onCreate binds the views, fills a grid of recently used classifies from a cache scoped
 * by that classify's id, and wires the click handlers. It then calls get_frozen_goods_classify,
 * which shows either a single grid or a left list with a right grid, depending on how deep the
 * child tree is. Any pick is passed to the callback, prepended to the cached history (except picks
 * made from the history grid) and closes the dialog.
 */
package com.fentetia.refrigeration.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.fenneren.api.bean.FrozenGoodsClassifyEntity;
import com.fenneren.api.cache.CacheUtils;
import com.fenneren.thirdpartlibrary.KLog.KLog;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.ClassifyCacheItemAdapter;
import com.fentetia.refrigeration.adapter.ClassifyItemAdapter;
import com.fentetia.refrigeration.adapter.MultiChildLeftAdapter;
import com.fentetia.refrigeration.config.Config;
import com.fentetia.refrigeration.utils.AppCache;
import com.fentetia.refrigeration.utils.AppCommonUtils;
import com.fentetia.refrigeration.utils.ListUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择更多 冷冻商品 分类的弹窗
 */

public class SelectFrozenGoodsTypeDialog extends BaseDialog {
    private static final String TAG = "SelectFrozenGoodsTypeDi";

    /**
     * These six fields are package-private so the view binder can assign them during
     * ButterKnife.bind in onCreate; they are null before that call.
     */
    GridView mTypeGridView;
    LinearLayout mOneChildLayout;
    ListView mLeftListView;
    GridView mMultiTypeGridView;
    LinearLayout mMultiChildLayout;
    GridView mCommonSelectGridView;
    private ClassifyCacheItemAdapter mCacheUseAdapter; // 历史常用分类列表


    /**
     * Receives the picked classify. When it is null, a pick still updates the history and closes
     * the dialog.
     */
    private CommonDialogCallback<FrozenGoodsClassifyEntity> mCallback;

    public void setCallback(CommonDialogCallback<FrozenGoodsClassifyEntity> callback) {
        mCallback = callback;
    }


    /**
     * Id of the classify that was current when onCreate ran; it scopes the history cache key. It
     * stays null if AppCache has no current classify.
     */
    private String fid;

    public SelectFrozenGoodsTypeDialog(Activity context) {
        super(context);
    }

    @Override
    protected boolean fromBottom() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_frozen_goods_type_layout);
        // Must come after setContentView so the binder can find the views in the inflated layout.
        ButterKnife.bind(this);

        FrozenGoodsClassifyEntity goodsTypeBean = AppCache.getCurrentSelectClassify();
        if (goodsTypeBean != null) {
            fid = goodsTypeBean.getId();
        }

        mCommonSelectGridView.setVisibility(View.VISIBLE);
        mCacheUseAdapter = new ClassifyCacheItemAdapter();
        // Reads the saved history for this fid. A null or empty result leaves the history grid
        // with no items.
        List<FrozenGoodsClassifyEntity> typeBeanList = CacheUtils.getCacheData(new TypeToken<List<FrozenGoodsClassifyEntity>>() {
                }, fid,
                "common_use_frozen_goods_key");
        if (ListUtils.notEmpty(typeBeanList)) {
            mCacheUseAdapter.addAll(typeBeanList);
        }
        mCommonSelectGridView.setAdapter(mCacheUseAdapter);
        mCommonSelectGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A pick from the history is returned but not re-added, so the history order stays
                // as it was.
                FrozenGoodsClassifyEntity entity = mCacheUseAdapter.getData(position);
                if (null != mCallback) {
                    mCallback.onResponse(entity);
                }
                dismiss();
            }
        });

        mTypeAdapter = new ClassifyItemAdapter();
        mTypeGridView.setAdapter(mTypeAdapter);
        mTypeGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FrozenGoodsClassifyEntity entity = mTypeAdapter.getData(position);
                if (null != mCallback) {
                    mCallback.onResponse(entity);
                }
                // The history is updated after the callback has run, and before the dialog closes.
                addCommonUseCache(entity);
                dismiss();
            }
        });

        mRightClassifyAdapter = new ClassifyItemAdapter();
        mMultiTypeGridView.setAdapter(mRightClassifyAdapter);
        mMultiTypeGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The selection has to be set first, because getSelectData returns the entry at
                // the selected position.
                mRightClassifyAdapter.setSelectPosition(position);
                FrozenGoodsClassifyEntity entity = mRightClassifyAdapter.getSelectData();
                if (null != mCallback) {
                    mCallback.onResponse(entity);
                }
                addCommonUseCache(entity);
                dismiss();
            }
        });

        mChildLeftAdapter = new MultiChildLeftAdapter();
        mLeftListView.setAdapter(mChildLeftAdapter);
        mLeftListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mChildLeftAdapter.setSelectPosition(position);

                // Clearing the right grid and resetting its selection to -1 removes the old
                // children and any highlight before the new left entry's children are added.
                mRightClassifyAdapter.clear();
                mRightClassifyAdapter.setSelectPosition(-1);

                FrozenGoodsClassifyEntity typeBean = mChildLeftAdapter.getSelectData();
                mRightClassifyAdapter.addAll(typeBean.getChild());
            }
        });

        // This has to run last, because it fills mTypeAdapter, mChildLeftAdapter and
        // mRightClassifyAdapter, which are all created above.
        get_frozen_goods_classify();
    }

    /**
     * These adapters are declared here but are first assigned in onCreate.
     */
    private ClassifyItemAdapter mTypeAdapter;

    private ClassifyItemAdapter mRightClassifyAdapter;
    private MultiChildLeftAdapter mChildLeftAdapter;

    /**
     * Rebuilds the history with entity in front. Example: a history of [A, B] and a pick of C
     * gives [C, A, B]. Once the history has reached Config.COMMON_USE_FROZEN_GOODS__COUNT entries,
     * it is first cut to its first five. Earlier copies of the same entity are not removed.
     */
    private void addCommonUseCache(FrozenGoodsClassifyEntity entity) {
        List<FrozenGoodsClassifyEntity> list = CacheUtils.getCacheData(new TypeToken<List<FrozenGoodsClassifyEntity>>() {
                }, fid,
                "common_use_frozen_goods_key");
        if (null == list) {
            list = new ArrayList<>();
        }
        if (list.size() >= Config.COMMON_USE_FROZEN_GOODS__COUNT) {
            list = list.subList(0, 5);
        }
        list.add(0, entity);
        // The grid is refreshed before the list is written back to the cache under the same fid
        // and key it was read from.
        mCacheUseAdapter.clearAndAddAll(list);
        CacheUtils.setCacheData(list, fid,
                "common_use_frozen_goods_key");
    }

    /**
     * Chooses the layout from the depth of the current classify's child tree. If there is no
     * current classify, or it has no children, it only logs and leaves both adapters empty.
     */
    private void get_frozen_goods_classify() {
        FrozenGoodsClassifyEntity currentType = AppCache.getCurrentSelectClassify();
        if (null != currentType && !ListUtils.isEmpty(currentType.getChild())) {
            List<FrozenGoodsClassifyEntity> childTypeList = currentType.getChild();
            // Depth is judged by the first child alone. If child 0 has no children, all children
            // are shown in one grid. Otherwise they go into the left list and their children into
            // the right grid.
            boolean oneChild = AppCommonUtils.isEmpty(childTypeList.get(0).getChild());
            if (oneChild) {
                // 只有一级
                showOneChild();
                mTypeAdapter.clearAndAddAll(childTypeList);
            } else {
                showMultiChild();

                mChildLeftAdapter.addAll(childTypeList);

                // Selects the first left entry up front, so the right grid opens with that entry's
                // children.
                mChildLeftAdapter.setSelectPosition(0);
                FrozenGoodsClassifyEntity selectData = mChildLeftAdapter.getSelectData();
                mRightClassifyAdapter.addAll(selectData.getChild());
            }
        } else {
            KLog.d(TAG, "分类数据为空，请检查...");
        }
    }

    /**
     * 两级
     */
    private void showOneChild() {
        // Exactly one of the two layouts is visible at a time; showMultiChild sets the reverse.
        mOneChildLayout.setVisibility(View.VISIBLE);
        mMultiChildLayout.setVisibility(View.GONE);
    }

    /**
     * 三级
     */
    private void showMultiChild() {
        mOneChildLayout.setVisibility(View.GONE);
        mMultiChildLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Called from the close area's click listener that the view binder installs.
     */
    public void onViewClicked() {
        dismiss();
    }
}
