/*
 * Applies window insets to a menu-positioning screen. It merges several inset types into four
 * totals stored on the activity, then shifts a top view and an optional bottom panel by those
 * totals and pads a third view. Base margins and paddings come from fields on the activity, where
 * Integer.MIN_VALUE marks a value not yet recorded and turns off that adjustment. After updating
 * the views it calls the activity's onInsetsApplied and consumes the insets.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.obvania.buttonmaster.ui.MenuPositioningActivity;

public final class MenuInsetsListener implements OnApplyWindowInsetsListener {
    /**
     * All six references are set once at construction; a null topParams, bottomView or
     * bottomParams turns off the matching adjustment.
     */
    public final MenuPositioningActivity activity;
    public final ViewGroup.MarginLayoutParams topParams;
    public final View topView;
    public final View bottomView;
    public final ViewGroup.MarginLayoutParams bottomParams;
    public final View paddedView;

    public MenuInsetsListener(MenuPositioningActivity activity, ViewGroup.MarginLayoutParams topParams, View topView,
                              View bottomView, ViewGroup.MarginLayoutParams bottomParams, View paddedView) {
        this.activity = activity;
        this.topParams = topParams;
        this.topView = topView;
        this.bottomView = bottomView;
        this.bottomParams = bottomParams;
        this.paddedView = paddedView;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        MenuPositioningActivity menuPositioningActivity = this.activity;

        // reading the static field runs the activity's class initialiser
        int i3 = MenuPositioningActivity.STATIC_INIT;

        view.getClass();

        // type masks: 129 = status bars | display cutout, 2 = navigation bars, 131 = both bars | display cutout
        WindowInsetsCompat insetsImpl = insets;
        Insets barInsets = insetsImpl.getInsets(129);
        barInsets.getClass();

        Insets navigationInsets = insetsImpl.getInsets(2);
        navigationInsets.getClass();

        Insets allBarInsets = insetsImpl.getInsets(131);
        allBarInsets.getClass();

        int statusBarHeight = ButtonMasterUtils.getStatusBarHeight(true);

        // Each side takes the largest of the inset sets that apply to it, so the top is never
        // below the status bar height from the helper. For example, an all-bars top of 0, a bar
        // top of 24 and a helper height of 63 give insetTop 63.
        menuPositioningActivity.insetTop = Math.max(allBarInsets.top, Math.max(barInsets.top, statusBarHeight));
        menuPositioningActivity.insetBottom = Math.max(allBarInsets.bottom, navigationInsets.bottom);
        menuPositioningActivity.insetLeft = Math.max(allBarInsets.left, Math.max(barInsets.left, navigationInsets.left));
        menuPositioningActivity.insetRight = Math.max(allBarInsets.right, Math.max(barInsets.right, navigationInsets.right));


        ViewGroup.MarginLayoutParams topParams = this.topParams;

        // The top view moves only when all three base margins are recorded; its end margin is set
        // back to the base value without adding the right inset.
        if (topParams != null) {
            int topMargin = menuPositioningActivity.baseTopMargin;
            if (topMargin != Integer.MIN_VALUE) {
                int leftMargin = menuPositioningActivity.baseStartMargin;
                if (leftMargin != Integer.MIN_VALUE) {
                    int rightMargin = menuPositioningActivity.baseEndMargin;
                    if (rightMargin != Integer.MIN_VALUE) {
                        int correctTopMargin = topMargin + menuPositioningActivity.insetTop;
                        int correctLeftMargin = leftMargin + menuPositioningActivity.insetLeft;
                        // setLayoutParams requests a new layout, so the params are reassigned only
                        // when a margin differs; unchanged insets then cost no layout pass. For
                        // example, a base top of 16 with insetTop 63 sets topMargin to 79.
                        if (topParams.topMargin != correctTopMargin || topParams.getMarginStart() != correctLeftMargin ||
                                topParams.getMarginEnd() != rightMargin) {
                            topParams.topMargin = correctTopMargin;
                            topParams.setMarginStart(correctLeftMargin);
                            topParams.setMarginEnd(rightMargin);
                            topView.setLayoutParams(topParams);
                        }
                    }
                }
            }
        }

        View bottomView = this.bottomView;
        ViewGroup.MarginLayoutParams bottomParams = this.bottomParams;

                // The bottom panel takes the top, bottom and right insets, and its start margin is
                // left untouched.
                if (bottomView != null && bottomParams != null) {
                    int topMargin = menuPositioningActivity.panelTopMargin;
                    if (topMargin != Integer.MIN_VALUE) {
                        int bottomMargin = menuPositioningActivity.panelBottomMargin;
                        if (bottomMargin != Integer.MIN_VALUE) {
                            int rightMargin = menuPositioningActivity.panelEndMargin;
                            if (rightMargin != Integer.MIN_VALUE) {
                                int correctTopMargin = topMargin + menuPositioningActivity.insetTop;
                                int correctBottomMargin = bottomMargin + menuPositioningActivity.insetBottom;
                                int correctRightMargin = rightMargin + menuPositioningActivity.insetRight;
                                if (bottomParams.topMargin != correctTopMargin || bottomParams.bottomMargin != correctBottomMargin ||
                                        bottomParams.getMarginEnd() != correctRightMargin) {
                                    bottomParams.topMargin = correctTopMargin;
                                    bottomParams.bottomMargin = correctBottomMargin;
                                    bottomParams.setMarginEnd(correctRightMargin);
                                    bottomView.setLayoutParams(bottomParams);
                                }
                                bottomParams.getMarginEnd();
                            }
                        }
                    }
                }

        int bottomPadding = menuPositioningActivity.basePaddingBottom;
        if (bottomPadding != Integer.MIN_VALUE) {
            int startPadding = menuPositioningActivity.basePaddingStart;
            View paddedView = this.paddedView;
            // With a bottom panel present, the padded view keeps its base padding because the
            // panel margins already carry the insets. Without one, the padded view absorbs the
            // left, right and bottom insets, and its top padding is not adjusted for insets.
            if (bottomParams != null) {
                int topPadding = menuPositioningActivity.basePaddingTop;
                int rightPadding = menuPositioningActivity.basePaddingEnd;
                paddedView.setPadding(startPadding, topPadding, rightPadding, bottomPadding);
            } else {
                paddedView.setPadding(startPadding + menuPositioningActivity.insetLeft, menuPositioningActivity.basePaddingTop, menuPositioningActivity.basePaddingEnd +
                        menuPositioningActivity.insetRight, bottomPadding + menuPositioningActivity.insetBottom);
            }
            paddedView.getPaddingBottom();
        }
        // Runs after the inset fields and views are updated, so the activity sees the new values.
        menuPositioningActivity.onInsetsApplied();
        // Returning CONSUMED stops these insets from reaching the view's children.
        return WindowInsetsCompat.CONSUMED;
    }
}
