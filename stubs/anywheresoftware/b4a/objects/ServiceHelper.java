// Stand-in for B4A's ServiceHelper: a service module's foreground notification and start flow. The
// app has no Starter service, so activities and services start at once.
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
    private final Service service;
    public Notification AutomaticForegroundNotification;

    public ServiceHelper(Service service) {
        this.service = service;
    }

    public static void init() {
    }

    public void StopAutomaticForeground() {
        service.stopForeground(true);
    }

    public static class StarterHelper {
        public static boolean startFromActivity(BA processBA, Runnable waitForLayout, boolean isActivity) {
            return true;
        }

        public static boolean startFromServiceCreate(BA processBA, boolean isService) {
            return true;
        }

        public static boolean onStartCommand(BA processBA, Runnable handleStart) {
            handleStart.run();
            return true;
        }

        public static void addWaitForLayout(Runnable r) {
            BA.handler.post(r);
        }

        public static void removeWaitForLayout() {
        }

        public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper service, BA processBA) {
            IntentWrapper w = new IntentWrapper();
            if (intent != null && intent.hasExtra("b4a_internal_intent")) // a receiver's intent, passed on
                intent = intent.getParcelableExtra("b4a_internal_intent");
            w.setObject(intent == null ? new Intent() : intent);
            return w;
        }

        /** Starts the receiver's service with the received intent. */
        public static void startServiceFromReceiver(Context context, Intent intent, boolean foreground, Class<?> baClass) {
            context.startService(intent);
        }
    }
}
