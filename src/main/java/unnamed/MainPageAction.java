package unnamed;

import android.view.MenuItem;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.navigation.NavigationBarView;
import com.obvania.buttonmaster.ui.ActivityMainPage;

/**
 * The main page's handlers: 0 OK on the pushed premium promo (opens premium), 1 a bottom-navigation
 * tab (opens its destination), 2 the root's system-bar insets (as padding), 3 Unsubscribe on the
 * cancel-subscription dialog (opens the store's subscriptions).
 */
public final class MainPageAction implements PositiveButtonListener, NavigationBarView.OnItemSelectedListener, OnApplyWindowInsetsListener {
    public final ActivityMainPage activity;
    public final int kind;

    public MainPageAction(ActivityMainPage activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onPositiveButtonClick() {
        if (kind == 3) {
            ButtonMasterUtils.openUrl("UnDefined", "", "https://play.google.com/store/account/subscriptions?package=" + activity.getPackageName(), false);
        } else {
            AnalyticsLogger.showPremiumDialog(activity, "push_notification", "", false);
        }
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        return new NavItemSelectedListener(11, activity.navController).onNavigationItemSelected(item);
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return WindowInsetsCompat.CONSUMED;
    }
}
