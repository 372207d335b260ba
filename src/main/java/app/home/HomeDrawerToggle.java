/*
 * Drawer toggle that ties a DrawerLayout to a toolbar's navigation button and passes the open and
 * close accessibility strings to the ActionBarDrawerToggle base class.
 */
package app.home;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;

import com.sylario.R;

public final class HomeDrawerToggle extends ActionBarDrawerToggle {
    public HomeDrawerToggle(FragmentActivity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        super(activity, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
    }

}
