package unnamed;

import android.content.Intent;
import android.view.View;

import com.obvania.buttonmaster.service.ServiceLockTouchScreen;
import com.obvania.buttonmaster.ui.ActivityIconPicker;
import com.obvania.buttonmaster.ui.ActivityLockTouchScreenResult;
import com.obvania.buttonmaster.ui.widget.MySwitchButton;

/**
 * A click listener whose kind picks the action for its target. 3: the fake screen-off's clock
 * style picker. 7: the touch-lock result's "video keeps playing" fix. 8: a tip dialog's "don't
 * show again" row. 11: the intro's icon slide opens the icon picker. 19: a touch blocked by the touch lock is counted and the unlock button shown.
 */
public final class ClickListenerAdapter implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickListenerAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 3: {
                android.content.Context context = view.getContext();
                context.startActivity(new Intent().setClassName(context, "com.obvania.buttonmaster.ui.ActivityClockViewPicker"));
                break;
            }
            case 7: {
                ActivityLockTouchScreenResult activity = (ActivityLockTouchScreenResult) target;
                boolean fix = !AppEnvironment.lockTouch().isFixVideoPlaybackStopEnabled();
                AppEnvironment.lockTouch().settings.putBoolean("FixVideoPlaybackStop", fix);
                ((MySwitchButton) activity.binding.checkbox).setChecked(fix);
                break;
            }
            case 8: {
                MySwitchButton option = (MySwitchButton) ((BackupManager) target).actionButton;
                option.setChecked(!option.isChecked());
                break;
            }
            case 5:
                // The help-translate header's button: down to the languages that need translating.
                new DispatchRunnable(9, target).run();
                break;
            case 6: {
                // A language row's "join": a mail that offers help with that language.
                TranslationItem item = (TranslationItem) target;
                Intent intent = new Intent(Intent.ACTION_SENDTO, android.net.Uri.parse("mailto:"));
                intent.putExtra(Intent.EXTRA_SUBJECT, view.getContext().getString(com.obvania.buttonmasterpaid.R.string.lec_help_translation) + ": " + item.title);
                ButtonMasterUtils.startActivitySafely(view.getContext(), intent, 0, null, false);
                break;
            }
            case 10: {
                // The screenshot settings' hide-duration-timer tip is dismissed for good.
                SettingsListAdapter adapter = (SettingsListAdapter) target;
                AppGlobals.prefs.settings.putBoolean("DurationTimerTipEnabled", false);
                adapter.items.remove("HIDE_DURATION_TIMER_TIP");
                adapter.notifyDataSetChanged();
                break;
            }
            case 19: {
                ServiceLockTouchScreen service = (ServiceLockTouchScreen) target;
                service.blockTouchCount++;
                service.lastEventTime = System.currentTimeMillis();
                if (service.unblockButton != null) {
                    service.animateUnlockButtonAlpha(false);
                    service.scheduleTipsTimeout();
                }
                break;
            }
            case 15: {
                // The vibration dialog's test button plays the chosen duration and strength.
                VibrateSettingsDialog dialog = (VibrateSettingsDialog) target;
                if (dialog.vibrator != null) {
                    ButtonMasterUtils.vibratePatternAsync(view.getContext(), dialog.vibrator, ButtonMasterUtils.getVibrationPattern(dialog.durationValue), dialog.strengthValue);
                }
                break;
            }
            case 11: {
                // The intro's "change icon": the icon picker, for the intro's button.
                IconPickerFragment fragment = (IconPickerFragment) target;
                Intent intent = new Intent(view.getContext(), ActivityIconPicker.class);
                intent.putExtra("type", PickerType.INTRO.value);
                fragment.pickLauncher.launch(intent);
                break;
            }
            case 17:
                // The QR scanner's download group: the store page of the stand-alone QR scanner app.
                ButtonMasterUtils.openPlayStoreListing("com.obvania.qrscanner");
                break;
            default:
                break;
        }
    }
}
