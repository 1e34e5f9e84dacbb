package unnamed;

import com.obvania.buttonmaster.ui.ActivityButtonSettings;

/**
 * Stores the sticker-border size picked in the chooser (ratios 0, 0.03, 0.05, 0.08 of the icon)
 * and tells the running button. Without premium only "off" is stored; the others open the
 * upgrade screen.
 */
public final class StickerBorderSelectListener {
    private static final float[] RATIOS = {0.0f, 0.03f, 0.05f, 0.08f};
    public final ActivityButtonSettings settings;
    public final AlertDialogFragment dialog;
    public final int selectedIndex;

    public StickerBorderSelectListener(ActivityButtonSettings settings, AlertDialogFragment dialog, int selectedIndex) {
        this.settings = settings;
        this.dialog = dialog;
        this.selectedIndex = selectedIndex;
    }

    public void onStickerBorderChosen(int index) {
        dialog.dismissDialog();
        if (index != 0 && !settings.isPremiumState()) {
            // The sticker border colour row opens the upgrade screen without premium.
            new ButtonSettingsClickListener2(21, settings).onClick(null);
            return;
        }
        if (index != selectedIndex && settings.prefs != null) {
            settings.prefs.store.putFloat("StickerBorderRatio", RATIOS[index]);
            FloatingButtonUtils.sendUpdateButtonSettings(settings.buttonId, 0);
        }
        settings.bindStickerRow(true);
    }
}
