// Stand-in for the Hyphenate chat SDK (com.hyphenate.chat.EMMessage): a chat message with a body and
// string/boolean attributes, kept in memory by the local chat stand-in.
package com.hyphenate.chat;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class EMMessage {

    public enum Type {
        TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE
    }

    public enum ChatType {
        Chat, GroupChat
    }

    private final String msgId;
    private final Type type;
    private final EMMessageBody body;
    private final Map<String, Object> attributes = new HashMap<>();
    private ChatType chatType = ChatType.Chat;
    private String from;
    private String to;
    private long msgTime;
    private boolean unread;

    private EMMessage(String msgId, Type type, EMMessageBody body) {
        this.msgId = msgId;
        this.type = type;
        this.body = body;
        this.msgTime = System.currentTimeMillis();
    }

    /** A text message to a user or group id. */
    public static EMMessage createTxtSendMessage(String content, String username) {
        EMMessage message = new EMMessage(UUID.randomUUID().toString(), Type.TXT, new EMTextMessageBody(content));
        message.to = username;
        return message;
    }

    /** An image message to a user or group id; the body keeps the local path. */
    public static EMMessage createImageSendMessage(String filePath, boolean sendOriginalImage, String username) {
        EMMessage message = new EMMessage(UUID.randomUUID().toString(), Type.IMAGE, new EMImageMessageBody(new File(filePath)));
        message.to = username;
        return message;
    }

    /** A video message to a user or group id; the body keeps the local paths. */
    public static EMMessage createVideoSendMessage(String videoPath, String thumbPath, int timeLength, String username) {
        EMMessage message = new EMMessage(UUID.randomUUID().toString(), Type.VIDEO,
                new EMVideoMessageBody(videoPath, thumbPath, timeLength));
        message.to = username;
        return message;
    }

    /** The copy that lands in the receiver's conversation: same id, body and attributes, unread. */
    EMMessage copyForReceiver() {
        EMMessage copy = new EMMessage(msgId, type, body);
        copy.attributes.putAll(attributes);
        copy.chatType = chatType;
        copy.from = from;
        copy.to = to;
        copy.msgTime = msgTime;
        copy.unread = true;
        return copy;
    }

    public void setAttribute(String attribute, String value) {
        attributes.put(attribute, value);
    }

    public boolean getBooleanAttribute(String attribute, boolean defaultValue) {
        Object value = attributes.get(attribute);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof String) {
            return Boolean.parseBoolean((String) value);
        }
        return defaultValue;
    }

    public String getStringAttribute(String attribute, String defaultValue) {
        Object value = attributes.get(attribute);
        return value == null ? defaultValue : String.valueOf(value);
    }

    public EMMessageBody getBody() {
        return body;
    }

    public String getFrom() {
        return from;
    }

    void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public Type getType() {
        return type;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public String getMsgId() {
        return msgId;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public boolean isUnread() {
        return unread;
    }

    void setUnread(boolean unread) {
        this.unread = unread;
    }

    @Override
    public String toString() {
        return "msg{from:" + from + ", to:" + to + ", chatType:" + chatType + ", body:" + body + ", attributes:" + attributes + "}";
    }
}
