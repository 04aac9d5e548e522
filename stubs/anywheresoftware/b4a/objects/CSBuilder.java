// Stand-in for B4A's CSBuilder type: builds a rich CharSequence; each style opened stays on until
// Pop/PopAll closes it.
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;
import android.text.style.TypefaceSpan;

import java.util.ArrayList;

import anywheresoftware.b4a.AbsObjectWrapper;

public class CSBuilder extends AbsObjectWrapper<SpannableStringBuilder> {
    private final ArrayList<Object[]> open = new ArrayList<Object[]>();

    public CSBuilder Initialize() {
        setObject(new SpannableStringBuilder());
        open.clear();
        return this;
    }

    public CSBuilder Typeface(final Typeface tf) {
        Object span = Build.VERSION.SDK_INT >= 28 ? new TypefaceSpan(tf) : new MetricAffectingSpan() {
            public void updateMeasureState(TextPaint p) {
                p.setTypeface(tf);
            }

            public void updateDrawState(TextPaint p) {
                p.setTypeface(tf);
            }
        };
        open.add(new Object[]{span, getObject().length()});
        return this;
    }

    public CSBuilder Append(CharSequence text) {
        getObject().append(text);
        return this;
    }

    public CSBuilder PopAll() {
        for (int i = open.size() - 1; i >= 0; i--)
            getObject().setSpan(open.get(i)[0], (Integer) open.get(i)[1], getObject().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        open.clear();
        return this;
    }
}
