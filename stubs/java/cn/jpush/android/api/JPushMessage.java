// Stand-in for the JPush SDK (cn.jpush.android.api.JPushMessage): the result of a tag / alias operation. The app only passes it on.
package cn.jpush.android.api;

public class JPushMessage {
}
