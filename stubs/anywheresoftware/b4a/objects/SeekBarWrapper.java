// Stand-in for B4A's SeekBar: raises <event>_ValueChanged(value, userChanged).
package anywheresoftware.b4a.objects;

import android.widget.SeekBar;

import anywheresoftware.b4a.BA;

public class SeekBarWrapper extends ViewWrapper<SeekBar> {
    @Override
    protected SeekBar createView(BA ba) {
        return new SeekBar(ba.context);
    }

    @Override
    public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        super.innerInitialize(ba, eventName, keepOldObject);
        if (ba.subExists(eventName + "_valuechanged"))
            getObject().setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                public void onProgressChanged(SeekBar s, int progress, boolean fromUser) {
                    ba.raiseEvent(s, eventName + "_valuechanged", progress, fromUser);
                }

                public void onStartTrackingTouch(SeekBar s) {
                }

                public void onStopTrackingTouch(SeekBar s) {
                }
            });
    }

    public void setValue(int value) {
        getObject().setProgress(value);
    }

    public void setMax(int max) {
        getObject().setMax(max);
    }
}
