/*
 * Speaks text aloud through one TextToSpeech engine held in a static field. The engine is created
 * on the first startVoiceTips call, and again after shutdown, which releases it and sets the field
 * back to null.
 */
package com.fentetia.refrigeration.utils;

import android.speech.tts.TextToSpeech;
import android.util.Log;

import com.fenneren.thirdpartlibrary.common.utils.ContextHolder;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;

public class TTSUtils {
    private static final String TAG = "TTSUtils";
    private static TextToSpeech sTextToSpeech;

    public static void startVoiceTips(String content) {
        // Only the engine built on this call receives this listener, so its speak uses the first
        // call's content; later calls rely on the speak below.
        TextToSpeech.OnInitListener onInitListener = new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                Log.d(TAG, "正在初始化语音播报：" + "onInit: " + status);
                if (status != TextToSpeech.SUCCESS) { //其他属性可以根据初始化的status参数返回值去TextToSpeech对应属性中找
                    ToastUtils.showToast("语音初始化失败。");
                } else {
                    sTextToSpeech.setPitch(1.0f);//设置音调值，1.0是常规
                    sTextToSpeech.setSpeechRate(1.0f);//设置语速
                    sTextToSpeech.speak(content, TextToSpeech.QUEUE_FLUSH, null);//朗读指定内容
                }
            }
        };
        if (sTextToSpeech == null) {
            sTextToSpeech = new TextToSpeech(ContextHolder.getContext(), onInitListener);
        }
        // On a freshly built engine this runs before onInit reports; onInit then speaks the same
        // content with QUEUE_FLUSH, which drops anything already queued.
        sTextToSpeech.speak(content, TextToSpeech.QUEUE_FLUSH, null);
    }

    public static void shutdown() {
        if (sTextToSpeech == null) {
            return;
        }
        sTextToSpeech.stop();
        sTextToSpeech.shutdown();
        // 释放后置空，下次播报时重新创建
        sTextToSpeech = null;
    }
}
