/*
 * Serves three roles depending on the constructor, and the type held in holder changes with the
 * role. The camera constructor sorts a startup exception into failureCount 2, 1 or 0, keeps the
 * exception or its cause in holder, and stores the milliseconds elapsed since startTime. As a Play
 * Billing state listener, holder is a PremiumBillingManager: a disconnect or a retryable setup
 * failure resets state and hands nextRetryTime and failureCount to reconnectLater, while a
 * successful setup starts at most one product fetch. As an HTTP rate limiter, holder is a
 * RetryConfig: recordResult raises failureCount and sets a wall-clock deadline that isRetryAllowed
 * checks.
 */
package unnamed;

import kotlin.collections.EmptyList;

import android.os.SystemClock;

import androidx.camera.core.CameraUnavailableException;
import androidx.camera.core.InitializationException;
import androidx.camera.core.impl.CameraValidator;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

import java.net.URL;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class BillingRetryListener implements BillingClientStateListener {

    /**
     * Counts consecutive failures in the rate-limiter role; in the camera role it is a class code
     * of 0, 1 or 2 picked from the exception type.
     */
    public int failureCount;

    public Object holder;

    /**
     * Holds an elapsed duration when set by the camera constructor, but an absolute
     * System.currentTimeMillis deadline when set by recordResult, so its meaning depends on which
     * path wrote it.
     */
    public long nextRetryTime;

    public BillingRetryListener(int failureCount, URL url, long nextRetryTime) {
        this.failureCount = failureCount;
        this.holder = url;
        this.nextRetryTime = nextRetryTime;
    }

    public BillingRetryListener(long startTime, Exception e) {
        // elapsedRealtime counts milliseconds since boot, so startTime must come from the same
        // clock; for example, a start of 10,000 and a current reading of 12,500 give 2,500.
        this.nextRetryTime = SystemClock.elapsedRealtime() - startTime;
        if (e instanceof CameraValidator.CameraIdListIncorrectException) {
            this.failureCount = 2;
            this.holder = e;
        } else if (e instanceof InitializationException) {
            // The wrapped cause is what gets classified; an InitializationException with no cause
            // is classified and stored as itself, so holder is not null on this path.
            Throwable cause = e.getCause();
            if (cause == null) {
                cause = e;
            }
            this.holder = cause;
            if (cause instanceof CameraUnavailableException) {
                this.failureCount = 2;
            } else if (cause instanceof IllegalArgumentException) {
                this.failureCount = 1;
            } else {
                this.failureCount = 0;
            }
        } else {
            this.failureCount = 0;
            this.holder = e;
        }
    }

    /**
     * Returns milliseconds. Statuses other than 429 and 500–599 get a flat 86,400,000 (one day);
     * the rest get 2^failureCount plus 0 to 999 of random jitter, capped at 1,800,000 (30
     * minutes). For example, failureCount 3 with status 503 gives 8 plus jitter, so 8 to 1,007.
     * holder must be a RetryConfig here.
     */
    public long computeDelay(int statusCode) {
        synchronized (this) {
            // Only rate limiting and server errors back off exponentially
            if (statusCode != 429 && (statusCode < 500 || statusCode >= 600)) {
                return 86400000L;
            }
            // 2^20 plus jitter stays under the cap, but from 21 failures on, 2^21 = 2,097,152
            // already exceeds 1,800,000, so the cap alone decides the result.
            double backoff = Math.pow(2.0D, (double) this.failureCount);
            ((RetryConfig) this.holder).getClass();
            long jitter = (long) (Math.random() * 1000.0D);
            return (long) Math.min(backoff + (double) jitter, 1800000.0D);
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        // holder must be the billing manager in this role, or the cast throws ClassCastException.
        PremiumBillingManager manager = (PremiumBillingManager) this.holder;
        MutableStateFlow connectionState = manager.connectionState;
        Boolean connected = Boolean.FALSE;
        // getClass() serves as a null check, throwing NullPointerException before setValue if the
        // flow is null.
        connectionState.getClass();
        connectionState.setValue(connected);
        // Drops the cached product details and offer tokens so that nothing from the lost
        // connection remains after reconnecting.
        manager.yearlyProductDetails = null;
        manager.yearlyOfferToken = null;
        manager.monthlyProductDetails = null;
        manager.monthlyOfferToken = null;
        manager.lifetimeProductDetails = null;
        manager.sponsorProductDetails = null;
        manager.couponProductDetails = null;
        Logger2.info(PremiumBillingManager.TAG, "onBillingServiceDisconnected: Will attempt to reconnect");
        // Reconnection uses this listener's stored delay and failure count; neither value is
        // updated here.
        PremiumBillingJobsKt.reconnectLater(manager, this.nextRetryTime, this.failureCount);
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        result.getClass();
        int responseCode = result.getResponseCode();
        String debugMessage = result.getDebugMessage();
        debugMessage.getClass();
        PremiumBillingManager manager = (PremiumBillingManager) this.holder;
        // Response code 0 is BillingClient's OK; every other code takes the failure path below.
        if (responseCode == 0) {
            MutableStateFlow connectionState = manager.connectionState;
            Boolean connected = Boolean.TRUE;
            connectionState.getClass();
            connectionState.setValue(connected);
            // isConnecting is cleared only here and after a non-retryable failure; on a retryable
            // failure it stays set while reconnectLater runs.
            manager.isConnecting.set(false);
            String tag = PremiumBillingManager.TAG;
            Logger2.info(tag, "BillingClient connected successfully");
            // isRetrying acts as a gate: a success that flips it from false to true starts the
            // fetch, and any success while it is already true only logs and returns.
            if (!manager.isRetrying.compareAndSet(false, true)) {
                Logger2.warn(tag, "onBillingSetupFinished: fetch already in progress, skipping");
                return;
            }
            PremiumBillingJobsKt.fetchAfterConnect(manager);
            return;
        }
        MutableStateFlow connectionState = manager.connectionState;
        Boolean connected = Boolean.FALSE;
        connectionState.getClass();
        connectionState.setValue(connected);
        Logger2.info(PremiumBillingManager.TAG, "BillingClient setup failed: " + responseCode + " - " + debugMessage);
        // Retryable codes schedule a reconnect and leave isConnecting set; other codes end the
        // attempt below.
        if (manager.isRetryableBillingError(responseCode)) {
            PremiumBillingJobsKt.reconnectLater(manager, this.nextRetryTime, this.failureCount);
            return;
        }
        manager.isConnecting.set(false);
        // tryEmit does not suspend, so this callback never waits on collectors.
        manager.premiumStateFlow.tryEmit(EmptyList.INSTANCE);
    }

    /**
     * With zero failures a request is always allowed; otherwise it is allowed only once the wall
     * clock passes nextRetryTime, so after a 500 ms delay set at time T, calls up to and including
     * T+500 are refused.
     */
    public boolean isRetryAllowed() {
        boolean allowed;
        synchronized (this) {
            allowed = true;
            if (this.failureCount != 0) {
                ((RetryConfig) this.holder).clock.getClass();
                allowed = System.currentTimeMillis() > this.nextRetryTime;
            }
        }

        return allowed;
    }

    public void resetFailures() {
        synchronized (this) {
            this.failureCount = 0;
        }
    }

    public void recordResult(int statusCode) {
        synchronized (this) {
            // 2xx, 401 and 404 reset the count; resetFailures re-enters the monitor this thread
            // already holds, which Java allows. Every other status counts as a failure.
            if (statusCode >= 200 && statusCode < 300 || statusCode == 401 || statusCode == 404) {
                resetFailures();
                return;
            }
            this.failureCount++;
            // The delay uses the count after it is incremented: from 0 failures, a 500 makes the
            // count 1 and the delay 2 plus jitter.
            long delay = computeDelay(statusCode);
            ((RetryConfig) this.holder).clock.getClass();
            this.nextRetryTime = System.currentTimeMillis() + delay;
        }
    }

    public BillingRetryListener() {}
}
