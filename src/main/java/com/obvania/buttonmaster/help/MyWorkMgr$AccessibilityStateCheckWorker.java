package com.obvania.buttonmaster.help;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import java.util.Timer;

import unnamed.ResultFuture;
import unnamed.ErrorHelper;
import unnamed.AccessibilityCheckTask;
import unnamed.PendingFuture;
import unnamed.CameraRequestCallback;
import unnamed.CompleterFuture;

/**
 * Worker that runs AccessibilityCheckTask once, after a delay, for the service and feature named
 * in its input data.
 */
public class MyWorkMgr$AccessibilityStateCheckWorker extends ListenableWorker {
    public final Timer timer = new Timer();
    public final String serviceName;
    public final String featureName;

    public MyWorkMgr$AccessibilityStateCheckWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
        // Null when the input data lacks the "service" or "featureName" key.
        this.serviceName = workerParameters.getInputData().getString("service");
        this.featureName = workerParameters.getInputData().getString("featureName");
    }

    @Override
    public final void onStopped() {
        super.onStopped();
        // Cancelling stops a pending check from running after the work is stopped. A cancelled
        // Timer cannot be scheduled again.
        timer.cancel();
    }

    @Override
    public final ResultFuture startWork() {
        // The returned future completes only through this completer, which AccessibilityCheckTask
        // receives.
        CameraRequestCallback completer = new CameraRequestCallback();
        completer.cancellationFuture = new PendingFuture();
        CompleterFuture future = new CompleterFuture(completer);
        completer.future = future;
        completer.tag = ErrorHelper.class;
        try {
            // Checks the accessibility state after a 5 second delay.
            timer.schedule(new AccessibilityCheckTask(this, completer), 5000L);
            completer.tag = Boolean.TRUE;
            return future;
        } catch (Exception exception) {
            // Timer.schedule throws IllegalStateException if the timer was already cancelled. Here
            // that fails the future instead of propagating.
            future.setException(exception);
            return future;
        }
    }
}
