/*
 * Collects a goods post (text, images, contact phone and a category) and sends it through
 * add_frozen_goods_wx. onViewCreated fills the form from the cached user, and also from an entity
 * passed in the "data" argument when there is one. The category dialog opened by onClick writes
 * cid and fid into the shared request object, and doPublish copies the text fields into that same
 * object, validates it and sends it. The shared callback closes the loading dialog; on success it
 * posts a refresh event and finishes. A null mSelectTypeTv, set by unbind in onDestroyView, marks
 * a view that is gone.
 */
package com.fentetia.refrigeration.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.AddFrozenGoodsWxRequest;
import com.fenneren.api.bean.BaseEntity;
import com.fenneren.api.bean.FrozenGoodsClassifyEntity;
import com.fenneren.api.bean.GetFrozenGoodsListEntity;
import com.fenneren.api.bean.UserInfo;
import com.fenneren.api.bean.eventbus.RefreshCurrentFrozenGoodsEvent;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.ui.BaseFragment;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.KeyboardUtils;
import com.fenneren.thirdpartlibrary.common.utils.NetUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.WithClearEditText;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.dialog.CommonDialogCallback;
import com.fentetia.refrigeration.dialog.SelectFrozenGoodsTypeDialog;
import com.fentetia.refrigeration.utils.UserUtils;
import com.fentetia.refrigeration.widget.SelectImageGridView;
import com.squareup.okhttp.Request;

import java.io.Serializable;

public class AddWanQunTongGoodsFragment extends BaseFragment {

	EditText mAddFrozenGoodsContent;
	SelectImageGridView mAddFrozenGoodsImages;
	WithClearEditText mGoodsMasterTel;
	TextView mSelectTypeTv;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_add_wan_qun_tong_goods_layout, container, false);
		ButterKnife.bind(this, root);
		return root;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		mAddFrozenGoodsImages.setVisibility(View.VISIBLE);
		UserInfo userInfo = UserUtils.getCacheUserInfo();
		if (userInfo != null) {
			setData(userInfo);
		}
		KeyboardUtils.showSoftInput(mAddFrozenGoodsContent);
		if(getArguments() == null) {
		    return;
        }
        // Without arguments or without the "data" entry the form stays a new post. With it, the
        // entity's text, phone and category replace the defaults, so the entity's mobile overrides
        // the cached user's.
        Serializable serializable = getArguments().getSerializable("data");
		if(serializable == null) {
		    return;
        }
        data = (GetFrozenGoodsListEntity.FrozenGoodsEntity) serializable;
		mAddFrozenGoodsContent.setText(data.getContent());
		mGoodsMasterTel.setText(data.getMobile());
		mSelectTypeTv.setText(data.getClassifyname());
		// Copying cid and fid here lets doPublish pass the category check without the user opening
		// the dialog again.
		mFrozenGoodsRequest.cid = data.getCid();
		mFrozenGoodsRequest.fid = data.getFid();
	}

	private void setData(UserInfo userInfo) {
		if(userInfo == null) {
			return;
		}
		// Only a status of exactly 1 pre-fills the phone; any other status leaves the field for
		// the user to type.
		if(userInfo.getStatus() != 1) {
			return;
		}
		String mobile = userInfo.getMobile();
		mGoodsMasterTel.setText(mobile);
	}

    private GetFrozenGoodsListEntity.FrozenGoodsEntity data;

	/**
	 * One request object serves the whole fragment: cid and fid come from the dialog or the
	 * argument, and each doPublish call overwrites the other fields.
	 */
	AddFrozenGoodsWxRequest mFrozenGoodsRequest = new AddFrozenGoodsWxRequest();

	public void doPublish() {
		// Returns silently once the views are unbound, since the fields read below would be null.
		if(mSelectTypeTv == null) {
			return;
		}
		mFrozenGoodsRequest.content = mAddFrozenGoodsContent.getText().toString();
		if(TextUtils.isEmpty(mFrozenGoodsRequest.content)) {
			ToastUtils.showToast("请输入发布内容");
			return;
		}
		// Images are taken as they are; unlike text, phone and category, no check stops an empty
		// selection.
		mFrozenGoodsRequest.imgs = mAddFrozenGoodsImages.getData().getFiles();
		mFrozenGoodsRequest.mobile = mGoodsMasterTel.getText().toString();
		if(TextUtils.isEmpty(mFrozenGoodsRequest.mobile)) {
			ToastUtils.showToast("请输入联系人");
			return;
		}
		// Checks run in the order text, phone, category, network, and the first failure shows its
		// toast and stops. For example, an empty text with no category reports only the missing
		// text.
		if(TextUtils.isEmpty(mFrozenGoodsRequest.cid)) {
			ToastUtils.showToast("请选择分类");
			return;
		}
		if (!NetUtils.isNetworkConnected()) {
			ToastUtils.toastNetworkError();
			return;
		}
		// mResultCallback closes this loading dialog in both onError and onResponse, unless the
		// view is already gone.
		showLoadingDialog();
		HttpApiImpl.getApi().add_frozen_goods_wx(mFrozenGoodsRequest, mResultCallback);
	}

	private OkHttpClientManager.ResultCallback<BaseEntity> mResultCallback
			= new OkHttpClientManager.ResultCallback<BaseEntity>() {

		@Override
		public void onError(Request request, Exception e) {
			if (mSelectTypeTv == null) {
				return;
			}
			dismissLoadingDialog();
			ToastUtils.showToast(e);
		}

		@Override
		public void onResponse(BaseEntity response) {
			if (mSelectTypeTv == null) {
				return;
			}
			dismissLoadingDialog();
			if (!HttpUtils.isRightData(response)) {
				ToastUtils.showToast(response);
			} else {
				// The refresh event is posted before finish, so subscribers to
				// RefreshCurrentFrozenGoodsEvent hear of the new post even though this screen
				// closes.
				EventUtils.post(new RefreshCurrentFrozenGoodsEvent());
				ToastUtils.showToast(R.string.publish_success);
				finish();
			}
		}
	};

	public void onClick(View v) {
		// Hides the keyboard shown in onViewCreated before any dialog opens.
		KeyboardUtils.hideKeyboard(getActivity());
		switch (v.getId()) {
			case R.id.select_type_layout:
				SelectFrozenGoodsTypeDialog dialog = new SelectFrozenGoodsTypeDialog(getActivity());
				dialog.setCallback(new CommonDialogCallback<FrozenGoodsClassifyEntity>() {
					@Override
					public void onResponse(FrozenGoodsClassifyEntity data) {
						// Choosing a category overwrites any cid and fid taken from the argument
						// entity.
						mFrozenGoodsRequest.cid = data.getId();
						mFrozenGoodsRequest.fid = data.getFid();
						mSelectTypeTv.setText(data.getName());
					}
				});
				dialog.show();
				break;
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.unbind(this);
	}
}
