/*
 * Lists nearby cold storage entries and filters them by area, business type, temperature and
 * acreage. Each filter text view opens a selection dialog. The dialog's callback writes the choice
 * into the shared request, updates the label and calls refreshUI. loadData sends the request with
 * the pid as pre_id, and setData clears the adapter on a refresh, appends the page and stores the
 * last item's id as the next pid. The fragment registers with the event bus in onViewCreated and
 * unregisters in onDestroyView, and each NearbyRefrigerationRefreshEvent received in between can
 * trigger a reload.
 */
package com.fentetia.refrigeration.ui.discover.function;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.CommonIdAndNameEntity;
import com.fenneren.api.bean.GetFreezerListEntity;
import com.fenneren.api.bean.GetFreezerListRequest;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseNewLazyLoadFragment;
import com.fenneren.thirdpartlibrary.common.utils.CommonUtils;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.LengKuListAdapter;
import com.fentetia.refrigeration.dialog.CommonDialogCallback;
import com.fentetia.refrigeration.dialog.SelectAddressEntity;
import com.fentetia.refrigeration.dialog.SelectCityDialog;
import com.fentetia.refrigeration.ui.discover.function.dialog.SelectFreezerAcreageInfoDialog;
import com.fentetia.refrigeration.ui.discover.function.dialog.SelectManageNameListDialog;
import com.fentetia.refrigeration.ui.discover.function.dialog.SelectTemperatureInfoDialog;
import com.fentetia.refrigeration.utils.AppCommonUtils;
import com.fentetia.refrigeration.utils.ListUtils;
import com.fentetia.refrigeration.utils.UserUtils;
import com.squareup.okhttp.Request;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class NearbyRefrigerationHouseFragment extends BaseNewLazyLoadFragment {

    TextView mSelectAddressTv;
    TextView mSelectManageNameTv;
    TextView mSelectTemperatureTv;
    TextView mSelectAcreageTv;
    ListView mListView;

    /**
     * Holds the filter state for every load: the dialogs edit its filter fields and loadData
     * changes only pre_id, so the chosen filters apply to every later page.
     */
    GetFreezerListRequest request = new GetFreezerListRequest();
    private LengKuListAdapter mLengKuListAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_nearby_refrigeration_house, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pairs with the unregister call in onDestroyView, so each created view registers exactly
        // once.
        EventUtils.register(this);
        mLengKuListAdapter = new LengKuListAdapter();
        mListView.setAdapter(mLengKuListAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Logged-out users cannot open details; the tap returns after the login check.
                if (!UserUtils.checkLogin()) {
                    return;
                }
                Intent intent = new Intent(getContext(), MyNearbyRefrigerationInfoActivity.class);
                // The clicked position is used unchanged as the adapter index.
                intent.putExtra("id", mLengKuListAdapter.getData(position).getId());
                AppCommonUtils.startActivity(intent, view.findViewById(R.id.img), getActivity());
            }
        });
        setNoDataContent("没有相关结果");

    }


    @Override
    protected void loadData() {
        super.loadData();
        // Sends the last received id so the server continues after it; the pid is updated in
        // setData.
        request.pre_id = getPid();
        HttpApiImpl.getApi().get_freezer_list(request, new OkHttpClientManager.ResultCallback<GetFreezerListEntity>() {

            @Override
            public void onError(Request request, Exception e) {
                stopAndDismiss();
                ToastUtils.showToast(e);
            }

            @Override
            public void onResponse(GetFreezerListEntity response) {
                // ButterKnife.unbind in onDestroyView sets mListView to null, so a response that
                // arrives after the view is gone returns before touching any view.
                if (mListView == null) {
                    return;
                }
                stopAndDismiss();
                // HttpUtils.isRightData decides whether the response is usable; otherwise it is
                // only shown as a toast.
                if (HttpUtils.isRightData(response)) {
                    setData(response);
                } else {
                    ToastUtils.showToast(response);
                }

            }
        });
    }


    /**
     * Called for each NearbyRefrigerationRefreshEvent while registered; mHasCreateView keeps an
     * event from refreshing before the view exists.
     */
    @Subscribe
    public void refresh(NearbyRefrigerationRefreshEvent event) {
        if (mHasCreateView) {
            refreshUI();
        }
    }

    private void setData(GetFreezerListEntity response) {
        // A refresh replaces the rows and a load-more appends to them. For example, a first page
        // of 10 entries sets the pid to the 10th entry's id, and the next page sent with that id
        // is added below.
        if (isRefresh()) {
            mLengKuListAdapter.clear();
        }

        List<GetFreezerListEntity.FreezerEntity> list = response.getList();
        // A null or empty list leaves both the adapter and the pid unchanged.
        if (CommonUtils.notEmpty(list)) {
            mLengKuListAdapter.addAll(list);
            GetFreezerListEntity.FreezerEntity ent = ListUtils.getLast(list);
            if (ent != null) {
                setPid(ent.getId());
            }
        }

    }

    /**
     * Every click, whether on a filter or on publish, requires a login first.
     */
    public void onViewClicked(View view) {
        if (!UserUtils.checkLogin()) {
            return;
        }
        switch (view.getId()) {
            case R.id.index_publish_btn:
                if (!UserUtils.checkLogin()) {
                    return;
                }
                startActivity(new Intent(getApplicationContext(), AddNearbyRefrigerationHouseActivity.class));
                break;

            case R.id.select_address_tv:
                SelectCityDialog dialog = new SelectCityDialog(getActivity());
                dialog.setDialogCallback(new CommonDialogCallback<SelectAddressEntity>() {
                    @Override
                    public void onResponse(SelectAddressEntity data) {
                        // Choosing the all entry clears the province and city filters and reloads
                        // at once.
                        if (SelectAddressEntity.isAll(data.getProvince())) {
                            request.province_id = "";
                            request.province_name = "";
                            request.city_id = "";
                            request.city_name = "";
                            refreshUI();
                        }
                        // An empty province id shows the placeholder area label instead of a name.
                        if (data.getProvince() != null) {
                            request.province_id = data.getProvince().getId();
                            if (TextUtils.isEmpty(request.province_id)) {
                                request.province_name = "区域";
                            } else {
                                request.province_name = data.getProvince().getName();
                            }
                        }
                        // Besides the all case, the list reloads only when a city comes back; a
                        // province chosen alone updates the request and label but does not
                        // refresh.
                        if (data.getCity() != null) {
                            request.city_id = data.getCity().getId();
                            request.city_name = data.getCity().getName();
                            refreshUI();
                        }
                        // Null names are replaced so the joined label never shows the text null.
                        if (request.province_name == null) {
                            request.province_name = "区域";
                        }
                        if (request.city_name == null) {
                            request.city_name = "";
                        }
                        // The label joins province and city names with no separator.
                        mSelectAddressTv.setText(request.province_name + request.city_name);

                    }
                });
                dialog.show();
                break;
            case R.id.select_manage_name_tv:
                SelectManageNameListDialog nameDialog = new SelectManageNameListDialog(getActivity());
                // An empty id from this dialog clears the business filter and brings back the
                // default label.
                nameDialog.setShowUnlimited(true);
                nameDialog.setDialogCallback(new CommonDialogCallback<CommonIdAndNameEntity>() {
                    @Override
                    public void onResponse(CommonIdAndNameEntity data) {
                        request.manage_id = data.getId();
                        if (TextUtils.isEmpty(data.getId())) {
                            mSelectManageNameTv.setText("经营");
                        } else {
                            mSelectManageNameTv.setText(data.getName());
                        }
                        refreshUI();
                    }
                });
                nameDialog.setShowUnlimited(true);
                nameDialog.show();


                break;
            case R.id.select_temperature_tv:
                SelectTemperatureInfoDialog dialogTemperature = new SelectTemperatureInfoDialog(getActivity());
                dialogTemperature.setShowUnlimited(true);
                dialogTemperature.setDialogCallback(new CommonDialogCallback<CommonIdAndNameEntity>() {
                    @Override
                    public void onResponse(CommonIdAndNameEntity data) {
                        // An empty id clears the temperature filter and restores the default
                        // label.
                        request.temperature_id = data.getId();
                        if (TextUtils.isEmpty(data.getId())) {
                            mSelectTemperatureTv.setText("温度");
                        } else {
                            mSelectTemperatureTv.setText(data.getName());
                        }
                        refreshUI();
                    }
                });
                dialogTemperature.setShowUnlimited(true);
                dialogTemperature.show();

                break;
            case R.id.select_acreage_tv:
                SelectFreezerAcreageInfoDialog dialogAcreage = new SelectFreezerAcreageInfoDialog(getActivity());
                dialogAcreage.setShowUnlimited(true);
                dialogAcreage.setDialogCallback(new CommonDialogCallback<CommonIdAndNameEntity>() {
                    @Override
                    public void onResponse(CommonIdAndNameEntity data) {
                        // An empty id clears the acreage filter and restores the default label.
                        request.acreage_id = data.getId();
                        if (TextUtils.isEmpty(data.getId())) {
                            mSelectAcreageTv.setText("面积");
                        } else {
                            mSelectAcreageTv.setText(data.getName());
                        }
                        refreshUI();
                    }
                });
                dialogAcreage.setShowUnlimited(true);
                dialogAcreage.show();
                break;

        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering comes before super and before unbind, so no refresh event reaches the
        // fragment after its views are released.
        EventUtils.unregister(this);
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

}
