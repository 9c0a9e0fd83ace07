package navigation;

import android.view.MenuItem;

/** Told of the drawer menu item that was picked. */
public interface NavigationItemListener {
    boolean onNavigationItemSelected(MenuItem item);
}
