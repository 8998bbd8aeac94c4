/*
 * RecyclerView adapter for saved address history rows, each showing a title and the full address
 * route. Each row's delete control calls FaHuoUtils.removeAddress with the isLoad flag and the row
 * position, then removes the same position from the adapter.
 */
package com.fentetia.refrigeration.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fenneren.api.bean.SelectProvinceCityEntity;
import com.fenneren.thirdpartlibrary.common.base.CustomQuickRecyclerAdapter;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.utils.FaHuoUtils;

public class AddressInfoHistoryAdapter extends CustomQuickRecyclerAdapter<SelectProvinceCityEntity>{

    /**
     * Set through setLoad before any deletes happen, and forwarded unchanged to
     * FaHuoUtils.removeAddress.
     */
    private boolean isLoad;

    public void setLoad(boolean load) {
        isLoad = load;
    }

    public AddressInfoHistoryAdapter(){
        super(R.layout.item_address_info_history_layout);
    }

    @Override
    public void showData(BaseViewHolder holder, SelectProvinceCityEntity data, final int position) {
        final TextView titleView = holder.getView(R.id.address_tv);
        TextView addressView = holder.getView(R.id.location_address_tv);
        titleView.setText(data.getTitle());
        addressView.setText(data.getFullAddressRoute());
        holder.setOnClickListener(R.id.del_layout, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the position captured when the row was bound, so the store and the adapter
                // are both indexed by that value.
                FaHuoUtils.removeAddress(isLoad,position);
                remove(position);
            }
        });
    }
}
