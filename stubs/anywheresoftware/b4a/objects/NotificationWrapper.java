// Stand-in for B4A's Notification type (NotificationWrapper): builds a real android.app.Notification
// through support-compat's NotificationCompat, on a channel of the chosen importance (API 26+).
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class NotificationWrapper extends AbsObjectWrapper<Notification> {
    private int importance, icon;
    private boolean sound = true, vibrate = true, light = true, insistent, autoCancel;

    /** importance: NotificationManager.IMPORTANCE_* (1 min .. 4 high). */
    public void Initialize2(int importance) {
        this.importance = importance;
    }

    /** The small icon: a drawable of the app by name (the app's icon when there is none). */
    public void setIcon(String name) {
        Context c = BA.applicationContext;
        icon = c.getResources().getIdentifier(name, "drawable", c.getPackageName());
        if (icon == 0)
            icon = c.getApplicationInfo().icon;
    }

    public void setSound(boolean v) { sound = v; }

    public void setVibrate(boolean v) { vibrate = v; }

    public void setLight(boolean v) { light = v; }

    public void setInsistent(boolean v) { insistent = v; }

    public void setAutoCancel(boolean v) { autoCancel = v; }

    /** activity: the module opened by a tap (its class or name); "" opens the app's launcher activity. */
    public void SetInfoNew(BA ba, CharSequence title, CharSequence body, Object activity) throws ClassNotFoundException {
        Context c = BA.applicationContext;
        String channel = "channel_" + importance;
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel ch = new NotificationChannel(channel, c.getApplicationInfo().loadLabel(c.getPackageManager()), importance);
            if (!sound)
                ch.setSound(null, null);
            ch.enableVibration(vibrate);
            ch.enableLights(light);
            ((NotificationManager) c.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(ch);
        }
        Intent i;
        if (activity instanceof Class)
            i = new Intent(c, (Class<?>) activity);
        else if (String.valueOf(activity).length() > 0)
            i = new Intent(c, Class.forName(c.getPackageName() + "." + String.valueOf(activity).toLowerCase(BA.cul)));
        else
            i = c.getPackageManager().getLaunchIntentForPackage(c.getPackageName());
        NotificationCompat.Builder b = new NotificationCompat.Builder(c, channel).setSmallIcon(icon)
                .setContentTitle(title).setContentText(body).setAutoCancel(autoCancel)
                .setPriority(Math.max(-2, Math.min(2, importance - 3)))
                .setDefaults((sound ? Notification.DEFAULT_SOUND : 0) | (vibrate ? Notification.DEFAULT_VIBRATE : 0) | (light ? Notification.DEFAULT_LIGHTS : 0));
        if (i != null)
            b.setContentIntent(PendingIntent.getActivity(c, 0, i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        Notification n = b.build();
        if (insistent)
            n.flags |= Notification.FLAG_INSISTENT;
        setObject(n);
    }
}
