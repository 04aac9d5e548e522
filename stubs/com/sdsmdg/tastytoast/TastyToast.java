// Stand-in for TastyToast (com.sdsmdg.tastytoast.TastyToast): an Android Toast of the text whose
// background colour tells its kind apart.
package com.sdsmdg.tastytoast;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;
import android.widget.Toast;

public class TastyToast {
    public static final int SUCCESS = 1, WARNING = 2, ERROR = 3, INFO = 4, DEFAULT = 5;

    // success, warning, error, info, default: dark enough for white text
    private static final int[] COLORS = {0xFF2E7D32, 0xFFE65100, 0xFFC62828, 0xFF1565C0, 0xFF424242};

    /** length: 0 short, 1 long; type: one of the kinds above, anything else default. */
    public static void makeText(Context context, String msg, int length, int type) {
        // Unlike TastyToast, whose makeText returns the Toast it shows and adds an animated icon,
        // this returns nothing and shows only coloured text.
        Toast toast = Toast.makeText(context, msg, length == 1 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        TextView view = new TextView(context);
        view.setText(msg);
        view.setTextColor(Color.WHITE);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad / 2, pad, pad / 2);
        view.setBackgroundColor(COLORS[type >= 1 && type <= 4 ? type - 1 : 4]);
        toast.setView(view);
        toast.show();
    }
}
