/*
 * Wraps ShareSDK to share to QQ, QZone, WeChat friends and WeChat Moments, and to start QQ or
 * WeChat login. initSdk must run first: it initialises MobSDK and stores the resource id that
 * getAppIcon decodes when no image URL is given. Every share method fetches its platform by name
 * and passes it to checkPlatform, which reports a null platform to the listener. WeChat shares
 * also stop with a toast when the client app is missing; otherwise the method fills a ShareParams,
 * attaches the listener, calls share and shows an "opening" toast. Methods called without a
 * listener, or given null in two cases, fall back to defaultListener, which only shows toasts.
 */
package com.fenneren.thirdpartlibrary.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.fenneren.thirdpartlibrary.KLog.KLog;
import com.mob.MobSDK;

import java.util.HashMap;

/**
 * 分享工具类
 */
public class ShareUtils {

    /**
     * 下载链接
     */
    public static final String SHARE_URL = "http://share.example/download/";

    private ShareUtils() {
    }

    private static final String TAG = "ShareUtils";
    /**
     * appIcon
     */
    private static int appIcon;

    /**
     * The application context is passed to MobSDK rather than the caller's; appIcon stays 0 until
     * this runs.
     */
    public static void initSdk(Context context, int appIcon) {
        MobSDK.init(context.getApplicationContext());
        ShareUtils.appIcon = appIcon;
    }

    /**
     * 分享到手机QQ
     */
    public static void shareByQQ(String shareText, String shareImgUrl, PlatformActionListener listener) {
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        // checkPlatform turns a null platform into an onError callback and stops here.
        if (!checkPlatform(qq, listener)) {
            return;
        }

        Platform.ShareParams qqSP = new Platform.ShareParams();
        qqSP.setText(shareText);
        // The same text serves as title and body, and both the link and the title link point at
        // SHARE_URL.
        qqSP.setTitle(shareText);
        setImage(shareImgUrl, qqSP);

        qqSP.setUrl(SHARE_URL);
        qqSP.setTitleUrl(SHARE_URL);
        qqSP.setExecuteUrl();
        qqSP.setShareType(4);
        // Set before share so the result callbacks reach this caller's listener.
        qq.setPlatformActionListener(listener);
        qq.share(qqSP);
        // The toast shows as soon as share is called, before any result arrives.
        ToastUtils.showToast("正在打开QQ");
    }

    /**
     * 分享到QQ空间
     */
    public static void shareByQQZone(String shareText, String shareImgUrl, PlatformActionListener listener) {
        // Same parameters as shareByQQ; only the platform and the toast text differ.
        Platform qq = ShareSDK.getPlatform(QZone.NAME);
        if (!checkPlatform(qq, listener)) {
            return;
        }
        Platform.ShareParams qqSP = new Platform.ShareParams();
        qqSP.setText(shareText);
        qqSP.setTitle(shareText);
        setImage(shareImgUrl, qqSP);
        qqSP.setUrl(SHARE_URL);
        qqSP.setTitleUrl(SHARE_URL);
        qqSP.setExecuteUrl();
        qqSP.setShareType(4);
        qq.setPlatformActionListener(listener);
        qq.share(qqSP);
        ToastUtils.showToast("正在打开QQ空间");
    }

    //设置分享图片
    private static void setImage(String shareImgUrl, Platform.ShareParams qqSP) {
        // A non-empty URL wins; otherwise the decoded app icon bitmap is attached as raw image
        // data.
        if (!TextUtils.isEmpty(shareImgUrl)) {
            qqSP.setImageUrl(shareImgUrl);
            KLog.d(TAG, "setImageUrl1-------->" + shareImgUrl);
        } else {
            // Relies on initSdk having stored appIcon.
            qqSP.setImageData(getAppIcon());
        }
    }

    //检查平台
    private static boolean checkPlatform(Platform qq, PlatformActionListener listener) {
        if (qq == null) {
            // Reported with a null platform and action code 0, since no platform object exists.
            listener.onError(null, 0, new Exception("platform 为空"));
            return false;
        }
        return true;
    }

    /**
     * 默认监听
     */
    private static final PlatformActionListener defaultListener = new PlatformActionListener() {
        // Fallback callbacks that show one toast per outcome: success, failure or cancel.
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            ToastUtils.showToast("分享成功");
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            ToastUtils.showToast("分享失败");
        }

