// Stand-in for EaseUI (com.hyphenate.easeui.EaseUI): holds the notifier, the providers the app sets
// and whether any activity of the app is in the foreground.
package com.hyphenate.easeui;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.model.EaseNotifier;

import java.util.Map;

public class EaseUI {

    private static final EaseUI INSTANCE = new EaseUI();

    private final EaseNotifier notifier = new EaseNotifier();
    private EaseSettingsProvider settingsProvider;
    private OnChatVideoPlayListener chatVideoPlayListener;
    private EaseEmojiconInfoProvider emojiconInfoProvider;
    private int startedActivities;
    private boolean initialized;

    public static EaseUI getInstance() {
        return INSTANCE;
    }

    /**
     * Here the options are ignored and nothing is returned; EaseUI's own init also starts the chat
     * client with these options.
     */
    public synchronized void init(Context context, EMOptions options) {
        if (initialized || context == null) {
            return;
        }
        initialized = true;
        Context appContext = context.getApplicationContext();
        notifier.init(appContext);
        if (appContext instanceof Application) {
            ((Application) appContext).registerActivityLifecycleCallbacks(new ForegroundCounter());
        }
    }

    public EaseNotifier getNotifier() {
        return notifier;
    }

    /** True while at least one activity of the app is started. */
    public synchronized boolean hasForegroundActivies() {
        return startedActivities > 0;
    }

    public void setSettingsProvider(EaseSettingsProvider provider) {
        settingsProvider = provider;
    }

    public EaseSettingsProvider getSettingsProvider() {
        return settingsProvider;
    }

    public void setChatVideoPlayListener(OnChatVideoPlayListener listener) {
        chatVideoPlayListener = listener;
    }

    public OnChatVideoPlayListener getChatVideoPlayListener() {
        return chatVideoPlayListener;
    }

    /**
     * The provider is only stored here; this stub has no getter and never asks it, unlike EaseUI,
     * which uses it for emoticons.
     */
    public void setEmojiconInfoProvider(EaseEmojiconInfoProvider provider) {
        emojiconInfoProvider = provider;
    }

    private class ForegroundCounter implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityStarted(Activity activity) {
            synchronized (EaseUI.this) {
                startedActivities++;
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            synchronized (EaseUI.this) {
                if (startedActivities > 0) {
                    startedActivities--;
                }
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }

    public interface EaseSettingsProvider {
        boolean isMsgNotifyAllowed(EMMessage message);

        boolean isMsgSoundAllowed(EMMessage message);

        boolean isMsgVibrateAllowed(EMMessage message);

        boolean isSpeakerOpened();
    }

    /** Called when a video message in the chat is tapped. */
    public interface OnChatVideoPlayListener {
        void onVideoClick(String videoPath, String imagePath);
    }

    public interface EaseEmojiconInfoProvider {
        EaseEmojicon getEmojiconInfo(String emojiconIdentityCode);

        Map<String, Object> getTextEmojiconMapping();
    }
}
