/*
 * Each row shows the start and end address of its RouteEntity, or a hint when an address is empty.
 * Tapping either address opens AddRouteSelectCityDialog, whose answer writes the province id, city
 * id and formatted name into that same entity and redraws the list. The delete control shows only
 * while more than one row exists, and it passes the row's entity to delete.
 */
package com.fentetia.refrigeration.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.fenneren.api.bean.BaseProvinceCityEntity;
import com.fenneren.api.bean.RouteEntity;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.dialog.AddRouteSelectCityDialog;
import com.fentetia.refrigeration.dialog.CommonDialogCallback;
import com.fentetia.refrigeration.dialog.SelectAddressEntity;

/**
 * Rows of the add-route screen. Each row picks a start and an end region through
 * AddRouteSelectCityDialog and writes the names and province / city ids into its RouteEntity.
 * Every row but the last can be deleted.
 */
public class AddRouteAdapter extends AbsAdapter<RouteEntity> {

    private final Activity mActivity;

    public AddRouteAdapter(Activity activity, int layoutRes) {
        super(activity, layoutRes);
        mActivity = activity;
    }

    @Override
    public void showData(ViewHolder holder, final RouteEntity data, final int position) {
        setAddressText(holder, R.id.start_address_tv, data.getStartAddress(), "出发地");
        setAddressText(holder, R.id.end_address_tv, data.getEndAddress(), "到达地");

        // Listeners are set again on every bind, because a recycled row would otherwise keep the
        // listener for its previous entity.
        holder.setOnClickListener(R.id.start_address_tv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectCity(data, true);
            }
        });
        holder.setOnClickListener(R.id.end_address_tv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectCity(data, false);
            }
        });
        // At least one row always stays, so the screen never submits an empty list.
        holder.setVisible(R.id.del_layout, getCount() > 1);
        holder.setOnClickListener(R.id.del_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked again at click time, because the count may have dropped after this row
                // was drawn.
                if (getCount() > 1) {
                    delete(data);
                }
            }
        });
    }

    private void setAddressText(ViewHolder holder, int viewId, String address, String hint) {
        // TextUtils.isEmpty treats null and "" alike, so both show the hint.
        if (TextUtils.isEmpty(address)) {
            holder.setText(viewId, hint);
        } else {
            holder.setText(viewId, address);
        }
    }

    private void selectCity(final RouteEntity entity, final boolean isStart) {
        // A new dialog is made for each tap, and the callback captures the entity and isStart, so
        // the answer goes to the row and field that were tapped.
        AddRouteSelectCityDialog dialog = new AddRouteSelectCityDialog(mActivity);
        dialog.setDialogCallback(new CommonDialogCallback<SelectAddressEntity>() {
            @Override
            public void onResponse(SelectAddressEntity address) {
                // The province id is taken before the single-city fallback below, which changes
                // only the city.
                String provinceId = idOf(address.getProvince());
                BaseProvinceCityEntity city = address.getCity();
                BaseProvinceCityEntity province = address.getProvince();
                // 直辖市只有一个市，对话框选到省份就结束：路线带上这个市
                if (city == null && province != null && province.getCity() != null && province.getCity().size() == 1) {
                    city = province.getCity().get(0);
                }
                // After the fallback, a province whose city list holds exactly one city gets that
                // city's id; with no city chosen and several cities, cityId is "".
                String cityId = idOf(city);
                // The name comes from the dialog's answer as it is; the substituted city affects
                // only the id.
                String name = address.toFormat();
                if (isStart) {
                    entity.setStart_province_id(provinceId);
                    entity.setStart_city_id(cityId);
                    entity.setStartAddress(name);
                } else {
                    entity.setEnd_province_id(provinceId);
                    entity.setEnd_city_id(cityId);
                    entity.setEndAddress(name);
                }
                // Redraws every row so that the chosen name replaces the hint.
                notifyDataSetChanged();
            }
        });
        dialog.show();
    }

    private static String idOf(BaseProvinceCityEntity entity) {
        // A missing entity or id becomes "" rather than null, so the setters never receive null
        // from here.
        return entity == null || entity.getId() == null ? "" : entity.getId();
    }
}
