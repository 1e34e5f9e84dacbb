/*
 * Shows a settings screen with ten floating button rows and keeps each row's title, status icon
 * and badges in step with stored preferences, premium state, and whether the overlay and
 * accessibility service can be used. onCreate inflates the layout and checks every required child
 * view. It then builds the ActivityBinding, wires a click handler per row, starts the rotating tip
 * flipper and calls refreshButtonStates for the first render. refreshButtonStates runs again
 * whenever the ResultReceiver gets a result or the premium state changes. When onCreate shows the
 * permission dialog it sets overlayRecheckPending, so the next onResume rechecks the setup and
 * starts the floating buttons with that receiver.
 */
package com.obvania.buttonmaster.ui;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.app.ActionBar;

import com.google.android.material.appbar.MaterialToolbar;
import com.obvania.buttonmaster.service.ServiceAppAccessibility;
import com.obvania.buttonmaster.service.ServiceFloatingBall;
import com.obvania.buttonmasterpaid.R;

import java.util.List;

import unnamed.ActivityBinding;
import unnamed.AccessibilityChecker;
import unnamed.AppGlobals;
import unnamed.AppState;
import unnamed.BadgeState;
import unnamed.ButtonClickHandler;
import unnamed.ButtonGroupBinding;
import unnamed.ButtonMasterUtils;
import unnamed.AppFlags;
import unnamed.LazyValueInitializer;
import unnamed.CollectionUtils2;
import unnamed.Errors;
import unnamed.FloatingButtonUtils;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.LazyValue;
import unnamed.LicensedBaseActivity;
import unnamed.MultiTaskHandler;
import unnamed.Request;
import unnamed.ResultCallback;
import unnamed.ResultContract;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import unnamed.ThemeColors;
import unnamed.ValuePair;
import unnamed.ViewFinder;
import androidx.core.view.ViewCompat;

/**
 * Overrides hooks from LicensedBaseActivity. The inherited isPremiumState check decides whether
 * locked rows show the premium icon, which is why a premium state change triggers a full refresh.
 */
public final class ActivityMultipleFloatingButtonsSettings extends LicensedBaseActivity {
   public static final int REQUEST_CODE_OVERLAY = 0;
   /**
    * Assigned once in onCreate, and only after every required view is found. onStart, onStop and
    * refreshButtonStates all read it without a null check, so they assume onCreate completed.
    */
   public ActivityBinding binding;
   /**
    * Built on a Handler for the main looper, so onReceiveResult runs on the UI thread, which
    * refreshButtonStates needs because it touches views. It is handed to
    * startFloatingButtonsWithDefaults in onResume, so that call's result redraws the rows.
    */
   public final ResultReceiver resultReceiver;
   /**
    * getPlaceholderView returns this value cast to ViewGroup. It comes from the
    * LazyValueInitializer given this activity in the constructor.
    */
   public final LazyValue rootLayout;
   /**
    * Set to true only in onCreate, when accessibility mode is on but the accessibility service is
    * not ready. onResume clears it before acting, so the recheck runs once per dialog.
    */
   public boolean overlayRecheckPending;
   /**
    * Both launchers are registered in the constructor, which meets the AndroidX rule that result
    * launchers be registered before the activity starts.
    */
   public final ActivityResultLauncher overlayResultLauncher;
   /**
    * Launched from onCreate with the intent built by ActivityFunctionPermissionRequester when
    * needsPermission(1) reports a missing permission.
    */
   public final ActivityResultLauncher permissionResultLauncher;
   /**
    * Always true and returned unchanged by isAccBtnSettings.
    */
   public final boolean accBtnSettings;

   public ActivityMultipleFloatingButtonsSettings() {
      // The two registrations use the same contract and differ only in the integer passed to
      // ResultCallback alongside this activity.
      this.overlayResultLauncher = this.registerForActivityResult(new ResultContract(2), new ResultCallback(this, 0));
      this.permissionResultLauncher = this.registerForActivityResult(new ResultContract(2), new ResultCallback(this, 1));
      Handler handler = new Handler(Looper.getMainLooper());
      this.resultReceiver = new ResultReceiver(handler) {
         @Override
         public final void onReceiveResult(int resultCode, Bundle resultData) {
            ActivityMultipleFloatingButtonsSettings.this.refreshButtonStates();
         }
      };
      LazyValueInitializer rootLayoutFactory = new LazyValueInitializer(4, this);
      this.rootLayout = new LazyValue(rootLayoutFactory);
      this.accBtnSettings = true;
   }

