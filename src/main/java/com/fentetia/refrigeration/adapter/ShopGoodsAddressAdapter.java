/*
 * Shows each CompanyAddressEntity as a single line of text in a fixed row layout.
 */
package com.fentetia.refrigeration.adapter;

import com.fenneren.api.bean.CompanyAddressEntity;
import com.fenneren.thirdpartlibrary.common.base.BaseListAdapter;
import com.fenneren.thirdpartlibrary.common.base.BaseListFunctionAdapter;
import com.fentetia.refrigeration.R;

public class ShopGoodsAddressAdapter extends BaseListAdapter<CompanyAddressEntity> {

    @Override
    public void showData(BaseListFunctionAdapter.ViewHolder holder, CompanyAddressEntity data, int position) {
        /**
         * 省市区地址
         */
        String content = data.getProvince_name() + data.getCity_name() + data.getArea_name() + data.getAddress();
        // Province, city, area and street are joined with no separator. Java string concatenation
        // prints a null part as the text "null".
        holder.setText(R.id.content_tv, content);
    }

    @Override
    protected int getLayoutRes(int viewType) {
        return R.layout.item_goods_detail_shop_address_layout;
    }
}
