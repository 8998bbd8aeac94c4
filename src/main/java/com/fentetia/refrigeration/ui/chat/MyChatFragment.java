/*
 * Chat screen built on EaseChatFragment that also serves as its own helper. It stamps each
 * outgoing message with the cached sender profile and, when set, the other user's details. In
 * chats of type 1 it shows a typing title in the top bar from command messages. It adds a video
 * item to the input menu and listens on the event bus for recorded videos and message-list
 * changes. The host supplies the TopBar and contact info through the setters; without them the
 * typing title and to-user attributes are skipped.
 */
package com.fentetia.refrigeration.ui.chat;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.fenneren.api.bean.GetContactsMemberInfoResponse;
import com.fenneren.api.bean.UserInfo;
import com.fenneren.api.bean.eventbus.ChatMessageListChangeEvent;
import com.fenneren.api.bean.eventbus.GetVideoEvent;
import com.fenneren.api.bean.eventbus.UseType;
import com.fenneren.thirdpartlibrary.KLog.KLog;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.ui.XianVideoAddMusicActivity;
import com.fentetia.refrigeration.utils.AppCommonUtils;
import com.fentetia.refrigeration.utils.UserUtils;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.model.EaseDingMessageHelper;
import com.hyphenate.easeui.model.EmojiconExampleGroupData;
import com.hyphenate.easeui.ui.ContextMenuDialog;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.hyphenate.easeui.widget.emojicon.EaseEmojiconMenu;
import com.hyphenate.util.EMLog;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class MyChatFragment extends EaseChatFragment implements EaseChatFragment.EaseChatFragmentHelper {

    /**
     * Id of the extend-menu item; onExtendMenuItemClick compares against it to start video
     * capture.
     */
    private static final int ITEM_VIDEO = 11;

    private TopBar mTopBar;

    /**
     * Read from the arguments with a default of 1; the typing title is only updated when it is 1.
     */
    private int mChatType;
    private GetContactsMemberInfoResponse.ContactsMemberInfo mOtherUserInfo;
    private UserInfo mMyUserInfo;

    public void setTopBar(TopBar topBar) {
        mTopBar = topBar;
    }

    public void setContactsMemberInfo(GetContactsMemberInfoResponse.ContactsMemberInfo contactsMemberInfo) {
        mOtherUserInfo = contactsMemberInfo;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, the user info, chat type and event-bus registration are all skipped,
        // so neither @Subscribe handler fires.
        if (getArguments() == null) {
            return;
        }
        mMyUserInfo = UserUtils.getCacheUserInfo();
        mChatType = getArguments().getInt("chatType", 1);

        EventUtils.register(this);
    }

    @Override
    protected void registerExtendMenuItem() {
        super.registerExtendMenuItem();
        // Adds a video item after the base class's default items; its clicks reach
        // onExtendMenuItemClick with ITEM_VIDEO.
        inputMenu.registerExtendMenuItem(R.string.attach_video, R.drawable.em_chat_video_normal, ITEM_VIDEO, extendMenuItemClickListener);
    }
    @Override
    protected void setUpView() {
        setChatFragmentHelper(this);
        super.setUpView();
        ((EaseEmojiconMenu) inputMenu.getEmojiconMenu()).addEmojiconGroup(EmojiconExampleGroupData.getData());
        Bundle bundle = getArguments();
        if (bundle != null) {
            boolean isInitGroup = bundle.getBoolean("is_create_group", false);
            if (isInitGroup) {
                sendTextMessage("成功创建群聊");
            }
        }
    }

    /**
     * Each outgoing message carries the sender's avatar, name and uid, plus the recipient's
     * avatar, name and uid when contact info was set. The recipient name prefers the note name and
     * falls back to the true name when the note is null or empty. Example: note "" and truename
     * "X" gives to_user_name "X".
     */
    @Override
    public void onSetMessageAttributes(EMMessage message) {
        if (mMyUserInfo != null) {
            String myName = mMyUserInfo.getName();
            message.setAttribute("avatar", mMyUserInfo.getPhoto_100());
            message.setAttribute("name", myName);
            message.setAttribute("uid", mMyUserInfo.getUid());
        }

        if (mOtherUserInfo != null) {
            String otherName = mOtherUserInfo.getNote_name();
            if (TextUtils.isEmpty(otherName)) {
                otherName = mOtherUserInfo.getTruename();
            }
            message.setAttribute("to_user_avatar", mOtherUserInfo.getPhoto_50());
            message.setAttribute("to_user_name", otherName);
            message.setAttribute("to_uid", mOtherUserInfo.getFuid());
        }
        KLog.d("EaseChatFragment", "发送消息内容：" + message);
    }

    /**
     * Every command message is treated as a typing signal. Action TypingBegin sets the typing text
     * as the title, and any other action restores the contact's display name.
     */
    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {
        for (EMMessage message : messages) {
            EMCmdMessageBody cmdMsgBody = (EMCmdMessageBody) message.getBody();
            final String action = cmdMsgBody.action();//获取自定义action
            EMLog.i("EaseChatFragment", String.format("Receive cmd message: %s - %s", action, cmdMsgBody.isDeliverOnlineOnly()));

            // Title changes run on the UI thread. The runnable ignores the message when there is
            // no TopBar, the chat type is not 1, there is no contact info, or the sender is not
            // toChatUsername.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mTopBar == null) {
                        return;
                    }
                    if (mChatType != 1) {
                        return;
                    }
                    if (mOtherUserInfo == null) {
                        return;
                    }
                    if (!message.getFrom().equals(toChatUsername)) {
                        return;
                    }
                    if ("TypingBegin".equals(action)) { //开始输入中
                        mTopBar.setTitle("对方正在输入...");
                    } else { //结束输入中
                        String userName = AppCommonUtils.getUserName(mOtherUserInfo.getTruename(), mOtherUserInfo.getNote_name());
                        mTopBar.setTitle(userName);
                    }
                }
            });
        }
    }

    @Override
    public void onAvatarLongClick(String username) {

    }

    @Override
    public void onAvatarClick(String eid) {
        UserUtils.toOtherUserInfoByEid(eid);
    }

    /**
     * Returning false lets the base fragment's default bubble-click handling run.
     */
    @Override
    public boolean onMessageBubbleClick(EMMessage message) {
        //消息框点击事件，不做处理
        return false;
    }

    @Override
    public void onMessageBubbleLongClick(EMMessage message) {
        //消息框长按
        ContextMenuDialog contextMenuDialog = new ContextMenuDialog(getActivity());
        contextMenuDialog.setMessage(message);
        contextMenuDialog.setMenuListener(new ContextMenuDialog.ContextMenuListener() {
            @Override
            public void copy() {
                // copy casts the body to a text body, so it expects the long-pressed message to be
                // a text message.
                EMTextMessageBody msgTextBody = (EMTextMessageBody) contextMenuMessage.getBody();
                String copy = msgTextBody.getMessage();
                AppCommonUtils.copyClipBoard(copy);
            }

            @Override
            public void delete() {
                // Removes the message from the conversation, redraws the list, then drops whatever
                // the ding helper keeps for that message.
                conversation.removeMessage(contextMenuMessage.getMsgId());
                messageList.refresh();
                EaseDingMessageHelper.get().delete(contextMenuMessage);
            }

            @Override
            public void recall() {
            }

            @Override
            public void forward() {
            }
        });
        contextMenuDialog.show();
    }

    @Override
    public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
        // Returning null keeps the default chat row types.
        return null;
    }

    @Override
    public boolean onExtendMenuItemClick(int itemId, View view) {
        // Only the video item is handled here; any other id does nothing in this method and the
        // method returns false.
        if (itemId == ITEM_VIDEO) {
            Intent intent = new Intent(getContext(), ChatTakeVideoActivity.class);
            startActivity(intent);
        }
        return false;
    }

    /**
     * 拍摄视频事件
     *
     * @param event
     */
    @Subscribe
    public void onGetVideoEvent(GetVideoEvent event) {
        // Videos whose type is not XianVideo are ignored, so events meant for other screens send
        // nothing here.
        if (event.getType() != UseType.XianVideo) {
            return;
        }
        if (event.isAdd_music()) { //已添加音乐，直接本地发送出去
            // With music already added, the video is sent straight from its local paths, with the
            // duration narrowed to int.
            sendVideoMessage(event.getVideo_path(), event.getVideo_image_path(), (int) event.getDuration());
        } else { //未添加音乐，跳到添加音乐页
            Intent intent = new Intent(getContext(), XianVideoAddMusicActivity.class);
            intent.putExtra("is_upload", event.isUpload());
            intent.putExtra("video_path", event.getVideo_path());
            intent.putExtra("video_image_path", event.getVideo_image_path());
            startActivity(intent);
        }
    }

    @Subscribe
    public void onChatMessageListChangeEvent(ChatMessageListChangeEvent event) {
        if (messageList != null) {
            messageList.refreshSelectLast();
        }
    }

    @Override
    protected boolean turnOnTyping() {
        return true;
    }

    @Override
    public void onDestroy() {
        // Undoes the event-bus registration made in onCreate.
        super.onDestroy();
        EventUtils.unregister(this);
    }
}
