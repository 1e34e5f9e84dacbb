/*
 * Produces one value tied to an ActivityButtonSettings screen, chosen by the kind fixed at
 * construction. The result may be a new click listener or name watcher bound to the settings, one
 * of its expanded-state fields, its scroll container, or the root binding's lunaGroup. It may also
 * be the display width or height as a float, the name of the button type, or whether that type is
 * 3 or 11. Values are read when invoke runs, not when the supplier is built.
 */
package unnamed;

import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.ui.ActivityButtonSettings;

public final class SettingsSupplier implements CompletionAction
{
    /**
     * Selects the branch in invoke; values 0 to 27 have their own case, and any other value builds
     * a ButtonSettingsClickListener with 14.
     */
    public final int kind;
    public final ActivityButtonSettings settings;

    public SettingsSupplier(int kind, ActivityButtonSettings settings)
    {
        this.kind = kind;
        this.settings = settings;
    }

    @Override
    public final Object invoke()
    {
        Object result;
        boolean condition;
        switch (kind) {
            case 0:
                // Each case builds a fresh listener, so repeated invokes never share an instance.
                result = new ButtonSettingsClickListener(17, settings);
                break;
            case 1:
                // Returns the field's current value, not the one present at construction.
                result = settings.appearanceExpanded;
                break;
            case 2:
                result = new ButtonSettingsClickListener(25, settings);
                break;
            case 3:
                result = settings.actionExpanded;
                break;
            case 4:
                result = settings.positionExpanded;
                break;
            case 5:
                result = settings.advancedExpanded;
                break;
            case 6:
                // The int pixel count is widened to float and boxed as a Float.
                result = (float) settings.getResources().getDisplayMetrics().widthPixels;
                break;
            case 7:
                result = (float) settings.getResources().getDisplayMetrics().heightPixels;
                break;
            case 8:
                result = new ButtonSettingsClickListener2(13, settings);
                break;
            case 9:
                result = new ButtonSettingsClickListener(28, settings);
                break;
            case 10:
                result = new ButtonSettingsClickListener(21, settings);
                break;
            case 11:
                result = new ButtonSettingsClickListener(20, settings);
                break;
            case 12:
                result = new ButtonSettingsClickListener(16, settings);
                break;
            case 13:
                result = new ButtonSettingsClickListener2(8, settings);
                break;
            case 14:
                result = new ButtonNameWatcher(0, settings);
                break;
            case 15:
                result = settings.scrollContainer;
                break;
            case 16: {
                ActivityBinding rootBinding = settings.rootBinding;
                // A missing root binding is reported through NullChecks.throwUninitialized with
                // the name mRootBinding, and the following throw ensures nothing is returned.
                if (rootBinding == null) {
                    NullChecks.throwUninitialized("mRootBinding");
                    throw null;
                }
                result = rootBinding.lunaGroup;
                break;
            }
            case 17: {
                // Name of the button kind being edited.
                int type = settings.type;
                // Types 1, 2, 3, 12, 13, 33, 34 and 35 map to fixed names; for example, 34 gives
                // PhysicalBtnVolumeUp. Any other type gives PhysicalBtns when
                // ButtonItem.isLargeCustomId accepts it, and an empty string otherwise.
                result = type == 3 ? "Home"
                        : type == 1 ? "FloatingBall"
                        : type == 2 ? "Notification"
                        : type == 12 ? "Assist"
                        : type == 13 ? "Shake"
                        : type == 33 ? "LockTouchFB"
                        : type == 34 ? "PhysicalBtnVolumeUp"
                        : type == 35 ? "PhysicalBtnVolumeDown" : ButtonItem.isLargeCustomId(type) ? "PhysicalBtns" : "";
                break;
            }
            case 18:
                result = new ButtonSettingsClickListener2(0, settings);
                break;
            case 19:
                // True for type 3 or 11: type 11 fails the first test and passes the second.
                condition = settings.type == 3;
                if (!condition)
                    condition = settings.type == 11;
                result = Boolean.valueOf(condition);
                break;
            case 20:
                result = new ButtonSettingsClickListener2(14, settings);
                break;
            case 21:
                result = new ButtonSettingsClickListener2(10, settings);
                break;
            case 22:
                result = new ButtonSettingsClickListener(13, settings);
                break;
            case 23:
                result = new ButtonSettingsClickListener(18, settings);
                break;
            case 24:
                result = new ButtonSettingsClickListener(22, settings);
                break;
            case 25:
                result = new ButtonSettingsClickListener(24, settings);
                break;
            case 26:
                result = new ButtonSettingsClickListener(27, settings);
                break;
            case 27:
                result = new ButtonSettingsClickListener2(9, settings);
                break;
            // Reached for every kind outside 0 to 27.
            default:
                result = new ButtonSettingsClickListener(14, settings);
                break;
        }
        return result;
    }
}
