// Stand-in for B4A's AutoCompleteEditText: an AutoCompleteTextView with EditText's events.
package anywheresoftware.b4a.objects;

import android.widget.AutoCompleteTextView;

import anywheresoftware.b4a.BA;

public class AutoCompleteEditTextWrapper extends TextViewWrapper<AutoCompleteTextView> {
    @Override
    protected AutoCompleteTextView createView(BA ba) {
        return new AutoCompleteTextView(ba.context);
    }

    @Override
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        super.innerInitialize(ba, eventName, keepOldObject);
        // Only TextChanged and EnterPressed are hooked, while B4A also raises ItemClick here.
        EditTextWrapper.hookTextEvents(ba, eventName, getObject());
    }

    public void setHintColor(int color) {
        getObject().setHintTextColor(color);
    }
}
