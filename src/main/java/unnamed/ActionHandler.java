/*
 * Callbacks a host makes when its action menu collapses or one of its items is clicked.
 */
package unnamed;

import android.view.MenuItem;

public interface ActionHandler {
    void onActionCollapsed(MenuHolder holder);

    boolean onMenuItemClick(MenuHolder holder, MenuItem item);
}
