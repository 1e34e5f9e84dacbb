/*
 * Shows an onboarding slide for up to three permissions (drawing overlays, exemption from battery
 * optimization, starting UI in the background) and keeps the user from moving past it until each
 * one it requires is granted. onCreateView resolves the views into binding, decides once which
 * permissions are required, and fills one row for each: a tinted check icon if granted, otherwise
 * an unchecked toggle wired to a click listener. onResume re-checks rows still lacking a check
 * icon and pulses the first outstanding toggle. isPolicyRespected gates the next page, and
 * onUserIllegallyRequestedNextPage scrolls to the first unmet card. All of these assume
 * onCreateView has set binding and the flags.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.github.appintro.SlidePolicy;
import com.google.android.material.card.MaterialCardView;
import com.obvania.buttonmaster.ui.widget.MySwitchButton;
import com.obvania.buttonmasterpaid.R;

public final class FragmentHost extends AppIntroSlideFragment implements SlidePolicy {
    /**
     * Each of these three flags is set once in onCreateView; when one is false, its row is never
     * made visible here and that permission never blocks the slide.
     */
    public boolean requiresOverlayPermission;
    public boolean requiresBatteryOptOff;
    public boolean requiresBackgroundStartPermission;
    /**
     * Null until onCreateView finds every required view; onResume, scrollToCard and
     * setBackgroundColor dereference it without a check.
     */
    public PermissionBinding binding;
    public ValueAnimator pulseAnimator;
    /**
     * Consumed in onResume only when no required permission is still missing; it is reset there,
     * so the posted runnable runs once per setting.
     */
    public boolean resumeScrollPending;

    // Briefly scales the view up and back a few times to draw attention to it.
    public static void pulse(View view) {
        // Scales to 1.2 and back: repeat count 3 with mode 2 (ValueAnimator.REVERSE) plays four
        // 500 ms legs (up, down, up, down), 2 s in all, ending at the view's starting scale.
        PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat("scaleX", 1.2f);
        PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat("scaleY", 1.2f);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, pvhX, pvhY);
        animator.setDuration(500L);
        animator.setRepeatCount(3);
        animator.setRepeatMode(2);
        animator.start();
    }

    // Scrolls the card into view if it is not fully visible.
    public final void scrollToCard(MaterialCardView card) {
        int targetTop = card.getTop();
        int targetBottom = card.getBottom();
        // Visible content height is the viewport height minus vertical padding, e.g. 800 px high
        // with 16 px top and bottom padding gives 768.
        int scrollHeight = (((ScrollView) this.binding.section3ScrollView).getHeight() - ((ScrollView) this.binding.section3ScrollView).getPaddingTop()) - ((ScrollView) this.binding.section3ScrollView).getPaddingBottom();
        // The card counts as hidden if its top is above the current scroll position or its bottom
        // is past the visible end; with scrollY 0 and a card spanning 700 to 900, 900 > 768, so it
        // scrolls until the card's top reaches the top of the viewport.
        if (targetTop < ((ScrollView) this.binding.section3ScrollView).getScrollY() || targetBottom > ((ScrollView) this.binding.section3ScrollView).getScrollY() + scrollHeight) {
            ((ScrollView) this.binding.section3ScrollView).smoothScrollTo(0, targetTop);
        }
        // Queued 100 ms later on the card whether or not a scroll was needed.
        card.postDelayed(new TaskRunnable(this, 11, card), 100L);
    }

    @Override
    public final boolean isPolicyRespected() {
        // Checks in the same order as onUserIllegallyRequestedNextPage and returns false at the
        // first required permission still missing.
        if (this.requiresOverlayPermission && !AccessibilityUtils.canDrawOverlays(getContext())) {
            return false;
        }
        if (this.requiresBatteryOptOff && !AccessibilityUtils.isBatteryOptIgnored(getContext())) {
            return false;
        }
        // A background start mode of 0 is the only value treated as granted; when the permission
        // is not required, this returns true.
        return !this.requiresBackgroundStartPermission || AccessibilityUtils.getBackgroundStartMode(getContext()) == 0;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent and not attached, so the container is ignored; the root must be
        // a ConstraintLayout because of the cast below.
        View viewInflate = getLayoutInflater().inflate(R.layout.appintro_fragment_permission, (ViewGroup) null, false);
        // viewId always holds the ID currently being looked up, so if any required lookup returns
        // null, the error at the end names that view; e.g. a missing scroll view reports
        // section_3_scroll_view.
        int viewId = R.id.description;
        TextView textView = (TextView) ViewFinder.find(viewInflate, R.id.description);
        if (textView != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
            // The guideline and the top space are looked up without a null check, so their absence
            // does not stop the slide from building.
            Guideline guideline = (Guideline) ViewFinder.find(viewInflate, R.id.midline);
            viewId = R.id.require_ignore_battery_opt_group;
            View viewFind = ViewFinder.find(viewInflate, R.id.require_ignore_battery_opt_group);
            if (viewFind != null) {
                SwitchRowBinding bindingBatteryOptRow = SwitchRowBinding.bind(viewFind);
                viewId = R.id.required_display_popup_window_group;
                View viewFind2 = ViewFinder.find(viewInflate, R.id.required_display_popup_window_group);
                if (viewFind2 != null) {
                    SwitchRowBinding bindingPopupRow = SwitchRowBinding.bind(viewFind2);
                    viewId = R.id.required_floating_on_screen_group;
                    View viewFind3 = ViewFinder.find(viewInflate, R.id.required_floating_on_screen_group);
                    if (viewFind3 != null) {
                        SwitchRowBinding bindingFloatingRow = SwitchRowBinding.bind(viewFind3);
                        viewId = R.id.section_3_group;
                        if (((RelativeLayout) ViewFinder.find(viewInflate, R.id.section_3_group)) != null) {
                            viewId = R.id.section_3_scroll_view;
                            ScrollView scrollView = (ScrollView) ViewFinder.find(viewInflate, R.id.section_3_scroll_view);
                            if (scrollView != null) {
                                viewId = R.id.title;
                                TextView textView2 = (TextView) ViewFinder.find(viewInflate, R.id.title);
                                if (textView2 != null) {
                                    Space space = (Space) ViewFinder.find(viewInflate, R.id.top_space);
                                    this.binding = new PermissionBinding(constraintLayout, textView, constraintLayout, bindingBatteryOptRow, bindingPopupRow, bindingFloatingRow, scrollView, textView2, 2);
                                    // Overlay permission counts as required whenever a settings
                                    // intent for it exists, even if it is already granted; that
                                    // case shows a check icon instead of a toggle.
                                    this.requiresOverlayPermission = AccessibilityUtils.getOverlayIntent(getContext()) != null;
                                    // Battery exemption is required only on API 34 or later, when
                                    // an intent exists, when both remote flags are true (each
                                    // defaults to true) and when the app is not already exempt, so
                                    // an already-exempt app never sees this row.
                                    this.requiresBatteryOptOff = Build.VERSION.SDK_INT >= 34 && AccessibilityUtils.getBatteryOptIntent(getContext()) != null && RemoteConfig.getInstance().getBoolean("v1_battery_opt_force", true) && RemoteConfig.getInstance().getBoolean("v1_fb_battery_opt_force", true) && !AccessibilityUtils.isBatteryOptIgnored(getContext());
                                    int m = AccessibilityUtils.getBackgroundStartMode(getContext());
                                    // Required only where background start is supported and the
                                    // mode is neither -1 nor 0; mode 0 is the one
                                    // isPolicyRespected accepts as granted.
                                    this.requiresBackgroundStartPermission = AccessibilityUtils.isBackgroundStartSupported(getContext()) && m != -1 && m != 0;
                                    TextView titleView = (TextView) this.binding.titleView;
                                    titleView.setText(this.title);
                                    // A color resource takes precedence over a raw color; 0 in
                                    // either field means unset, so the layout's own color stays.
                                    if (this.titleColorRes != 0) {
                                        titleView.setTextColor(requireContext().getColor(this.titleColorRes));
                                    } else if (this.titleColor != 0) {
                                        titleView.setTextColor(this.titleColor);
                                    }
                                    TypefaceSpec typefaceSpec = this.titleTypeface;
                                    if (typefaceSpec != null) {
                                        typefaceSpec.apply(titleView);
                                    }
                                    // Lets a title longer than its view scroll inside the TextView
                                    // instead of being cut off.
                                    titleView.setMovementMethod(new ScrollingMovementMethod());
                                    TextView descriptionView = (TextView) this.binding.descriptionView;
                                    descriptionView.setText(this.description);
                                    if (this.descColorRes != 0) {
                                        descriptionView.setTextColor(requireContext().getColor(this.descColorRes));
                                    } else if (this.descColor != 0) {
                                        descriptionView.setTextColor(this.descColor);
                                    }
                                    TypefaceSpec typefaceSpec2 = this.descTypeface;
                                    if (typefaceSpec2 != null) {
                                        typefaceSpec2.apply(descriptionView);
                                    }
                                    descriptionView.setMovementMethod(new ScrollingMovementMethod());
                                    // Each required row is shown, given its title and description,
                                    // loses its extra label and gets an icon tinted intro_primary;
                                    // onResume later treats a visible check icon as done.
                                    if (this.requiresOverlayPermission) {
                                        SwitchRowBinding floatingRow = (SwitchRowBinding) this.binding.floatingRow;
                                        Context context = getContext();
                                        // With no context the row is left untouched, and onResume
                                        // will then find its check icon not visible and check it
                                        // again.
                                        if (context != null) {
                                            View row = (RelativeLayout) floatingRow.row;
                                            ImageView checkIcon = (ImageView) floatingRow.checkIcon;
                                            ImageView icon = (ImageView) floatingRow.icon;
                                            MySwitchButton toggle = (MySwitchButton) floatingRow.toggle;
                                            row.setVisibility(0);
                                            ((TextView) floatingRow.titleLabel).setText(getString(R.string.lec_onboarding_perm_overlay_title, getString(R.string.lec_title_floating_button)));
                                            ((TextView) floatingRow.descLabel).setText(getString(R.string.lec_onboarding_perm_overlay_desc, getString(R.string.lec_title_floating_button)));
                                            ((TextView) floatingRow.extraLabel).setVisibility(8);
                                            icon.setVisibility(0);
                                            icon.setImageResource(R.drawable.ic_overlapping_system_ui_24);
                                            icon.setColorFilter(context.getColor(R.color.intro_primary), PorterDuff.Mode.SRC_IN);
                                            // If already granted, the check icon replaces the
                                            // toggle; otherwise the toggle is shown unchecked with
                                            // setToggleBlocked(true), and taps go to the click
                                            // listener.
                                            if (AccessibilityUtils.canDrawOverlays(context)) {
                                                toggle.setVisibility(8);
                                                checkIcon.setVisibility(0);
                                                checkIcon.setColorFilter(context.getColor(R.color.intro_primary), PorterDuff.Mode.SRC_IN);
                                            } else {
                                                toggle.setVisibility(0);
                                                toggle.setChecked(false);
                                                toggle.setToggleBlocked(true);
                                                toggle.setOnClickListener(new IntroPermissionClickListener(this, 0));
                                            }
                                        }
                                    }
                                    // Same row setup as for the overlay, using the battery
                                    // exemption check and a SettingsActionClickListener that
                                    // carries the context.
                                    if (this.requiresBatteryOptOff) {
                                        SwitchRowBinding batteryOptRow = (SwitchRowBinding) this.binding.batteryOptRow;
                                        Context context2 = getContext();
                                        if (context2 != null) {
                                            View row2 = (RelativeLayout) batteryOptRow.row;
                                            ImageView checkIcon2 = (ImageView) batteryOptRow.checkIcon;
                                            ImageView icon2 = (ImageView) batteryOptRow.icon;
                                            MySwitchButton toggle2 = (MySwitchButton) batteryOptRow.toggle;
                                            row2.setVisibility(0);
                                            ((TextView) batteryOptRow.titleLabel).setText(getString(R.string.lec_disable_battery_opt_title_floating, getString(R.string.lec_title_floating_button)));
                                            ((TextView) batteryOptRow.descLabel).setText(getString(R.string.lec_disable_battery_opt_desc_floating));
                                            ((TextView) batteryOptRow.extraLabel).setVisibility(8);
                                            icon2.setVisibility(0);
                                            icon2.setImageResource(R.drawable.ic_power_usage_24);
                                            icon2.setColorFilter(context2.getColor(R.color.intro_primary), PorterDuff.Mode.SRC_IN);
                                            if (AccessibilityUtils.isBatteryOptIgnored(context2)) {
                                                toggle2.setVisibility(8);
                                                checkIcon2.setVisibility(0);
                                                checkIcon2.setColorFilter(context2.getColor(R.color.intro_primary), PorterDuff.Mode.SRC_IN);
                                            } else {
                                                toggle2.setVisibility(0);
                                                toggle2.setChecked(false);
                                                toggle2.setToggleBlocked(true);
                                                toggle2.setOnClickListener(new SettingsActionClickListener(this, 7, context2));
                                            }
                                        }
                                    }
                                    // Same row setup again; here a background start mode of 0
                                    // counts as granted.
                                    if (this.requiresBackgroundStartPermission) {
                                        SwitchRowBinding popupRow = (SwitchRowBinding) this.binding.popupRow;
                                        Context context3 = getContext();
                                        if (context3 != null) {
                                            View row3 = (RelativeLayout) popupRow.row;
                                            ImageView checkIcon3 = (ImageView) popupRow.checkIcon;
                                            ImageView icon3 = (ImageView) popupRow.icon;
                                            MySwitchButton toggle3 = (MySwitchButton) popupRow.toggle;
                                            row3.setVisibility(0);
                                            ((TextView) popupRow.titleLabel).setText(getString(R.string.lec_title_start_ui_in_background_mi));
                                            ((TextView) popupRow.descLabel).setText(getString(R.string.lec_msg_start_ui_in_background_mi));
                                            ((TextView) popupRow.extraLabel).setVisibility(8);
                                            icon3.setVisibility(0);
                                            icon3.setImageResource(R.drawable.ic_quick_menu_24);
                                            icon3.setColorFilter(context3.getColor(R.color.intro_primary), PorterDuff.Mode.SRC_IN);
                                            if (AccessibilityUtils.getBackgroundStartMode(context3) == 0) {
                                                toggle3.setVisibility(8);
                                                checkIcon3.setVisibility(0);
                                                checkIcon3.setColorFilter(context3.getColor(R.color.intro_primary), PorterDuff.Mode.SRC_IN);
                                            } else {
                                                toggle3.setVisibility(0);
                                                toggle3.setChecked(false);
                                                toggle3.setToggleBlocked(true);
                                                toggle3.setOnClickListener(new IntroPermissionClickListener(this, 1));
                                            }
                                        }
                                    }
                                    return (ConstraintLayout) this.binding.rootLayout;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the required views is missing; it reports that view's resource
        // name and returns null as the fragment view.
        Errors.report("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(viewId)));
        return null;
    }

    @Override
    public final void onDestroyView() {
        ValueAnimator valueAnimator = this.pulseAnimator;
        if (valueAnimator != null) {
            // Cancelled before the superclass tears the view down.
            valueAnimator.cancel();
        }
        super.onDestroyView();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Stays true while no required permission is still missing; only the first missing toggle pulses.
        boolean shouldCustomNext = true;
        if (this.requiresOverlayPermission) {
            SwitchRowBinding switchRowBinding = (SwitchRowBinding) this.binding.floatingRow;
            ImageView imageView = (ImageView) switchRowBinding.checkIcon;
            // A row whose check icon is already visible (View.VISIBLE is 0) was granted earlier
            // and is skipped.
            if (imageView.getVisibility() != 0) {
                Context context = getContext();
                if (context != null) {
                    boolean isGranted = AccessibilityUtils.canDrawOverlays(context);
                    MySwitchButton toggle = (MySwitchButton) switchRowBinding.toggle;
                    if (isGranted) {
                        toggle.setVisibility(8);
                        imageView.setVisibility(0);
                        imageView.setColorFilter(context.getColor(R.color.intro_primary), PorterDuff.Mode.SRC_IN);
                    } else {
                        // The overlay row is first, so no earlier toggle can be pulsing and it
                        // pulses without checking the flag.
                        pulse(toggle);
                        shouldCustomNext = false;
                    }
                }
            }
        }
        if (this.requiresBatteryOptOff) {
            SwitchRowBinding switchRowBinding2 = (SwitchRowBinding) this.binding.batteryOptRow;
            ImageView imageView2 = (ImageView) switchRowBinding2.checkIcon;
            MySwitchButton toggle2 = (MySwitchButton) switchRowBinding2.toggle;
            if (imageView2.getVisibility() != 0) {
                Context context2 = getContext();
                if (context2 != null) {
                    if (AccessibilityUtils.isBatteryOptIgnored(context2)) {
                        toggle2.setVisibility(8);
                        imageView2.setVisibility(0);
                        imageView2.setColorFilter(context2.getColor(R.color.intro_primary), PorterDuff.Mode.SRC_IN);
                    } else {
                        // A later toggle pulses only if no earlier row is still missing. E.g. with
                        // overlay granted and both others missing, the overlay row gets its check,
                        // the battery toggle pulses and the background toggle does not.
                        if (shouldCustomNext) {
                            pulse(toggle2);
                        }
                        shouldCustomNext = false;
                    }
                }
            }
        }
        if (this.requiresBackgroundStartPermission) {
            SwitchRowBinding switchRowBinding3 = (SwitchRowBinding) this.binding.popupRow;
            ImageView imageView3 = (ImageView) switchRowBinding3.checkIcon;
            MySwitchButton toggle3 = (MySwitchButton) switchRowBinding3.toggle;
            if (imageView3.getVisibility() != 0) {
                Context context3 = getContext();
                if (context3 != null) {
                    if (AccessibilityUtils.getBackgroundStartMode(context3) == 0) {
                        toggle3.setVisibility(8);
                        imageView3.setVisibility(0);
                        imageView3.setColorFilter(context3.getColor(R.color.intro_primary), PorterDuff.Mode.SRC_IN);
                    } else {
                        if (shouldCustomNext) {
                            pulse(toggle3);
                        }
                        shouldCustomNext = false;
                    }
                }
            }
        }
        // Posts the runnable only when every required row is granted (or skipped for lack of
        // context); a missing permission leaves resumeScrollPending set for a later resume.
        if (this.resumeScrollPending && shouldCustomNext) {
            this.resumeScrollPending = false;
            ((ConstraintLayout) this.binding.rootLayout).post(new DispatchRunnable(17, this));
        }
    }

    @Override
    public final void onUserIllegallyRequestedNextPage() {
        // With no context nothing happens; otherwise only the first unmet card, in overlay,
        // battery, background order, is scrolled to.
        Context context = getContext();
        if (context != null) {
            if (this.requiresOverlayPermission && !AccessibilityUtils.canDrawOverlays(context)) {
                SwitchRowBinding floatingRow = (SwitchRowBinding) this.binding.floatingRow;
                scrollToCard((MaterialCardView) floatingRow.card);
                return;
            }
            if (this.requiresBatteryOptOff && !AccessibilityUtils.isBatteryOptIgnored(context)) {
                SwitchRowBinding batteryOptRow = (SwitchRowBinding) this.binding.batteryOptRow;
                scrollToCard((MaterialCardView) batteryOptRow.card);
                return;
            }
            // Returns with no scroll when background start is not required or its mode is already
            // 0.
            if (!this.requiresBackgroundStartPermission || AccessibilityUtils.getBackgroundStartMode(context) == 0) {
                return;
            }
            SwitchRowBinding popupRow = (SwitchRowBinding) this.binding.popupRow;
            scrollToCard((MaterialCardView) popupRow.card);
        }
    }

    /**
     * Colors binding's background layout, so this must not be called before onCreateView has set
     * binding.
     */
    @Override
    public final void setBackgroundColor(int backgroundColor) {
        ((ConstraintLayout) this.binding.backgroundLayout).setBackgroundColor(backgroundColor);
    }
}
