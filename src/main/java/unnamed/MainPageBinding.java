/*
 * Holds the main page's views in final fields that the constructor sets once; nothing here
 * inflates the layout or looks the views up.
 */
package unnamed;

import android.widget.RelativeLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of the main page (layout act_app_main_page).
 */
public final class MainPageBinding {
    public final RelativeLayout root;
    public final RelativeLayout lunaGroup;
    public final BottomNavigationView navView;
    public final RelativeLayout topAppBarGroup;
    public final MaterialButton warningBtn;
    public final RelativeLayout warningGroup;

    /**
     * Stores each argument as given with no null check, so a view that is absent from the layout
     * leaves its field null.
     */
    public MainPageBinding(RelativeLayout root, RelativeLayout lunaGroup, BottomNavigationView navView,
            RelativeLayout topAppBarGroup, MaterialButton warningBtn, RelativeLayout warningGroup) {
        this.root = root;
        this.lunaGroup = lunaGroup;
        this.navView = navView;
        this.topAppBarGroup = topAppBarGroup;
        this.warningBtn = warningBtn;
        this.warningGroup = warningGroup;
    }
}
