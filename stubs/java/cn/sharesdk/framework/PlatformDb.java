// Stand-in for ShareSDK (cn.sharesdk.framework.PlatformDb): the signed-in account of a platform.
// Nobody signs in here, so it stays empty.
package cn.sharesdk.framework;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class PlatformDb {

    private final Map<String, String> data = new HashMap<>();

    void clear() {
        data.clear();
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
