/*
 * Lets the user raise a dispute on an order. onCreate reads the order id and the "rob_uid" extra,
 * loads dispute reasons from one of two endpoints and shows them in a single-select list.
 * Selecting the last row enables the free-text reason field. onViewClicked collects the reason and
 * the negotiated fee and submits them; on success it posts an OrderStatusChangeEvent and closes
 * the screen. The "rob_uid" test picks both the reason list that is loaded and the infoType that
 * is sent.
 */
package com.fentetia.refrigeration.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.BaseEntity;
import com.fenneren.api.bean.DisputeTypeCarRes;
import com.fenneren.api.bean.IdAndRemarkEntity;
import com.fenneren.api.bean.OrderStatusChangeEvent;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.AbsAdapter;
import com.fentetia.refrigeration.adapter.BaseSingleSelectAdapter;
import com.fentetia.refrigeration.config.Config;
import com.fentetia.refrigeration.utils.UserUtils;
import com.fentetia.refrigeration.utils.Utils;
import com.linearlistview.LinearListView;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

public class DisputeListActivity extends BaseActivity implements LinearListView.OnItemClickListener {
    TopBar mTopBar;
    LinearListView mListView;
    /**
     * Free-text reason, which the code enables only when the last row is chosen or the list has
     * exactly one row.
     */
    EditText mDisputeContentEt;
    /**
     * Negotiated freight fee, passed as the desc argument of dispute_submit.
     */
    EditText mDisputeFeeEt;

    private DisputeListAdapter mDisputeListAdapter;
    /**
     * Order id from the launching intent under Config.ORDER_ID, passed unchanged to
     * dispute_submit.
     */
    private String mOrderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dispute_list);
        ButterKnife.bind(this);
        mTopBar.setTopBarClickListener(this);
        mOrderId = getIntent().getStringExtra(Config.ORDER_ID);
        mDisputeListAdapter = new DisputeListAdapter(getApplicationContext());
        mListView.setAdapter(mDisputeListAdapter);
        mListView.setOnItemClickListener(this);

        // Both callback branches dismiss this dialog, so an error and a response each close it.
        showLoadingDialog();
        OkHttpClientManager.ResultCallback<DisputeTypeCarRes> listBack = new OkHttpClientManager.ResultCallback<DisputeTypeCarRes>() {
            @Override
            public void onError(Request request, Exception e) {
                dismissLoadingDialog();
                ToastUtils.showToast(e);
            }

            @Override
            public void onResponse(DisputeTypeCarRes res) {
                dismissLoadingDialog();
                // Status 1 is success; any other status is shown to the user from the response
                // object.
                if (res.getStatus() == 1) {
                    List<IdAndRemarkEntity> list = res.getInfo();
                    setData(list);
                } else {
                    ToastUtils.showToast(res);
                }
            }
        };
        // When rob_uid is the logged-in user's uid the goods reason list is loaded, otherwise the
        // car list; onViewClicked repeats this test.
        String rob_uid = getIntent().getStringExtra("rob_uid");
        if (UserUtils.isMyUid(rob_uid)){
            HttpApiImpl.getApi().dispute_type_goods(listBack);
        }else {
            HttpApiImpl.getApi().dispute_type_car(listBack);
        }
    }

    /**
     * A null list becomes empty, so the adapter is cleared rather than left showing old rows. With
     * a single row, that row is also the last one, which this screen treats as the free-text
     * option, so the text field is enabled without a tap.
     */
    private void setData(List<IdAndRemarkEntity> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        mDisputeListAdapter.clearAndAddAll(list);
        if (mDisputeListAdapter.getCount() == 1) {
            //只有其他一种状况时
            mDisputeContentEt.setEnabled(true);
        }
    }

    @Override
    public void onItemClick(LinearListView parent, View view, int position, long id) {
        // The last row is the free-text option. For example, with 4 rows a tap on position 3
        // enables the reason field and a tap on 0 to 2 disables it.
        if (position == mDisputeListAdapter.getCount() - 1) {
            mDisputeContentEt.setEnabled(true);
        } else {
            mDisputeContentEt.setEnabled(false);
        }
        mDisputeListAdapter.setSelectPosition(position);
    }

    public void onViewClicked() {
        String reason;//投诉原因:列表选择或自己填写
        String desc;//协商的运费
        int selectPosition = mDisputeListAdapter.getSelectPosition();
        // Follows the same rule as onItemClick: the last row takes its reason from the text field,
        // and any other row uses the selected entry's remark.
        if (selectPosition == mDisputeListAdapter.getCount() - 1) {
            reason = mDisputeContentEt.getText().toString();
        } else {
            reason = mDisputeListAdapter.getSelectData().getRemark();
        }
        // An empty reason or fee stops here with a toast before the loading dialog appears, so no
        // request is sent.
        if (TextUtils.isEmpty(reason)) {
            ToastUtils.showToast("请填写投诉原因");
            return;
        }
        desc = mDisputeFeeEt.getText().toString();
        if (TextUtils.isEmpty(desc)) {
            ToastUtils.showToast("请填写协商的运费");
            return;
        }

        showLoadingDialog();
        OkHttpClientManager.ResultCallback<BaseEntity> callback = new OkHttpClientManager.ResultCallback<BaseEntity>() {
            @Override
            public void onError(Request request, Exception e) {
                dismissLoadingDialog();
                ToastUtils.showToast(e);
            }

            @Override
            public void onResponse(BaseEntity entity) {
                dismissLoadingDialog();
                // The response is toasted whatever its status. Only status 1 posts the change
                // event, so listeners can refresh the order, and then closes the screen.
                ToastUtils.showToast(entity);
                if (entity.getStatus() == 1) {
                    EventUtils.post(new OrderStatusChangeEvent());
                    finish();
                }
            }
        };
        // Sent as a string: 1 by default, or 2 when rob_uid is the current user's uid.
        int infoType = 1;// (1发布方 2抢单方)
        String rob_uid = getIntent().getStringExtra("rob_uid");
        if (UserUtils.isMyUid(rob_uid)){
            infoType = 2;
        }
        // Arguments go in this order: order id, infoType, fee, reason; the two nulls fill the
        // remaining parameters.
        HttpApiImpl.getApi().dispute_submit(mOrderId, infoType + "", desc, reason, null, null, callback);
    }


    @Override
    public void rightBtnClick() {
        super.rightBtnClick();
        Utils.dialService();
    }

    /**
     * showData draws each row's marker from getSelectPosition, so the row shown as selected
     * follows the last value given to setSelectPosition.
     */
    private class DisputeListAdapter extends BaseSingleSelectAdapter<IdAndRemarkEntity> {

        public DisputeListAdapter(Context context) {
            super(context, R.layout.item_dispute_layout);
        }

        @Override
        public void showData(AbsAdapter<IdAndRemarkEntity>.ViewHolder holder, IdAndRemarkEntity data, int position) {
            ImageView iv = holder.getView(R.id.is_select_iv);
            if (getSelectPosition() == position) {
                iv.setImageResource(R.mipmap.xuanze_s);
            } else {
                iv.setImageResource(R.mipmap.xuanze_d);
            }
            holder.setText(R.id.title_tv, data.getRemark());
        }
    }
}
