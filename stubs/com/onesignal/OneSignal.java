// Stand-in for the OneSignal push SDK (com.onesignal.OneSignal). There is no push server here, so it
// keeps the device's side of the service: tags, subscription, e-mail and user id in SharedPreferences,
// the notification permission as Android reports it; it tells the observers about each change, answers
// tag and post requests through their handlers and hands a notification open to the opened handler.
package com.onesignal;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.NotificationManagerCompat;
import android.util.Log;
import android.util.Patterns;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public class OneSignal {
    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    public interface GetTagsHandler {
        void tagsAvailable(JSONObject tags);
    }

    public interface PostNotificationResponseHandler {
        void onSuccess(JSONObject response);

        void onFailure(JSONObject response);
    }

    private static Context context;
    private static NotificationOpenedHandler openedHandler;
    private static OSPermissionState permission;
    private static final List<OSPermissionObserver> permissionObservers = new ArrayList<>();
    private static final List<OSSubscriptionObserver> subscriptionObservers = new ArrayList<>();
    private static final List<OSEmailSubscriptionObserver> emailObservers = new ArrayList<>();

    /** Starts the SDK: gives this device a user id once and sends notification opens to handler. */
    public static void init(Context ctx, NotificationOpenedHandler handler) {
        context = ctx.getApplicationContext();
        openedHandler = handler;
        if (!prefs().contains("userId"))
            prefs().edit().putString("userId", UUID.randomUUID().toString()).apply();
        permission = new OSPermissionState(areNotificationsEnabled());
    }

    private static SharedPreferences prefs() {
        if (context == null)
            throw new IllegalStateException("OneSignal.init was not called");
        return context.getSharedPreferences("OneSignal", Context.MODE_PRIVATE);
    }

    private static boolean areNotificationsEnabled() {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /** The permission as Android reports it now; a change since the last look goes to the observers. */
    private static OSPermissionState permissionNow() {
        OSPermissionState now = new OSPermissionState(areNotificationsEnabled());
        OSPermissionState before = permission;
        permission = now;
        if (before != null && before.getEnabled() != now.getEnabled()) {
            for (OSPermissionObserver o : new ArrayList<>(permissionObservers))
                o.onOSPermissionChanged(new OSPermissionStateChanges(before, now));
            if (prefs().getBoolean("subscription", true))
                fireSubscription(subscription(true, before.getEnabled()), subscription(true, now.getEnabled()));
        }
        return now;
    }

    /** Subscribed means the user wants push and Android lets the app show notifications. */
    private static OSSubscriptionState subscription(boolean setting, boolean permitted) {
        // The push token is always null here, while OneSignal reports the token the push service
        // gave the device.
        return new OSSubscriptionState(setting && permitted, setting, prefs().getString("userId", null), null);
    }

    private static void fireSubscription(OSSubscriptionState from, OSSubscriptionState to) {
        for (OSSubscriptionObserver o : new ArrayList<>(subscriptionObservers))
            o.onOSSubscriptionChanged(new OSSubscriptionStateChanges(from, to));
    }

    public static OSPermissionSubscriptionState getPermissionSubscriptionState() {
        OSPermissionState p = permissionNow();
        return new OSPermissionSubscriptionState(p, subscription(prefs().getBoolean("subscription", true), p.getEnabled()));
    }

    public static void addPermissionObserver(OSPermissionObserver observer) {
        permissionObservers.add(observer);
    }

    public static void addSubscriptionObserver(OSSubscriptionObserver observer) {
        subscriptionObservers.add(observer);
    }

    public static void addEmailSubscriptionObserver(OSEmailSubscriptionObserver observer) {
        emailObservers.add(observer);
    }

    public static void setSubscription(boolean enable) {
        boolean permitted = permissionNow().getEnabled();
        boolean before = prefs().getBoolean("subscription", true);
        prefs().edit().putBoolean("subscription", enable).apply();
        if (before != enable)
            fireSubscription(subscription(before, permitted), subscription(enable, permitted));
    }

    private static JSONObject storedTags() {
        try {
            return new JSONObject(prefs().getString("tags", "{}"));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public static void sendTag(String key, String value) {
        try {
            sendTags(new JSONObject().put(key, value == null ? "" : value));
        } catch (JSONException e) {
            Log.e("OneSignal", "sendTag", e);
        }
    }

    /** Tag values are kept as text; an empty or null value deletes the tag. */
    public static void sendTags(JSONObject tags) {
        JSONObject all = storedTags();
        try {
            for (Iterator<String> it = tags.keys(); it.hasNext(); ) {
                String key = it.next();
                if (tags.isNull(key) || tags.optString(key).isEmpty()) all.remove(key);
                else all.put(key, tags.optString(key));
            }
        } catch (JSONException e) {
            Log.e("OneSignal", "sendTags", e);
        }
        prefs().edit().putString("tags", all.toString()).apply();
    }

    public static void getTags(GetTagsHandler handler) {
        // The handler is called at once on the caller's thread here, while OneSignal calls it
        // later, once its server has answered.
        handler.tagsAvailable(storedTags());
    }

    public static void deleteTag(String key) {
        deleteTags(Collections.singleton(key));
    }

    public static void deleteTags(Collection<String> keys) {
        JSONObject all = storedTags();
        for (String key : keys)
            all.remove(key);
        prefs().edit().putString("tags", all.toString()).apply();
    }

    /** Location is only used by the push server to target users, and there is none here. */
    public static void promptLocation() {
        // OneSignal asks the user for location permission here; this stub only logs.
        Log.i("OneSignal", "promptLocation: no push server to share the location with");
    }

    /** Links an e-mail address to this device; an address that is not one is refused. */
    public static void setEmail(String email) {
        if (email == null || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            Log.e("OneSignal", "setEmail: not an e-mail address: " + email);
            return;
        }
        // OneSignal gets the e-mail user id from its server; here it is derived from the
        // lower-cased address, so the same address always gets the same id.
        changeEmail(email, UUID.nameUUIDFromBytes(email.toLowerCase().getBytes()).toString());
    }

    public static void logoutEmail() {
        changeEmail(null, null);
    }

    private static void changeEmail(String email, String emailUserId) {
        SharedPreferences p = prefs();
        OSEmailSubscriptionState from = new OSEmailSubscriptionState(p.getString("email", null), p.getString("emailUserId", null));
        p.edit().putString("email", email).putString("emailUserId", emailUserId).apply();
        if (email == null ? from.getEmailAddress() == null : email.equals(from.getEmailAddress()))
            return;
        for (OSEmailSubscriptionObserver o : new ArrayList<>(emailObservers))
            o.onOSEmailSubscriptionChanged(new OSEmailSubscriptionStateChanges(from, new OSEmailSubscriptionState(email, emailUserId)));
    }

    /** Checks the notification JSON; with no server to deliver it, a valid one reaches no recipient. */
    public static void postNotification(String json, PostNotificationResponseHandler handler) {
        JSONObject response = new JSONObject();
        try {
            new JSONObject(json == null ? "" : json);
            response.put("id", UUID.randomUUID().toString()).put("recipients", 0);
        } catch (JSONException e) {
            try {
                response.put("errors", new JSONArray().put(String.valueOf(e.getMessage())));
            } catch (JSONException ignored) {
            }
            if (handler != null) handler.onFailure(response);
            return;
        }
        if (handler != null) handler.onSuccess(response);
    }

    public static void cancelNotification(int id) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(id);
    }

    /**
     * OneSignal clears only the notifications it showed itself; cancelAll here removes every
     * notification the app has showing.
     */
    public static void clearOneSignalNotifications() {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
    }

    /**
     * The vibrate and sound flags are only stored, and nothing in this class reads them back,
     * while OneSignal applies them to the notifications it shows.
     */
    public static void enableVibrate(boolean enable) {
        prefs().edit().putBoolean("vibrate", enable).apply();
    }

    public static void enableSound(boolean enable) {
        prefs().edit().putBoolean("sound", enable).apply();
    }

    /**
     * A tap on a notification: payload is the notification's data (launchURL, ...), actionID the
     * button tapped, or null for the notification itself.
     */
    public static void handleNotificationOpen(JSONObject payload, String actionID) {
        if (openedHandler == null) {
            Log.w("OneSignal", "notification opened with no handler");
            return;
        }
        openedHandler.notificationOpened(new OSNotificationOpenResult(new OSNotification(payload),
                new OSNotificationAction(actionID == null ? OSNotificationAction.ActionType.Opened
                        : OSNotificationAction.ActionType.ActionTaken, actionID)));
    }
}
