package unnamed;

/**
 * Runs a licence check's answer on the main thread: 1 (licensed) shows the screen's content;
 * anything else keeps it hidden and shows the licence error dialog for that reason.
 */
public final class LicenseResponseTask implements Runnable {
    public final int reason;
    public final int kind;
    public final LicenseManager manager;

    public LicenseResponseTask(int reason, int kind, LicenseManager manager) {
        this.reason = reason;
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public void run() {
        ActivityCallback callback = manager.callback;
        if (callback == null || !(callback.value instanceof LicensedBaseActivity)) {
            return;
        }
        LicensedBaseActivity activity = (LicensedBaseActivity) callback.value;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        activity.showLoadingDialog(null, false);
        activity.licensed = reason == 1;
        activity.onLicenseStatus(activity.licensed);
        if (!activity.licensed) {
            manager.showErrorDialog(activity, reason);
        }
    }
}
