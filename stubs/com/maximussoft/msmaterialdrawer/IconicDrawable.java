// Stand-in for MSMaterialDrawer's IconicDrawable: an icon of the iconics library by its name
// ("gmd_settings", "faw_sign-out"), drawn by iconics' IconicsDrawable.
package com.maximussoft.msmaterialdrawer;

import android.graphics.drawable.Drawable;

import com.mikepenz.iconics.IconicsDrawable;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class IconicDrawable extends AbsObjectWrapper<IconicsDrawable> {
    public void Initialize(BA ba, String icon) {
        setObject(new IconicsDrawable(ba.context, icon));
    }

    public void setColor(int color) {
        getObject().color(color);
    }

    public Drawable getDrawable() {
        return getObject();
    }
}
