// Stand-in for the B4A wrapper of a colour seek bar (no registry serves one): a small own view with
// a colour bar along a fixed gradient and an optional alpha bar under it. Moving either raises
// <event>_ColorChanged(colorBarValue 0-100, alphaBarValue 0-255, color).
package de.donmanfred;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.support.v4.graphics.ColorUtils;
import android.view.MotionEvent;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class ColorSeekBarWrapper extends ViewWrapper<ColorSeekBarWrapper.Bar> {
    private static final int[] COLORS = {Color.BLACK, Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.WHITE};

    @Override
    protected Bar createView(BA ba) {
        return new Bar(ba.context);
    }

    @Override
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        super.innerInitialize(ba, eventName, keepOldObject);
        getObject().ba = ba;
        getObject().event = eventName + "_colorchanged";
    }

    public void setBarMargin(int px) {
        getObject().margin = px;
        getObject().invalidate();
    }

    public void setBarMarginPx(int px) {
        setBarMargin(px);
    }

    public void setShowAlphaBar(boolean show) {
        getObject().showAlpha = show;
        getObject().invalidate();
    }

    /** The place on the colour bar, 0 (left) to 100 (right); values out of range are clamped. */
    public void setColorBarValue(int value) {
        getObject().value = Math.max(0, Math.min(100, value));
        getObject().invalidate();
    }

    public void setBarHeight(int px) {
        getObject().barHeight = px;
        getObject().invalidate();
    }

    public void setThumbHeight(int px) {
        getObject().thumbHeight = px;
        getObject().invalidate();
    }

    /** The colour at a place on the bar: the fixed gradient's two nearest colours, blended. */
    static int colorAt(int value) {
        float f = value / 100f * (COLORS.length - 1);
        int i = Math.min((int) f, COLORS.length - 2);
        return ColorUtils.blendARGB(COLORS[i], COLORS[i + 1], f - i);
    }

    public static class Bar extends View {
        BA ba;
        String event;
        int value, alpha = 255, margin, barHeight = 20, thumbHeight = 40;
        boolean showAlpha, onAlpha;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public Bar(Context context) {
            super(context);
        }

        public int getColor() {
            return ColorUtils.setAlphaComponent(colorAt(value), alpha);
        }

        private float centre(boolean alphaBar) {
            return thumbHeight / 2f + (alphaBar ? thumbHeight + margin : 0);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float r = thumbHeight / 2f, right = getWidth() - r;
            drawBar(canvas, false, new LinearGradient(r, 0, right, 0, COLORS, null, Shader.TileMode.CLAMP), value / 100f);
            if (showAlpha)
                drawBar(canvas, true, new LinearGradient(r, 0, right, 0, colorAt(value) & 0xffffff, colorAt(value), Shader.TileMode.CLAMP), alpha / 255f);
        }

        private void drawBar(Canvas canvas, boolean alphaBar, Shader shader, float place) {
            float r = thumbHeight / 2f, y = centre(alphaBar);
            paint.setShader(shader);
            canvas.drawRect(r, y - barHeight / 2f, getWidth() - r, y + barHeight / 2f, paint);
            paint.setShader(null);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(r + place * (getWidth() - 2 * r), y, r, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent e) {
            if (!isEnabled())
                return false;
            if (e.getAction() == MotionEvent.ACTION_DOWN)
                onAlpha = showAlpha && e.getY() > (centre(false) + centre(true)) / 2;
            float r = thumbHeight / 2f;
            float f = Math.max(0, Math.min(1, (e.getX() - r) / Math.max(1, getWidth() - 2 * r)));
            if (onAlpha)
                alpha = Math.round(f * 255);
            else
                value = Math.round(f * 100);
            invalidate();
            if (ba != null)
                ba.raiseEvent(this, event, value, alpha, getColor());
            return true;
        }
    }
}
