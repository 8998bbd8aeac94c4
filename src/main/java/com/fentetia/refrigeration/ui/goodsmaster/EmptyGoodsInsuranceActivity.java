/*
 * Builds an insurance information screen with three parts: a claim-process sentence with two
 * tappable parts, a fixed payout table in a grid, and two rows that open BaoXianXuZhiActivity and
 * BaoXianTiaoKuanActivity. onCreate builds the sentence from the service number in the cached
 * index entity, fills the grid through DataAdapter and keeps any ClassifyDetail passed in the
 * intent under "data". onViewClicked acts only once that detail is set.
 */
package com.fentetia.refrigeration.ui.goodsmaster;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.api.bean.BaseIndexEntity;
import com.fenneren.api.bean.GetClassifyDetailResponse;
import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.base.BaseListAdapter;
import com.fenneren.thirdpartlibrary.common.base.BaseListFunctionAdapter;
import com.fenneren.thirdpartlibrary.common.widget.GridViewWithLine;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.utils.AppCache;
import com.fentetia.refrigeration.utils.SpannableStringUtils;
import com.fentetia.refrigeration.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;

public class EmptyGoodsInsuranceActivity extends BaseActivity {
    TopBar mTopBar;
    TextView mProcessLayout;
    GridViewWithLine mGridView;
    private GetClassifyDetailResponse.ClassifyDetail mClassifyDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empty_goods_insurance);
        ButterKnife.bind(this);
        mTopBar.setTopBarClickListener(this);
        BaseIndexEntity entity = AppCache.getIndexEntity();
        String tel;
        // A missing entity or an empty service number falls back to the fixed number below, so tel
        // is never empty when the spans are made.
        if (entity != null && !TextUtils.isEmpty(entity.getService_tel())) {
           tel = entity.getService_tel();
        } else {
            tel = "13000000000";
        }
        // processStr must contain the menu-path text and tel word for word, because each span call
        // below is given a substring of processStr to mark.
        String processStr = "被放空48小时内，至我的——我的保单在线申请理赔。客服热线：" + tel;
        SpannableString mSpannableString = new SpannableString(processStr);
        // Tapping the menu-path part opens MyInsuranceOrderActivity. The helper's return value is
        // not used; mSpannableString itself is what setText shows.
        SpannableStringUtils.getSpannableAndClickString(mSpannableString, "我的——我的保单", processStr, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), MyInsuranceOrderActivity.class));
            }
        });

        // Gives the anonymous dial listener a final copy of whichever number was chosen above.
        final String finalTel = tel;
        SpannableStringUtils.getSpannableAndClickString(mSpannableString, tel, processStr, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.dial(finalTel);
            }
        });
        // Without LinkMovementMethod, the TextView would not pass taps on to clickable spans, so
        // neither marked part would respond.
        mProcessLayout.setMovementMethod(LinkMovementMethod.getInstance());
        mProcessLayout.setText(mSpannableString);
        DataAdapter adapter = new DataAdapter();
        // Eight cells in reading order: the two header texts first, then three pairs of a weight
        // band and its payout figure.
        ArrayList<String> dataList = new ArrayList<>();
        dataList.add("车辆净重");
        dataList.add("赔付标准");
        dataList.add("10吨及以下");
        dataList.add("200");
        dataList.add("10吨-20吨（含20吨）");
        dataList.add("300");
        dataList.add("20吨以上");
        dataList.add("500");
        adapter.addAll(dataList);
        mGridView.setAdapter(adapter);
        // Anything other than a ClassifyDetail under "data", or no extra at all, leaves
        // mClassifyDetail null, and onViewClicked then ignores both rows.
        Serializable serializable = getIntent().getSerializableExtra("data");
        if (serializable != null && serializable instanceof GetClassifyDetailResponse.ClassifyDetail) {
            mClassifyDetail = (GetClassifyDetailResponse.ClassifyDetail) serializable;
        }
    }

    public void onViewClicked(View view) {
        if (mClassifyDetail == null) {
            return;
        }
        // These two ids are the rows whose clicks the binder routes to this method; any other id
        // falls through and does nothing.
        switch (view.getId()) {
            case R.id.bao_xian_xu_zhi_layout://保险须知
                startActivity(new Intent(getContext(), BaoXianXuZhiActivity.class));
                break;
            case R.id.bao_xian_tiao_kuan_layout://保险条款
                startActivity(new Intent(getContext(), BaoXianTiaoKuanActivity.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * Puts each string of the list into content_tv of insurance_standard_layout, one cell per
     * item, using the same layout for every position.
     */
    private class DataAdapter extends BaseListAdapter<String> {

        @Override
        public void showData(BaseListFunctionAdapter.ViewHolder holder, String str, int position) {
            holder.setText(R.id.content_tv, str);
        }

        @Override
        protected int getLayoutRes(int position) {
            return R.layout.insurance_standard_layout;
        }
    }
}
