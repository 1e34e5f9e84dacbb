package unnamed;

import kotlinx.coroutines.CoroutineScope;

import android.content.ClipData;
import android.content.ClipboardManager;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

// Serves several callback interfaces; kind selects the behaviour for the wrapped instance.
public final class MultiActionHandler2
        implements PurchasesUpdatedListener, CancelListener2 {
    /**
     * Each method casts this to its own type, so the wrapped object must match the callback the
     * caller invokes.
     */
    public final Object instance;
    /**
     * Only methods with a switch read this; the others ignore it.
     */
    public final int kind;

    public MultiActionHandler2(int i, Object obj) {
        this.kind = i;
        this.instance = obj;
    }

    // kinds 27 and 0 (barcode failure overlay, camera frame analyzer): never constructed; AnalyzerAdapter and Analyzer do that work

    // menu-item navigation, in-app-messaging campaign consumers (kind 5, default), future transforms, an event
    // counter and the quick menu's insets listener: copies of library internals, never constructed

    // c(image): kind 0's camera frame analyzer, never constructed (AnalyzerAdapter does it)

    // d(), e(), f(), g(), h(), i(): copies of library internals (observer list, transport, Crashlytics rollouts), never constructed

    public void j() {
        switch (this.kind) {
            case 8:
                ((LicenseManager) this.instance).checkLicense();
                return;
            case 12:
                PermissionChecker permissionChecker = (PermissionChecker) this.instance;
                permissionChecker.host.requestPermissions((String[]) permissionChecker.permissions.toArray(new String[0]), permissionChecker.requestCode);
                return;
            default:
                // Copies the builder's current text with an empty clip label.
                StringBuilder sb = (StringBuilder) this.instance;
                ((ClipboardManager) ButtonMasterUtils.appContext.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("", sb.toString()));
                return;
        }
    }

    // k(): copy of InputConnectionCompat's commit-content listener, never constructed

    @Override
    public void onCancel() {
        // Kind 8 is the licence dialog's retry button.
        if (this.kind == 8) {
            j();
            return;
        }
        // Other kinds: a copy of a fragment-library internal callback, never handed to a dialog.
    }

    // onComplete (kinds 26, 28, default) and onFailure (kind 27): copies of library task listeners, never constructed

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List list) {
        PremiumBillingManager billingManager = (PremiumBillingManager) this.instance;
        Logger2.debug(PremiumBillingManager.TAG, "PurchasesUpdatedListener: code=" + billingResult.getResponseCode());
        int responseCode = billingResult.getResponseCode();
        // Code 0 is OK and 1 is user cancel; all other codes are logged as errors.
        if (responseCode == 0) {
            if (list == null) {
                Logger2.error(PremiumBillingManager.TAG, "PurchasesUpdatedListener: purchases is null");
                return;
            }
            Logger2.debug(PremiumBillingManager.TAG, "PurchasesUpdatedListener: OK, " + list.size() + " purchase(s)");
            // Only the caller that flips the flag from false to true starts processing; others
            // return.
            if (!billingManager.isConnected.compareAndSet(false, true)) {
                Logger2.warn(PremiumBillingManager.TAG, "PurchasesUpdatedListener: Already processing, skipping duplicate");
                return;
            }
            CoroutineScope scope = billingManager.managerScope;
            m28.c(scope, null, null, new CoroutineTaskLambda(billingManager, list, null, 2), 3);
        } else if (responseCode != 1) {
            Logger2.error(PremiumBillingManager.TAG, "PurchasesUpdatedListener: Error " + billingResult.getResponseCode() + " - " + billingResult.getDebugMessage());
        } else {
            Logger2.error(PremiumBillingManager.TAG, "PurchasesUpdatedListener: User cancelled");
        }
    }

    // r(): copy of a CallbackToFutureAdapter resolver, never constructed
}
