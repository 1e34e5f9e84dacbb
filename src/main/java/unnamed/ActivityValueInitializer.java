package unnamed;

import kotlin.jvm.functions.Function0;

/** Lazy value of a LicensedBaseActivity: its application context, read on first use. */
public final class ActivityValueInitializer implements Function0<Object> {
    public final int kind;
    public final LicensedBaseActivity activity;

    public ActivityValueInitializer(int kind, LicensedBaseActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        return activity.getApplicationContext();
    }
}
