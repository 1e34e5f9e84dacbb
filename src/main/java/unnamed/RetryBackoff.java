package unnamed;

public final class RetryBackoff {
   public final MeasurementHost clock;
   public int attempts;
   public long nextRetryTime;

   public RetryBackoff(MeasurementHost clock) {
      this.clock = clock;
      // Starting at 1 makes the first delay the unshifted initial delay.
      this.attempts = 1;
      this.nextRetryTime = this.computeNextRetry();
   }

   // Doubles the initial delay per extra attempt, capped at the maximum delay.
   public final long computeNextRetry() {
      MeasurementHost host = this.clock;
      InstanceChecks.checkNotNull(host);
      long delay = AnalyticsFlags.INITIAL_DELAY.get(null);
      long maxDelay = AnalyticsFlags.MAX_DELAY.get(null);

      // With an initial delay of 1000, a maximum of 60000 and 4 attempts: 1000, 2000, 4000, 8000.
      // The loop stops shifting once the maximum is reached.
      for(int attempt = 1; attempt < this.attempts; ++attempt) {
         delay <<= 1;
         if(delay >= maxDelay) {
            break;
         }
      }

      host.clock().getClass();
      long now = System.currentTimeMillis();
      // The result is an absolute wall-clock time, not a duration.
      return Math.min(delay, maxDelay) + now;
   }

   // Compile-only shape: the measurement SDK's null check (obfuscated inside it). Nothing constructs this backoff here.
   public abstract static class InstanceChecks {
      static void checkNotNull(Object value) {
         throw new UnsupportedOperationException();
      }
   }
}
