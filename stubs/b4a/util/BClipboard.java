// Stand-in for the B4A library BClipboard: plain text on Android's clipboard.
package b4a.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import anywheresoftware.b4a.BA;

public class BClipboard {
    private static ClipboardManager manager(BA ba) {
        return (ClipboardManager) ba.context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    public static String getText(BA ba) {
        ClipData clip = manager(ba).getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0)
            return "";
        CharSequence text = clip.getItemAt(0).coerceToText(ba.context);
        return text == null ? "" : text.toString();
    }

    public static boolean hasText(BA ba) {
        return getText(ba).length() > 0;
    }

    public static void setText(BA ba, String text) {
        manager(ba).setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /** Empties the clipboard. */
    public static void clrText(BA ba) {
        setText(ba, "");
    }
}
