/*
 * Builds one chip per TagEntity by inflating the tag layout and setting its title to the tag name;
 * TagFlowLayout wraps each returned view in its own clickable container.
 */
package com.fentetia.refrigeration.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fenneren.api.bean.TagEntity;
import com.fenneren.thirdpartlibrary.common.widget.taglayout.FlowLayout;
import com.fenneren.thirdpartlibrary.common.widget.taglayout.TagAdapter;
import com.fentetia.refrigeration.R;

/**
 * Shows a contact's tags, one chip per tag name.
 */
public class CommonTagAdapter extends TagAdapter<TagEntity> {

    @Override
    public View getView(FlowLayout parent, int position, TagEntity tagEntity) {
        // Inflating against the parent without attaching gives the chip layout params from the
        // flow layout, which TagFlowLayout copies to the container when they carry margins.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_tag_layout, parent, false);
        TextView titleTv = (TextView) view.findViewById(R.id.tag_title_tv);
        titleTv.setText(tagEntity.getTag_name());
        return view;
    }
}
