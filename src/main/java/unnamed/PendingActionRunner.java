package unnamed;

import android.content.Context;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;
import java.util.concurrent.Executors;

/**
 * After a code was redeemed in the store, asks for an immediate premium-state check (skipped while
 * one is running).
 */
public final class PendingActionRunner {
    private PendingActionRunner() {
    }

    public static void run(Context context) {
        WorkManager workManager = WorkManager.getInstance(context.getApplicationContext());
        ListenableFuture<List<WorkInfo>> future = workManager.getWorkInfosForUniqueWork("PREMIUM_STATE_IMMEDIATE_CHECK_V1");
        future.addListener(new DispatchRunnable3(future, 16, workManager), Executors.newSingleThreadExecutor());
    }
}
