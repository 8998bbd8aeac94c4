/*
 * Groups stateless static helpers: trimming leading blanks, parsing numbers without throwing,
 * null-tolerant emptiness checks for collections and maps, sizing a placeholder view to the status
 * bar, opening external chat apps, wrapping an HTML fragment into a full page, and one shared path
 * for runtime permission requests. Several helpers read the context from ContextHolder or the top
 * activity from CustomActivityManager, so those must be set before these helpers are called.
 */
package com.fenneren.thirdpartlibrary.common.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.fenneren.thirdpartlibrary.KLog.KLog;
import com.fenneren.thirdpartlibrary.common.widget.CommonDataCallback;

import java.util.Calendar;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class CommonUtils {


    /**
     * Removes only leading '\n' and ' ' characters, while tabs and trailing blanks stay, so "\n
     * ab " becomes "ab ". Null or empty input comes back as is, and a string of only spaces and
     * newlines becomes empty.
     */
    public static String removeFirstWhiteChar(String value) {
        if (TextUtils.isEmpty(value)) {
            return value;
        }

        if (!value.startsWith("\n") && !value.startsWith(" ")) {
            return value;
        }

        StringBuilder stringBuilder = new StringBuilder(value);

        while (stringBuilder.length() > 0 && (stringBuilder.charAt(0) == '\n' || stringBuilder.charAt(0) == ' ')) {
            stringBuilder.deleteCharAt(0);
        }

        return stringBuilder.toString();
    }


    /**
     * 全屏 view 的状态栏占位
     *
     * @param layout
     */
    public static void setFakeStatusBarView(View layout) {
        if (layout == null) {
            return;
        }
        layout.setVisibility(View.VISIBLE);

        int statusBarHeight = BarUtils.getStatusBarHeight();

        // getLayoutParams must be non-null, so the view has to be inside a parent layout already.
        // Its height becomes the status bar height in pixels and, unlike
        // setFakeStatusBarViewHeight, its background is set to black.
        ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
        layoutParams.height = statusBarHeight;
        layout.setLayoutParams(layoutParams);
        layout.setBackgroundColor(Color.BLACK);
    }


    /**
     * 全屏 view 的状态栏占位（只设置高度）
     *
     * @param layout
     */
    public static void setFakeStatusBarViewHeight(View layout) {
        if (layout == null) {
            return;
        }

        layout.setVisibility(View.VISIBLE);

        int statusBarHeight = BarUtils.getStatusBarHeight();

        ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
        layoutParams.height = statusBarHeight;
        layout.setLayoutParams(layoutParams);
    }


    /**
     * Null counts as empty, so notEmpty(null) is false and isEmpty(null) is true, as with the Map
     * overloads below.
     */
    public static boolean notEmpty(Collection list) {
        return list != null && list.size() > 0;
    }

    public static boolean isEmpty(Collection list) {
        return list == null || list.size() <= 0;
    }

    /**
     * Null is returned for a null or empty list and also when the last element is null, so callers
     * cannot tell these cases apart.
     */
    public static <T> T getLast(List<T> list) {
        if (list != null && list.size() > 0) {
            return list.get(list.size() - 1);
        } else {
            return null;
        }
    }


    public static boolean isQingMingDay() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so April reads as 3 and the +1 makes it 4; the method
        // returns true only on April 4 in the device's default time zone.
        int currentMonth = calendar.get(Calendar.MONTH);
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        if ((currentMonth + 1) != 4 || currentDay != 4)
            return false;

        return true;
    }

    /**
     * 跳转到QQ
     *
     * @param qq
     */
    public static void toQQChat(String qq) {

        if (CommonUtils.checkApkExist("com.tencent.mobileqq")) {
            Context context = ContextHolder.getContext();
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qq + "&version=1"));
            // NEW_TASK lets startActivity work even when the context from ContextHolder is not an
            // activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            ToastUtils.showToast("本机未安装QQ应用");
        }
    }

    public static void toWechat() {
        try {
            // Any exception, such as a missing target app or no tracked top activity, ends in the
            // same not-installed toast.
            Activity activity = CustomActivityManager.getScreenManager().currentActivity();
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            activity.startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showToast("您手机没有安装微信");
        }
    }



    /**
     * 检查某个包名是否存在
     *
     * @param packageName
     * @return
     */
    public static boolean checkApkExist(String packageName) {
        Context context = ContextHolder.getContext();
        if (packageName == null || "".equals(packageName))
            return false;
        try {
            // A NameNotFoundException means the package is not present, and
            // GET_UNINSTALLED_PACKAGES also matches apps removed with their data kept. Null or
            // empty names return false before the lookup.
            context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    /**
     * 包装整个页面html
     *
     * @param content
     * @return
     */
    public static String getNewContent(String content) {
        try {
            // The fragment is wrapped in a page with a device-width viewport. Then img and table
            // tags are widened and the whole document is serialized, head included. On any
            // exception the original content is returned unchanged.
            Document doc = Jsoup.parse("<!DOCTYPE html>\n" +
                    "<html>\n" +
                    "<head>\n" +
                    "<meta http-equiv=\"Content-Type\" content=\"text/html\" />\n" +
                    "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, minimum-scale=0.5, maximum-scale=2.0, user-scalable=yes\"/>\n" +
                    "</head>\n" +
                    "<body>\n" + content + "</body>\n" +
                    "</html>");
            setHtmlTagWidthFill("img", doc);
            setHtmlTagWidthFill("table", doc);
            content = doc.toString();
        } catch (Exception e) {
            return content;
        }

        return content;
    }


    public static void setHtmlTagWidthFill(String tagName, Document doc) {
        if (TextUtils.isEmpty(tagName)) {
            return;
        }
        Elements imgs = doc.getElementsByTag(tagName);
        for (Element img : imgs) {
            // Each match loses its inline style and gets width="100%"; an empty tag name changes
            // nothing.
            img.removeAttr("style");
            img.attr("width", "100%");
        }
    }

    /**
     * 统一处理权限请求的地方
     *
     * @param callback
     * @param permissions
     */
    public static void checkPermission(final CommonDataCallback<List<String>> callback, String... permissions) {
        PermissionUtils.OnRationaleListener mRationaleListener = new PermissionUtils.OnRationaleListener() {
            @Override
            public void rationale(ShouldRequest shouldRequest) {
                // Always asks to continue, so a permission denied before is requested again
                // without showing an explanation.
                shouldRequest.again(true);
            }

        };

        PermissionUtils.FullCallback mActFullCallback = new PermissionUtils.FullCallback() {

            @Override
            public void onGranted(List<String> permissionsGranted) {
                if (callback != null) {
                    callback.callback(permissionsGranted);
                }
            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                // Only denials marked permanent lead to the app settings dialog. Other denials do
                // nothing, and the caller's callback only ever hears about grants.
                if (!permissionsDeniedForever.isEmpty()) {
                    PermissionDialogHelper.showOpenAppSettingDialog();
                }
            }

        };

        PermissionUtils.permission(permissions)
                .rationale(mRationaleListener)
                .callback(mActFullCallback)
                .request();
    }


    /**
     * 安全地解析 int
     *
     * @param value
     * @return
     */
    public static int parseInt(String value) {
        try {
            // Parsing as a double accepts decimals, and the cast truncates toward zero: "3.9"
            // gives 3, "-3.9" gives -3, and values past int range clamp to Integer.MAX_VALUE or
            // MIN_VALUE. Null or malformed input logs and returns 0, which looks the same as a
            // real zero.
            double doubleValue = Double.parseDouble(value);
            return (int) doubleValue;
        } catch (Exception e) {
            KLog.d("解析出错，请检查数据");
            return 0;
        }
    }

    /**
     * 安全地解析 double
     *
     * @param value
     * @return
     */
    public static double parseDouble(String value) {
        try {
            // Null or malformed input logs and returns 0.0; Double.parseDouble trims surrounding
            // whitespace.
            return Double.parseDouble(value);
        } catch (Exception e) {
            KLog.d("解析出错，请检查数据");
            return 0.0;
        }
    }


    public static boolean notEmpty(Map map) {
        return map != null && map.size() > 0;
    }

    public static boolean isEmpty(Map map) {
        return map == null || map.size() <= 0;
    }

}
