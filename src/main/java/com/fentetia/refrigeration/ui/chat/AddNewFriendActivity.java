/*
 * Entry screen for adding friends. The search layout opens AddFriendSearchActivity, and the share
 * layout shares the cached invitation title and text through ShareUtils.shareByWx after a toast.
 */
package com.fentetia.refrigeration.ui.chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.fenneren.api.bean.BaseIndexEntity;
import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.utils.ShareUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.utils.AppCache;

public class AddNewFriendActivity extends BaseActivity {

    TopBar mTopBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_friend);
        ButterKnife.bind(this);
        // Registers this activity with the top bar so the bar's button callbacks reach it.
        mTopBar.setTopBarClickListener(this);

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_layout:
                startActivity(new Intent(getContext(), AddFriendSearchActivity.class));
                break;
            case R.id.share_layout:
                // The invitation is read from AppCache only when share is tapped, so the search
                // branch never touches the cached index entity.
                BaseIndexEntity baseIndexEntity = AppCache.getIndexEntity();
                String title = baseIndexEntity.getInvitation_sms_title();
                String des = baseIndexEntity.getInvitation_sms_content();
                ToastUtils.showToast("正在打开微信");
                ShareUtils.shareByWx(title, des);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        ButterKnife.unbind(this);
    }
}
