/*
 * Shows a paged list of car trade listings that can be filtered by city, brand and length, and
 * opens detail or publish screens. onViewCreated registers for events and attaches the adapter.
 * The lazy-load base then calls loadData, which sends the shared request object with the last-seen
 * item id as a cursor. setData clears the adapter when isRefresh reports a refresh, appends the
 * page and stores the new cursor. Filter dialogs and BuySaleCarRefreshEvent change that request or
 * call refreshUI to reload. Registration in onViewCreated is matched by unregister in
 * onDestroyView.
 */
package com.fentetia.refrigeration.ui.discover.function;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.CommonIdAndNameEntity;
import com.fenneren.api.bean.GetCarTradeListEntity;
import com.fenneren.api.bean.GetCarTradeListRequest;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseNewLazyLoadFragment;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.AbsAdapter;
import com.fentetia.refrigeration.dialog.CommonDialogCallback;
import com.fentetia.refrigeration.dialog.SelectAddressEntity;
import com.fentetia.refrigeration.dialog.SelectCarLengthDialog;
import com.fentetia.refrigeration.dialog.SelectCityDialog;
import com.fentetia.refrigeration.ui.discover.function.dialog.SelectBrandListDialog;
import com.fentetia.refrigeration.utils.AppCommonUtils;
import com.fentetia.refrigeration.utils.ListUtils;
import com.fentetia.refrigeration.utils.UserUtils;
import com.squareup.okhttp.Request;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Implements OnItemClickListener itself, so row taps arrive in onItemClick once onViewCreated has
 * set this fragment as the list's listener.
 */
public class BuySaleCarFragment extends BaseNewLazyLoadFragment implements AdapterView.OnItemClickListener {

