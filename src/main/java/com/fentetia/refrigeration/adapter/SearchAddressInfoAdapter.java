/*
 * Binds a map place search result: the title on the first line and a full address on the second.
 * Each non-empty search term is highlighted in both lines.
 */
package com.fentetia.refrigeration.adapter;

import android.text.SpannableString;
import android.text.TextUtils;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenneren.thirdpartlibrary.common.base.CustomQuickRecyclerAdapter;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.utils.AppCommonUtils;
import com.fentetia.refrigeration.utils.SpannableStringUtils;

public class SearchAddressInfoAdapter extends CustomQuickRecyclerAdapter<PoiItem> {

    public SearchAddressInfoAdapter() {
        super(R.layout.item_search_address_info_layout);
    }

    @Override
    public void showData(BaseViewHolder holder, PoiItem data, int position) {
        TextView addressTv = holder.getView(R.id.address_tv);
        // Spans are built from plain text so highlight marks can be added to them below.
        SpannableString spannableStringBuilder = new SpannableString(data.getTitle());

        TextView locationAddressTv = holder.getView(R.id.location_address_tv);
        // Province, city, district and snippet are joined with no separator.
        String address = data.getProvinceName() + data.getCityName() + data.getAdName() + data.getSnippet();
        SpannableString spannableStringBuilderSub = new SpannableString(address);

        if (AppCommonUtils.notEmpty(mSearchContent)) {
            for (String searchContent : mSearchContent) {
                if (!TextUtils.isEmpty(searchContent)) {
                    // Each call receives the span object and the same plain text it was built
                    // from, so matches line up with the shown text; the return value is not used.
                    SpannableStringUtils.getSpannableStringBuilder(spannableStringBuilder, searchContent, data.getTitle());
                    SpannableStringUtils.getSpannableStringBuilder(spannableStringBuilderSub, searchContent, address);
                }
            }
        }

        addressTv.setText(spannableStringBuilder);
        locationAddressTv.setText(spannableStringBuilderSub);
    }
}
