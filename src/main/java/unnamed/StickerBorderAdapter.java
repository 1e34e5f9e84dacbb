/*
 * Reuses SwipeModeAdapter's row building with four labels of its own; a click passes the row
 * index, 0 to 3, on to StickerBorderSelectListener.
 */
package unnamed;

import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.ui.ActivityButtonSettings;
import com.obvania.buttonmasterpaid.R;

/** The rows of the sticker-border chooser: off, small, medium and large. */
public final class StickerBorderAdapter extends SwipeModeAdapter {
    public final boolean premium;
    public final ButtonItem buttonItem;
    public final StickerBorderSelectListener selectListener;

    public StickerBorderAdapter(ActivityButtonSettings settings, int selectedIndex, boolean premium, ButtonItem buttonItem,
                                StickerBorderSelectListener selectListener) {
        // No dialog and no swipe-mode listener go to the base: its click handler skips dismissing
        // when the dialog is null, and the onChosen override below replaces the call on the null
        // listener.
        super(settings, null, selectedIndex, null);
        this.premium = premium;
        this.buttonItem = buttonItem;
        this.selectListener = selectListener;
    }

    @Override
    public int[] labels() {
        // The order must match StickerBorderSelectListener's RATIOS, because the row index picks
        // the ratio that gets stored.
        return new int[]{R.string.lec_feature_off, R.string.lec_small, R.string.lec_medium, R.string.lec_large};
    }

    @Override
    public void onChosen(int index) {
        selectListener.onStickerBorderChosen(index);
    }
}
