/*
 * Suspend lambda with two modes in one class. Mode 0 applies a list of apps as the auto-hide set,
 * and any other mode applies it as the auto-show set. Each mode stores the set on the settings
 * activity, sets the matching allowed flag from whether the set is non-empty, pushes both values
 * to the view model and refreshes the matching switch. When the set is non-empty and the mode's
 * gating flag is set (zoneEnabled for hide, pendingFlag for show), the opposite feature is
 * switched off. A conflict dialog follows if the activity is at least STARTED. invoke builds a
 * fresh copy through create and runs its body directly.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import com.obvania.buttonmaster.edge.ActivityEdgePanelSettings;
import com.obvania.buttonmaster.service.ServiceAppAccessibility;
import com.obvania.buttonmasterpaid.R;

import java.util.ArrayList;
import java.util.Set;

public final class EdgePanelUpdateCoroutine extends SuspendLambda2 implements SuspendFunction2 {
   /**
    * Selects the branch: 0 means hide, and every other value behaves as show.
    */
   public final int mode;
   public final ArrayList items;
   public final ActivityEdgePanelSettings settings;


   public EdgePanelUpdateCoroutine(ArrayList items, ActivityEdgePanelSettings settings, Continuation completion, int mode) {
      // The 2 matches the two arguments, scope and continuation, that invoke receives.
      super(2, completion);
      this.mode = mode;
      this.items = items;
      this.settings = settings;
   }

   /**
    * value is ignored. The copy keeps the same items and settings, and any non-zero mode becomes
    * 1.
    */
   public final Continuation create(Object value, Continuation completion) {
      int currentMode = this.mode;
      ArrayList apps = this.items;
      ActivityEdgePanelSettings settings = this.settings;
      switch(currentMode) {
         case 0:
            return new EdgePanelUpdateCoroutine(apps, settings, completion, 0);
         default:
            return new EdgePanelUpdateCoroutine(apps, settings, completion, 1);
      }
   }

   public final Object invoke(Object scope, Object continuation) {
      int currentMode = this.mode;
      Unit unit = Unit.INSTANCE;
      CoroutineScope coroutineScope = (CoroutineScope)scope;
      Continuation completion = (Continuation)continuation;
      switch(currentMode) {
         case 0:
         {
            // invokeSuspend returns Unit on every path in this class, so discarding its result and
            // returning unit gives the same value.
            EdgePanelUpdateCoroutine coroutine = (EdgePanelUpdateCoroutine)this.create(coroutineScope, completion);
            coroutine.invokeSuspend(unit);
            break;
         }
         default:
         {
            EdgePanelUpdateCoroutine coroutine = (EdgePanelUpdateCoroutine)this.create(coroutineScope, completion);
         coroutine.invokeSuspend(unit);
         }
      }
      return unit;
   }

   public final Object invokeSuspend(Object obj) {
      int currentMode = this.mode;
      androidx.lifecycle.Lifecycle.State SET = androidx.lifecycle.Lifecycle.State.STARTED;
      // The set starts empty, so a null items list clears the feature instead of failing.
      Set set = EmptySets.EMPTY;
      ArrayList items = this.items;
      ActivityEdgePanelSettings settings = this.settings;
      Unit unit = Unit.INSTANCE;
      switch (currentMode) {
         case 0:
         {
            ResultHelper.throwOnFailure(obj);
            if (items != null) {
               set = CollectionUtils.toSet((Iterable) items);
            }

            // The same set object is stored in both autoHideApps and portraitHideApps.
            settings.autoHideApps = set;
            settings.portraitHideApps = set;
            // x ^ true negates, so auto-hide is allowed exactly when at least one app was chosen.
            // Two distinct apps give a two-element set and true; null or empty items give false.
            boolean notEmpty = set.isEmpty() ^ true;
            settings.autoHideAllowed = notEmpty;
            if (notEmpty) {
               boolean serviceRunning = ServiceAppAccessibility.serviceRunning;
               // A non-empty set calls AccessibilityChecker.check(true) before the view model is
               // updated.
               AccessibilityChecker.check(true);
            }

            // The view model receives the set first, then the allowed flag, and only then is the
            // switch refreshed.
            settings.getViewModel().setValue((Object) new SetAutoHideApps(set));
            settings.getViewModel().setValue((Object) new SetAutoHideAllowed(set.isEmpty() ^ true));
            ActivityEdgePanelSettings.updateAutoHideInAppsSwitch(settings);
            // Auto-hide and auto-show are kept exclusive. A non-empty hide set applied while
            // zoneEnabled is set switches auto-show off in both the field and the view model.
            if (set.isEmpty() ^ true && settings.zoneEnabled) {
               settings.autoShowAllowed = false;
               settings.getViewModel().setValue((Object) new SetAutoShowAllowed(false));
               ActivityEdgePanelSettings.updateAutoShowInAppsSwitch(settings);
               // The dialog appears only when the lifecycle state is STARTED or later. Otherwise
               // the settings still change, without a dialog.
               if (settings.getLifecycle().getCurrentState().compareTo(SET) >= 0) {
                  String hideLabel = settings.getString(R.string.lec_auto_hide_in_apps);
                  // getClass() only forces a null check on the loaded string.
                  hideLabel.getClass();
                  String showLabel = settings.getString(R.string.lec_auto_show_in_apps);
                  showLabel.getClass();
                  ActivityEdgePanelSettings.showFunctionConflictDialog(
                          settings,
                          hideLabel,
                          showLabel
                  );
               }
            }

            return unit;
         }
         default:
         {
         // Mirror of mode 0 with the roles swapped: the set goes to autoShowApps and
         // landscapeHideApps, and pendingFlag decides whether auto-hide is switched off.
         ResultHelper.throwOnFailure(obj);
         if (items != null) {
            set = CollectionUtils.toSet((Iterable) items);
         }

         settings.autoShowApps = set;
         settings.landscapeHideApps = set;
         boolean notEmpty = set.isEmpty() ^ true;
         settings.autoShowAllowed = notEmpty;
         if (notEmpty) {
            boolean serviceRunning = ServiceAppAccessibility.serviceRunning;
            AccessibilityChecker.check(true);
         }

         settings.getViewModel().setValue((Object) new SetAutoShowApps(set));
         settings.getViewModel().setValue((Object) new SetAutoShowAllowed(set.isEmpty() ^ true));
         ActivityEdgePanelSettings.updateAutoShowInAppsSwitch(settings);
         if (set.isEmpty() ^ true && settings.pendingFlag) {
            settings.autoHideAllowed = false;
            settings.getViewModel().setValue((Object) new SetAutoHideAllowed(false));
            ActivityEdgePanelSettings.updateAutoHideInAppsSwitch(settings);
            if (settings.getLifecycle().getCurrentState().compareTo(SET) >= 0) {
               String showLabel = settings.getString(R.string.lec_auto_show_in_apps);
               showLabel.getClass();
               String hideLabel = settings.getString(R.string.lec_auto_hide_in_apps);
               hideLabel.getClass();
               // The labels come in the opposite order to mode 0, so in both modes the first label
               // names the feature just enabled and the second the one turned off.
               ActivityEdgePanelSettings.showFunctionConflictDialog(
                       settings,
                       showLabel,
                       hideLabel
               );
            }
         }

         return unit;
         }
      }
   }
}
