/*
 * Lists PoiItem search results: the title, and below it the province, city, district and snippet
 * joined with no separator.
 */
package com.fentetia.refrigeration.adapter;

import android.content.Context;

import com.amap.api.services.core.PoiItem;
import com.fentetia.refrigeration.R;

import java.util.List;

/**
 * Places found by a keyword search: the place name, then province, city, district and street.
 */
public class AddressSearchAdapter extends AbsAdapter<PoiItem> {

    public AddressSearchAdapter(List<PoiItem> list, Context context) {
        super(context, R.layout.item_search_address_info_layout);
        // A null list leaves the adapter empty.
        if (list != null) {
            datas.addAll(list);
        }
    }

    @Override
    public void showData(ViewHolder holder, PoiItem data, int position) {
        holder.setText(R.id.address_tv, data.getTitle());
        // This is plain string concatenation, so any null part shows as "null".
        holder.setText(R.id.location_address_tv,
                data.getProvinceName() + data.getCityName() + data.getAdName() + data.getSnippet());
    }
}
