package unnamed;

import android.content.Intent;

import com.obvania.buttonmaster.service.ServiceAppAccessibility;
import com.obvania.buttonmaster.ui.ActivityCustomDialog;

/**
 * Deferred work whose owner picks what runs. From the accessibility service: open the custom
 * dialog of the given type (2 is the split-screen tip) over the current app.
 */
public final class RetryRunnable implements Runnable {
    public final Object target;
    public final Object first;
    public final Object second;
    public final int third;

    public RetryRunnable(Object target, Object first, Object second, int third) {
        this.target = target;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void run() {
        if (target instanceof ServiceAppAccessibility) {
            ServiceAppAccessibility service = (ServiceAppAccessibility) target;
            Intent intent = ActivityCustomDialog.createIntent(service, (Integer) first, (String) second);
            service.startActivity(intent);
        }
    }
}
