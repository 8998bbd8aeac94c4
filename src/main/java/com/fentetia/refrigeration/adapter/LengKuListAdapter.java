/*
 * Binds a cold-storage listing row with its title, a joined address and a thumbnail from the uid's
 * freezer folder, using one layout for every position.
 */
package com.fentetia.refrigeration.adapter;

import com.fenneren.api.bean.GetFreezerListEntity;
import com.fenneren.thirdpartlibrary.common.base.BaseListAdapter;
import com.fenneren.thirdpartlibrary.common.base.BaseListFunctionAdapter;
import com.fentetia.refrigeration.R;

public class LengKuListAdapter extends BaseListAdapter<GetFreezerListEntity.FreezerEntity> {
    @Override
    public void showData(BaseListFunctionAdapter.ViewHolder holder, GetFreezerListEntity.FreezerEntity data, int position) {
        holder.setText(R.id.title, data.getTitle());
        // Province, city and street are joined with no separator between them.
        holder.setText(R.id.address, data.getProvince_name() + data.getCity_name() + data.getAddress());
        // Thumbnail path is the uid's freezer folder followed by the thumb file name.
        holder.setImage(R.id.img,String.format("http://files.coldchain.example/uploads/freezer/%s/",data.getUid()) + data.getThumb());
    }


    @Override
    protected int getLayoutRes(int position) {
        return R.layout.item_nearby_refrigeration_house_layout;
    }
}
