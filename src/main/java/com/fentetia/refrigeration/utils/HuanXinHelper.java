/*
 * Wires the Hyphenate chat SDK and its EaseUI layer into the app. It covers initialization with
 * fixed options, login and logout with cached credentials, listeners for connection, group and
 * incoming-message events, and the notification and emoji providers. Incoming messages raise a
 * system notification or a tone, then a MessageReceivedEvent on the main thread. Whether a message
 * may notify or sound depends on the user being VIP and on a shared static map of muted group ids,
 * which loadMyGroupList fills and checkGroupShowTips reads. initHuanXin installs the listeners and
 * providers itself, after both SDK instances are initialized.
 */
package com.fentetia.refrigeration.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.fenneren.api.bean.GroupDisturb;
import com.fenneren.api.bean.UserInfo;
import com.fenneren.api.bean.eventbus.ChatMessageListChangeEvent;
import com.fenneren.api.bean.eventbus.MessageReceivedEvent;
import com.fenneren.thirdpartlibrary.KLog.KLog;
import com.fenneren.thirdpartlibrary.common.utils.ContextHolder;
import com.fenneren.thirdpartlibrary.common.utils.CustomActivityManager;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.ui.VideoPlayerActivity;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.model.EaseNotifier;
import com.hyphenate.easeui.model.EmojiconExampleGroupData;
import com.hyphenate.easeui.ui.EaseGroupListener;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseUserUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HuanXinHelper {

    private static final String TAG = "HuanXinHelper";


    /**
     * Auto-login is off, so a chat session starts only through login(). The listeners and
     * providers below are registered after EMClient and EaseUI are initialized with the same
     * options.
     */
    public static void initHuanXin(final Context context) {
        EMOptions options = new EMOptions();
        options.setAcceptInvitationAlways(true);// 同意好友请求
        options.setAutoLogin(false); // 不自动登录
        options.setAutoTransferMessageAttachments(true);// 自动传输附件
        options.setAutoDownloadThumbnail(true);//自动下载缩略图

        EMClient.getInstance().init(context, options);
        // 关闭debug模式
        EMClient.getInstance().setDebugMode(false);
        EaseUI.getInstance().init(context, options);
        addConnectionListener();
        addMessageListener();
        setEaseUIProviders();
        initGroup();
        // Notification and sound share the same VIP and mute check, vibration is always refused
        // and the speaker is always reported as on.
        EaseUI.getInstance().setSettingsProvider(new EaseUI.EaseSettingsProvider() {
            @Override
            public boolean isMsgNotifyAllowed(EMMessage message) {
                return checkGroupShowTips(message);
            }

            @Override
            public boolean isMsgSoundAllowed(EMMessage message) {
                return checkGroupShowTips(message);
            }

            @Override
            public boolean isMsgVibrateAllowed(EMMessage message) {
                return false;
            }

            @Override
            public boolean isSpeakerOpened() {
                return true;
            }
        });
        EaseUI.getInstance().setChatVideoPlayListener(new EaseUI.OnChatVideoPlayListener() {
            @Override
            public void onVideoClick(String videoPath, String imagePath) {
                // Opens the player above the current activity, passing the video file and its
                // preview image under "video_path" and "video_image_path".
                Activity activity = CustomActivityManager.getScreenManager().currentActivity();
                Intent intent = new Intent(activity, VideoPlayerActivity.class);
                intent.putExtra("video_path", videoPath);
                intent.putExtra("video_image_path", imagePath);
                activity.startActivity(intent);
            }
        });
    }

    /**
     * 判断该群是否设置为免打扰
     *
     * @param message message
     * @return boolean true :需要发出声音  false 不发出声音
     */
    public static boolean checkGroupShowTips(EMMessage message) {
        // Null messages and non-VIP users always get false, so they receive neither notification
        // nor sound.
        if (message == null) {
            return false;
        }
        if (!UserUtils.onlyCheckAuthVip()) {
            //如果不是VIP 则直接返回不发出声音
            return false;
        }

        // Single chats always alert a VIP user; only group messages are checked against the mute
        // map.
        if (message.getChatType() == EMMessage.ChatType.Chat) {
            //单聊消息则会有提示声音
            return true;
        } else {
            //聊天消息是群聊  判断有没有设置免打扰

            if (ListUtils.isEmpty(myDisturbGroupMap)) {
                return true;
            }
            //判断是否是免打扰
            String groupId = message.getTo();
            // The group id comes from the message's recipient, and the map stores each id as both
            // key and value, so a non-empty lookup means muted. Example: a VIP gets a message to
            // group G while G is in the map, so the result is false.
            String disturbGroupId = myDisturbGroupMap.get(groupId);
            if (TextUtils.isEmpty(disturbGroupId)) {
                return true;
            }
            KLog.d(TAG, "群组id：" + groupId + "  已经设置免打扰");
            return false;

        }
    }

    /**
     * Map<eid,eid>
     */
    private static Map<String, String> myDisturbGroupMap;

    /**
     * Creates the map lazily on first access. checkGroupShowTips reads the field directly, and the
     * field stays null until this method or loadMyGroupList runs.
     */
    public static Map<String, String> getMyDisturbGroupMap() {
        if (myDisturbGroupMap == null) {
            myDisturbGroupMap = new HashMap<>();
        }
        return myDisturbGroupMap;
    }

    /**
     * 加载自己的群组，
     */
    public static void loadMyGroupList(List<GroupDisturb> groupDisturbList) {

        // An empty list empties the map, as no group is muted any more. A logged-out user or a
        // non-VIP returns early, and the previously loaded map is then kept unchanged.
        if (ListUtils.isEmpty(groupDisturbList)) {
            getMyDisturbGroupMap().clear();
            return;
        }

        if (!UserUtils.isLogin()) {
            return;
        }
        if (!UserUtils.onlyCheckAuthVip()) {
            return;
        }
        // Replaces the whole set, so groups missing from the new list stop being muted.
        if (getMyDisturbGroupMap().size() > 0) {
            getMyDisturbGroupMap().clear();
        }
        for (GroupDisturb groupDisturb : groupDisturbList) {
            // Null entries are skipped, and duplicate eids collapse into one key.
            if(groupDisturb==null){
                continue;
            }
            getMyDisturbGroupMap().put(groupDisturb.getEid(), groupDisturb.getEid());
        }
    }

    /**
     * 监听群里的各种事件
     */
    private static void initGroup() {
        // Only the mute, destroy, removal and white-list callbacks are overridden, and all are
        // empty, so group changes have no effect here.
        EMClient.getInstance().groupManager().addGroupChangeListener(new EaseGroupListener() {
            @Override
            public void onAllMemberMuteStateChanged(String groupId, boolean isMuted) {

            }

            @Override
            public void onGroupDestroyed(String groupId, String groupName) {

            }

            @Override
            public void onUserRemoved(String groupId, String groupName) {

            }

            @Override
            public void onWhiteListAdded(String groupId, List<String> list) {

            }

            @Override
            public void onWhiteListRemoved(String groupId, List<String> list) {

            }
        });
    }

    /**
     * 设置easeUi的一些提供者
     */
    public static void setEaseUIProviders() {

        // 表情信息提供者
        EaseUI.getInstance().setEmojiconInfoProvider(new EaseUI.EaseEmojiconInfoProvider() {
            @Override
            public EaseEmojicon getEmojiconInfo(String emojiconIdentityCode) {
                // Linear search through the example emoji group by identity code; an unknown code
                // returns null.
                List<EaseEmojicon> data = EmojiconExampleGroupData.getData().getEmojiconList();
                for (EaseEmojicon easeEmojicon : data) {
                    if (easeEmojicon.getIdentityCode().equals(emojiconIdentityCode)) {
                        return easeEmojicon;
                    }
                }
                return null;
            }

            @Override
            public Map<String, Object> getTextEmojiconMapping() {
                // No text-to-emoji mapping is supplied.
                return null;
            }

        });

        EaseUI.getInstance().getNotifier().setNotificationInfoProvider(new EaseNotifier.EaseNotificationInfoProvider() {

            @Override
            public String getTitle(EMMessage message) {
                // The title is the sender's nickname when EaseUserUtils knows the user, otherwise
                // the app name.
                if (message != null) {
                    EaseUser easeUser = EaseUserUtils.getUserInfo(message);
                    if (easeUser != null) {
                        return easeUser.getNickname();
                    }
                }
                return ContextHolder.getContext().getResources().getString(R.string.app_name);
            }

            @Override
            public int getSmallIcon(EMMessage message) {
                return R.mipmap.app_logo;
            }

            @Override
            public String getDisplayedText(EMMessage message) {
                // 设置状态栏的消息提示，可以根据message的类型做相应提示
                String ticker = EaseCommonUtils.getMessageDigest(message, ContextHolder.getContext());
                if (message.getType() == EMMessage.Type.TXT) {
                    // Replaces bracketed tokens of two or three characters with "[表情]". For
                    // example "hi[ab]" becomes "hi[表情]", while "[a]" or "[abcd]" stays as it is.
                    ticker = ticker.replaceAll("\\[.{2,3}\\]", "[表情]");
                }
                // The prefix is the nickname when it is known, otherwise the raw sender id.
                EaseUser easeUser = EaseUserUtils.getUserInfo(message.getFrom());
                if (easeUser != null) {
                    return easeUser.getNickname() + ": " + ticker;
                } else {
                    return message.getFrom() + ": " + ticker;
                }
            }

            @Override
            public String getLatestText(EMMessage message, int fromUsersNum, int messageNum) {
                return null;
            }


            @Override
            public Intent getLaunchIntent(EMMessage message) {
                // 设置点击通知栏跳转事件
                if (message.getChatType() == EMMessage.ChatType.Chat) {
                    // Single chats open the conversation with the sender, and group chats open the
                    // group named in the recipient field; the last argument is 1 for single and 2
                    // for group.
                    return UserUtils.toChatIntent("","",message.getFrom(), 1);
                } else {
                    return UserUtils.toChatIntent("","",message.getTo(), 2);
                }

            }
        });


    }


    /**
     * 登录环信服务器
     */
    public static void login() {
        //登录环信服务器
        if (!UserUtils.isLogin()) {
            // Both an app login and a cached eid and epwd are required; if any is missing the
            // method returns with at most a debug log.
            return;
        }
        UserInfo cacheUserInfo = UserUtils.getCacheUserInfo();
        if (cacheUserInfo == null || TextUtils.isEmpty(cacheUserInfo.getEid()) || TextUtils.isEmpty(cacheUserInfo.getEpwd())) {
            KLog.d(TAG, "用户信息为空");
            return;
        }
        // The login is asynchronous: this method returns before it completes, and failures are
        // only logged.
        EMClient.getInstance().login(cacheUserInfo.getEid(), cacheUserInfo.getEpwd(), new EMCallBack() {//回调
            @Override
            public void onSuccess() {
                //登录成功
                //获取数据
                EMClient.getInstance().groupManager().loadAllGroups();//加载所有群组
                // Groups and conversations are loaded only after a successful login, not before
                // the callback runs.
                EMClient.getInstance().chatManager().loadAllConversations();//加载所有会话
            }

            @Override
            public void onProgress(int progress, String status) {
                KLog.d(TAG, "登录聊天服务器进度 ：" + progress);
            }

            @Override
            public void onError(int code, String message) {
                KLog.d(TAG, "登录聊天服务器失败！错误内容为：" + message);
            }
        });
    }


    /**
     * 登出环信服务器
     */
    public static void logout() {

        // All callbacks are empty, so the outcome of the logout is neither reported nor awaited.
        EMClient.getInstance().logout(false, new EMCallBack() {

            @Override
            public void onSuccess() {
            }

            @Override
            public void onProgress(int progress, String status) {
            }

            @Override
            public void onError(int code, String message) {
            }
        });

    }


    public static void addConnectionListener() {
        EMClient.getInstance().addConnectionListener(new EMConnectionListener() {

            @Override
            public void onConnected() {
                // On every reconnection the joined groups are requested from the server, and the
                // empty callback discards the result.
                asyncFetchGroupsFromServer(new EMValueCallBack<List<EMGroup>>() {
                    @Override
                    public void onSuccess(List<EMGroup> groups) {

                    }

                    @Override
                    public void onError(int code, String message) {

                    }
                });

            }

            @Override
            public void onDisconnected(int errorCode) {

            }
        });
    }

    /**
     * 从服务器获取所有的群组
     */
    public static synchronized void asyncFetchGroupsFromServer(EMValueCallBack<List<EMGroup>> callback) {
        // The lock covers only starting the request, not its completion, since the fetch itself is
        // asynchronous.
        EMClient.getInstance().groupManager().asyncGetJoinedGroupsFromServer(callback);
    }

    /**
     * 删除和某个user的整个的聊天记录
     */
    public static void deleteConversation(String targetId) {
        // Passing true also deletes the stored messages of that conversation.
        EMClient.getInstance().chatManager().deleteConversation(targetId, true);
    }

    /**
     * 清除所有聊天记录
     *
     * @param targetId id
     */
    public static void clearAllMessages(String targetId) {

        // Only a group conversation with this id is looked up. A missing one is skipped, but the
        // change event is still posted.
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(targetId, EMConversation.EMConversationType.GroupChat);
        if (conversation != null) {
            conversation.clearAllMessages();
        }
        EventUtils.post(new ChatMessageListChangeEvent());
    }

    /**
     * The field is kept so removeMessageListener can unregister the same instance; each
     * addMessageListener call overwrites it.
     */
    private static EMMessageListener messageListener;

    public static void addMessageListener() {
        messageListener = new EMMessageListener() {

            private Handler mHandler;
            {
                // The handler is bound to the main looper, so the event posted below reaches
                // subscribers on the UI thread whatever thread delivers the messages.
                mHandler = new Handler(Looper.getMainLooper());
            }

            @Override
            public void onMessageReceived(List<EMMessage> messages) {
                if(messages==null){
                    return;
                }
                // For each message, a full notification is shown when no EaseUI activity is in the
                // foreground; otherwise the notifier only vibrates and plays a tone.
                for (EMMessage message : messages) {
                    KLog.d(TAG, "收到消息-->" + message);
                    //接收到消息
                    if (!EaseUI.getInstance().hasForegroundActivies()) {
                        EaseUI.getInstance().getNotifier().notify(message);
                    } else {
                        EaseUI.getInstance().getNotifier().vibrateAndPlayTone(message);
                    }
                }

                // One event is posted per batch, after every message has been handled, rather than
                // one per message.
                mHandler.post(new Runnable()  {
                    @Override
                    public void run() {
                        EventUtils.post(new MessageReceivedEvent());
                    }
                });

            }

            @Override
            public void onCmdMessageReceived(List<EMMessage> messages) {

            }

            @Override
            public void onMessageRead(List<EMMessage> messages) {


            }

            @Override
            public void onMessageDelivered(List<EMMessage> message) {

            }

            @Override
            public void onMessageRecalled(List<EMMessage> messages) {

            }

            @Override
            public void onMessageChanged(EMMessage message, Object change) {

            }
        };
        EMClient.getInstance().chatManager().addMessageListener(messageListener);

    }

    public static void removeMessageListener() {
        // Does nothing if no listener was ever added; the field is not cleared after removal.
        if (messageListener == null) {
            return;
        }
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
    }


    public static int getUnreadMessageCount() {

        int unreadMsgCount;
        try {
            // Any exception is printed and counted as zero unread messages, so callers always get
            // a number.
            unreadMsgCount = EMClient.getInstance().chatManager().getUnreadMessageCount();
        } catch (Exception e) {
            unreadMsgCount = 0;
            e.printStackTrace();
        }

        return unreadMsgCount;
    }
}
