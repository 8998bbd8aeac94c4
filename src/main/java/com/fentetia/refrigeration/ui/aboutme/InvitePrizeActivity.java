/*
 * Invite-and-reward screen that fills the invite code and reward text from the index entity cached
 * in AppCache, and turns taps on the share buttons into a WeChat share, a Moments share or an SMS
 * draft. onCreate binds the views before getData reads them. getData and onClick each read the
 * cache afresh, so a cache still empty at start leaves the text views unfilled and the share
 * buttons inert.
 */
package com.fentetia.refrigeration.ui.aboutme;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.PhoneUtils;
import com.fenneren.api.bean.BaseIndexEntity;
import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.utils.ShareUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.utils.AppCache;
import com.fentetia.refrigeration.utils.SpannableStringUtils;

public class InvitePrizeActivity extends BaseActivity implements
		TopBar.TopBarClickListener {

	TopBar mTopBar;
	TextView mInviteCode; // 分享码

	TextView mRewardsInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_invite_prize);
		// Must come before any use of mTopBar, mInviteCode or mRewardsInfo, which stay null until
		// bind fills them.
		ButterKnife.bind(this);

		mTopBar.setTopBarClickListener(this);
		getData();
	}

	protected void getData() {
		BaseIndexEntity baseIndexEntity = AppCache.getIndexEntity();
		// With no cached entity, both text views keep whatever text the layout gives them.
		if (baseIndexEntity != null) {
			mInviteCode.setText(baseIndexEntity.getExtension_code());
			mRewardsInfo
					.setText(SpannableStringUtils.getTelSpan2(baseIndexEntity.getReward_explain(), ""));
			// Without LinkMovementMethod, the clickable spans built by getTelSpan2 would be drawn
			// but would not react to taps.
			mRewardsInfo.setMovementMethod(LinkMovementMethod.getInstance());
		}
	}

	public void onClick(View v) {
		BaseIndexEntity entity = AppCache.getIndexEntity();
		// Without the cached entity none of the share buttons does anything; the record button
		// still opens its screen.
		if (entity == null) {
			if (v.getId() == R.id.click_show_record) {
				startActivity(new Intent(getApplicationContext(),InvitationActivity.class));
			}
			return;
		}
		// This title and content feed only the WeChat branch; Moments and SMS each read their own
		// entity field.
		String shareTitle = entity.getInvitation_sms_title();
		String shareContent = entity.getInvitation_sms_content();
		switch (v.getId()) {
		case R.id.invite_wechat: // 微信
			ToastUtils.showToast("正在打开微信");
			ShareUtils.shareByWx(shareTitle, shareContent);
			break;
		case R.id.invite_friends: // 微信朋友圈
			ToastUtils.showToast("正在打开微信朋友圈");
			ShareUtils.shareWebByWXCircle(entity.getInvitation_sms_friend());
			break;
		case R.id.invite_contacts: // 通讯录
			// The contacts option shows no toast and hands the SMS text to PhoneUtils.sendSms with
			// an empty number.
			PhoneUtils.sendSms("", entity.getInvitation_sms_2());
			break;
		case R.id.click_show_record: // 邀请记录
			startActivity(new Intent(getApplicationContext(),InvitationActivity.class));
			break;
		}
	}
}
