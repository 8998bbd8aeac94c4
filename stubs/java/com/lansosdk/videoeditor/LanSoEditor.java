// Stand-in for the LanSo video editor SDK (com.lansosdk.videoeditor.LanSoEditor). Its native encoder
// is not rebuilt, so there is nothing to load.
package com.lansosdk.videoeditor;

import android.content.Context;

public class LanSoEditor {

    public static void initSDK(Context context, String key) {
    }
}
