package unnamed;

import android.widget.TextView;

import com.obvania.buttonmaster.ui.ActivityButtonSettings;

/**
 * The screen's updateXPosition (kind 1) and updateYPosition (kind 2) handed on as a function of
 * the slider value: the value goes through onSliderChanged into the button's X or Y for the current
 * rotation, next to its row's label.
 */
public final class BoundMethodReference implements ActionArgs {
    public final ActivityButtonSettings receiver;
    public final String name;
    public final int kind;

    public BoundMethodReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        this.receiver = (ActivityButtonSettings) receiver;
        this.name = name;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        ActivityButtonSettings settings = receiver;
        AppState prefs = settings.prefs;
        if (kind == 1) {
            settings.onSliderChanged((Integer) value, (TextView) settings.rootBinding.xPositionRow.valueText, (rotation, x) -> {
                if (prefs != null) {
                    prefs.setX(rotation, x);
                }
            });
        } else {
            settings.onSliderChanged((Integer) value, (TextView) settings.rootBinding.yPositionRow.valueText, (rotation, y) -> {
                if (prefs != null) {
                    prefs.setY(rotation, y);
                }
            });
        }
        return kotlin.Unit.INSTANCE;
    }
}
