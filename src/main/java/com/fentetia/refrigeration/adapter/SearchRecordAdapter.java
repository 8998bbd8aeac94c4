package com.fentetia.refrigeration.adapter;

import com.fenneren.thirdpartlibrary.common.base.BaseListAdapter;
import com.fenneren.thirdpartlibrary.common.base.BaseListFunctionAdapter;
import com.fentetia.refrigeration.R;

/**
 * List of earlier search terms, newest first as the caller orders them.
 */
public class SearchRecordAdapter extends BaseListAdapter<String> {

    @Override
    protected int getLayoutRes(int position) {
        return R.layout.item_search_group_tag_layout;
    }

    @Override
    public void showData(BaseListFunctionAdapter.ViewHolder holder, String data, int position) {
        holder.setText(R.id.tag_title_tv, data);
    }
}
