package unnamed;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.obvania.buttonmaster.ui.ActivityMainPage;

import java.util.Set;

/**
 * The app bar follows the destination: its label as the title, and the up arrow only away from
 * the top-level destinations (the id set that the holder carries).
 */
public final class NavRouteListener implements NavController.OnDestinationChangedListener {
    public final ActivityMainPage activity;
    public final WrapperHolder topLevel;

    public NavRouteListener(ActivityMainPage activity, WrapperHolder topLevel) {
        this.activity = activity;
        this.topLevel = topLevel;
    }

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        if (destination.getLabel() != null) {
            activity.setTitle(destination.getLabel());
        }
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(!((Set<?>) topLevel.value).contains(destination.getId()));
        }
    }
}
