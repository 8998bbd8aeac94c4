// Stand-in for ShareSDK (cn.sharesdk.framework.PlatformDb): the signed-in account of a platform.
// Empty until Platform.authorize() signs an account in.
package cn.sharesdk.framework;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class PlatformDb {

    private final Map<String, String> data = new HashMap<>();

    void clear() {
        data.clear();
    }

    void signIn(String userId, String nickname) {
        data.put("userID", userId);
        data.put("nickname", nickname);
    }

    /** The stored values as a JSON object text. */
    public String exportData() {
        return new JSONObject(data).toString();
    }

    public String getUserId() {
        return data.get("userID");
    }

    public String getUserName() {
        return data.get("nickname");
    }
}
