package unnamed;

import android.view.View;

import com.obvania.buttonmaster.ui.ActivityScreenRecorderSettings;

/**
 * The recorder settings' rows: 0 stop on screen off, 1 result page, 3 the floating record button
 * on or off ("FloatingBallEnabled"), 4 countdown in the centre, 5 result notification; 2, the
 * floating button's settings, chooses what it shows, as the list's FLOATING_BALL row does.
 */
public final class ScreenSettingClickListener implements View.OnClickListener {
    public final ActivityScreenRecorderSettings activity;
    public final int kind;

    public ScreenSettingClickListener(ActivityScreenRecorderSettings activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ActivityScreenRecorderSettings a = activity;
        switch (kind) {
            case 0:
                a.toggleScreenOffStop();
                return;
            case 1:
                a.toggleResultPage();
                return;
            case 2: {
                View row = a.listView.findViewWithTag("FLOATING_BALL");
                if (row != null) {
                    a.itemClickListener.onItemClick(a.listView, row, 0, 0L);
                }
                return;
            }
            case 3: {
                View row = a.listView.findViewWithTag("FLOATING_BALL");
                SettingsStore settings = ScreenStateHolder.instance().settings;
                settings.putBoolean("FloatingBallEnabled", !settings.getBoolean("FloatingBallEnabled", true));
                a.bindFloatingBall(row != null ? row : view);
                return;
            }
            case 4:
                a.toggleCountdownInCenter();
                return;
            default:
                a.toggleResultInNotify();
        }
    }
}
