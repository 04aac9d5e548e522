// Stand-in for MSMaterialDrawer's MSMaterialDrawer: the built drawer, materialdrawer's Drawer.Result.
// Before MSMaterialDrawerBuilder.Build it is closed and opens nothing.
package com.maximussoft.msmaterialdrawer;

import com.mikepenz.materialdrawer.Drawer;

import anywheresoftware.b4a.AbsObjectWrapper;

public class MSMaterialDrawer extends AbsObjectWrapper<Drawer.Result> {
    public boolean IsDrawerOpen() {
        return IsInitialized() && getObject().isDrawerOpen();
    }

    public void OpenDrawer() {
        if (IsInitialized())
            getObject().openDrawer();
    }

    public void CloseDrawer() {
        if (IsInitialized())
            getObject().closeDrawer();
    }
}
