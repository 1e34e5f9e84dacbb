/*
 * Keeps a bottom navigation bar's checked item in step with the navigation controller's current
 * destination, walking up the destination's parent graphs to find a matching menu id.
 */
package unnamed;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.lang.ref.WeakReference;

/**
 * Keeps the bottom navigation's checked item on the current destination (or its parent). Once the
 * view is gone it stops listening.
 */
public final class NavReselectListener implements NavController.OnDestinationChangedListener {
    /**
     * Held weakly, so registering this listener does not by itself keep the view reachable.
     */
    public final WeakReference<BottomNavigationView> viewRef;
    public final NavController navController;

    public NavReselectListener(WeakReference<BottomNavigationView> viewRef, NavController navController) {
        this.viewRef = viewRef;
        this.navController = navController;
    }

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        BottomNavigationView view = viewRef.get();
        if (view == null) {
            // Unregistering stops further calls once the view has been collected.
            navController.removeOnDestinationChangedListener(this);
            return;
        }
        Menu menu = view.getMenu();
        // Menu order wins over nearness: the first menu item whose id matches the destination or
        // any of its ancestors is checked. If none match, the checked item is left as it was.
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            for (NavDestination d = destination; d != null; d = d.getParent()) {
                if (d.getId() == item.getItemId()) {
                    item.setChecked(true);
                    return;
                }
            }
        }
    }
}
