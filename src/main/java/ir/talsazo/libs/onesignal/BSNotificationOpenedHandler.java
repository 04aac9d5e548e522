/*
 * Handles a OneSignal notification being opened. It builds a broadcast limited to the app's own
 * package that carries the selected action id and the whole notification as a JSON string. On a
 * plain open, as opposed to a button press, it also starts a view activity for the payload's
 * launch URL when one is set. BSOneSignal.Initialize creates it with the application context,
 * which is later used both to start activities and to send the broadcast.
 */
package ir.talsazo.libs.onesignal;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import anywheresoftware.b4a.BA;

import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

@BA.Hide
public class BSNotificationOpenedHandler implements OneSignal.NotificationOpenedHandler
{

    private Context context;

    BSNotificationOpenedHandler(Context context)
    {
        this.context = context;
    }

    @Override
    public void notificationOpened(OSNotificationOpenResult result)
    {
        BS.Log("Notification Opened");
        BS.Log("ActionTaken: " + result.action.type);

        // Receivers must register for this exact action string, and setPackage keeps the broadcast
        // inside this app.
        Intent intent = new Intent("ir.talsazo.libs.onesignal.ACTION_NOTIFICATION_OPEN");
        intent.setPackage(BA.packageName);

        // A button press puts the button's action id in "actionSelectedId", and any other action
        // type puts "__DEFAULT__" there.
        if (result.action.type == OSNotificationAction.ActionType.ActionTaken)
        {
            // Built in button pressed
            BS.Log("Button pressed with id: " + result.action.actionID);
            intent.putExtra("actionSelectedId", result.action.actionID);
        } else
        {
            // notification opened
            intent.putExtra("actionSelectedId", "__DEFAULT__");
            // Any failure while opening the launch URL is only logged, so the broadcast below is
            // still sent.
            try
            {
                if (result.notification.payload.launchURL != null && !result.notification.payload.launchURL.isEmpty())
                {
                    String url = result.notification.payload.launchURL;
                    if (!url.contains("://")) url = "http://" + url;

                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url.trim()));
                    // FLAG_ACTIVITY_NEW_TASK is required because the context here is not an
                    // activity.
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                            Intent.FLAG_ACTIVITY_NO_HISTORY |
                            Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                    context.startActivity(i);
                }
            } catch (Throwable t)
            {
                Log.e("OneSignal", "-LaunchURL-", t);
            }
        }

        // This runs in both branches, so every open produces one broadcast.
        intent.putExtra("notification", result.notification.toJSONObject().toString());
        context.sendBroadcast(intent);

    }
}
