/*
 * Exposes OneSignal SDK calls to B4A code as static methods. Initialize registers
 * BSNotificationOpenedHandler with the SDK and should run before the other methods. The other
 * methods either forward directly to OneSignal or convert between SDK types and B4A Map and List
 * objects or BS* wrapper objects. Each observer or callback method builds a lowercase sub name
 * from EventName plus a fixed suffix. It registers with the SDK only when the caller's BA has that
 * sub, and it delivers results by raising that sub as an event.
 */
package ir.talsazo.libs.onesignal;

import android.os.Handler;
import android.os.Looper;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.onesignal.OSEmailSubscriptionObserver;
import com.onesignal.OSEmailSubscriptionStateChanges;
import com.onesignal.OSPermissionObserver;
import com.onesignal.OSPermissionStateChanges;
import com.onesignal.OSPermissionSubscriptionState;
import com.onesignal.OSSubscriptionObserver;
import com.onesignal.OSSubscriptionStateChanges;
import com.onesignal.OneSignal;

import java.util.ArrayList;
import java.util.Collection;

import org.json.JSONException;
import org.json.JSONObject;

@BA.Author ("Sample Author")
@BA.Version (3.92f)
@BA.ShortName ("BSOneSignal")
public class BSOneSignal
{
    public static boolean    Debug = false;

    // Starts OneSignal with the handler that turns notification opens into broadcasts; call it once
    // when the app starts.
    public static void Initialize (final BA ba)
    {
        // The ba argument is not used here; both the SDK and the handler receive the application
        // context.
        OneSignal.init(BA.applicationContext, new BSNotificationOpenedHandler(BA.applicationContext));
    }

    // Copies the SDK's current permission and subscription values into a new
    // BSPermissionSubscriptionState, so the result reflects the state at the time of the call.
    public static BSPermissionSubscriptionState getPermissionSubscriptionState ()
    {
        OSPermissionSubscriptionState permissionSubscriptionState_ = OneSignal.getPermissionSubscriptionState();

        BSPermissionSubscriptionState permissionSubscriptionState = new BSPermissionSubscriptionState();

        // Permission status
        permissionSubscriptionState.getPermissionStatus().setEnabled(permissionSubscriptionState_.getPermissionStatus().getEnabled());

        // Subscription status
        permissionSubscriptionState.getSubscriptionStatus().setSubscribed(permissionSubscriptionState_.getSubscriptionStatus().getSubscribed());
        permissionSubscriptionState.getSubscriptionStatus().setUserSubscriptionSetting(permissionSubscriptionState_.getSubscriptionStatus().getUserSubscriptionSetting());
        permissionSubscriptionState.getSubscriptionStatus().setUserId(permissionSubscriptionState_.getSubscriptionStatus().getUserId());
        permissionSubscriptionState.getSubscriptionStatus().setPushToken(permissionSubscriptionState_.getSubscriptionStatus().getPushToken());

        return permissionSubscriptionState;
    }

    // Raises <EventName>_OnBSPermissionChanged with a BSPermissionStateChanges that holds the old
    // and new enabled flags. An empty EventName does nothing, and a missing sub is logged through
    // BS.LogSubNotExists without registering an observer.
    public static void AddPermissionObserver (final BA ba, final String EventName)
    {
        if (!EventName.isEmpty())
        {
            // Sub names are matched in lowercase, so EventName "Push" becomes
            // "push_onbspermissionchanged".
            final String event = EventName.toLowerCase(BA.cul) + "_OnBSPermissionChanged".toLowerCase(BA.cul);

            if (ba.subExists(event)) {
                OneSignal.addPermissionObserver(new OSPermissionObserver() {
                    @Override
                    public void onOSPermissionChanged(final OSPermissionStateChanges stateChanges) {

                        BSPermissionStateChanges permissionStateChanges = new BSPermissionStateChanges();
                        permissionStateChanges.getFrom().setEnabled(stateChanges.getFrom().getEnabled());
                        permissionStateChanges.getTo().setEnabled(stateChanges.getTo().getEnabled());

                        // The event is raised directly inside the SDK callback, whereas GetTags
                        // and PostNotification post their events to the main looper first.
                        ba.raiseEvent2(null, true, event, true, permissionStateChanges);
                    }
                });
            } else BS.LogSubNotExists (EventName,"_OnBSPermissionChanged");
        }
    }

