/*
 * Pager adapter for ad banners that inflates the same layout for every page and loads each ad's
 * image from a fixed upload URL plus the ad's img value. A tap is routed by the ad's Android URL.
 * An empty URL does nothing. A URL containing the current activity's package name is launched as
 * an activity class, but only if the user passes the login check. Any other URL opens
 * WebViewActivity with the URL and the ad name as its title.
 */
package com.fentetia.refrigeration.adapter;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.fenneren.api.bean.AdBean;
import com.fenneren.thirdpartlibrary.common.base.BaseListFunctionAdapter;
import com.fenneren.thirdpartlibrary.common.utils.CustomActivityManager;
import com.fenneren.thirdpartlibrary.common.utils.ImageHelper;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.autoscrollviewpager.InfinitePagerAdapter;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.ui.WebViewActivity;
import com.fentetia.refrigeration.utils.UserUtils;

public class AdAdapter extends InfinitePagerAdapter<AdBean> {

    @Override
    protected int getLayoutRes( int position) {
        return R.layout.app_index_open_vip_view;
    }

    @Override
    public void showData(BaseListFunctionAdapter.ViewHolder holder, final AdBean data, int position) {
        ImageView imgeLayout = holder.getView(R.id.image_layout);
        imgeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String androidUrl = data.getAndroid_url();
                if (TextUtils.isEmpty(androidUrl)) {
                    return;
                }
                // Launches go through whichever activity CustomActivityManager reports as current,
                // not through the view's own context.
                Activity activity = CustomActivityManager.getScreenManager().currentActivity();
                String activityPackageName = activity.getPackageName();
                // A substring test: for example, "com.fentetia.refrigeration.ui.SomeActivity"
                // contains the package "com.fentetia.refrigeration", so it is used as the
                // component class name.
                if (androidUrl.contains(activityPackageName)) {
                    // When checkLogin returns false, the tap does nothing further here.
                    if (UserUtils.checkLogin()) {
                        // Launch errors, such as a class that does not exist, are caught and shown
                        // as a toast instead of crashing the app.
                        try {
                            Intent intent = new Intent(Intent.ACTION_MAIN);
                            intent.addCategory(Intent.CATEGORY_LAUNCHER);
                            ComponentName cn = new ComponentName(activityPackageName, androidUrl);
                            intent.setComponent(cn);
                            activity.startActivity(intent);
                        } catch (Exception e) {
                            ToastUtils.showToast("页面不存在");
                        }
                    }
                } else {
                    Intent intent = new Intent(activity, WebViewActivity.class);
                    intent.putExtra("url", androidUrl);
                    intent.putExtra("title", data.getName());
                    activity.startActivity(intent);
                }
            }
        });
        // The image value is appended to the fixed upload path, so img must be a relative file
        // name.
        ImageHelper.display("http://img.example/uploads/ad/"+data.getImg(),imgeLayout);
    }
}
