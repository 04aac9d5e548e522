// Stand-in for B4A's IME type: the soft keyboard.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import anywheresoftware.b4a.BA;

public class IME {
    /**
     * The event name is ignored in this stub, unlike B4A's IME, which keeps it for the IME's
     * events.
     */
    public void Initialize(String eventName) {
    }

    public void HideKeyboard(BA ba) {
        Activity a = ba.getActivity();
        if (a == null)
            return;
        View v = a.getCurrentFocus() != null ? a.getCurrentFocus() : a.getWindow().getDecorView();
        ((InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
}
