/*
 * Tests BSOneSignal against the OneSignal library in Robolectric. Module stands in for a B4A
 * module. Its static subs, found by BA through loadHtSubs, append whatever they receive to got.
 * Events reach it through the main looper, and next() idles that looper before taking the oldest
 * entry. This is how the tests check tag round trips, observer old and new states, notification
 * posting and the broadcast and URL handling when a notification is opened.
 */
package ir.talsazo.libs.onesignal;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

import com.onesignal.OneSignal;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BSOneSignalTest {
    /**
     * Static because Module's subs are static. It is cleared before each test so one test's events
     * never reach the next.
     */
    static final List<Object> got = new ArrayList<>();

    /**
     * Sub names are an event prefix plus the event name in lower case, for example "push" with
     * tagsavailable gives _push_tagsavailable.
     */
    public static class Module {
        public static void _push_tagsavailable(Map m) { got.add(m.getObject().toString()); }
        /**
         * This is the sub an empty prefix would reach; its marker entry would show up in a test
         * that expects nothing.
         */
        public static void _tagsavailable(Map m) { got.add("empty name"); }
        public static void _push_onbssubscriptionchanged(BSSubscriptionStateChanges c) { got.add(c); }
        public static void _push_onbspermissionchanged(BSPermissionStateChanges c) { got.add(c); }
        public static void _push_onbsemailsubscriptionchanged(BSEmailSubscriptionStateChanges c) { got.add(c); }
        public static void _push_postnotificationsuccess(String r) { got.add("ok " + r); }
        public static void _push_postnotificationfailure(String r) { got.add("fail " + r); }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private BA ba;

    @Before
    public void start() {
        got.clear();
        ba = new BA(app, null, null, "com.velveza.po", "test");
        // Registers Module's static methods as the subs this BA can raise events on.
        ba.loadHtSubs(Module.class);
        ba.setActivityPaused(false);
        BSOneSignal.Initialize(ba);
    }

    private Object next() {
        // Events are posted to the main looper, so idling it runs them and fills got; null means
        // nothing was raised.
        shadowOf(Looper.getMainLooper()).idle();
        return got.isEmpty() ? null : got.remove(0);
    }

    @Test
    public void tagsRoundTripAndEmptyNameRegistersNothing() {
        Map tags = new Map();
        tags.Initialize();
        tags.Put("a", "1");
        tags.Put("b", "2");
        BSOneSignal.SendTags(tags);
        // "Push" still reaches _push_tagsavailable, so the prefix is matched in lower case.
        BSOneSignal.GetTags(ba, "Push");
        // The entry is the tag Map's toString, keys in the order they were put.
        assertEquals("{a=1, b=2}", next());
        BSOneSignal.DeleteTag("a");
        BSOneSignal.GetTags(ba, "push");
        assertEquals("{b=2}", next());
        // With an empty prefix neither call raises anything, which is what assertNull checks.
        BSOneSignal.GetTags(ba, "");
        BSOneSignal.PostNotification(ba, "", "{}");
        assertNull(next());
    }

    @Test
    public void observersGetOldAndNewState() {
        BSOneSignal.AddSubscriptionObserver(ba, "push");
        BSOneSignal.AddPermissionObserver(ba, "push");
        BSOneSignal.AddEmailSubscriptionObserver(ba, "push");
        BSOneSignal.SetSubscription(false);
        BSSubscriptionStateChanges s = (BSSubscriptionStateChanges) next();
        assertTrue(s.getFrom().getUserSubscriptionSetting() && s.getFrom().getSubscribed());
        assertFalse(s.getTo().getUserSubscriptionSetting() || s.getTo().getSubscribed());
        // Only the subscription state changed; the user id is the same before and after.
        assertEquals(s.getFrom().getUserId(), s.getTo().getUserId());

        // Turning notifications off for the app flips the permission state to disabled and queues
        // a change from enabled to disabled.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        assertFalse(BSOneSignal.getPermissionSubscriptionState().getPermissionStatus().getEnabled());
        BSPermissionStateChanges p = (BSPermissionStateChanges) next();
        assertTrue(p.getFrom().getEnabled() && !p.getTo().getEnabled());

        BSOneSignal.SetEmail("me@example.com");
        // SetEmail and LogoutEmail each queue one event, in that order.
        BSOneSignal.LogoutEmail();
        assertEquals("me@example.com", ((BSEmailSubscriptionStateChanges) next()).getTo().getEmailAddress());
        BSEmailSubscriptionStateChanges e = (BSEmailSubscriptionStateChanges) next();
        assertEquals("me@example.com", e.getFrom().getEmailAddress());
        assertNull(e.getTo().getEmailAddress());
        assertNull(next());
    }

    @Test
    public void postNotificationSucceedsOnlyForJson() {
        BSOneSignal.PostNotification(ba, "push", "{\"contents\":{\"en\":\"hi\"}}");
        assertTrue(((String) next()).startsWith("ok {"));
        BSOneSignal.PostNotification(ba, "push", "{");
        // Malformed JSON reaches the failure sub with a body that starts with an errors object.
        assertTrue(((String) next()).startsWith("fail {\"errors\""));
    }

    @Test
    public void openBroadcastsAndOpensLaunchUrl() throws Exception {
        // A null action id stands for tapping the notification itself, which sends the broadcast
        // with "__DEFAULT__" and opens the launch URL.
        OneSignal.handleNotificationOpen(new JSONObject().put("launchURL", "example.com"), null);
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://example.com", view.getDataString());
        Intent b = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals("ir.talsazo.libs.onesignal.ACTION_NOTIFICATION_OPEN", b.getAction());
        assertEquals("__DEFAULT__", b.getStringExtra("actionSelectedId"));
        assertTrue(b.getStringExtra("notification").contains("example.com"));

        // When an action button id is given, the broadcast carries that id and no URL is opened.
        OneSignal.handleNotificationOpen(new JSONObject().put("launchURL", "example.com"), "reply");
        assertEquals("reply", shadowOf(app).getBroadcastIntents().get(1).getStringExtra("actionSelectedId"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
