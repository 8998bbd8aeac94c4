/*
 * Puts each string of the list into the content_tv view of the row layout the caller passes to the
 * constructor, one paragraph per row.
 */
package com.fentetia.refrigeration.adapter;

import android.content.Context;

import com.fentetia.refrigeration.R;

/**
 * One paragraph of a service explanation per row.
 */
public class ServiceExplainAdapter extends AbsAdapter<String> {

    public ServiceExplainAdapter(Context context, int layoutRes) {
        super(context, layoutRes);
    }

    @Override
    public void showData(ViewHolder holder, String data, int position) {
        holder.setText(R.id.content_tv, data);
    }
}
