package unnamed;

import android.view.MenuItem;

import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.NavOptions;

import com.google.android.material.navigation.NavigationBarView;

/**
 * A bottom-navigation item opens the destination of the same id, as a single top-level tab whose
 * state is saved and restored. Answers false when the graph has no such destination.
 */
public final class NavItemSelectedListener implements NavigationBarView.OnItemSelectedListener {
    public final int kind;
    public final NavController navController;

    public NavItemSelectedListener(int kind, NavController navController) {
        this.kind = kind;
        this.navController = navController;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        NavGraph graph = navController.getGraph();
        NavOptions options = new NavOptions.Builder().setLaunchSingleTop(true).setRestoreState(true)
                .setPopUpTo(graph.getStartDestinationId(), false, true).build();
        try {
            navController.navigate(item.getItemId(), null, options);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
