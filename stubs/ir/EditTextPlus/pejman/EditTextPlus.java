// Stand-in for the B4A library EditTextPlus: colours an EditText's underline and shows an error on it.
package ir.EditTextPlus.pejman;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.widget.EditText;

public class EditTextPlus {
    public void setUnderLineColor(EditText view, int color) {
        Drawable background = view.getBackground();
        if (background != null)
            background.mutate().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }

    public void setError(EditText view, String error) {
        view.setError(error);
    }
}
