/*
 * Reacts to a broadcast carrying an error_code. On 403 it shows a login-expired toast, marks the
 * user as logged out and opens the login screen.
 */
package com.fentetia.refrigeration.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fentetia.refrigeration.ui.LoginActivity;
import com.fentetia.refrigeration.utils.UserUtils;

public class TokenOutDateReceiver extends BroadcastReceiver {
    /**
     * The system needs a public no-argument constructor to create receivers it instantiates
     * itself.
     */
    public TokenOutDateReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {


        // A missing extra defaults to 0. Only 403 triggers anything, so 0, 111 and every other
        // code are ignored.
        int tokenResult = intent.getIntExtra("error_code",0);

        if (tokenResult == 111) {
            // 111 不做处理
        } else if (tokenResult == 403) {
            ToastUtils.showToast("登录过期，请重新登录!");
            UserUtils.setIsLogin(false);
            startLoginActivity(context);
        }

    }

    private void startLoginActivity(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        // NEW_TASK is needed since the receiver's context may not be an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
