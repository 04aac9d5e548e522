// Stand-in for MSMaterialDrawer's MSMaterialDrawer: the built drawer, materialdrawer's Drawer.Result.
// Before MSMaterialDrawerBuilder.Build it is closed and opens nothing.
package com.maximussoft.msmaterialdrawer;

import android.support.v4.widget.DrawerLayout;

import com.mikepenz.materialdrawer.Drawer;

import anywheresoftware.b4a.AbsObjectWrapper;

public class MSMaterialDrawer extends AbsObjectWrapper<Drawer.Result> {
    public boolean IsDrawerOpen() {
        return IsInitialized() && getObject().isDrawerOpen();
    }

    public void OpenDrawer() {
        move(true);
    }

    public void CloseDrawer() {
        move(false);
    }

    /**
     * DrawerLayout slides the drawer while the window draws (computeScroll); in a window that has
     * never drawn (a headless host) a slide would never end, so there it moves at once.
     */
    private void move(boolean open) {
        if (!IsInitialized())
            return;
        DrawerLayout layout = getObject().getDrawerLayout();
        boolean animate = layout.getDrawingTime() != 0;
        if (open)
            layout.openDrawer(getObject().getSlider(), animate);
        else
            layout.closeDrawer(getObject().getSlider(), animate);
    }
}
