package unnamed;

import java.util.Collections;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import com.google.android.datatransport.Priority;

/**
 * Supplier whose get result depends on makder, creating a new object on each call. With makder 0
 * it returns a wrapper around a new single-thread executor. Any other value builds a
 * PriorityScheduler from a map of Priority to QuotaPolicy. DEFAULT gets delta 30000, HIGHEST gets
 * 1000, and VERY_LOW gets 86400000 with the DEVICE_IDLE flag, each with maxAllowedDelay 86400000.
 */
public final class SchedulerFactory implements com.google.common.base.Supplier {
    public final int makder;

    public SchedulerFactory(int m) {
        makder = m;
    }

    @Override
    public Object get() {
        switch (this.makder) {
            case 0: {
                return new ExecutorWrapper(1, Executors.newSingleThreadExecutor());
            }

            default: {
            }
        }    
            
        // quotaStorage is created before the policies and passed to the scheduler at the end.
        RateLimits quotaStorage = new RateLimits(5);

        HashMap<Priority, QuotaPolicy> map = new HashMap<>();

        // DEFAULT and HIGHEST share this empty flag set; VERY_LOW later gets its own set.
        Set<ConstraintFlag> set = Collections.emptySet();

        PriorityScheduler scheduler;

        if (set == null) {
            Errors.report("Null flags");
            scheduler = null;
        } else {
            // Each put keys one Priority constant, so a duplicate key would overwrite an earlier
            // policy and shrink the key count checked below.
            QuotaPolicy policy = new QuotaPolicy(30000L, 86400000L, set);
            map.put(Priority.DEFAULT, policy);
            if (set == null) {
                Errors.report("Null flags");
                scheduler = null;
            } else {
                policy = new QuotaPolicy(1000L, 86400000L, set);
                map.put(Priority.HIGHEST, policy);
                if (set == null) {
                    Errors.report("Null flags");
                    scheduler = null;
                } else {
                    // An unmodifiable set holding only DEVICE_IDLE is attached to VERY_LOW alone.
                    set = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(ConstraintFlag.DEVICE_IDLE)));
                    if (set == null) {
                        Errors.report("Null flags");
                        scheduler = null;
                    } else {
                        policy = new QuotaPolicy(86400000L, 86400000L, set);
                        map.put(Priority.VERY_LOW, policy);

                        // The three entries must cover every Priority constant; the key count is
                        // compared with Priority.values().length.
                        if (map.keySet().size() >= Priority.values().length) {
                            new HashMap<>();
                            scheduler = new PriorityScheduler(quotaStorage, map);
                        } else {
                            scheduler = null;
                            // With a priority left unconfigured, CoroutineErrors.fail receives the
                            // message and no scheduler is built.
                            CoroutineErrors.fail("Not all priorities have been configured");
                        }
                    }
                }
            }
        }
        
        return scheduler;
    }

    // Shapes of what this copy of DataTransport's scheduling module names (its executor wrapper,
    // clock and per-priority scheduler config are private to the library); Priority is the real
    // one. Nothing calls get(); a member with no real counterpart answers
    // UnsupportedOperationException.
    /** Runs every task on the wrapped executor. */
    public static final class ExecutorWrapper implements Executor {
        /**
         * Every execute call is handed to this executor unchanged.
         */
        public final Executor delegate;

        public ExecutorWrapper(int kind, Executor delegate) {
            this.delegate = delegate;
        }

        @Override
        public void execute(Runnable command) {
            delegate.execute(command);
        }
    }

    public enum ConstraintFlag {
        DEVICE_IDLE
    }

    public static final class RateLimits {
        public RateLimits(int kind) {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * Plain holder of a delta, a maximum allowed delay and the constraint flags for one priority.
     */
    public static final class QuotaPolicy {
        public final long delta;
        public final long maxAllowedDelay;
        public final Set<ConstraintFlag> flags;

        public QuotaPolicy(long delta, long maxAllowedDelay, Set<ConstraintFlag> flags) {
            this.delta = delta;
            this.maxAllowedDelay = maxAllowedDelay;
            this.flags = flags;
        }
    }

    public static final class PriorityScheduler {
        public PriorityScheduler(RateLimits clock, HashMap<Priority, QuotaPolicy> policies) {
            throw new UnsupportedOperationException();
        }
    }
}
