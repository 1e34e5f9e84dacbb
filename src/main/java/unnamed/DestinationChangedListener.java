package unnamed;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.obvania.buttonmaster.ui.ActivityMainPage;

/**
 * The main page's menu items depend on the tab, so the menu is rebuilt on each destination.
 */
public final class DestinationChangedListener implements NavController.OnDestinationChangedListener {
    public final ActivityMainPage activity;

    public DestinationChangedListener(ActivityMainPage activity) {
        this.activity = activity;
    }

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        activity.invalidateOptionsMenu();
    }
}
