/*
 * Shows the given TabEntity list in a three-column grid. A tap reports its position and closes the
 * dialog, and a long press moves the item to the front or back while flipping its top flag.
 * setList must be called before onCreate, since the adapter is filled once there. Any long press
 * sets hasChange, and the dismiss listener then passes the reordered list to onTabChange however
 * the dialog closes.
 */
package com.fentetia.refrigeration.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fenneren.api.bean.TabEntity;
import com.fenneren.thirdpartlibrary.common.base.CustomQuickRecyclerAdapter;
import com.fentetia.refrigeration.R;

import java.util.List;

public class TabFunctionDialog extends BaseDialog {

    private OnTabClickListener onTabClickListener;
    private List<TabEntity> list;
    private boolean hasChange = false;

    public void setList(List<TabEntity> list) {
        this.list = list;
    }

    public void setOnTabClickListener(OnTabClickListener onTabClickListener) {
        this.onTabClickListener = onTabClickListener;
    }

    public TabFunctionDialog(Activity context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tab_function_layout);
        findViewById(R.id.closeIv).setOnClickListener(v -> dismiss());

        RecyclerView contentRv = (RecyclerView) findViewById(R.id.contentRv);
        contentRv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        ContentAdapter adapter = new ContentAdapter();
        // The list is read only here, so a setList call after onCreate never reaches the adapter.
        adapter.addAll(list);
        adapter.setOnItemLongClickListener((viewAdapter, itemView, position) -> {
            TabEntity tabEntity = adapter.getData(position);
            // The item is removed first, so the end index is the size after removal. Example with
            // five items: long-pressing a top item at position 1 leaves four, and it is re-added
            // at index 4, the last slot. A non-top item goes to index 0 instead.
            adapter.remove(position);
            if (tabEntity.isTop()) {
                tabEntity.setTop(false);
                adapter.addData(adapter.getData().size(), tabEntity);
            } else {
                tabEntity.setTop(true);
                adapter.addData(0, tabEntity);
            }
            adapter.notifyDataSetChanged();
            hasChange = true;
            return true;
        });
        adapter.setOnItemClickListener((viewAdapter, itemView, position) -> {
            if (onTabClickListener != null) {
                // The position is in the current order, which earlier long presses may already
                // have changed.
                onTabClickListener.onTabClick(position);
            }
            dismiss();
        });
        setOnDismissListener(dialog -> {
            if (hasChange) {
                if (onTabClickListener != null) {
                    onTabClickListener.onTabChange(adapter.getData());
                }
            }
        });
        contentRv.setAdapter(adapter);
    }

    private static class ContentAdapter extends CustomQuickRecyclerAdapter<TabEntity> {

        public ContentAdapter() {
            super(R.layout.item_tab_function_layout);
        }

        @Override
        protected void showData(BaseViewHolder helper, TabEntity data, int position) {
            helper.setText(R.id.titleTv, data.getTitle());
            View setTopIv = helper.getView(R.id.setTopIv);
            if (data.isTop()) {
                setTopIv.setVisibility(View.VISIBLE);
            } else {
                setTopIv.setVisibility(View.GONE);
            }
        }

    }

    public interface OnTabClickListener {

        void onTabChange(List<TabEntity> list);

        void onTabClick(int position);

    }

}
