/*
 * Lists the user's shipping addresses so one can be picked, added, edited or deleted. onCreate
 * binds the views, registers for events and calls loadData, which fetches the addresses and
 * replaces the adapter's rows on success. Tapping a row posts a SelectShouHuoAddressEvent carrying
 * that address and closes the screen. A ShouHuoAddressChangeEvent triggers a fresh load. Each
 * row's edit button opens UpdateShouHuoAddressActivity, and its delete button removes the address
 * on the server and then from the adapter.
 */
package com.fentetia.refrigeration.ui.caishicahng;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.BaseEntity;
import com.fenneren.api.bean.GetShippingAddressResponse;
import com.fenneren.api.bean.eventbus.SelectShouHuoAddressEvent;
import com.fenneren.api.bean.eventbus.ShouHuoAddressChangeEvent;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.base.BaseListAdapter;
import com.fenneren.thirdpartlibrary.common.base.BaseListFunctionAdapter;
import com.fenneren.thirdpartlibrary.common.ui.CustomProgressDialog;
import com.fenneren.thirdpartlibrary.common.utils.CustomActivityManager;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.squareup.okhttp.Request;

import org.greenrobot.eventbus.Subscribe;

public class SelectShouHuoAddressActivity extends BaseActivity {

    // bound by SelectShouHuoAddressActivity$$ViewBinder
    TopBar mTopBar;
    ListView mListView;
    private ShouHuoAddressAdapter mHuoAddressAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_shou_huo_address);
        // Must run before mTopBar and mListView are used below; until the view binder fills them
        // they are null.
        ButterKnife.bind(this);
        mTopBar.setTopBarClickListener(this);
        // Registering lets onAddShouHuoAddressSuccessEvent receive events; onDestroy unregisters,
        // so the two calls must stay paired.
        EventUtils.register(this);
        mHuoAddressAdapter = new ShouHuoAddressAdapter();
        mListView.setAdapter(mHuoAddressAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GetShippingAddressResponse.ShippingAddress address = mHuoAddressAdapter.getData(position);
                // The event is posted before finish() so whichever subscriber asked for an address
                // receives the tapped row's ShippingAddress object.
                EventUtils.post(new SelectShouHuoAddressEvent(address));
                finish();
            }
        });
        loadData();
    }

    private void loadData() {
        // Both callbacks dismiss this dialog, so each call of loadData shows and hides it once.
        showLoadingDialog();
        HttpApiImpl.getApi().get_shipping_address(new OkHttpClientManager.ResultCallback<GetShippingAddressResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                dismissLoadingDialog();
                ToastUtils.showToast(e);
            }

            @Override
            public void onResponse(GetShippingAddressResponse response) {
                dismissLoadingDialog();
                // On a failed response or onError the list keeps its previous rows.
                if (HttpUtils.isRightData(response)) {
                    // A successful reply replaces all rows rather than appending, so repeated
                    // reloads never duplicate addresses.
                    mHuoAddressAdapter.clearAndAddAll(response.getList());
                } else {
                    ToastUtils.showToast(response);
                }
            }
        });
    }

    /**
     * Called through the view binder when the add-new-address row is clicked.
     */
    public void onClick() {
        startActivity(new Intent(getContext(), AddNewShouHuoAddressActivity.class));
    }

    /**
     * Fires for every ShouHuoAddressChangeEvent, for example the one UpdateShouHuoAddressActivity
     * posts after a saved edit, so the whole list is fetched again rather than one row patched.
     */
    @Subscribe
    public void onAddShouHuoAddressSuccessEvent(ShouHuoAddressChangeEvent event) {
        //某个收货地址变化了，列表重新获取下数据
        loadData();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the bind and the register done in onCreate.
        ButterKnife.unbind(this);
        EventUtils.unregister(this);
    }


    /**
     * Rows come from loadData via clearAndAddAll; each row shows consignee, mobile and a full
     * address line, and carries its own edit and delete buttons.
     */
    private class ShouHuoAddressAdapter extends BaseListAdapter<GetShippingAddressResponse.ShippingAddress> {

        @Override
        protected int getLayoutRes(int position) {
            return R.layout.item_shou_huo_address_layout;
        }

        @Override
        public void showData(BaseListFunctionAdapter.ViewHolder viewHolder, final GetShippingAddressResponse.ShippingAddress data, final int position) {
            viewHolder.setText(R.id.name_tv, data.getConsignee());
            viewHolder.setText(R.id.mobile_tv, data.getMobile());
            // The address line is the province, city, area and street names joined with no
            // separator.
            viewHolder.setText(R.id.address_tv, data.getProvince_name() + data.getCity_name() + data.getArea_name() + data.getAddress());
            viewHolder.setOnClickListener(R.id.update_shop_address_layout, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), UpdateShouHuoAddressActivity.class);
                    // Passed as a Serializable under the key "data", which
                    // UpdateShouHuoAddressActivity reads back with getSerializableExtra.
                    intent.putExtra("data", data);//源头数据对象
                    startActivity(intent);
                }
            });
            viewHolder.setOnClickListener(R.id.delete_shop_address_layout, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is the one captured when this row was last bound, and it is
                    // used to pick the address whose id is sent.
                    delAddress(position);
                }
            });
        }

        private void delAddress(final int position) {
            // The progress dialog takes as its context whatever activity CustomActivityManager
            // reports as current.
            Activity ctx = CustomActivityManager.getScreenManager().currentActivity();
            final CustomProgressDialog progressDialog = new CustomProgressDialog(ctx);
            // The row's object is captured before the request so the success callback deletes that
            // exact item, not whatever sits at this position when the reply arrives.
            final GetShippingAddressResponse.ShippingAddress item = getData(position);
            HttpApiImpl.getApi().del_shipping_address(item.getId(), new OkHttpClientManager.ResultCallback<BaseEntity>() {
                @Override
                public void onError(Request request, Exception e) {
                    progressDialog.dismiss();
                    ToastUtils.showToast("删除失败");
                }

                @Override
                public void onResponse(BaseEntity response) {
                    progressDialog.dismiss();
                    if (HttpUtils.isRightData(response)) {
                        ToastUtils.showToast("删除成功");
                        // Only the local row is removed; no ShouHuoAddressChangeEvent is posted
                        // and the list is not refetched.
                        delete(item);
                    } else {
                        ToastUtils.showToast(response);
                    }
                }
            });
        }
    }
}
