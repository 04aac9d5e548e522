// Stand-in for B4A's CheckBox and RadioButton types.
package anywheresoftware.b4a.objects;

import android.widget.CheckBox;
import android.widget.RadioButton;

/**
 * Neither type overrides createView, so Initialize throws in this stub, unlike B4A, which creates
 * the CheckBox or RadioButton.
 */
public class CompoundButtonWrapper {
    public static class CheckBoxWrapper extends TextViewWrapper<CheckBox> {
    }

    public static class RadioButtonWrapper extends TextViewWrapper<RadioButton> {
    }
}
