// Stand-in for the B4A wrapper FavoriteButton over the served MaterialFavoriteButton. Raises
// <event>_OnFavoriteChanged(favorite) when the user taps it (not for SetFavorite) and
// <event>_OnAnimationEnd(favorite); click from ViewWrapper.
package com.github.ivbaranov.mfb;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class FavoriteButton extends ViewWrapper<MaterialFavoriteButton> {
    private boolean animateFavorite, animateUnfavorite, fromCode;

    @Override
    protected MaterialFavoriteButton createView(BA ba) {
        return new MaterialFavoriteButton(ba.context);
    }

    @Override
    public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        super.innerInitialize(ba, eventName, keepOldObject);
        if (ba.subExists(eventName + "_onfavoritechanged"))
            getObject().setOnFavoriteChangeListener(new MaterialFavoriteButton.OnFavoriteChangeListener() {
                public void onFavoriteChanged(MaterialFavoriteButton button, boolean favorite) {
                    if (!fromCode)
                        ba.raiseEvent(button, eventName + "_onfavoritechanged", favorite);
                }
            });
        if (ba.subExists(eventName + "_onanimationend"))
            getObject().setOnFavoriteAnimationEndListener(new MaterialFavoriteButton.OnFavoriteAnimationEndListener() {
                public void onAnimationEnd(MaterialFavoriteButton button, boolean favorite) {
                    ba.raiseEvent(button, eventName + "_onanimationend", favorite);
                }
            });
    }

    public void SetAnimateFavorite(boolean animate) {
        animateFavorite = animate;
        getObject().setAnimateFavorite(animate);
    }

    public void SetAnimateUnfavorite(boolean animate) {
        animateUnfavorite = animate;
        getObject().setAnimateUnfavorite(animate);
    }

    private static int drawable(String name) {
        int id = BA.applicationContext.getResources().getIdentifier(name, "drawable", BA.packageName);
        if (id == 0)
            throw new RuntimeException("Drawable not found: " + name);
        return id;
    }

    public void SetFavoriteResource(String name) {
        getObject().setFavoriteResource(drawable(name));
    }

    public void SetNotFavoriteResource(String name) {
        getObject().setNotFavoriteResource(drawable(name));
    }

    /** Shows the state, animated as SetAnimateFavorite / SetAnimateUnfavorite ask. */
    public void SetFavorite(boolean favorite) {
        fromCode = true;
        try {
            getObject().setFavorite(favorite, favorite ? animateFavorite : animateUnfavorite);
        } finally {
            fromCode = false;
        }
    }
}
