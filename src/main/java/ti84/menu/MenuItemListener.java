package ti84.menu;

import android.view.View;

import ti84.menu.group.MenuItem;

/**
 * A tap on a menu item, or on its info button.
 */
public interface MenuItemListener {
    void onItemClick(MenuItem item, View view);

    void onInfoClick(MenuItem item, View view);
}
