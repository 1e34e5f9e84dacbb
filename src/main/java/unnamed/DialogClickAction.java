/*
 * One listener object serves several dialog and layout callbacks, and its int kind picks the
 * behaviour for each instance. Inset handling pads the given view by the system inset sizes. The
 * positive button opens a store page for most kinds. The progress callback saves a sensitivity
 * value through AppPreferences, and percent formatting turns a 0–255 value into a percentage.
 * Callbacks that a kind doesn't use fall to a default or do nothing, so the same object can be
 * registered for any of the interfaces.
 */
package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import java.util.Locale;

public final class DialogClickAction implements PositiveButtonListener, ProgressFormatter, NegativeButtonListener, OnApplyWindowInsetsListener {
    /**
     * Set by the creator and fixed for the object's life. The switches below send any value they
     * don't list to their default branch.
     */
    public final int kind;

    public DialogClickAction(final int kind) {
        this.kind = kind;
    }

    private final void emptyCallback() {
    }

    private final void emptyAction() {
    }

    /**
     * On each change, writes n to the settings store from getShakePhoneInstance under the key
     * SensitivityProgress, with the value passed before the key.
     */
    public void onProgressChanged(final int n) {
        AppPreferences.getShakePhoneInstance().settings.putInt(n, "SensitivityProgress");
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(final View view, final WindowInsetsCompat windowInsetsCompat) {
        // Every branch replaces the view's padding with the inset sizes rather than adding to it,
        // so padding set in the layout is lost. Only kind 23 asks for type mask 519, and every
        // other kind, unlisted ones included, uses 131.
        switch (this.kind) {
            default: {
                final Insets insets = windowInsetsCompat.getInsets(131);
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                // Returning CONSUMED tells AndroidX the insets are used up, so child views are not
                // given them.
                return WindowInsetsCompat.CONSUMED;
            }
            case 25: {
                final Insets insets = windowInsetsCompat.getInsets(131);
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return WindowInsetsCompat.CONSUMED;
            }
            case 23: {
                final Insets insets = windowInsetsCompat.getInsets(519);
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return WindowInsetsCompat.CONSUMED;
            }
            case 22: {
                final Insets insets = windowInsetsCompat.getInsets(131);
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return WindowInsetsCompat.CONSUMED;
            }
            case 21: {
                final Insets insets = windowInsetsCompat.getInsets(131);
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return WindowInsetsCompat.CONSUMED;
            }
            case 20: {
                final Insets insets = windowInsetsCompat.getInsets(131);
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                // Kinds 20 and 8 pass the received insets on unchanged; all others return the
                // shared CONSUMED.
                return windowInsetsCompat;
            }
            case 19: {
                final Insets insets = windowInsetsCompat.getInsets(131);
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return WindowInsetsCompat.CONSUMED;
            }
            case 17: {
                final Insets insets = windowInsetsCompat.getInsets(131);
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return WindowInsetsCompat.CONSUMED;
            }
            case 13: {
                final Insets insets = windowInsetsCompat.getInsets(131);
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return WindowInsetsCompat.CONSUMED;
            }
            case 11: {
                final Insets insets = windowInsetsCompat.getInsets(131);
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return WindowInsetsCompat.CONSUMED;
            }
            case 10: {
                final Insets insets = windowInsetsCompat.getInsets(131);
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return WindowInsetsCompat.CONSUMED;
            }
            case 9: {
                final Insets insets = windowInsetsCompat.getInsets(131);
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return WindowInsetsCompat.CONSUMED;
            }
            case 8: {
                final Insets insets = windowInsetsCompat.getInsets(131);
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return windowInsetsCompat;
            }
            case 7: {
                final Insets insets = windowInsetsCompat.getInsets(131);
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return WindowInsetsCompat.CONSUMED;
            }
            case 6: {
                final Insets insets = windowInsetsCompat.getInsets(131);
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return WindowInsetsCompat.CONSUMED;
            }
            case 2: {
                final Insets insets = windowInsetsCompat.getInsets(131);
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return WindowInsetsCompat.CONSUMED;
            }
        }
    }

    @Override
    public void onCancel() {
        // No kind needs any action here.
    }

    @Override
    public String formatPercent(final float value) {
        // Scales a 0–255 value to a percent with two decimals and a literal percent sign, for
        // example 51 gives 51*100/255 = 20.00%. The default locale may print a comma as the
        // decimal mark.
        return String.format(Locale.getDefault(), "%.2f%%", value * 100 / 255F);
    }

    @Override
    public void onPositiveButtonClick() {
        // Kinds 26, 5, 12 and 3 do nothing, and 16 opens the listing for the flashlight package.
        // Every other kind opens the paid app's page with an empty second argument.
        switch (this.kind) {
            case 26:
                break;
            case 5:
                break;
            case 16:
                ButtonMasterUtils.openPlayStoreListing("com.example.flashlight");
                break;
            case 12:
                break;
            case 3:
                break;
            default:
                ButtonMasterUtils.openPlayStore("com.example.buttonmasterpaid", "");
                break;
        }
    }
}
