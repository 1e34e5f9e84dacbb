/*
 * Value class for one execution report: its threads, exception, app-exit info, signal and
 * binaries, with equals, hashCode and toString derived from all five fields. Threads, exception
 * and app-exit info may be null, and null is treated as a value in comparisons and hashing. Signal
 * and binaries are compared and hashed with no null checks, so both must be non-null.
 */
package unnamed;

import java.util.List;

public final class Execution extends ExecutionReport {
    public final List binaries;
    public final AppExitInfoReport appExitInfo;
    public final SignalReport signal;
    public final List threads;
    public final ExceptionReport exception;

    /**
     * The parameters come in the order threads, exception, app-exit info, signal, binaries. This
     * differs from the order the fields are declared in.
     */
    public Execution(List list, ExceptionReportImpl exceptionReport, AppExitInfoReport appExitInfoReport, SignalReport signalReport, List list2) {
        this.threads = list;
        this.exception = exceptionReport;
        this.appExitInfo = appExitInfoReport;
        this.signal = signalReport;
        this.binaries = list2;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ExecutionReport) {
            ExecutionReport report = (ExecutionReport) obj;
            List list = this.threads;
            // The nullable fields are compared null-safely: two nulls are equal, and null never
            // equals a non-null value.
            if (list == null ? ((Execution) report).threads == null : list.equals(((Execution) report).threads)) {
                ExceptionReport exceptionReport = this.exception;
                if (exceptionReport == null ? ((Execution) report).exception == null : exceptionReport.equals(((Execution) report).exception)) {
                    AppExitInfoReport exitInfo = this.appExitInfo;
                    if (exitInfo == null ? ((Execution) report).appExitInfo == null : exitInfo.equals(((Execution) report).appExitInfo)) {
                        Execution execution = (Execution) report;
                        // signal and binaries are dereferenced directly, so a null in either of
                        // them throws NullPointerException here.
                        if (this.signal.equals(execution.signal) && this.binaries.equals(execution.binaries)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    public final int hashCode() {
        List list = this.threads;
        // The hash starts from 1000003. For each field in turn it XORs in that field's hash, with
        // 0 for null, and then multiplies by 1000003. The product wraps in int arithmetic. The
        // field order here must match the order equals compares.
        int hashCode = ((list == null ? 0 : list.hashCode()) ^ 1000003) * 1000003;
        ExceptionReport exceptionReport = this.exception;
        int hashCode2 = (hashCode ^ (exceptionReport == null ? 0 : exceptionReport.hashCode())) * 1000003;
        AppExitInfoReport exitInfo = this.appExitInfo;
        return ((((hashCode2 ^ (exitInfo != null ? exitInfo.hashCode() : 0)) * 1000003) ^ this.signal.hashCode()) * 1000003) ^ this.binaries.hashCode();
    }

    public final String toString() {
        // Lists all five fields in the form Execution{threads=..., exception=..., appExitInfo=...,
        // signal=..., binaries=...}.
        return "Execution{threads=" + this.threads + ", exception=" + this.exception + ", appExitInfo=" + this.appExitInfo + ", signal=" + this.signal + ", binaries=" + this.binaries + "}";
    }

    // Compile-only shapes: Crashlytics' report model for the app-exit info, the signal and the exception (AutoValue
    // classes of its report) under made-up names; nothing builds an Execution here.
    public abstract static class AppExitInfoReport {
    }

    public abstract static class SignalReport {
    }

    public abstract static class ExceptionReport {
    }

    public abstract static class ExceptionReportImpl extends ExceptionReport {
    }
}
