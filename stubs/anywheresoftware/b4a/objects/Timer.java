// Stand-in for B4A's Timer: raises <event>_Tick on the main looper every Interval ms while enabled.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class Timer {
    private BA ba;
    private String event;
    private long interval;
    private boolean enabled;
    private int generation;

    public void Initialize(BA ba, String eventName, long interval) {
        this.ba = ba;
        this.event = eventName.toLowerCase(BA.cul) + "_tick";
        setEnabled(false);
        this.interval = interval;
    }

    public boolean getEnabled() {
        return enabled;
    }

    /** Enabling starts a fresh interval; ticks posted before a change are dropped. */
    public void setEnabled(boolean value) {
        enabled = value;
        final int g = ++generation;
        if (value)
            BA.handler.postDelayed(new Runnable() {
                public void run() {
                    if (!enabled || g != generation)
                        return;
                    BA.handler.postDelayed(this, interval);
                    ba.raiseEvent(Timer.this, event);
                }
            }, interval);
    }

    public long getInterval() {
        return interval;
    }

    public void setInterval(long value) {
        interval = value;
        if (enabled)
            setEnabled(true);
    }
}
