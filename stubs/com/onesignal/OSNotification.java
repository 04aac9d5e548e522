// Stand-in for com.onesignal.OSNotification: a received notification, read from its data JSON.
package com.onesignal;

import org.json.JSONException;
import org.json.JSONObject;

public class OSNotification {
    public static class Payload {
        public final String launchURL;
        final JSONObject data;

        Payload(JSONObject data) {
            this.data = data;
            launchURL = data.optString("launchURL", null);
        }
    }

    public final Payload payload;

    public OSNotification(JSONObject data) {
        payload = new Payload(data == null ? new JSONObject() : data);
    }

    public JSONObject toJSONObject() {
        try {
            // OneSignal also writes fields such as isAppInFocus and shown here; this stub writes
            // only payload.
            return new JSONObject().put("payload", payload.data);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
