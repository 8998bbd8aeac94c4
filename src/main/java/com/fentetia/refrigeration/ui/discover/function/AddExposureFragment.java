/*
 * Sends an exposure post built from text, the selected images and an anonymity flag. Submit
 * requires non-empty content, fills one request object, and sends it only when the network is
 * connected. A single shared callback closes the loading dialog, and on success it posts
 * RefreshExposureEvent and finishes the host activity.
 */
package com.fentetia.refrigeration.ui.discover.function;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.AddExposureRequest;
import com.fenneren.api.bean.BaseEntity;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.ui.BaseFragment;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.NetUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.entity.ImageEntity;
import com.fentetia.refrigeration.widget.SelectImageGridView;
import com.squareup.okhttp.Request;

public class AddExposureFragment extends BaseFragment {
    EditText mAddFrozenGoodsContent;
    SelectImageGridView mAddFrozenGoodsImages;
    CheckBox mCheckbox;

    private AddExposureRequest mAddExposureRequest = new AddExposureRequest();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_exposure_layout, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Makes the image grid visible once the bound views exist.
        mAddFrozenGoodsImages.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    public void onViewClicked() {
        // Content is the only field validated; the image files and the checkbox are read as they
        // are.
        String content = mAddFrozenGoodsContent.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showEmptyError("内容");
            return;
        }
        mAddExposureRequest.content = content;
        ImageEntity imageData = mAddFrozenGoodsImages.getData();
        mAddExposureRequest.imgs = imageData.getFiles();
        // Anonymity is sent as text: checked sends "1" and unchecked sends "0".
        mAddExposureRequest.is_anonymous = mCheckbox.isChecked() ? "1" : "0";

        // When offline, no request is made and no loading dialog opens, so there is nothing to
        // dismiss.
        if (NetUtils.isNetworkConnected()) {
            showLoadingDialog();
            HttpApiImpl.getApi().add_exposure(mAddExposureRequest, mResultCallback);
        } else {
            ToastUtils.showToast(R.string.unConnect);
        }
    }

    /**
     * One callback is reused for every submit; both of its paths call dismiss to close the dialog
     * that onViewClicked opened.
     */
    private OkHttpClientManager.ResultCallback<BaseEntity> mResultCallback = new OkHttpClientManager.ResultCallback<BaseEntity>() {

        @Override
        public void onError(Request request, Exception e) {
            ToastUtils.showToast(R.string.connect_error);
            dismiss();
        }

        @Override
        public void onResponse(BaseEntity result) {
            dismiss();
            // Status 1 is success; other statuses pass the entity to showToast and leave the
            // screen open. getActivity is checked because the fragment may be detached by the time
            // the reply arrives.
            if (result.getStatus() == 1) {
                //用来刷新曝光台列表
                EventUtils.post(new RefreshExposureEvent());
                ToastUtils.showToast(R.string.publish_success);
                if (getActivity() != null) {
                    getActivity().finish();
                }
            } else {
                ToastUtils.showToast(result);
            }
        }
    };
}