    /**
     * Filled by ButterKnife.bind and set back to null by unbind, which makes a null value the sign
     * that the view is gone.
     */
    ListView mRefreshScrollView;
    TextView mSelectAddressTv;
    TextView mSelectBrandTv;
    TextView mSelectLentghTv;
    TextView mSelectPriceTv;
    /**
     * Created in onViewCreated and passed into the load callbacks, so it must exist before
     * loadData runs.
     */
    private SaleCarListAdapter mSaleCarListAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_buy_sale_car, container, false);
        // Binding here fills the view fields before onViewCreated uses mRefreshScrollView.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Paired with EventUtils.unregister in onDestroyView, so refresh events are handled only
        // while the view exists.
        EventUtils.register(this);
        mSaleCarListAdapter = new SaleCarListAdapter(getContext());
        mRefreshScrollView.setAdapter(mSaleCarListAdapter);
        mRefreshScrollView.setOnItemClickListener(this);
    }

    /**
     * No-argument handler for the publish layout; unlike the filter clicks it does no login check
     * before opening the add screen.
     */
    public void onViewClicked() {
        startActivity(new Intent(getContext(), AddSaleCarActivity.class));
    }

    @Override
    protected void loadData() {
        super.loadData();
        showLoadingDialog();
        // Sends the cursor kept by setPid, so the next page continues after the last item already
        // shown; if the last row had id 57, this request carries pre_id 57.
        request.pre_id = getPid();
        HttpApiImpl.getApi().get_car_trade_list(request, new OkHttpClientManager.ResultCallback<GetCarTradeListEntity>() {
            @Override
            public void onError(Request request, Exception e) {
                // The reply may arrive after onDestroyView has unbound the fields; a null list
                // means the page is gone, so nothing is touched.
                if (mRefreshScrollView == null){
                    //当前页面已销毁
                    return;
                }
                // Passes false on error, while onResponse passes true even for a rejected reply.
                stopAndDismissAndIsShowEmpty(false, mSaleCarListAdapter);
                ToastUtils.showToast(e);
            }

            @Override
            public void onResponse(GetCarTradeListEntity response) {
                if (mRefreshScrollView == null){
                    //当前页面已销毁
                    return;
                }
                // Only data that passes isRightData reaches the adapter; otherwise the response is
                // shown as a toast and the list stays as it was.
                if (HttpUtils.isRightData(response)) {
                    setData(response);
                } else {
                    ToastUtils.showToast(response);
                }
                stopAndDismissAndIsShowEmpty(true, mSaleCarListAdapter);
            }
        });
    }

    /**
     * Any BuySaleCarRefreshEvent posted while this fragment is registered reloads the list through
     * refreshUI.
     */
    @Subscribe
    public void refresh(BuySaleCarRefreshEvent event) {
        refreshUI();
    }

    /**
     * Clears only on a refresh, so loading more appends to the rows already shown. The cursor
     * moves only when the page has items: a page with ids 90, 85, 80 sets pid to 80, and an empty
     * page leaves pid unchanged.
     */
    private void setData(GetCarTradeListEntity response) {
        if (isRefresh()) {
            mSaleCarListAdapter.clear();
        }
        List<GetCarTradeListEntity.CarTradeEntity> list = response.getList();
        if (ListUtils.notEmpty(list)) {
            mSaleCarListAdapter.addAll(list);
            GetCarTradeListEntity.CarTradeEntity lastData = ListUtils.getLast(list);
            if (lastData != null) {
                setPid(lastData.getId());
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Users who are not logged in cannot open details; checkLogin returning false ends the
        // tap.
        if (!UserUtils.checkLogin()) {
            return;
        }
        Intent intent = new Intent(getContext(), MySaleCarInfoActivity.class);
        // Reads the tapped row's id from the adapter's data at the same position and passes the
        // row's img view along to AppCommonUtils.startActivity.
        intent.putExtra("id", mSaleCarListAdapter.getData(position).getId());
        AppCommonUtils.startActivity(intent, view.findViewById(R.id.img), getActivity());
    }

    /**
     * One request object is kept for the fragment's whole life, so filters and the pre_id cursor
     * carry over between loads until a dialog changes them.
     */
    GetCarTradeListRequest request = new GetCarTradeListRequest();

    public void onViewClicked(View view) {
        // All filter dialogs require a login; without one the click is ignored.
        if (!UserUtils.checkLogin()) {
            return;
        }
        switch (view.getId()) {
            case R.id.select_address_tv:
                //选择城市
                SelectCityDialog selectCityDialog = new SelectCityDialog(getActivity());
                selectCityDialog.setDialogCallback(new CommonDialogCallback<SelectAddressEntity>() {
                    @Override
                    public void onResponse(SelectAddressEntity entity) {
                        // Choosing the all-provinces entry clears both province and city filters
                        // and reloads.
                        if (SelectAddressEntity.isAll(entity.getProvince())) {
                            request.province_id = "";
                            request.province_name = "";
                            request.city_id = "";
                            request.city_name = "";
                            refreshUI();
                        }
                        if (entity.getProvince() != null) {
                            request.province_id = entity.getProvince().getId();
                            request.province_name = entity.getProvince().getName();
                        }
                        // A reload is triggered only when a city is chosen; a province without a
                        // city updates the request but does not reload here.
                        if (entity.getCity() != null) {
                            request.city_id = entity.getCity().getId();
                            request.city_name = entity.getCity().getName();

                            refreshUI();
                        }

                        // Null names are replaced with empty strings because string concatenation
                        // would otherwise print the word null; a province with no city name would
                        // show its name followed by "null".
                        if (request.province_name == null){
                            request.province_name = "";
                        }
                        if (request.city_name == null){
                            request.city_name = "";
                        }
                        mSelectAddressTv.setText(request.province_name + request.city_name);
                    }
                });
                selectCityDialog.show();
                break;
            case R.id.select_brand_tv:
                //品牌
                SelectBrandListDialog selectRecruitBrandDialog = new SelectBrandListDialog(getActivity());
                // Lets the dialog offer an unlimited choice, whose id and name are stored like any
                // other brand.
                selectRecruitBrandDialog.setShowUnlimited(true);
                selectRecruitBrandDialog.setDialogCallback(new CommonDialogCallback<CommonIdAndNameEntity>() {
                    @Override
                    public void onResponse(CommonIdAndNameEntity entity) {
                        request.brand_id = entity.getId();
                        mSelectBrandTv.setText(entity.getName());
                        refreshUI();
                    }
                });
                selectRecruitBrandDialog.show();
                break;
            case R.id.select_lentgh_tv:
                //车长
                SelectCarLengthDialog selectCarModelDialog = new SelectCarLengthDialog(getActivity());
                selectCarModelDialog.setShowUnlimited(true);
                selectCarModelDialog.setDialogCallback(new CommonDialogCallback<CommonIdAndNameEntity>() {
                    @Override
                    public void onResponse(CommonIdAndNameEntity entity) {
                        // Concatenating with an empty string stores the length id as text in the
                        // request.
                        request.length_id = entity.getId() + "";
                        mSelectLentghTv.setText(entity.getName());
                        refreshUI();
                    }
                });
                selectCarModelDialog.show();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Unregisters before unbinding, so no event can reach refreshUI after the view fields are
        // nulled.
        EventUtils.unregister(this);
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Fills each item_sale_car_layout row from one CarTradeEntity.
     */
    class SaleCarListAdapter extends AbsAdapter<GetCarTradeListEntity.CarTradeEntity> {
        public SaleCarListAdapter(Context context) {
            super(context, R.layout.item_sale_car_layout);
        }

        @Override
        public void showData(ViewHolder holder, GetCarTradeListEntity.CarTradeEntity data, int position) {
            holder.setText(R.id.title, data.getTitle());
            // Province and city names are joined with no separator.
            holder.setText(R.id.address, data.getProvince_name() + data.getCity_name());
            // Price is shown with the ten-thousand-yuan unit appended.
            holder.setText(R.id.price, data.getPrice() +"万元");

            // The image address puts the listing's uid into a fixed path template and appends the
            // thumb file name.
            String img = String.format("http://uploads.example/uploads/car_trade/%s/",data.getUid()) + data.getThumb();
            holder.setImage(R.id.img, img);
        }
    }
}
