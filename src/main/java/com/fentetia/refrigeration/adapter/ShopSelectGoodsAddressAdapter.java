/*
 * Lists shop addresses with edit and delete actions on each row. Tapping edit opens
 * UpdateShopAddressActivity from the current activity, passing the row's entity as the "data"
 * extra. Tapping delete calls delAddress, which shows a progress dialog and asks the server to
 * delete the address by id. On an accepted response it removes the row locally. Both actions get
 * their Activity from CustomActivityManager at tap time instead of holding a context, so an
 * activity has to be current when the user taps.
 */
package com.fentetia.refrigeration.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.BaseEntity;
import com.fenneren.api.bean.ShopAddressEntity;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseListAdapter;
import com.fenneren.thirdpartlibrary.common.base.BaseListFunctionAdapter;
import com.fenneren.thirdpartlibrary.common.ui.CustomProgressDialog;
import com.fenneren.thirdpartlibrary.common.utils.CustomActivityManager;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.ui.shop.UpdateShopAddressActivity;
import com.squareup.okhttp.Request;

public class ShopSelectGoodsAddressAdapter extends BaseListAdapter<ShopAddressEntity> {
    @Override
    public void showData(BaseListFunctionAdapter.ViewHolder holder, ShopAddressEntity data, int position) {
        holder.setText(R.id.address_tv, data.getProvince_name() + data.getCity_name() + data.getArea_name() + data.getAddress());
        // Both listeners are set again on every bind, so a recycled row's handlers capture the
        // data and position of the item it now shows.
        holder.setOnClickListener(R.id.update_shop_address_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity context = CustomActivityManager.getScreenManager().currentActivity();
                Intent intent = new Intent(context, UpdateShopAddressActivity.class);
                intent.putExtra("data", data);
                context.startActivity(intent);
            }
        });
        holder.setOnClickListener(R.id.delete_shop_address_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delAddress(position);
            }
        });
    }

    private void delAddress(final int position) {
        // The entity is looked up by the position captured when the listener was bound. The same
        // position is later passed to delete.
        final ShopAddressEntity data = getData(position);
        final Activity context = CustomActivityManager.getScreenManager().currentActivity();
        final CustomProgressDialog progressDialog = new CustomProgressDialog(context);
        progressDialog.show();
        HttpApiImpl.getApi().del_member_address(data.getId(), new OkHttpClientManager.ResultCallback<BaseEntity>() {
            @Override
            public void onError(Request request, Exception e) {
                // The dialog is dismissed first on both paths, so it does not stay open once the
                // request finishes, whether it succeeds or fails.
                progressDialog.dismiss();
                ToastUtils.showToast("删除失败");
            }

            @Override
            public void onResponse(BaseEntity response) {
                progressDialog.dismiss();
                if (HttpUtils.isRightData(response)) {
                    ToastUtils.showToast("删除成功");
                    // The row is removed locally only after isRightData accepts the response.
                    // Otherwise the response is handed to the toast and the list is left
                    // unchanged.
                    delete(position);
                } else {
                    ToastUtils.showToast(response);
                }
            }
        });

    }

    @Override
    protected int getLayoutRes(int viewType) {
        return R.layout.item_shop_goods_address_layout;
    }
}
