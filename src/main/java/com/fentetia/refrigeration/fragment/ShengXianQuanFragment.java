/*
 * Hosts IndexFrozenFragment inside its own container and handles the publish button. A click first
 * needs a login; an authenticated user then gets a centred PublishFrozenGoodsWindow, and anyone
 * else is sent to SelectAuthTypeActivity. Views are bound in onCreateView and unbound in
 * onDestroyView, so mIndexPublishBtn is usable only between those two calls.
 */
package com.fentetia.refrigeration.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.ui.BaseFragment;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.dialog.PublishFrozenGoodsWindow;
import com.fentetia.refrigeration.ui.SelectAuthTypeActivity;
import com.fentetia.refrigeration.utils.UserUtils;

public class ShengXianQuanFragment extends BaseFragment {
    TextView mIndexPublishBtn;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sheng_xian_quan, container, false);
        // Fills mIndexPublishBtn and wires its clicks to onViewClicked.
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        addFragment(R.id.container,new IndexFrozenFragment());
    }

    public void onViewClicked(View view) {
        switch(view.getId()){
            case R.id.index_publish_btn:
                // Without a login the click does nothing here.
                if(!UserUtils.checkLogin()){
                    return;
                }
                if(UserUtils.isAuth()){
                    PublishFrozenGoodsWindow publishFrozenGoodsWindow = new PublishFrozenGoodsWindow(getContext());
                    // The button only supplies the window to attach to; Gravity.CENTER with zero
                    // offsets places the popup in the middle of that window.
                    publishFrozenGoodsWindow.showAtLocation(mIndexPublishBtn, Gravity.CENTER, 0, 0);
                }else{
                    startActivity(new Intent(getContext(), SelectAuthTypeActivity.class));
                }

                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
