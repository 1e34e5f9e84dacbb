package com.obvania.buttonmaster.help;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import java.util.Timer;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import unnamed.AccessibilityCheckTask;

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
    public final ListenableFuture<Result> startWork() {
        // The returned future completes only through this completer, which AccessibilityCheckTask
        // receives. Timer.schedule throws IllegalStateException if the timer was already
        // cancelled; getFuture then fails the future instead of propagating.
        return CallbackToFutureAdapter.getFuture(completer -> {
            // Checks the accessibility state after a 5 second delay.
            timer.schedule(new AccessibilityCheckTask(this, completer), 5000L);
            return Boolean.TRUE;
        });
    }
}
