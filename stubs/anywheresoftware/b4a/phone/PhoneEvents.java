// Stand-in for B4A's Phone library type PhoneEvents: system broadcasts raised as events
// (<eventname>_screenoff / _screenon / _batterychanged) on the module that initialized it last.
package anywheresoftware.b4a.phone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import anywheresoftware.b4a.BA;

public class PhoneEvents {
    private BroadcastReceiver receiver;
    private BA ba;
    private String ev;

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        this.ev = eventName.toLowerCase(BA.cul);
        if (receiver != null)
            return;
        receiver = new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                String a = intent.getAction();
                if (Intent.ACTION_SCREEN_OFF.equals(a))
                    PhoneEvents.this.ba.raiseEvent(null, ev + "_screenoff", intent);
                else if (Intent.ACTION_SCREEN_ON.equals(a))
                    PhoneEvents.this.ba.raiseEvent(null, ev + "_screenon", intent);
                else if (Intent.ACTION_BATTERY_CHANGED.equals(a))
                    PhoneEvents.this.ba.raiseEvent(null, ev + "_batterychanged", intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0),
                            intent.getIntExtra(BatteryManager.EXTRA_SCALE, 0), intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0, intent);
            }
        };
        // Only screen on, screen off and battery changes are registered here, unlike B4A's
        // PhoneEvents, which also raises events for connectivity, installed packages, text
        // messages and more.
        IntentFilter f = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        f.addAction(Intent.ACTION_SCREEN_ON);
        f.addAction(Intent.ACTION_BATTERY_CHANGED);
        if (android.os.Build.VERSION.SDK_INT >= 33)
            BA.applicationContext.registerReceiver(receiver, f, Context.RECEIVER_NOT_EXPORTED);
        else
            BA.applicationContext.registerReceiver(receiver, f);
    }
}
