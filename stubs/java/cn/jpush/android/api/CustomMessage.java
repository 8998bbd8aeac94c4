// Stand-in for the JPush SDK (cn.jpush.android.api.CustomMessage): a custom (pass-through) message. The app only passes it on.
package cn.jpush.android.api;

public class CustomMessage {
}
