/*
 * Static helpers shared by the app's screens: they launch activities from whichever activity
 * CustomActivityManager reports as current, configure WebViews and SmartRefreshLayout defaults,
 * join ids and names into comma strings, parse and format numbers leniently, and build an FFmpeg
 * command that puts an audio file into a video. Many methods take app-wide state rather than
 * parameters, namely the context from ContextHolder, the top activity, AppCache and CacheUtils, so
 * those holders must be ready before the call. The POI distance lookup runs on an AsyncTask and
 * temp-video deletion on a new thread; their results come back through a callback or the log.
 */
package com.fentetia.refrigeration.utils;

import Jni.FFmpegCmd;
import Jni.TrackUtils;

import VideoHandle.CmdList;
import VideoHandle.OnEditorListener;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.net.Uri;
import android.net.http.SslError;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.blankj.utilcode.util.EncryptUtils;
import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.BaseEntity;
import com.fenneren.api.bean.BaseIndexEntity;
import com.fenneren.api.bean.CommonIdAndNameEntity;
import com.fenneren.api.bean.CommonImageEntity;
import com.fenneren.api.bean.ContactsMember;
import com.fenneren.api.bean.GroupMember;
import com.fenneren.api.bean.PayType;
import com.fenneren.api.bean.ProvinceListEntity;
import com.fenneren.api.bean.ShengXianPayMethodEntity;
import com.fenneren.api.bean.eventbus.AddCallTimeEvent;
import com.fenneren.api.bean.eventbus.UseType;
import com.fenneren.api.cache.CacheUtils;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.KLog.KLog;
import com.fenneren.thirdpartlibrary.common.base.BaseListAdapter;
import com.fenneren.thirdpartlibrary.common.base.CommonWebChromeClient;
import com.fenneren.thirdpartlibrary.common.utils.CommonUtils;
import com.fenneren.thirdpartlibrary.common.utils.ContextHolder;
import com.fenneren.thirdpartlibrary.common.utils.CustomActivityManager;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.NetUtils;
import com.fenneren.thirdpartlibrary.common.utils.SimpleTextWatcher;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.CommonDataCallback;
import com.fenneren.thirdpartlibrary.common.widget.ShowImageWebView;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.ui.CommonBigViewPagerActivity;
import com.fentetia.refrigeration.ui.XianVideoTakeVideoActivity;
import com.fentetia.refrigeration.ui.shop.TakeVideoActivity;
import com.github.promeg.pinyinhelper.Pinyin;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.squareup.okhttp.Request;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public class AppCommonUtils {
    /**
     * Pulls the id string out of one element, so getIdList can join the ids of any element type.
     */
    public interface GetIdCallback<T> {
        String getId(T t);
    }

    private static final String TAG = "AppCommonUtils";

    /**
     * Mask placed over the hidden middle digits by getHideMiddlePhone; it is also returned on its
     * own when the number is too short to split.
     */
    private static final String TRADE_ACCOUNT_FORMAT = "****";
    public static String[] TEMP_IMAGES = {"http://pic29.photophoto.cn/20131204/0034034499213463_b.jpg",
            "http://imgsrc.baidu.com/imgad/pic/item/34fae6cd7b899e51fab3e9c048a7d933c8950d21.jpg",
            "http://pic21.photophoto.cn/20111106/0020032891433708_b.jpg",
            "http://pic34.photophoto.cn/20150127/0006019093196381_b.jpg"};

    public static String[] videoList = {"http://image.38.hn/public/attachment/201805/100651/201805181532123423.mp4",
            "http://hd.yinyuetai.com/uploads/videos/common/90B8015D26C51713A86A1B985458D61E.mp4",
            "http://hc.yinyuetai.com/uploads/videos/common/7ABE015D22C88FB1FC591AFF8C46C9DF.mp4",
            "http://he.yinyuetai.com/uploads/videos/common/3D69015D2CA69263505CBA65EEEE5F63.mp4",};

    /**
     * Copies the picture URLs in list order, so position indexes the same image in the pager. The
     * pager activity gets the URL list under "image_part", a fixed string under "head_part" and
     * the start index under "item". It is launched from the current activity, which must exist.
     */
    public static void showBig(int position, List<CommonImageEntity> pictures, View imageView) {
        ArrayList<String> imagePaths = new ArrayList<>();
        for (CommonImageEntity picture : pictures) {
            imagePaths.add(picture.getPicture());
        }
        Activity currentActivity = CustomActivityManager.getScreenManager().currentActivity();
        Intent intent = new Intent(currentActivity, CommonBigViewPagerActivity.class);
        intent.putStringArrayListExtra("image_part", imagePaths);
        intent.putExtra("head_part", "http://img.example");
        intent.putExtra("item", position);
        startActivity(intent, imageView, currentActivity);
    }

    /**
     * Case-insensitive match in both directions: either string may contain the other. For example,
     * ("Apple Store", "apple") and ("ab", "xAby") both give true. An empty or null value on either
     * side gives false.
     */
    public static boolean likeSearch(String showName, String keyword) {
        if (TextUtils.isEmpty(showName) || TextUtils.isEmpty(keyword)) {
            return false;
        }
        showName = showName.toLowerCase();
        keyword = keyword.toLowerCase();
        return showName.contains(keyword) || keyword.contains(showName);
    }

    public static int getCustomColor(int colorRid) {
        return ContextHolder.getContext().getResources().getColor(colorRid);
    }

    /**
     * May be null when CustomActivityManager has no activity recorded; callers that start
     * activities through it assume one exists.
     */
    public static Activity getTopActivity() {
        return CustomActivityManager.getScreenManager().currentActivity();
    }

    /**
     * Registers static factories on SmartRefreshLayout, so layouts that fall back to the defaults
     * get a classic header and footer with the same down-arrow icon.
     */
    public static void initSmartRefreshLayout() {
        SmartRefreshLayout.setDefaultRefreshHeaderCreater(new DefaultRefreshHeaderCreater() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                ClassicsHeader classicsHeader = new ClassicsHeader(context);
                classicsHeader.setArrowResource(R.mipmap.icon_refresh_view_arrow_down);
                // The title text is 13sp and the last-refresh time line is 10sp, matching the
                // footer title set below.
                classicsHeader.setTextSizeTitle(TypedValue.COMPLEX_UNIT_SP, 13);
                classicsHeader.setTextSizeTime(TypedValue.COMPLEX_UNIT_SP, 10);
                return classicsHeader;//指定为经典Header
            }
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreater(new DefaultRefreshFooterCreater() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout
                    layout) {
                ClassicsFooter classicsFooter = new ClassicsFooter(context);
                classicsFooter.setTextSizeTitle(TypedValue.COMPLEX_UNIT_SP, 13);
                classicsFooter.setArrowResource(R.mipmap.icon_refresh_view_arrow_down);
                return classicsFooter;//指定为经典Footer
            }
        });
    }

    /**
     * Joins each member's fuid with commas and then cuts the trailing comma. For example, fuids 5
     * and 7 build "5,7," and return "5,7". A null or empty collection returns "" before the
     * substring, which would otherwise fail on length -1.
     */
    public static String getUidList(Collection<ContactsMember> contactsMembers) {
        if (ListUtils.isEmpty(contactsMembers)) {
            return "";
        }
        String uidList = "";
        for (ContactsMember contactsMember : contactsMembers) {
            uidList += contactsMember.getFuid() + ",";
        }
        return uidList.substring(0, uidList.length() - 1);
    }

    /**
     * Same join as getUidList, but the callback picks the id. A null id is concatenated as the
     * text "null", so the result can contain "null" entries.
     */
    public static <T> String getIdList(Collection<T> contactsMembers, GetIdCallback<T> getIdCallback) {
        if (ListUtils.isEmpty(contactsMembers)) {
            return "";
        }
        String uidList = "";
        for (T t : contactsMembers) {
            uidList += getIdCallback.getId(t) + ",";
        }
        return uidList.substring(0, uidList.length() - 1);
    }

    /**
     * 获取展示用户名
     *
     * @param defaultShowName 默认展示名称
     * @param name            备注名
     * @return
     */
    public static String getUserName(String defaultShowName, String name) {
        // An empty remark counts as missing, the same as null, so "" falls back to the default
        // name.
        if (TextUtils.isEmpty(name)) {
            return defaultShowName;
        } else {
            return name;
        }
    }

    /**
     * A null intent is ignored. Launching from the current activity rather than the application
     * context means no new-task flag is needed.
     */
    public static void startActivity(Intent intent) {
        if (intent == null) {
            return;
        }
        Activity currentActivity = CustomActivityManager.getScreenManager().currentActivity();
        currentActivity.startActivity(intent);
    }

    /**
     * Logs every key with its value through KLog, one line per key; a null bundle logs a single
     * notice instead.
     */
    public static void printBundle(Bundle bundle) {
        if (bundle == null) {
            KLog.d(TAG, "Bundle数据为空");
            return;
        }
        for (String key : bundle.keySet()) {
            KLog.d(TAG, String.format("Bundle数据：key = %s , value = %s", key, bundle.get(key)));
        }
    }

    /**
     * The cursor goes to the trimmed length, not the raw length. With "  ab" the trimmed length is
     * 2, so the cursor lands after the two leading spaces. Text that is empty or only whitespace
     * leaves the selection alone.
     */
    public static void setEditTextSelectLast(EditText editText) {
        if (editText == null) {
            return;
        }
        String showKeyword = editText.getText().toString().trim();
        if (TextUtils.isEmpty(showKeyword)) {
            return;
        }
        editText.setSelection(showKeyword.length());
    }

    /**
     * Turns the EditText into a live filter over the adapter. The watcher keeps its own master
     * copy of the members and replaces the adapter's contents with the matches after each edit.
     */
    public static void bindEditTextWithAdapter(final EditText editText, final BaseListAdapter<GroupMember> adapter) {
        if (editText == null || adapter == null) {
            return;
        }
        editText.addTextChangedListener(new SimpleTextWatcher() {
            List<GroupMember> groupMembers;

            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // The master list is copied from the adapter on the first text change only and
                // never refreshed. Members added to the adapter after that first keystroke are
                // lost on the next filter, and an adapter that was empty at that moment disables
                // filtering for the life of the watcher.
                if (groupMembers == null) {
                    groupMembers = new ArrayList<>(adapter.getAll());
                }
                String keyword = editText.getText().toString().trim();
                if (ListUtils.isEmpty(groupMembers)) {
                    return;
                }
                // A cleared box restores the full master list instead of filtering by an empty
                // keyword, which isWithContains would reject anyway.
                if (TextUtils.isEmpty(keyword)) {
                    adapter.clearAndAddAll(groupMembers);
                } else {
                    List<GroupMember> finalMembers = new ArrayList<>();
                    for (GroupMember groupMember : groupMembers) {
                        // Name is checked before company name, and the else keeps a member that
                        // matches both from being added twice.
                        if (isWithContains(groupMember.getName(), keyword)) {
                            finalMembers.add(groupMember);
                        } else if (isWithContains(groupMember.getCompany_name(), keyword)) {
                            finalMembers.add(groupMember);
                        }
                    }
                    adapter.clearAndAddAll(finalMembers);
                }
            }
        });
    }

    /**
     * 判断两个字符串是否包含
     *
     * @param showKeyword 显示关键字段
     * @param keyword     搜索关键字段
     * @return
     */
    public static boolean isWithContains(String showKeyword, String keyword) {
        // Same two-way containment as likeSearch, but case-sensitive, so "Ab" and "ab" do not
        // match.
        return !TextUtils.isEmpty(showKeyword) && !TextUtils.isEmpty(keyword)
                && (showKeyword.contains(keyword) || keyword.contains(showKeyword));
    }

    public static boolean isSupply(String goodType) {
        // A missing type counts as supply, the same as "1"; every other value, such as "2",
        // returns false.
        return TextUtils.isEmpty(goodType) || TextUtils.equals(goodType, "1");
    }

    /**
     * A value that isHttpUrl rejects, such as a local file path, is returned unchanged. A web URL
     * is looked up in the cache under the "cache_music_key" group, keyed by the MD5 of the URL.
     */
    public static String getCacheMusicPath(String musicPath) {
        if (TextUtils.isEmpty(musicPath)) {
            return "";
        }
        if (!HttpUtils.isRightHttpUrl(musicPath)) {
            return musicPath;
        }
        String encryptMD5ToString = EncryptUtils.encryptMD5ToString(musicPath);
        return CacheUtils.getCacheData(String.class, "cache_music_key", encryptMD5ToString);
    }

    /**
     * Builds an ffmpeg argument list that writes the video with the extra audio to saveVideoPath,
     * and forwards the editor events to the caller. The source is probed with MediaExtractor to
     * choose one of two commands. Below API 16, or when the source cannot be opened, it returns
     * without calling the listener.
     */
    public static void music(String srcVideoPath, String resAudioPath, String saveVideoPath,
                             final float srcVolumn, float resVolumn, final OnEditorListener onEditorListener) {
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN) {
            return;
        }
        MediaExtractor mediaExtractor = new MediaExtractor();
        try {
            mediaExtractor.setDataSource(srcVideoPath);
        } catch (IOException e) {
            e.printStackTrace();
            mediaExtractor.release();
            return;
        }
        // -1 means the source has no audio track. That case selects the plain mux branch, because
        // the mix filter needs an audio stream [0:a] in the first input.
        int audioTrackIndex = TrackUtils.selectAudioTrack(mediaExtractor);
        CmdList cmd = new CmdList();
        cmd.append("ffmpeg").append("-y").append("-i").append(srcVideoPath);
        if (audioTrackIndex == -1) {
            int videoTrackIndex = TrackUtils.selectVideoTrack(mediaExtractor);
            MediaFormat mediaFormat = mediaExtractor.getTrackFormat(videoTrackIndex);
            // The track duration is in microseconds, so it is divided by 1000 twice to get
            // seconds. For example, 12,500,000 µs gives 12.5.
            float totalTime = ((float) mediaFormat.getLong(MediaFormat.KEY_DURATION) / 1000) / 1000;
            // Because -ss and -t come before the second -i, they trim the audio input to the
            // video's length. Both streams are then copied without re-encoding.
            cmd.append("-ss").append("0").append("-t")
                    .append(totalTime).append("-i").append(resAudioPath).append("-acodec").append("copy").append("-vcodec").append("copy");
        } else {
            // Both audio inputs are converted to float-planar 44100 Hz stereo so amix can combine
            // them. Each is scaled by its volume factor (for example, 0.5 halves it), and
            // duration=first ends the mix with the video's own audio. The mixed audio is mapped
            // in, and the first video stream is copied unchanged.
            cmd.append("-i").append(resAudioPath).append("-filter_complex")
                    .append("[0:a]aformat=sample_fmts=fltp:sample_rates=44100:channel_layouts=stereo,volume=" + srcVolumn + "[a0];"
                            + "[1:a]aformat=sample_fmts=fltp:sample_rates=44100:channel_layouts=stereo,volume=" + resVolumn + "[a1];"
                            + "[a0][a1]amix=inputs=2:duration=first[aout]").
                    append("-map").append("[aout]").append("-ac").append("2").append("-c:v").append("copy").append("-map").append("0:v:0");
        }
        cmd.append(saveVideoPath);
        // The extractor is only needed for probing, so it is released before FFmpeg runs.
        mediaExtractor.release();
        Log.d(TAG, "music: " + cmd.toString());
        String[] commands = (String[]) cmd.toArray(new String[cmd.size()]);
        // Each success, failure and progress event is passed to the caller's listener unchanged;
        // onEditorListener must not be null.
        FFmpegCmd.exec(commands, 16843160L, new OnEditorListener() {
            @Override
            public void onSuccess() {
                onEditorListener.onSuccess();
            }

            @Override
            public void onFailure() {
                onEditorListener.onFailure();
            }

            @Override
            public void onProgress(float progress) {
                onEditorListener.onProgress(progress);
            }
        });
    }


    /**
     * Stores the path under the MD5 of the user id in the same "cache_music_key" group that
     * getCacheMusicPath reads. Either argument being empty skips the write.
     */
    public static void setCacheMusicPath(String login_uid, String musicPath) {
        if (TextUtils.isEmpty(login_uid) || TextUtils.isEmpty(musicPath)) {
            return;
        }
        String encryptMD5ToString = EncryptUtils.encryptMD5ToString(login_uid);
        KLog.d(TAG, login_uid + "  存入本地 路径为：" + musicPath);
        CacheUtils.setCacheData(musicPath, "cache_music_key", encryptMD5ToString);
    }


    /**
     * Uses the application context, so it works without a current activity. If there is no
     * clipboard service, nothing is copied and no toast is shown.
     */
    public static void copyClipBoard(String content) {
        ClipboardManager clipboard = (ClipboardManager) ContextHolder.getContext().getSystemService(Activity.CLIPBOARD_SERVICE);
        if (clipboard == null) {
            return;
        }
        ClipData clip = ClipData.newPlainText("content", content);
        clipboard.setPrimaryClip(clip);
        ToastUtils.showToast("复制成功");
    }

    /**
     * Applies one fixed setup to the WebView. The progress bar and view group are handed to
     * CommonWebChromeClient; the shorter overloads pass null for them.
     */
    public static void initWebView(WebView webView, ProgressBar progressBar, ViewGroup viewGroup) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        //设置缓存
        if (NetUtils.isNetworkConnected()) {
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        } else {
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        //开启DOM storage API 功能
        settings.setDomStorageEnabled(true);
        //开启database storage API功能
        settings.setDatabaseEnabled(true);
        //允许访问文件
        settings.setAllowFileAccess(true);
        //https,http混合加载
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //支持 viewport 元标记
        settings.setUseWideViewPort(true);
        //支持插件
        settings.setPluginState(WebSettings.PluginState.ON);

        //设置自适应屏幕，两者合用
        settings.setLoadWithOverviewMode(true);
        //单列布局
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setDefaultTextEncodingName("UTF-8");

        //设置WebView文字的显示大小 设置为标准显示状态
        settings.setTextZoom(100);
        webView.setWebChromeClient(new CommonWebChromeClient(progressBar, viewGroup));
        webView.setWebViewClient(new WebViewClient() {
            //当点击链接时,希望继续在WebView中响应，而不是重定向到androidd默认的浏览器中，重写 shouldOverrideUrlLoading()方法
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //返回true表明你需要自己处理加载的url，返回 false 表明系统处理 url。
                view.loadUrl(url);
                // Every link, whatever its scheme, is loaded back into this same WebView instead
                // of being handed to another app.
                return true;
            }

            //接收到ssl错误时操作 handler.cancel()和handler.proceed()
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load, so the page is not shown.
                handler.cancel();
            }

            //当页面加载完毕以后被调用，是在浏览器装入一个页面完成后进行的操作
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                //设置图片点击事件
                if (view instanceof ShowImageWebView) {
                    ShowImageWebView showImageWebView = (ShowImageWebView) view;
                    showImageWebView.setImageClickListner();
                    showImageWebView.parseHTML();
                }
            }
        });

    }

    public static void initWebView(WebView webView, ProgressBar progressBar) {
        initWebView(webView, progressBar, null);
    }

    /**
     * @param content 手机号
     * @param time    时间
     * @return
     */
    public static String getToken(String content, String time) {
        // A SHA-1 hex of the content plus a fixed suffix is lowercased, then hashed again with MD5
        // together with time and lowercased. The receiving side has to repeat the same order and
        // letter case to get the same token.
        String encryptSHA1ToString = EncryptUtils.encryptSHA1ToString(content + "YOUR_TOKEN_SALT");
        encryptSHA1ToString = encryptSHA1ToString.toLowerCase();
        String result = EncryptUtils.encryptMD5ToString(encryptSHA1ToString + time);
        result = result.toLowerCase();
        KLog.d(TAG, "getToken: phone = " + content + "  time = " + time);
        return result;
    }

    /**
     * The callback ignores the list it receives. It looks up the top activity only when it runs,
     * so after a permission prompt it starts TakeVideoActivity, with useType attached, from
     * whichever activity is current then.
     */
    public static void checkPermissionAndVideo(final UseType useType) {
        CommonUtils.checkPermission(new CommonDataCallback<List<String>>() {
            @Override
            public void callback(List<String> strings) {
                Activity currentActivity = CustomActivityManager.getScreenManager().currentActivity();
                Intent intent = new Intent(currentActivity, TakeVideoActivity.class);
                intent.putExtra("use_type", useType);
                currentActivity.startActivity(intent);
            }
        }, Manifest.permission_group.CAMERA, Manifest.permission_group.MICROPHONE);
    }

    /**
     * Same camera and microphone check as checkPermissionAndVideo, but it opens
     * XianVideoTakeVideoActivity with no extras.
     */
    public static void checkPermissionAndShengXianVideo() {
        CommonUtils.checkPermission(new CommonDataCallback<List<String>>() {
            @Override
            public void callback(List<String> strings) {
                Activity currentActivity = CustomActivityManager.getScreenManager().currentActivity();
                Intent intent = new Intent(currentActivity, XianVideoTakeVideoActivity.class);
                currentActivity.startActivity(intent);
            }
        }, Manifest.permission_group.CAMERA, Manifest.permission_group.MICROPHONE);
    }

    /**
     * Asks for the camera and storage groups, then starts the caller's intent unchanged from the
     * activity that is current when the callback runs.
     */
    public static void checkImagePermission(final Intent intent) {
        CommonUtils.checkPermission(new CommonDataCallback<List<String>>() {
            @Override
            public void callback(List<String> strings) {
                Activity currentActivity = CustomActivityManager.getScreenManager().currentActivity();
                currentActivity.startActivity(intent);
            }
        }, Manifest.permission_group.CAMERA, Manifest.permission_group.STORAGE);
    }

    /** 检查有父布局的子布局都不可见时，隐藏父布局 */
    public static void checkChildVisible(ViewGroup parentView) {
        if (parentView == null) {
            return;
        }
        int count = parentView.getChildCount();
        boolean isChildVisible = false;
        // The loop stops at the first VISIBLE child. INVISIBLE and GONE children both count as
        // hidden.
        for (int i = 0; i < count; i++) {
            View childAt = parentView.getChildAt(i);
            if (childAt.getVisibility() == View.VISIBLE) {
                isChildVisible = true;
                break;
            }
        }
        if (isChildVisible) {
            parentView.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hidden parent also gives up its layout space.
            parentView.setVisibility(View.GONE);
        }
    }

    public static String getShengXianPayTips() {
        String appName = ContextHolder.getContext().getString(R.string.app_name);
        String service_tel = "13800000000";
        BaseIndexEntity indexEntity = AppCache.getIndexEntity();
        // The service number from the cached index entity replaces the default. If the entity
        // exists but has no number, String.format prints "null" in the tip.
        if (indexEntity != null) {
            service_tel = indexEntity.getService_tel();
        }
        return String.format("1.银行转账汇款时一定要选择实时到账或立即到账\n" +
                "2.%s是正规交易平台，可有效保障您的资金安全\n" +
                "3.如遇到任何问题，请联系客服%s", appName, service_tel);
    }

    /**
     * Builds a fixed list of three pay options, each with an icon, a PayType and a label. The
     * order here is the list order callers receive.
     */
    public static List<ShengXianPayMethodEntity> makePayTypeList() {
        List<ShengXianPayMethodEntity> payMethodEntities = new ArrayList<>();
        payMethodEntities.add(new ShengXianPayMethodEntity(R.mipmap.icon_weixin, PayType.WEI_XIN, "微信支付"));
        payMethodEntities.add(new ShengXianPayMethodEntity(R.mipmap.icon_zhifubao, PayType.ZHI_FU_BAO, "支付宝钱包"));
        payMethodEntities.add(new ShengXianPayMethodEntity(R.mipmap.icon_huikuan, PayType.YIN_HANG, "银行转账汇款"));
        return payMethodEntities;
    }

    /**
     * Chains through the two-argument overload, so both the progress bar and the view group are
     * null.
     */
    public static void initWebView(WebView webView) {
        initWebView(webView, null);
    }

    /**
     * Joins the non-empty parts with spaces. ("P", "", "A") gives "P A", while ("P", "C", "")
     * gives "P C " with a trailing space, because the separator is added after the city, not
     * before the area.
     */
    public static String formatZhuanXianAddress(String provinceName, String cityName, String areaName) {
        StringBuilder result = new StringBuilder();
        if (!TextUtils.isEmpty(provinceName)) {
            result.append(provinceName).append(" ");
        }
        if (!TextUtils.isEmpty(cityName)) {
            result.append(cityName).append(" ");
        }
        if (!TextUtils.isEmpty(areaName)) {
            result.append(areaName);
        }
        return result.toString();
    }

    public static boolean isRightAddress(String addressName) {
        // Rejects the "不限" (no limit) placeholder as well as empty input.
        return !TextUtils.isEmpty(addressName) && !addressName.equals("不限");
    }


    public static String getIds(List<CommonIdAndNameEntity> list) {
        if (list != null && list.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (CommonIdAndNameEntity entity : list) {
                builder.append(entity.getId()).append(",");
            }
            // Cuts the trailing comma. For example, ids 3 and 9 give "3,9".
            return builder.substring(0, builder.length() - 1);
        }
        return "";
    }


    public static String getNames(List<CommonIdAndNameEntity> list, String fixNameString) {
        if (list != null && list.size() > 0) {
            if (fixNameString == null) {
                fixNameString = "";
            }
            StringBuilder builder = new StringBuilder();
            for (CommonIdAndNameEntity entity : list) {
                // The suffix goes after every name, before its comma. Names A and B with suffix
                // "X" give "AX,BX"; a null suffix is treated as empty.
                builder.append(entity.getName()).append(fixNameString).append(",");
            }
            return builder.substring(0, builder.length() - 1);
        }
        return "";
    }

    public static String format(double number) {
        if (number == 0) return "0";
        // Whole numbers are printed as an int, so 3.0 gives "3". The int cast caps values beyond
        // the int range, so 3e10 gives "2147483647".
        if (number % 1 == 0.0) {
            // 如果该数字没有小数位，则不带小数位,直接返回整数
            return "" + (int) number;
        } else {
            // Other values keep exactly two decimals: 2.5 gives "2.50" and 0.999 rounds to "1.00".
            DecimalFormat df = new DecimalFormat("#0.00");
            return df.format(number);
        }
    }

    /**
     * Runs two blocking POI keyword searches off the main thread, takes the first hit of each and
     * returns the straight-line distance in metres between them. The callback runs on the main
     * thread. It receives 0 when either search finds nothing and null when the search throws. The
     * started task is returned so the caller can cancel it.
     */
    public static AsyncTask getQueryDistance(final String srcLocation, final String destLocation, final CommonDataCallback<Float> callback) {
        AsyncTask<Void, Void, Float> asyncTask = new AsyncTask<Void, Void, Float>() {

            @Override
            protected Float doInBackground(Void... voids) {
                try {
                    PoiSearch.Query query = new PoiSearch.Query(srcLocation, "");
                    PoiSearch poiSearch = new PoiSearch(ContextHolder.getContext(), query);
                    PoiResult poiResult = poiSearch.searchPOI();
                    List<PoiItem> pois = poiResult.getPois();
                    PoiItem srcPoiItem = null;
                    if (pois != null && pois.size() > 0) {
                        srcPoiItem = pois.get(0);
                    } else {
                        // A source with no match returns 0 at once, so the second search is
                        // skipped.
                        return 0f;
                    }

                    query = new PoiSearch.Query(destLocation, "");
                    poiSearch = new PoiSearch(ContextHolder.getContext(), query);
                    poiResult = poiSearch.searchPOI();
                    pois = poiResult.getPois();
                    PoiItem destPoiItem = null;
                    if (pois != null && pois.size() > 0) {
                        destPoiItem = pois.get(0);
                    } else {
                        return 0f;
                    }
                    if (srcPoiItem != null && destPoiItem != null) {
                        LatLonPoint latLonPoint = srcPoiItem.getLatLonPoint();
                        LatLng srcLatlng = new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
                        latLonPoint = destPoiItem.getLatLonPoint();
                        LatLng destLatlng = new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
                        return AMapUtils.calculateLineDistance(srcLatlng, destLatlng);
                    }
                } catch (AMapException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Float aFloat) {
                super.onPostExecute(aFloat);
                if (callback != null) {
                    callback.callback(aFloat);
                }
            }
        };
        asyncTask.execute();
        return asyncTask;
    }

    public static boolean notEmpty(Collection collection) {
        return collection != null && collection.size() > 0;
    }

    /**
     * Reads the framework's status_bar_height dimension by name and returns its pixel size, or 0
     * when the resource is not found.
     */
    public static float getStatusBarHeight() {
        Context context = ContextHolder.getContext();
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * Sets each view's absolute Y to the status bar height; it is not added to the view's current
     * position.
     */
    public static void setTopBarY(View... views) {
        if (views == null || views.length == 0) {
            return;
        }
        float statuBarHeight = getStatusBarHeight();
        for (View view : views) {
            // All views share the one height value read before the loop.
            view.setY(statuBarHeight);
        }
    }

    /**
     * The exact complement of notEmpty for the same input.
     */
    public static boolean isEmpty(Collection collection) {
        return collection == null || collection.size() <= 0;
    }

    /**
     * Empty or malformed text gives 0, so callers cannot tell "0" from invalid input. "abc" and
     * "0" both return 0.
     */
    public static double parseDouble(String content) {
        if (TextUtils.isEmpty(content)) {
            return 0;
        }
        try {
            return Double.parseDouble(content);
        } catch (Exception e) {
            return 0;
        }

    }

    public static float parseFloat(String content) {
        if (TextUtils.isEmpty(content)) {
            return 0;
        }
        try {
            return Float.parseFloat(content);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Fractional text is malformed for Integer.parseInt, so "1.5" returns 0, as does a value
     * beyond the int range.
     */
    public static int parseInt(String content) {
        if (TextUtils.isEmpty(content)) {
            return 0;
        }
        try {
            return Integer.parseInt(content);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * A random UUID name, so repeated calls do not overwrite earlier files.
     */
    public static String getMp4FileName() {
        return UUID.randomUUID() + ".mp4";
    }

    public static String getMp3FileName() {
        return UUID.randomUUID() + ".mp3";
    }

    /**
     * Sends the ids to the call-time endpoint. Only a response accepted by isRightData posts
     * AddCallTimeEvent, which tells other screens to refresh; network errors and rejected
     * responses are only logged.
     */
    public static void uploadCallRecord(String ids) {
        if (TextUtils.isEmpty(ids)) {
            return;
        }
        HttpApiImpl.getApi().add_contacts_calltime(ids, new OkHttpClientManager.ResultCallback<BaseEntity>() {
            @Override
            public void onError(Request request, Exception e) {
                KLog.d(TAG, "上传失败，异常为：" + e.getMessage());
            }

            @Override
            public void onResponse(BaseEntity response) {
                if (HttpUtils.isRightData(response)) {
                    KLog.d(TAG, "上传成功");
                    //发送通知让通信录刷新
                    EventUtils.post(new AddCallTimeEvent());
                } else {
                    KLog.d(TAG, "上传失败，异常为：" + response);
                }
            }
        });
    }

    /**
     * Starts the intent from the activity passed in.
     */
    public static void startActivity(Intent intent, View imageView, Activity currentActivity) {
        currentActivity.startActivity(intent);
    }

    /**
     * Removes the entries with id "32", "33" or "34" in place, through the iterator so the loop
     * stays valid. It returns the same list object it was given.
     */
    public static List<ProvinceListEntity.ListEntity> getRightList(List<ProvinceListEntity.ListEntity> originList) {
        Iterator<ProvinceListEntity.ListEntity> iterator = originList.iterator();
        while (iterator.hasNext()) {
            ProvinceListEntity.ListEntity listEntity = iterator.next();
            String id = listEntity.getId();
            if (id.equals("32") || id.equals("33") || id.equals("34")) {
                iterator.remove();
            }
        }
        return originList;
    }

    public static String getHideMiddlePhone(String phone) {
        // Seven characters or fewer cannot be split around the mask, so only the mask is returned.
        if (TextUtils.isEmpty(phone) || phone.length() <= 7) {
            return TRADE_ACCOUNT_FORMAT;
        } else {
            // Keeps the first three characters and the characters from index 7 up to index 11.
            // "12345678901" gives "123****8901", and "123456789" gives "123****89"; anything past
            // the eleventh character is dropped.
            return phone.substring(0, 3) + TRADE_ACCOUNT_FORMAT + phone.substring(7, Math.min(11, phone.length()));
        }
    }

    public static char getFirstPinYin(String name) {
        if (TextUtils.isEmpty(name)) {
            return '#';
        }
        // Only the first character is converted. For a Chinese character this is the first letter
        // of its pinyin, uppercased; other characters pass through as themselves.
        char c = Pinyin.toPinyin(name.charAt(0)).substring(0, 1).toUpperCase().charAt(0);
        // Anything that is not an ASCII letter after uppercasing becomes '#'. For example, a name
        // starting with '3' sorts under '#'.
        if (c < 'A' || c > 'Z') {
            if (c < 'a' || c > 'z') {
                c = '#';
            }
        }
        return c;
    }

    public static void setImageByEmptyInsuranceStatus(int status, ImageView bigPhotoView) {
        if (bigPhotoView == null) {
            return;
        }
        // Only statuses 1 to 6 have an image. Any other value leaves the view's current image
        // unchanged.
        switch (status) {
            case 1:
                bigPhotoView.setImageResource(R.mipmap.baozhangzhong);
                break;
            case 2:
                bigPhotoView.setImageResource(R.mipmap.lipeizhong);
                break;
            case 3:
                bigPhotoView.setImageResource(R.mipmap.yiquxiao);
                break;
            case 4:
                bigPhotoView.setImageResource(R.mipmap.yilipei);
                break;
            case 5:
                bigPhotoView.setImageResource(R.mipmap.yijupei);
                break;
            case 6:
                bigPhotoView.setImageResource(R.mipmap.yiguoqi);
                break;
        }
    }

    public static void goToMarket(Context context, String packageName) {
        // Opens the store page for packageName through a market: URI.
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void deleteTempVideo() {
        // The list is read on the calling thread. Deletion runs on a new thread so file I/O does
        // not block the caller.
        final List<String> shouldDeleteTempVideo = AppCache.getShouldDeleteTempVideo();
        if (ListUtils.isEmpty(shouldDeleteTempVideo)) {
            return;
        }
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                for (String deleteTempPath : shouldDeleteTempVideo) {
                    try {
                        File file = new File(deleteTempPath);
                        // Paths that no longer exist are skipped without a log line. Each path has
                        // its own try, so one failure does not stop the rest.
                        if (file.exists()) {
                            if (file.delete()) {
                                KLog.d(TAG, deleteTempPath + "  路径删除成功");
                            } else {
                                KLog.d(TAG, deleteTempPath + "  路径删除失败");
                            }
                        }
                    } catch (Exception e) {
                        KLog.d(TAG, deleteTempPath + "  路径删除失败,异常为：" + e.getMessage());
                    }
                }
            }
        };
        new Thread(runnable).start();
    }
}
