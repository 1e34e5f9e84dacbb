/*
 * Finishes a hide animation on a FloatingBallController: cancellation only reapplies the window
 * layout and refreshes the notification, while a normal end hides the control view, stops its
 * clock, auto-hide message and icon updates, and posts message 13 and a hidden notification after
 * delaySeconds.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

public final class HideAnimatorListener implements Animator.AnimatorListener {
    public final FloatingBallController this$0;
    /**
     * Seconds, multiplied by 1000 for both the handler message and the notification, so 5 gives
     * 5000 ms.
     */
    public final long delaySeconds;

    public HideAnimatorListener(FloatingBallController controller, long j) {
        this.this$0 = controller;
        this.delaySeconds = j;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        this.this$0.updateWindowLayout(this.this$0.controlRoot, this.this$0.windowParams);
        this.this$0.updateNotification(false);
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        View cancelView = this.this$0.controlRoot;
        // Without a control view nothing is hidden, paused or rescheduled.
        if (cancelView == null) {
            return;
        }
        this.this$0.updateWindowLayout(cancelView, this.this$0.windowParams);
        cancelView.setVisibility(4);
        this.this$0.hideClock();
        this.this$0.cancelAutoHideMessage();
        this.this$0.cancelIconUpdate();
        this.this$0.recordingPaused = true;
        this.this$0.releaseHold(true);
        if (this.this$0.handler != null) {
            // Removing first leaves at most one pending message 13.
            this.this$0.handler.removeMessages(13);
            this.this$0.handler.sendEmptyMessageDelayed(13, this.delaySeconds * 1000);
        }
        FloatingBallController controller = this.this$0;
        long j = this.delaySeconds;
        FloatingBallController.showHiddenNotification(j * 1000, controller.notificationTarget, true);
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }

    @Override
    public final void onAnimationStart(Animator animation) {
    }
}
