// Stand-in for B4A's Msgbox state kept by the activity modules.
package anywheresoftware.b4a;

public class Msgbox {
    public static boolean isDismissing;

    /** Modal message boxes block in B4A; the app uses only async dialogs, so none is open here. */
    public static void dismiss(boolean onlyMsgboxes) {
    }
}
