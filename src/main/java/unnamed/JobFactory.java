package unnamed;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/** kotlinx.coroutines' Job() under the name the code uses: a new job with no parent. */
public final class JobFactory {
    public static Job newJob() {
        return JobKt.Job(null);
    }
}