    // Works like AddPermissionObserver, but for each side it copies four values: subscribed, user
    // subscription setting, user id and push token.
    public static void AddSubscriptionObserver (final BA ba, final String EventName)
    {
        if (!EventName.isEmpty())
        {
            final String event = EventName.toLowerCase(BA.cul) + "_OnBSSubscriptionChanged".toLowerCase(BA.cul);

            if (ba.subExists(event)) {
                OneSignal.addSubscriptionObserver(new OSSubscriptionObserver() {
                    @Override
                    public void onOSSubscriptionChanged(final OSSubscriptionStateChanges stateChanges) {

                        BSSubscriptionStateChanges subscriptionStateChanges = new BSSubscriptionStateChanges();

                        subscriptionStateChanges.getFrom().setSubscribed(stateChanges.getFrom().getSubscribed());
                        subscriptionStateChanges.getFrom().setUserSubscriptionSetting(stateChanges.getFrom().getUserSubscriptionSetting());
                        subscriptionStateChanges.getFrom().setUserId(stateChanges.getFrom().getUserId());
                        subscriptionStateChanges.getFrom().setPushToken(stateChanges.getFrom().getPushToken());

                        subscriptionStateChanges.getTo().setSubscribed(stateChanges.getTo().getSubscribed());
                        subscriptionStateChanges.getTo().setUserSubscriptionSetting(stateChanges.getTo().getUserSubscriptionSetting());
                        subscriptionStateChanges.getTo().setUserId(stateChanges.getTo().getUserId());
                        subscriptionStateChanges.getTo().setPushToken(stateChanges.getTo().getPushToken());

                        ba.raiseEvent2(null, true, event, true, subscriptionStateChanges);
                    }
                });
            } else BS.LogSubNotExists (EventName,"_OnBSSubscriptionChanged");
        }
    }

    public static void SendTag (final String Key, final String Value)
    {
        OneSignal.sendTag(Key,Value);
    }

    // Builds a JSONObject from the Map by index, with keys converted through toString and values
    // passed unchanged. If two keys give the same string, the later value wins.
    public static void SendTags (final Map SendTags)
    {
        JSONObject tags = new JSONObject();
        // A JSONException, for example from a NaN or infinite double value, stops the loop at that
        // entry; entries added before it are still sent.
        try
        {
            for (int i = 0; i < SendTags.getSize(); ++i)
            {
                tags.put(SendTags.GetKeyAt(i).toString(), SendTags.GetValueAt(i));
            }
        } catch (JSONException e)
        {
            e.printStackTrace();
        }

        OneSignal.sendTags(tags);
    }

