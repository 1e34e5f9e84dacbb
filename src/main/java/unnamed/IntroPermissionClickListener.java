package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.obvania.buttonmaster.ui.ActivityCustomCenterScreenToast;

/** The intro permission slide's rows: action 0 the overlay permission, 1 starting UI in the background. */
public final class IntroPermissionClickListener implements View.OnClickListener {
    public final FragmentHost fragmentHost;
    public final int action;

    public IntroPermissionClickListener(FragmentHost fragmentHost, int action) {
        this.fragmentHost = fragmentHost;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        Context context = fragmentHost.getContext();
        if (context == null) {
            return;
        }
        // As for the battery row: on its return the slide scrolls on once all is granted.
        fragmentHost.resumeScrollPending = true;
        ValueAnimator pulseAnimator = fragmentHost.pulseAnimator;
        if (pulseAnimator != null) {
            pulseAnimator.end();
        }
        if (action == 0) {
            Intent intent = AccessibilityUtils.getOverlayIntent(context);
            if (intent != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            }
        } else {
            ActivityCustomCenterScreenToast.show(context, 10);
            AccessibilityUtils.openGuidedPermissionPage(context);
        }
    }
}
