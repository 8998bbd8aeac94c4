/*
 * Screen where the user enters several routes, each a start and an end place, and submits them in
 * one request. The rows are RouteEntity objects held in the adapter: onCreate adds one empty row,
 * and the add button appends more, up to five. The top bar's right button checks every row, then
 * goOn turns them into SubmitRouteEntity objects and calls add_member_line. On success it posts a
 * RouteListChangeEvent and closes the screen.
 */
package com.fentetia.refrigeration.ui.index;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.BaseEntity;
import com.fenneren.api.bean.RouteEntity;
import com.fenneren.api.bean.SubmitRouteEntity;
import com.fenneren.api.bean.eventbus.RouteListChangeEvent;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.AddRouteAdapter;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

public class AddRouteActivity extends BaseActivity implements TopBar.TopBarClickListener {

    /**
     * Owns the rows being edited; both the submit path and the row limit read from it, so it must
     * be created before any row is added.
     */
    private AddRouteAdapter mAddRouteAdapter;

    ListView mListView;
    TopBar mTopBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_route);
        ButterKnife.bind(this);
        mTopBar.setTopBarClickListener(this);

        mAddRouteAdapter = new AddRouteAdapter(this, R.layout.item_add_route_layout);
        mListView.setAdapter(mAddRouteAdapter);

        // Starts with one empty row, and this row counts toward the five-row limit in onClick.
        addALine();
    }

    @Override
    public void leftBtnClick() {
        finish();
    }

    @Override
    public void rightBtnClick() {
        List<RouteEntity> entities = mAddRouteAdapter.getAll();
        for (RouteEntity entity : entities) {
            // A single incomplete row blocks the whole submission. The check uses the address
            // strings only, not the ids copied in goOn.
            if (TextUtils.isEmpty(entity.getStartAddress())
                    || TextUtils.isEmpty(entity.getEndAddress())) {
                ToastUtils.showToast("请填写完整的出发地和到达地");
                return;
            }
        }

        goOn(entities);
    }

    private void goOn(List<RouteEntity> entities) {
        showLoadingDialog();
        // Only the four province and city ids go into the request; the address strings checked in
        // rightBtnClick are not sent.
        ArrayList<SubmitRouteEntity> submitEntities = new ArrayList<>();
        for (RouteEntity entity : entities) {
            SubmitRouteEntity submitEntity = new SubmitRouteEntity();
            submitEntity.setStart_province_id(entity.getStart_province_id());
            submitEntity.setStart_city_id(entity.getStart_city_id());
            submitEntity.setEnd_province_id(entity.getEnd_province_id());
            submitEntity.setEnd_city_id(entity.getEnd_city_id());
            submitEntities.add(submitEntity);
        }
        // Both callbacks dismiss the loading dialog, so each showLoadingDialog above is matched by
        // exactly one dismiss, whatever the outcome.
        HttpApiImpl.getApi().add_member_line(submitEntities, new OkHttpClientManager.ResultCallback<BaseEntity>() {
            @Override
            public void onError(Request request, Exception e) {
                dismissLoadingDialog();
                ToastUtils.showToast(e);
            }

            @Override
            public void onResponse(BaseEntity response) {
                dismissLoadingDialog();
                // On failure the response goes to the toast helper and the screen stays open with
                // its rows intact, so the user can submit again.
                if (HttpUtils.isRightData(response)) {
                    EventUtils.post(new RouteListChangeEvent());
                    finish();
                } else {
                    ToastUtils.showToast(response);
                }
            }
        });
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_route_tv:
                // The count is checked before adding. With 4 rows a tap makes 5; with 5 rows it
                // only shows the toast, so this button never takes the list past 5.
                if (mAddRouteAdapter.getCount() >= 5)
                    ToastUtils.showToast("一次最多添加5条路线");
                else addALine();
                break;
        }
    }

    private void addALine() {
        mAddRouteAdapter.add(new RouteEntity());
    }

    @Override
    protected void onDestroy() {
        // Unbinding clears mTopBar and mListView through the generated binder before the base
        // class tears down.
        ButterKnife.unbind(this);
        super.onDestroy();
    }
}
