// Stand-in for the B4A wrapper of the served com.melnykov.fab.FloatingActionButton. Hide slides it
// down by the hide offset (its height when none is set), Show slides it back; click from ViewWrapper.
package de.amberhome.objects.floatingactionbutton;

import android.graphics.drawable.Drawable;

import com.melnykov.fab.FloatingActionButton;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class FloatingActionButtonWrapper extends ViewWrapper<FloatingActionButton> {
    private int hideOffset;
    private boolean showing = true;

    @Override
    protected FloatingActionButton createView(BA ba) {
        return new FloatingActionButton(ba.context);
    }

    public void setIcon(Drawable icon) {
        getObject().setImageDrawable(icon);
    }

    @Override
    public void setColor(int color) {
        getObject().setColorNormal(color);
    }

    public void setColorPressed(int color) {
        getObject().setColorPressed(color);
    }

    public void setColorRipple(int color) {
        getObject().setColorRipple(color);
    }

    public void setHideOffset(int offset) {
        hideOffset = offset;
    }

    public boolean getIsShowing() {
        return showing;
    }

    public void Hide(boolean animate) {
        slide(false, animate);
    }

    public void Show(boolean animate) {
        slide(true, animate);
    }

    private void slide(boolean show, boolean animate) {
        FloatingActionButton f = getObject();
        showing = show;
        float y = show ? 0 : hideOffset != 0 ? hideOffset : f.getHeight();
        f.animate().cancel();
        if (animate)
            f.animate().translationY(y).setDuration(200);
        else
            f.setTranslationY(y);
    }
}