   // Updates each button row: name, enabled state, premium marker and badge.
   public final void refreshButtonStates() {
      boolean serviceReady;
      // The service counts as ready only if overlay permission is granted. In accessibility mode
      // it also needs accessibility enabled, a non-null service instance and a connected service.
      // For example, in accessibility mode with ServiceAppAccessibility.instance null,
      // serviceReady is false even with overlay permission.
      if (AppState.instance.isAccessibilityMode()) {
         if (!AccessibilityChecker.isEnabled(true) || ServiceAppAccessibility.instance == null || !ServiceAppAccessibility.instance.connected) {
            serviceReady = false;
         } else {
            serviceReady = FloatingButtonUtils.hasOverlayPermission();
         }
      } else {
         serviceReady = FloatingButtonUtils.hasOverlayPermission();
      }

      ActivityBinding rootBinding = this.binding;
      // Rebuilt on each call with the same number-to-row pairs that onCreate uses, so index N
      // always maps to the row bound to button_N_group.
      List<ValuePair> buttonGroups = (List<ValuePair>) CollectionUtils2.listOf(new ValuePair[]{
            new ValuePair(1, (ButtonGroupBinding) rootBinding.button1Group),
            new ValuePair(2, (ButtonGroupBinding) rootBinding.button2Group),
            new ValuePair(3, (ButtonGroupBinding) rootBinding.button3Group),
            new ValuePair(4, (ButtonGroupBinding) rootBinding.button4Group),
            new ValuePair(5, (ButtonGroupBinding) rootBinding.button5Group),
            new ValuePair(6, (ButtonGroupBinding) rootBinding.button6Group),
            new ValuePair(7, (ButtonGroupBinding) rootBinding.button7Group),
            new ValuePair(8, (ButtonGroupBinding) rootBinding.button8Group),
            new ValuePair(9, (ButtonGroupBinding) rootBinding.button9Group),
            new ValuePair(10, (ButtonGroupBinding) rootBinding.button10Group)});

      for (ValuePair pair : buttonGroups) {
         int buttonIndex = ((Number) pair.first).intValue();
         ButtonGroupBinding group = (ButtonGroupBinding) pair.second;
         // Each button has its own preferences, looked up by button index; a missing "ButtonName"
         // yields the empty default.
         String buttonName = AppFlags.getPrefsFor(AppState.instance, buttonIndex, 2).store.preferences.getString("ButtonName", "");
         // An empty stored name falls back to the localized title plus the index. Button 4, for
         // example, becomes the title followed by " 4" through the "%1$s %2$d" pattern.
         if (buttonName.length() == 0) {
            buttonName = ButtonMasterUtils.formatString(this, "%1$s %2$d", getString(R.string.lec_title_floating_button), buttonIndex);
         }

         TextView title = group.title;
         View badge = group.badge;
         ImageView statusIcon = group.statusIcon;
         title.setText(buttonName);
         // A row shows as active only when its button is enabled and the service is ready. An
         // enabled button without overlay permission therefore shows as inactive.
         if (AppGlobals.instance.isButtonEnabled(buttonIndex) && serviceReady) {
            // The color resolved from colorPrimary tints the done icon; the third argument is the
            // value used if the attribute cannot be resolved.
            statusIcon.setColorFilter(ThemeColors.resolveColor(this, R.attr.colorPrimary, -16776961), PorterDuff.Mode.SRC_IN);
            statusIcon.setImageResource(R.drawable.ic_done_24);
            statusIcon.setVisibility(0);
            // Visibility 0 is View.VISIBLE and 8 is View.GONE. Active rows show the general badge
            // only while the BADGE_FLOATING_BUTTON badge is still due.
            if (BadgeState.shouldShowBadge(ButtonMasterUtils.appContext, "BADGE_FLOATING_BUTTON")) {
               badge.setVisibility(0);
            } else {
               badge.setVisibility(8);
            }
         } else {
            // The same views are reused on every refresh, so the tint from an earlier active state
            // is cleared before the premium icon is set or the icon is hidden.
            statusIcon.clearColorFilter();
            if (!isPremiumState()) {
               // Buttons 3 to 10 are premium only
               switch (buttonIndex) {
                  case 3:
                  case 4:
                  case 5:
                  case 6:
                  case 7:
                  case 8:
                  case 9:
                  case 10: {
                     // Sizes the premium icon through its existing layout params before swapping
                     // in the premium drawable.
                     int iconSize = getResources().getDimensionPixelSize(R.dimen.vip_icon_size);
                     statusIcon.getLayoutParams().width = iconSize;
                     statusIcon.getLayoutParams().height = iconSize;
                     statusIcon.setImageResource(R.drawable.ic_premium);
                     statusIcon.setVisibility(0);
                     break;
                  }
                  // Buttons 1 and 2 are free, so an inactive free row shows no status icon at all.
                  default:
                     statusIcon.setVisibility(8);
                     break;
               }
            } else {
               // For premium users, inactive rows show no icon, whatever their index.
               statusIcon.setVisibility(8);
            }
         }

         // Rows 6 to 10 show the new-buttons badge whenever it is due, even when inactive. The
         // continue skips the final badge step, so the badge stays visible. For example, an
         // inactive button 7 still gets a visible badge here.
         if (BadgeState.shouldShowBadge(ButtonMasterUtils.appContext, "BADGE_FLOATING_BUTTON_NEW_BUTTONS")
               && (buttonIndex == 6 || buttonIndex == 7 || buttonIndex == 8 || (buttonIndex == 9 || buttonIndex == 10))) {
            badge.setVisibility(0);
            continue;
         }

         // The inactive branch never touches the badge, so this step turns any non-visible state,
         // such as INVISIBLE, into GONE and leaves a VISIBLE badge as it is.
         if (badge.getVisibility() != 0) {
            badge.setVisibility(8);
         }
      }
   }

