/*
 * Reports caught errors through the CrashReport library. postCatchException initializes the
 * reporter from the held application context before each post. analyzeAddFrozenGoodsError turns a
 * failed frozen-goods publish request into a descriptive Exception and posts it without
 * initializing, so initCrashReport must already have run.
 */
package com.fentetia.refrigeration.utils;

import android.content.Context;

import com.fenneren.api.bean.AddFrozenGoodsRequest;
import com.fenneren.api.bean.UserInfo;
import com.fenneren.thirdpartlibrary.common.utils.CommonUtils;
import com.fenneren.thirdpartlibrary.common.utils.ContextHolder;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;

public class CrashUtils {

    public static void initCrashReport(Context context) {
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false);
    }

    public static void postCatchException(Throwable throwable) {
        // Initializing on every call lets reporting work even when startup code has not called
        // initCrashReport.
        initCrashReport(ContextHolder.getContext());
        CrashReport.postCatchedException(throwable);
    }

    public static void analyzeAddFrozenGoodsError(AddFrozenGoodsRequest request, String errMsg) {
        StringBuilder s = new StringBuilder();
        UserInfo cacheUserInfo = UserUtils.getCacheUserInfo();

        // imgNum counts every list entry, while the size text lists only files that exist, so the
        // two can differ.
        int imgNum = 0;
        if (CommonUtils.notEmpty(request.imgs)) {
            imgNum = request.imgs.size();
            for (File file : request.imgs) {
                if (file != null && file.exists()) {
                    // Sizes are bytes divided by 1024.0. For example, a 1536-byte file gives 1.5
                    // and is written as "name：1.50kb，".
                    s.append(file.getName()).append("：").append(FormatUtils.format(file.length() / 1024.0)).append("kb，");
                }
            }
        }
        double videoSize = 0.0;
        double videoCoverSize = 0.0;

        if (request.goods_video != null && request.goods_video.exists()) {
            videoSize = request.goods_video.length() / 1024.0;
        }

        if (request.video_thumb != null && request.video_thumb.exists()) {
            videoCoverSize = request.video_thumb.length() / 1024.0;
        }

        String errorMsg = String.format("用户：%s，发布生鲜失败，原因：%s，内容为：%s，图片数量：%s，大小分别为：%s，视频大小：%s kb，视频封面大小：%s kb", cacheUserInfo.getName(), errMsg, request.content, imgNum, s.toString(), FormatUtils.format(videoSize), FormatUtils.format(videoCoverSize));
        Exception exception = new Exception(errorMsg);
        CrashReport.postCatchedException(exception);
    }

}