    // Raises <EventName>_TagsAvailable with the device's tags as a B4A Map, and only when that sub
    // exists.
    public static void GetTags (final BA ba, final String EventName)
    {
        if (!EventName.isEmpty())
        {
            final String event = EventName.toLowerCase(BA.cul) + "_TagsAvailable".toLowerCase(BA.cul);
            if (ba.subExists(event)) {
                OneSignal.getTags(new OneSignal.GetTagsHandler() {
                    @Override
                    public void tagsAvailable(final JSONObject tags) {
                        Map tagMap = new Map ();
                        JSONParser j = new JSONParser ();
                        try {
                            // If the SDK returns null tags or the JSON fails to parse, the event
                            // still fires, but with an empty initialized Map.
                            if (tags == null) {
                                tagMap.Initialize();
                            } else {
                                j.Initialize(tags.toString());
                                // NextObject returns a new Map that replaces the uninitialized one
                                // created above.
                                tagMap = j.NextObject();
                            }
                        } catch (JSONException e) {
                            tagMap.Initialize();
                            BS.Log("JSONException " + e.getMessage());
                        }
                        final Map resultMap = tagMap;
                        // The event is posted to the main looper rather than raised inside the SDK
                        // callback; unlike the observers, it passes false as raiseEvent2's second
                        // argument.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                    ba.raiseEvent2(null, false, event, true, resultMap);
                                }
                        });
                    }
                });
            } else BS.LogSubNotExists (EventName,"_TagsAvailable");
        }
    }

    public static void DeleteTag (final String Key)
    {
        OneSignal.deleteTag(Key);
    }

    // Converts each List item to a String, so non-string items go through String.valueOf: the
    // number 5 becomes "5" and null becomes "null".
    public static void DeleteTags (final List Keys)
    {
        // convert List to Collection<String>
        Collection<String> tags = new ArrayList<>();
        for(int i = 0 ; i < Keys.getSize() ; i++) {
            Object o = Keys.Get(i);
            if (o instanceof String) {
                tags.add((String) o);
            } else {
                // Convert to string
                tags.add(String.valueOf(o));
            }
        }

        OneSignal.deleteTags(tags);
    }

    public static void PromptLocation ()
    {
        OneSignal.promptLocation();
    }

    public static void SetEmail (final String Email)
    {
        OneSignal.setEmail(Email);
    }

    public static void LogoutEmail ()
    {
        OneSignal.logoutEmail();
    }

    // Same pattern as the other observers; for both the old and the new state it copies the email
    // address and the email user id into a BSEmailSubscriptionStateChanges.
    public static void AddEmailSubscriptionObserver (final BA ba, final String EventName)
    {
        if (!EventName.isEmpty())
        {
            final String event = EventName.toLowerCase(BA.cul) + "_OnBSEmailSubscriptionChanged".toLowerCase(BA.cul);

            if (ba.subExists(event)) {
                OneSignal.addEmailSubscriptionObserver(new OSEmailSubscriptionObserver() {
                    @Override
                    public void onOSEmailSubscriptionChanged(final OSEmailSubscriptionStateChanges stateChanges) {

                        BSEmailSubscriptionStateChanges emailSubscriptionStateChanges = new BSEmailSubscriptionStateChanges();

                        emailSubscriptionStateChanges.getFrom().setEmailAddress(stateChanges.getFrom().getEmailAddress());
                        emailSubscriptionStateChanges.getFrom().setEmailUserId(stateChanges.getFrom().getEmailUserId());

                        emailSubscriptionStateChanges.getTo().setEmailAddress(stateChanges.getTo().getEmailAddress());
                        emailSubscriptionStateChanges.getTo().setEmailUserId(stateChanges.getTo().getEmailUserId());

                        ba.raiseEvent2(null, true, event, true, emailSubscriptionStateChanges);
                    }
                });
            } else BS.LogSubNotExists (EventName,"_OnBSEmailSubscriptionChanged");
        }
    }

    // Sends the notification described by Json. When EventName is non-empty, success raises
    // <EventName>_PostNotificationSuccess and failure raises <EventName>_PostNotificationFailure,
    // each posted to the main looper with the response as a JSON string. An empty EventName sends
    // with a null handler, so no event is raised.
    public static void PostNotification (final BA ba, final String EventName, final String Json)
    {
        if (!EventName.isEmpty())
        {
            // Both sub names are built before sending, but subExists is checked only when the
            // response arrives, so a missing sub still lets the notification go out.
            final String es = EventName.toLowerCase(BA.cul) + "_PostNotificationSuccess".toLowerCase(BA.cul);
            final String ef = EventName.toLowerCase(BA.cul) + "_PostNotificationFailure".toLowerCase(BA.cul);

            OneSignal.postNotification(Json, new OneSignal.PostNotificationResponseHandler() {
                @Override
                public void onSuccess (final JSONObject response) {
                    if (ba.subExists(es)) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                ba.raiseEvent2(null, true, es, true,  response.toString());
                            }
                        });
                    } else BS.LogSubNotExists (EventName,"_PostNotificationResponse");
                    // The response is logged whether or not the sub exists.
                    BS.Log("PostNotification Success: " + response.toString());
                }

                @Override
                public void onFailure(final JSONObject response) {
                    if (ba.subExists(ef)) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                ba.raiseEvent2(null, true, ef, true,  response.toString());
                            }
                        });
                    } else BS.LogSubNotExists (EventName,"_PostNotificationResponse");
                    BS.Log("PostNotification Failure: " + response.toString());
                }
            });
        } else OneSignal.postNotification(Json, null);
    }

    // The remaining methods pass their argument straight to the matching SDK call without checks
    // or events.
    public static void CancelNotification (final int Id)
    {
        OneSignal.cancelNotification(Id);
    }

    public static void ClearOneSignalNotifications ()
    {
        OneSignal.clearOneSignalNotifications();
    }

    public static void SetSubscription (final boolean Subscription)
    {
        OneSignal.setSubscription(Subscription);
    }

    public static void EnableVibrate (final boolean Enable)
    {
        OneSignal.enableVibrate(Enable);
    }

    public static void EnableSound (final boolean Enable)
    {
        OneSignal.enableSound(Enable);
    }

}
