/*
 * Runs one UI action on an ActivityMediaBrowser, chosen by taskId when the task is built. The
 * actions are: picking a neighbour after a delete, starting a background task behind a loading
 * dialog, opening the preview with a zoom-in, resetting the folder and asking for permission,
 * showing the screenshot duration tip dialog, or posting an update. The branches read and write
 * the browser's shared entries list and its deleting, loading, inProgress and destroyed flags.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.obvania.buttonmaster.ui.ActivityMediaBrowser;
import com.obvania.buttonmaster.ui.widget.MySwitchButton;
import com.obvania.buttonmasterpaid.R;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

public final class ActivityMediaBrowserTask implements Runnable {
  /**
   * Selects the branch in run(); any value above 4 falls to the default branch, which posts an
   * update.
   */
  public final int taskId;
  public final ActivityMediaBrowser browser;

  public ActivityMediaBrowserTask(ActivityMediaBrowser activityMediaBrowser, int i) {
    this.taskId = i;
    this.browser = activityMediaBrowser;
  }

  @Override
  public final void run() {
    int i = this.taskId;
    ActivityMediaBrowser activityMediaBrowser = this.browser;
    switch (i) {
      case 0:
        // Runs after an entry was deleted; if the list is gone or the activity is destroyed, only
        // the deleting flag is cleared.
        if (activityMediaBrowser.entries != null && !activityMediaBrowser.destroyed) {
          int i2 = 0;
          // Finds the removed item by a case-insensitive path match. i2 keeps its old index, or
          // becomes -1 when nothing matches or selectedPath is null.
          while (true) {
            if (i2 >= activityMediaBrowser.entries.size()) {
              i2 = -1;
              break;
            } else if (activityMediaBrowser.selectedPath != null && activityMediaBrowser.selectedPath.equalsIgnoreCase(((MediaEntry) activityMediaBrowser.entries.get(i2)).path)) {
              activityMediaBrowser.entries.remove(i2);
              break;
            } else {
              i2++;
            }
          }
          // An emptied list ends the deletion and shows the empty state instead of selecting a
          // neighbour.
          if (activityMediaBrowser.entries.isEmpty()) {
            activityMediaBrowser.deleting = false;
            activityMediaBrowser.showEmptyState();
            return;
          }
          // Selects the entry before the removed one, kept within the list. Deleting index 2 of
          // [a,b,c,d] leaves [a,b,d] and selects 1 (b); deleting index 0, or finding no match,
          // selects 0.
          int min = Math.min(i2 <= 0 ? 0 : i2 - 1, activityMediaBrowser.entries.size() - 1);
          activityMediaBrowser.currentIndex = min;
          activityMediaBrowser.selectedPath = ((MediaEntry) activityMediaBrowser.entries.get(min)).path;
          activityMediaBrowser.displayEntries(min, activityMediaBrowser.entries, false);
          activityMediaBrowser.fadeInView((LinearLayout) activityMediaBrowser.binding.contentGroup);
          activityMediaBrowser.fadeInView((ImageView) activityMediaBrowser.binding.iconView);
          if (activityMediaBrowser.isVideo) {
            activityMediaBrowser.fadeInView(activityMediaBrowser.overlayGroup);
          }
          activityMediaBrowser.inProgress = true;
          activityMediaBrowser.deleting = false;
          return;
        }
        activityMediaBrowser.deleting = false;
        return;
      case 1:
        int i3 = ActivityMediaBrowser.FLAG_NONE;
        activityMediaBrowser.showLoadingDialog((String) null, true);
        // The executor's Future is kept in pendingTask; TaskRunnable gets mode 3 and the selected
        // path.
        activityMediaBrowser.pendingTask = ((ExecutorService) activityMediaBrowser.executorProvider.getValue()).submit(new TaskRunnable(activityMediaBrowser, 3, activityMediaBrowser.selectedPath));
        return;
      case 2:
        if (!activityMediaBrowser.destroyed) {
          ArrayList arrayList = activityMediaBrowser.entries;
          // With nothing to show, loading is cleared and the empty state is shown. When loading is
          // already true the call does nothing, so repeated posts start only one load.
          if (arrayList == null || arrayList.isEmpty()) {
            activityMediaBrowser.loading = false;
            activityMediaBrowser.showEmptyState();
            return;
          } else if (!activityMediaBrowser.loading) {
            activityMediaBrowser.loading = true;
            // An existing pager only needs a refresh. Otherwise the preview image zooms from the
            // ratio of screen width to item width down to normal size.
            if (activityMediaBrowser.pager != null) {
              activityMediaBrowser.refreshView(false);
              return;
            } else {
              activityMediaBrowser.showLoadingDialog((String) null, false);
              float scale = activityMediaBrowser.screenWidth / activityMediaBrowser.itemWidth;
              long j = 200;
              int i4 = 25;
              // Once launched is set, both durations are 0, so the preview appears at once instead
              // of over 200 and 25 ms.
              if (activityMediaBrowser.launched) {
                j = 0;
                i4 = 0;
              }
              AnimationSet animationSet = new AnimationSet(false);
              AnimationSet animationSet2 = animationSet;
              // Pivot type 1 (relative to self) at 0.5 scales around the image centre. The set is
              // built with false, so each child keeps its own interpolator.
              ScaleAnimation scaleAnimation = new ScaleAnimation(scale, 1.0f, scale, 1.0f, 1, 0.5f, 1, 0.5f);
              ScaleAnimation scaleAnimation2 = scaleAnimation;
              scaleAnimation.setDuration(j);
              scaleAnimation2.setInterpolator(new AccelerateDecelerateInterpolator());
              animationSet2.addAnimation(scaleAnimation2);
              AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
              AlphaAnimation alphaAnimation2 = alphaAnimation;
              alphaAnimation.setDuration((long) i4);
              animationSet2.addAnimation(alphaAnimation2);
              animationSet2.setAnimationListener(new BrowserAnimationListener(activityMediaBrowser, 0));
              ((RelativeLayout) activityMediaBrowser.binding.overlayLayout).setVisibility(0);
              activityMediaBrowser.previewImage.setVisibility(0);
              activityMediaBrowser.previewImage.startAnimation(animationSet2);
              return;
            }
          } else {
            return;
          }
        } else {
          return;
        }
      case 3:
        int i5 = ActivityMediaBrowser.FLAG_NONE;
        // Resets the folder before asking for permission again.
        activityMediaBrowser.resetFolder();
        activityMediaBrowser.showPermissionDialog();
        return;
      case 4:
        int i6 = ActivityMediaBrowser.FLAG_NONE;
        BackupManager binding = BackupManager.inflateBinding(activityMediaBrowser.getLayoutInflater());
        // Builds the tip text with the warning message inserted, then highlights the tip title
        // inside it in the theme's primary colour, passing a fixed colour as the fallback.
        String str = activityMediaBrowser.getString(R.string.lec_screenshot_hide_duration_timer_desc, activityMediaBrowser.getString(R.string.lec_bypass_system_warning_message));
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(ButtonMasterUtils.highlightText(ThemeColors.resolveColor(activityMediaBrowser, R.attr.colorPrimary, -16776961), str, activityMediaBrowser.getString(R.string.lec_screenshot_hide_duration_timer_title)));
        ((TextView) binding.messageText).setText(spannableStringBuilder);
        ((RelativeLayout) binding.container).setVisibility(0);
        ((AppCompatImageView) binding.imageView).setImageResource(R.drawable.tip_screenshot_duration_timer);
        ((TextView) binding.optionText).setText(R.string.lec_not_show_msg_next_time);
        ((MySwitchButton) binding.actionButton).setChecked(false);
        ((RelativeLayout) binding.checkBox).setOnClickListener(new ClickListenerAdapter(8, binding));
        // The dialog cannot be dismissed by back or outside taps. Close stores
        // ScreenshotTipEnabled as the opposite of the switch, so switching it on turns the tip
        // off; the other button goes to settings through MultiActionHandler mode 6.
        AlertDialogFragment alertDialogFragment = new AlertDialogFragment();
        alertDialogFragment.setCancelable(false);
        alertDialogFragment.setPositiveButton(R.string.lec_nv_button_close, () -> AppGlobals.prefs.store.putBoolean("ScreenshotTipEnabled", !((MySwitchButton) binding.actionButton).isChecked()));
        alertDialogFragment.setNegativeButton(R.string.lec_nv_button_go_to_settings, new MultiActionHandler(activityMediaBrowser, 6, binding), true);
        alertDialogFragment.setTitleResId(R.string.lec_title_screenshot);
        alertDialogFragment.iconResId = R.drawable.ic_help_24;
        alertDialogFragment.customView = (ScrollView) binding.rootView;
        alertDialogFragment.showNow(activityMediaBrowser.getSupportFragmentManager(), "Duration timer tips dlg");
        return;
      default:
        int i7 = ActivityMediaBrowser.FLAG_NONE;
        activityMediaBrowser.postUpdate();
        return;
    }
  }
}
