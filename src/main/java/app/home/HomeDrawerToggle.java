package app.home;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;

/**
 * Adds no behaviour. It only passes the activity, drawer and toolbar on to the base class.
 */
public final class HomeDrawerToggle extends androidx.appcompat.app.c_2 {
    public HomeDrawerToggle(FragmentActivity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        super(activity, drawerLayout, toolbar);
    }

}