   @Override
   public final ViewGroup getPlaceholderView() {
      // Returns the lazily held root layout value, cast to ViewGroup.
      return (ViewGroup)this.rootLayout.getValue();
   }

   @Override
   public final String getScreenTag() {
      // A fixed tag string for this screen.
      return "FloatingBalls";
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Lets content draw behind the system bars; the insets listener installed at the end of
      // onCreate receives the window insets.
      WindowCompat.setDecorFitsSystemWindows(this.getWindow(), false);
      // Inflated without a parent; the root is later cast to RelativeLayout and becomes the
      // content view.
      View view = this.getLayoutInflater().inflate(R.layout.act_multiple_floating_btns_settings, (ViewGroup)null, false);
      // Each lookup first stores the ID it is about to search for in layoutId, so the matching
      // else branch reports that exact view's resource name. Some views, such as this one and the
      // scroll views and tip images, are only checked for presence and are not kept in the
      // binding.
      int layoutId = R.id.acc_btn_tips_group;
      if ((RelativeLayout)ViewFinder.findChildViewById(view, layoutId) != null) {
         layoutId = R.id.button_10_group;
         View child = ViewFinder.findChildViewById(view, layoutId);
         if (child != null) {
            ButtonGroupBinding button10Group = ButtonGroupBinding.bind(child);
            layoutId = R.id.button_1_group;
            child = ViewFinder.findChildViewById(view, layoutId);
            if (child != null) {
               ButtonGroupBinding button1Group = ButtonGroupBinding.bind(child);
               layoutId = R.id.button_2_group;
               child = ViewFinder.findChildViewById(view, layoutId);
               if (child != null) {
                  ButtonGroupBinding button2Group = ButtonGroupBinding.bind(child);
                  layoutId = R.id.button_3_group;
                  child = ViewFinder.findChildViewById(view, layoutId);
                  if (child != null) {
                     ButtonGroupBinding button3Group = ButtonGroupBinding.bind(child);
                     layoutId = R.id.button_4_group;
                     child = ViewFinder.findChildViewById(view, layoutId);
                     if (child != null) {
                        ButtonGroupBinding button4Group = ButtonGroupBinding.bind(child);
                        layoutId = R.id.button_5_group;
                        child = ViewFinder.findChildViewById(view, layoutId);
                        if (child != null) {
                           ButtonGroupBinding button5Group = ButtonGroupBinding.bind(child);
                           layoutId = R.id.button_6_group;
                           child = ViewFinder.findChildViewById(view, layoutId);
                           if (child != null) {
                              ButtonGroupBinding button6Group = ButtonGroupBinding.bind(child);
                              layoutId = R.id.button_7_group;
                              child = ViewFinder.findChildViewById(view, layoutId);
                              if (child != null) {
                                 ButtonGroupBinding button7Group = ButtonGroupBinding.bind(child);
                                 layoutId = R.id.button_8_group;
                                 child = ViewFinder.findChildViewById(view, layoutId);
                                 if (child != null) {
                                    ButtonGroupBinding button8Group = ButtonGroupBinding.bind(child);
                                    layoutId = R.id.button_9_group;
                                    child = ViewFinder.findChildViewById(view, layoutId);
                                    if (child != null) {
                                       ButtonGroupBinding button9Group = ButtonGroupBinding.bind(child);
                                       layoutId = R.id.feature_tip;
                                       child = ViewFinder.findChildViewById(view, layoutId);
                                       if (child != null) {
                                          // Request.bind wraps the feature tip child, giving
                                          // access to its tipText and tipRoot views used below.
                                          Request featureTip = Request.bind(child);
                                          layoutId = R.id.luna_group;
                                          RelativeLayout lunaGroup = (RelativeLayout)ViewFinder.findChildViewById(view, layoutId);
                                          if (lunaGroup != null) {
                                             layoutId = R.id.scroll_view;
                                             if ((ScrollView)ViewFinder.findChildViewById(view, layoutId) != null) {
                                                layoutId = R.id.scroll_view_items;
                                                if ((RelativeLayout)ViewFinder.findChildViewById(view, layoutId) != null) {
                                                   layoutId = R.id.tip_image;
                                                   if ((ImageView)ViewFinder.findChildViewById(view, layoutId) != null) {
                                                      layoutId = R.id.tip_image2;
                                                      if ((ImageView)ViewFinder.findChildViewById(view, layoutId) != null) {
                                                         layoutId = R.id.tip_view_flipper;
                                                         ViewFlipper tipViewFlipper = (ViewFlipper)ViewFinder.findChildViewById(view, layoutId);
                                                         if (tipViewFlipper != null) {
                                                            layoutId = R.id.topAppBar;
                                                            MaterialToolbar topAppBar = (MaterialToolbar)ViewFinder.findChildViewById(view, layoutId);
                                                            if (topAppBar != null) {
                                                               RelativeLayout root = (RelativeLayout)view;
                                                               // Note the argument order: button10Group is passed
                                                               // before button1Group.
                                                               this.binding = new ActivityBinding(root, button10Group, button1Group, button2Group, button3Group, button4Group, button5Group, button6Group, button7Group, button8Group, button9Group, featureTip, lunaGroup, tipViewFlipper, topAppBar);
                                                               this.setContentView(root);
                                                               // The bound toolbar becomes the action bar. The up
                                                               // arrow is enabled only if getSupportActionBar
                                                               // returns one.
                                                               this.setSupportActionBar((MaterialToolbar)this.binding.topAppBar);
                                                               ActionBar actionBar = this.getSupportActionBar();
                                                               if (actionBar != null) {
                                                                  actionBar.setHomeButtonEnabled(true);
                                                                  actionBar.setDisplayHomeAsUpEnabled(true);
                                                               }

                                                               // Permission handling runs only when at least one
                                                               // button is enabled. A missing function permission
                                                               // opens the requester screen. Otherwise, in
                                                               // accessibility mode with the service not ready, the
                                                               // dialog is shown and the onResume recheck is armed;
                                                               // the requester path does not arm it.
                                                               if (AppGlobals.instance.isAnyButtonEnabled()) {
                                                                  if (ActivityFunctionPermissionRequester.needsPermission(1)) {
                                                                     this.permissionResultLauncher.launch(ActivityFunctionPermissionRequester.createIntent(this, 1));
                                                                  } else {
                                                                     if (AppState.instance.isAccessibilityMode()) {
                                                                        if (!AccessibilityChecker.isEnabled(true) || ServiceAppAccessibility.instance == null || !ServiceAppAccessibility.instance.connected) {
                                                                           ButtonMasterUtils.showPermissionDialog(this, false, this.getString(R.string.lec_overlapping_system_ui_title), null);
                                                                           this.overlayRecheckPending = true;
                                                                        }
                                                                     }
                                                                  }
                                                               }

                                                               // Each entry pairs a button number with its row binding
                                                               ActivityBinding rootBinding = this.binding;
                                                               List<ValuePair> buttonGroups = (List<ValuePair>) CollectionUtils2.listOf(new ValuePair[]{
                                                                     new ValuePair(1, (ButtonGroupBinding) rootBinding.button1Group),
                                                                     new ValuePair(2, (ButtonGroupBinding) rootBinding.button2Group),
                                                                     new ValuePair(3, (ButtonGroupBinding) rootBinding.button3Group),
                                                                     new ValuePair(4, (ButtonGroupBinding) rootBinding.button4Group),
                                                                     new ValuePair(5, (ButtonGroupBinding) rootBinding.button5Group),
                                                                     new ValuePair(6, (ButtonGroupBinding) rootBinding.button6Group),
                                                                     new ValuePair(7, (ButtonGroupBinding) rootBinding.button7Group),
                                                                     new ValuePair(8, (ButtonGroupBinding) rootBinding.button8Group),
                                                                     new ValuePair(9, (ButtonGroupBinding) rootBinding.button9Group),
                                                                     new ValuePair(10, (ButtonGroupBinding) rootBinding.button10Group)});

                                                               // Rows share one look. The toggle and summary are
                                                               // hidden and each icon is the tinted floating ball.
                                                               // The click handler receives the button index plus
                                                               // the same 2 that refreshButtonStates passes to
                                                               // AppFlags.getPrefsFor.
                                                               for (ValuePair pair : buttonGroups) {
                                                                  int buttonIndex = ((Number)pair.first).intValue();
                                                                  ButtonGroupBinding btnBinding = (ButtonGroupBinding)pair.second;
                                                                  btnBinding.toggle.setVisibility(8);
                                                                  ImageView icon = btnBinding.icon;
                                                                  icon.setImageResource(R.drawable.ic_main_floating_ball_fill_24);
                                                                  icon.setColorFilter(ThemeColors.resolveColor(this, R.attr.colorPrimary, -16776961), PorterDuff.Mode.SRC_IN);
                                                                  btnBinding.summary.setVisibility(8);
                                                                  btnBinding.root.setOnClickListener(new ButtonClickHandler(buttonIndex, 2, this));
                                                               }

                                                               ((TextView)this.binding.featureTip.tipText).setText(R.string.lec_floating_button_tip);
                                                               ((RelativeLayout)this.binding.featureTip.tipRoot).setVisibility(0);
                                                               ((ViewFlipper)this.binding.tipViewFlipper).setFlipInterval(2000);
                                                               // The tip flipper changes every 2000 ms, sliding new
                                                               // tips in from the right and old ones out to the
                                                               // left; onStart starts it again after each stop.
                                                               Animation inAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_from_right);
                                                               Animation outAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_out_to_left);
                                                               ((ViewFlipper)this.binding.tipViewFlipper).setInAnimation(inAnimation);
                                                               ((ViewFlipper)this.binding.tipViewFlipper).setOutAnimation(outAnimation);
                                                               ((ViewFlipper)this.binding.tipViewFlipper).startFlipping();
                                                               // First render of titles, icons and badges, done
                                                               // after the rows are wired so that every view it
                                                               // updates already exists.
                                                               this.refreshButtonStates();
                                                               RelativeLayout bindingRoot = (RelativeLayout) this.binding.root;
                                                               // Window insets for the root are routed to this
                                                               // handler, which goes with drawing behind the system
                                                               // bars set earlier.
                                                               MultiTaskHandler insetsListener = new MultiTaskHandler(9);
                                                               ViewCompat.setOnApplyWindowInsetsListener(bindingRoot, insetsListener);
                                                               // The view count is incremented after the first
                                                               // refresh, so this render still used the count from
                                                               // before this visit.
                                                               BadgeState.incrementViewCount(ButtonMasterUtils.appContext, "BADGE_FLOATING_BUTTON_NEW_BUTTONS");
                                                            } else {
                                                               // If the toolbar is missing, layoutId holds
                                                               // R.id.topAppBar here, so the message names that
                                                               // view; each else branch below works the same way
                                                               // for its own lookup.
                                                               Errors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(layoutId)));
                                                            }
                                                         } else {
                                                            Errors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(layoutId)));
                                                         }
                                                      } else {
                                                         Errors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(layoutId)));
                                                      }
                                                   } else {
                                                      Errors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(layoutId)));
                                                   }
                                                } else {
                                                   Errors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(layoutId)));
                                                }
                                             } else {
                                                Errors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(layoutId)));
                                             }
                                          } else {
                                             Errors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(layoutId)));
                                          }
                                       } else {
                                          Errors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(layoutId)));
                                       }
                                    } else {
                                       Errors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(layoutId)));
                                    }
                                 } else {
                                    Errors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(layoutId)));
                                 }
                              } else {
                                 Errors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(layoutId)));
                              }
                           } else {
                              Errors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(layoutId)));
                           }
                        } else {
                           Errors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(layoutId)));
                        }
                     } else {
                        Errors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(layoutId)));
                     }
                  } else {
                     Errors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(layoutId)));
                  }
               } else {
                  Errors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(layoutId)));
               }
            } else {
               Errors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(layoutId)));
            }
         } else {
            Errors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(layoutId)));
         }
      } else {
         Errors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(layoutId)));
      }
   }

   @Override
   public final void onResume() {
      super.onResume();
      // Cleared first, so even when accessibility is still off the recheck does not repeat on
      // later resumes.
      if (this.overlayRecheckPending) {
         this.overlayRecheckPending = false;
         // Nothing runs unless accessibility is enabled. With overlay permission, stored data is
         // reset first, and then the floating buttons are started.
         if (AccessibilityChecker.isEnabled(true)) {
            if (FloatingButtonUtils.hasOverlayPermission()) {
               // Accessibility mode resets through AccessibilityChecker. Otherwise the floating
               // ball service gets a reset action as a foreground service start.
               if (AppState.instance.isAccessibilityMode()) {
                  AccessibilityChecker.resetData();
               } else {
                  if (FloatingButtonUtils.hasOverlayPermission()) {
                     Intent intent = new Intent(this, ServiceFloatingBall.class);
                     intent.setAction("com.obvania.buttonmasterpaid.ServiceFloatingBall.action.RESET_DATA");
                     // Any exception from starting the service is ignored, so control still
                     // reaches startFloatingButtonsWithDefaults.
                     try {
                        ContextCompat.startForegroundService(this, intent);
                     } catch (Exception ignored) {
                     }
                  }
               }
            }

            // Runs whenever accessibility is enabled, even without overlay permission. Its result
            // reaches resultReceiver, which calls refreshButtonStates.
            FloatingButtonUtils.startFloatingButtonsWithDefaults(this, this.resultReceiver, 28);
         }
      }

   }

   @Override
   public final void onStart() {
      // Restarts the tip rotation each time the screen becomes visible again.
      super.onStart();
      ((ViewFlipper)this.binding.tipViewFlipper).startFlipping();
   }

   @Override
   public final void onStop() {
      // Stops the rotation while the screen is not visible; onStart resumes it.
      super.onStop();
      ((ViewFlipper)this.binding.tipViewFlipper).stopFlipping();
   }

   @Override
   public final void onPremiumStateChanged(boolean isPremiumActive) {
      // Premium icons on inactive rows depend on isPremiumState, so every row is redrawn after the
      // change.
      super.onPremiumStateChanged(isPremiumActive);
      this.refreshButtonStates();
   }

   @Override
   public final boolean isAccBtnSettings() {
      // Returns the flag fixed to true in the constructor.
      return this.accBtnSettings;
   }
}