        @Override
        public void onCancel(Platform platform, int i) {
            ToastUtils.showToast("取消分享");
        }
    };

    /**
     * 分享到微信好友
     */
    public static void shareByWx(String shareText, String shareDesc) {
        // Shares the default download page, with toast-only feedback.
        shareByWx(shareText, shareDesc, SHARE_URL, defaultListener);
    }

    /**
     * 分享到微信好友
     */
    public static void shareByWx(String shareText, String shareDesc, String shareUrl, PlatformActionListener
            listener) {
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        if (!checkPlatform(platform, listener)) {
            return;
        }
        // Stops with a toast when WeChat is not installed; the listener is not called in this
        // case.
        if (!platform.isClientValid()) {
            ToastUtils.showToast("当前没有安装微信");
            return;
        }
        Platform.ShareParams wxSP = new Platform.ShareParams();
        wxSP.setTitle(shareText);
        wxSP.setText(shareDesc);
        // Passing "" makes setImage attach the app icon, so this share never uses a remote image.
        setImage("", wxSP);
        wxSP.setShareType(4);
        wxSP.setExecuteUrl();
        wxSP.setUrl(shareUrl);
        platform.setPlatformActionListener(listener);
        platform.share(wxSP);
        ToastUtils.showToast("正在打开微信");
    }

    /**
     * 分享到微信好友
     */
    public static void shareTextByWx(String shareText, String shareDesc, PlatformActionListener
            listener) {
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        if (!checkPlatform(platform, listener)) {
            return;
        }
        if (!platform.isClientValid()) {
            ToastUtils.showToast("当前没有安装微信");
            return;
        }
        Platform.ShareParams wxSP = new Platform.ShareParams();
        wxSP.setTitle(shareText);
        wxSP.setText(shareDesc);
        setImage("", wxSP);
        // Differs from shareByWx in share type (1 instead of 4) and in setting no link.
        wxSP.setShareType(1);
        platform.setPlatformActionListener(listener);
        platform.share(wxSP);
        ToastUtils.showToast("正在打开微信");
    }

    /**
     * 分享网页到微信朋友圈
     */
    public static void shareWebByWXCircle(String shareText) {
        // With an empty description the title ends in a comma: "Hi" becomes "Hi,".
        shareWebByWXCircle(shareText, "", SHARE_URL, defaultListener);
    }

    /**
     * 分享网页到微信朋友圈
     */
    public static void shareWebByWXCircle(String shareText, PlatformActionListener listener1) {
        shareWebByWXCircle(shareText, "", SHARE_URL, listener1);
    }

    /**
     * 分享网页到微信朋友圈
     */
    public static void shareWebByWXCircle(String shareText, String shareDesc, String shareUrl, PlatformActionListener
            listener1) {
        Platform wxCircle = ShareSDK.getPlatform(WechatMoments.NAME);
        if (!checkPlatform(wxCircle, listener1)) {
            return;
        }
        // Unlike shareByWx, the listener is attached before the client check.
        wxCircle.setPlatformActionListener(listener1);
        if (!wxCircle.isClientValid()) {
            ToastUtils.showToast("当前没有安装微信");
            return;
        }
        Platform.ShareParams wxcircleSP = new Platform.ShareParams();
        // Title and description are joined with a comma; no separate body text is set.
        wxcircleSP.setTitle(shareText + "," + shareDesc);
        setImage("", wxcircleSP);
        wxcircleSP.setUrl(shareUrl);
        wxcircleSP.setShareType(4);
        wxCircle.share(wxcircleSP);
        ToastUtils.showToast("正在打开微信");
    }

    /**
     * 分享文本到朋友圈
     */
    public static void shareTextByWXCircle(String shareText, String shareDesc, PlatformActionListener listener1) {
        // A null listener is replaced so checkPlatform and the share callbacks always have a
        // target.
        if (listener1 == null) {
            listener1 = defaultListener;
        }
        Platform wxCircle = ShareSDK.getPlatform(WechatMoments.NAME);
        if (!checkPlatform(wxCircle, listener1)) {
            return;
        }
        wxCircle.setPlatformActionListener(listener1);
        if (!wxCircle.isClientValid()) {
            ToastUtils.showToast("当前没有安装微信");
            return;
        }
        Platform.ShareParams wxcircleSP = new Platform.ShareParams();
        wxcircleSP.setTitle(shareText);
        wxcircleSP.setText(shareDesc);
        // No image or link is set here, unlike the Moments web share.
        wxcircleSP.setShareType(1);
        wxCircle.share(wxcircleSP);
        ToastUtils.showToast("正在打开微信");
    }

    /**
     * 分享小程序到微信好友
     */
    public static void shareWxMiniProgram(String shareText, String shareDesc, String shareImgUrl, String shareUrl,
                                          PlatformActionListener listener1) {
        if (listener1 == null) {
            listener1 = defaultListener;
        }
        // Fetches the WeChat friends platform (Wechat.NAME), the same as shareByWx.
        Platform wxCircle = ShareSDK.getPlatform(Wechat.NAME);
        if (!checkPlatform(wxCircle, listener1)) {
            return;
        }
        wxCircle.setPlatformActionListener(listener1);
        if (!wxCircle.isClientValid()) {
            ToastUtils.showToast("当前没有安装微信");
            return;
        }
        Platform.ShareParams wxcircleSP = new Platform.ShareParams();
        // Share type 11 with fixed user name and path values; title, description, link and
        // thumbnail come from the caller.
        wxcircleSP.setShareType(11);
        wxcircleSP.setTitle(shareText);//网页标题
        wxcircleSP.setWxUserName("小程序原始ID");
        wxcircleSP.setWxPath("小程序页面路径");
        wxcircleSP.setUrl(shareUrl);//网页地址
        wxcircleSP.setText(shareDesc);//网页描述
        // The image URL is set directly, not through setImage, so an empty URL gets no app icon.
        wxcircleSP.setImageUrl(shareImgUrl);//网络缩略图
        wxCircle.share(wxcircleSP);
        ToastUtils.showToast("正在打开微信");
    }

    /**
     * 第三方登录QQ
     */
    public static void loginQQ(PlatformActionListener listener) {
        loginByPlatform(QQ.NAME, listener);
    }

    /**
     * 第三方登录微信
     */
    public static void loginWX(PlatformActionListener listener) {
        loginByPlatform(Wechat.NAME, listener);
    }

    /**
     * 第三方平台登录
     */
    private static void loginByPlatform(String name, PlatformActionListener listener) {
        Platform qq = ShareSDK.getPlatform(name);
        if (!checkPlatform(qq, listener)) {
            return;
        }
        // An existing valid authorisation is removed first so that authorize asks for a fresh
        // login.
        if (qq.isAuthValid()) {
            qq.removeAccount(true);
        }
        qq.SSOSetting(false);
        qq.setPlatformActionListener(listener);
        // The login result arrives through the listener set just above.
        qq.authorize();
    }

    private static Bitmap getAppIcon() {
        // Decodes from resources on every call, using ContextHolder and the id stored by initSdk.
        return BitmapFactory.decodeResource(ContextHolder.getContext().getResources(), appIcon);
    }
}
