// Stand-in for the JPush SDK (cn.jpush.android.api.NotificationMessage): a notification message. The app only passes it on.
package cn.jpush.android.api;

public class NotificationMessage {
}
