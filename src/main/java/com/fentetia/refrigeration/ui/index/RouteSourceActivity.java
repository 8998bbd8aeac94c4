/*
 * Shows an UnionBuySaleFragment filtered to a single route and lets the user unsubscribe from that
 * route. onCreate reads an IndexRoute from the "data" extra, titles the top bar with the two
 * cities, and passes the fragment a RouteSearchRequest with publish and search turned off. The top
 * bar's right button opens a confirm dialog. Confirming calls del_member_line with the route id;
 * on success it posts a RouteListChangeEvent and closes.
 */
package com.fentetia.refrigeration.ui.index;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.BaseEntity;
import com.fenneren.api.bean.IndexRoute;
import com.fenneren.api.bean.RouteSearchRequest;
import com.fenneren.api.bean.eventbus.RouteListChangeEvent;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.fragment.UnionBuySaleFragment;
import com.fentetia.refrigeration.widget.CustomDialog;
import com.squareup.okhttp.Request;

import java.io.Serializable;

public class RouteSourceActivity extends BaseActivity implements TopBar.TopBarClickListener {

    /**
     * Set only when the intent carries an IndexRoute; otherwise it stays null, and
     * showDeleteDialog checks for that.
     */
    private IndexRoute mIndexRoute;

    TopBar mTopBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route_source);
        ButterKnife.bind(this);
        mTopBar.setTopBarClickListener(this);

        Serializable intentData = getIntent().getSerializableExtra("data");
        // A missing or wrong-typed extra fails instanceof (null does too), so onCreate returns
        // with only the top bar shown and no fragment.
        if (!(intentData instanceof IndexRoute)) return;
        mIndexRoute = (IndexRoute) intentData;
        // For example, start city A and end city B give the title "A到B".
        mTopBar.setTitle(mIndexRoute.getStart_city() + "到" + mIndexRoute.getEnd_city());

        UnionBuySaleFragment fragment = new UnionBuySaleFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("show_publish", false);
        bundle.putBoolean("show_search", false);
        // Copies the route's province and city ids and both city names into the request that
        // travels under the fragment's "data" argument.
        RouteSearchRequest request = new RouteSearchRequest();
        request.start_province_id = mIndexRoute.getStart_province_id();
        request.start_city_id = mIndexRoute.getStart_city_id();
        request.end_province_id = mIndexRoute.getEnd_province_id();
        request.end_city_id = mIndexRoute.getEnd_city_id();
        request.start_city_name = mIndexRoute.getStart_city();
        request.end_city_name = mIndexRoute.getEnd_city();
        bundle.putSerializable("data", request);
        fragment.setArguments(bundle);
        addFragment(R.id.container, fragment);
    }

    @Override
    public void rightBtnClick() {
        showDeleteDialog();
    }

    private void showDeleteDialog() {
        // With no route or an empty id, the right button does nothing and no dialog appears.
        if (mIndexRoute == null) return;
        // The id is held in a final local so the anonymous dialog listener can capture it.
        final String routeId = mIndexRoute.getId();
        if (TextUtils.isEmpty(routeId)) return;
        CustomDialog dialog = new CustomDialog(this);
        dialog.setLeftText("取消");
        dialog.setRightText("确定");
        dialog.setCustomMessage("确定要取消订阅吗？");
        dialog.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                realDelete(routeId);
            }
        });
        dialog.show();
    }

    private void realDelete(String rid) {
        // No loading dialog is shown during this call. On error the screen only shows a toast and
        // stays open.
        HttpApiImpl.getApi().del_member_line(rid, new OkHttpClientManager.ResultCallback<BaseEntity>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast(e);
            }

            @Override
            public void onResponse(BaseEntity response) {
                // The response toast appears whether or not the call succeeded; only a successful
                // result also posts the event and finishes.
                ToastUtils.showToast(response);
                if (HttpUtils.isRightData(response)) {
                    EventUtils.post(new RouteListChangeEvent());
                    finish();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
