// Stand-in for B4A's StringUtils library type.
package anywheresoftware.b4a.objects;

import android.text.Layout;
import android.text.StaticLayout;
import android.view.ViewGroup;
import android.widget.TextView;

public class StringUtils {
    /** The height the text takes in the label, wrapped at the label's width less its padding. */
    public int MeasureMultilineTextHeight(TextView label, CharSequence text) {
        ViewGroup.LayoutParams lp = label.getLayoutParams();
        int width = lp != null && lp.width > 0 ? lp.width : label.getWidth();
        width = Math.max(1, width - label.getPaddingLeft() - label.getPaddingRight());
        return new StaticLayout(text, label.getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                label.getLineSpacingMultiplier(), label.getLineSpacingExtra(), false).getHeight();
    }
}
