package unnamed;

import java.lang.reflect.Method;
import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * Holds the public setRemoveOnCancelPolicy(boolean) method of ScheduledThreadPoolExecutor, looked
 * up once at class load. The field is null when the lookup throws, so callers must check for null
 * before invoking it.
 */
public abstract class ScheduledExecutorCompat
{
    public static final Method removeOnCancelPolicyMethod;
    
    static {
        Method method;
        try {
            method = ScheduledThreadPoolExecutor.class.getMethod("setRemoveOnCancelPolicy", Boolean.TYPE);
        }
        catch (Throwable t) {
            method = null;
        }
        removeOnCancelPolicyMethod = method;
    }
}
