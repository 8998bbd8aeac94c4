/*
 * Shows one protocol text in a TextView. On creation it reads the cached index entity, takes its
 * empty_risk_clause id and hands it to setData, which resolves the content through ProtocolUtils
 * and puts it on screen. Views are bound only after setContentView, because binding looks them up
 * in the content just set, and they are released again in onDestroy.
 */
package com.fentetia.refrigeration.ui.goodsmaster;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.api.bean.BaseIndexEntity;
import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.utils.AppCache;
import com.fentetia.refrigeration.utils.ProtocolUtils;

public class BaoXianTiaoKuanActivity extends BaseActivity {
    TopBar mTopBar;
    TextView mContentTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bao_xian_tiao_kuan_layout);
        ButterKnife.bind(this);
        mTopBar.setTopBarClickListener(this);
        BaseIndexEntity entity = AppCache.getIndexEntity();
        // With no cached entity, or an empty id, setData is skipped and the text view keeps
        // whatever the layout gives it.
        if (entity != null && !TextUtils.isEmpty(entity.getEmpty_risk_clause())) {
            setData(entity.getEmpty_risk_clause());
        }
    }

    private void setData(String protocolId) {
        String value = ProtocolUtils.getProtocolContent(protocolId);
        mContentTv.setText(value);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
