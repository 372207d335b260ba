// Stand-in for the Google Cast SDK (com.google.android.gms.cast.framework): sets up the cast menu item; like the SDK's
// media route action provider, the item is visible only while the CastContext's state says devices are available.
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.core.view.ActionProvider;
import androidx.core.view.MenuItemCompat;

public final class CastButtonFactory {

    private CastButtonFactory() {
    }

    /** Sets up the cast button in menu and returns its item. */
    public static MenuItem setUpMediaRouteButton(Context context, Menu menu, int menuResourceId) {
        MenuItem item = menu.findItem(menuResourceId);
        if (item == null) {
            throw new IllegalArgumentException("menu doesn't contain a menu item whose ID is " + menuResourceId + ".");
        }
        RouteProvider provider = new RouteProvider(context);
        MenuItemCompat.setActionProvider(item, provider);
        // The menu lays the item out again when devices come or go.
        CastContext.getSharedInstance().addCastStateListener(state -> provider.refreshVisibility());
        return item;
    }

    /** The item's visibility follows the cast state (1: no devices available). */
    static final class RouteProvider extends ActionProvider {

        RouteProvider(Context context) {
            super(context);
        }

        @Override
        public View onCreateActionView() {
            return new View(getContext());
        }

        @Override
        public boolean overridesItemVisibility() {
            return true;
        }

        @Override
        public boolean isVisible() {
            return CastContext.getSharedInstance().getCastState() != 1;
        }
    }
}
