// Stand-in for the B4A AppCompat library's AppCompatBase: tints a drawable.
package de.amberhome.objects.appcompat;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public class AppCompatBase {
    public void SetDrawableTint(Drawable drawable, int color) {
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }
}
