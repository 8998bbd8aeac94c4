/*
 * Lets a user pick two images and upload them together through add_goods_owner. Tapping either
 * picture starts MultiImageSelectorActivity with its own request code. onActivityResult keeps the
 * first returned path as a File in Pic or UserPic and shows it in the matching ImageView.
 * staticSubmit requires both files, disables the submit view, shows a dialog and sends the files.
 * Both callbacks dismiss the dialog and re-enable the view, and a reply with status 1 closes the
 * host activity. The three view fields are only set between bind in onCreateView and unbind in
 * onDestroyView.
 */
package com.fentetia.refrigeration.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.BaseEntity;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.ui.BaseFragment;
import com.fenneren.thirdpartlibrary.common.utils.ImageHelper;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fentetia.refrigeration.R;
import com.squareup.okhttp.Request;

import java.io.File;
import java.util.ArrayList;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

public class OwnerFragment extends BaseFragment {
    ImageView stationPic;
    ImageView stationUserPic;
    TextView staticSubmit;
    /**
     * Chosen images; each stays null until a picker returns a result, and a later pick replaces
     * it.
     */
    private File Pic;
    private File UserPic;

    public static OwnerFragment newInstance() {
        return new OwnerFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_owner, container, false);
        ButterKnife.bind(this,rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    public void staticSubmit() {
        if (Pic==null){
            ToastUtils.showToast("身份证照片不能为空");
            return;
        }if (UserPic==null){
            ToastUtils.showToast("个人近照不能为空");
            return;
        }
        // Disabled while the upload is in flight so a second tap cannot send a duplicate request;
        // both callbacks turn it back on.
        staticSubmit.setEnabled(false);
        showDialog();
        HttpApiImpl.getApi().add_goods_owner(Pic, UserPic, new OkHttpClientManager.ResultCallback<BaseEntity>() {
            @Override
            public void onError(Request request, Exception e) {
                dismiss();
                ToastUtils.showToast(e);
                // The field is null if the view was destroyed before the reply arrived, because
                // unbind clears it.
                if (staticSubmit != null) {
                    staticSubmit.setEnabled(true);
                }

            }

            @Override
            public void onResponse(BaseEntity response) {
                dismiss();
                if (response != null) {
                    ToastUtils.showToast(response.getMsg());
                    // Status 1 is treated as success and closes the host activity; getActivity
                    // returns null once the fragment is detached.
                    if (response.getStatus() == 1 && getActivity() != null) {
                        getActivity().finish();
                    }
                }
                // Re-enabled even after a null response, so the user can retry.
                if (staticSubmit != null) {
                    staticSubmit.setEnabled(true);
                }
            }
        });
    }

    public void staticPic() {
        Intent intent = new Intent(getContext(), MultiImageSelectorActivity.class);
        // Both pickers are started the same way; only the first entry of the returned list is
        // used.
        intent.putExtra("select_count_mode", 0);
        startActivityForResult(intent, BUSINESS_LICENSE);
    }

    public void staticUserPic() {
        Intent intent = new Intent(getContext(), MultiImageSelectorActivity.class);
        intent.putExtra("select_count_mode", 0);
        startActivityForResult(intent, CORPORATE_PHOTO);
    }
    public static final int BUSINESS_LICENSE = 1;
    public static final int CORPORATE_PHOTO = 2;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The request code decides which slot the image fills: BUSINESS_LICENSE (1) sets Pic and
        // stationPic, and CORPORATE_PHOTO (2) sets UserPic and stationUserPic. A cancelled pick or
        // an empty list leaves the earlier choice as it was.
        if (requestCode == BUSINESS_LICENSE) {
            if (resultCode == Activity.RESULT_OK) {
                // 获取返回的图片列表
                ArrayList<String> path = data.getStringArrayListExtra("select_result");
                if (path != null && path.size() > 0) {
                    Pic = new File(path.get(0));
                    ImageHelper.display(Pic, stationPic);
                }
            }
        } else if (requestCode == CORPORATE_PHOTO) {
            if (resultCode == Activity.RESULT_OK) {
                // 获取返回的图片列表
                ArrayList<String> path = data.getStringArrayListExtra("select_result");
                if (path != null && path.size() > 0) {
                    UserPic = new File(path.get(0));
                    ImageHelper.display(UserPic, stationUserPic);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
