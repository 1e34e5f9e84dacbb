/*
 * Scheduled task acting on a service client. Mode 0 disconnects from the service after inactivity,
 * but only if the client is still connected. Any other mode only logs a warning that tasks have
 * been queued too long.
 */
package unnamed;

public final class ServiceIdleTask
extends ScheduledTask {
    public final int mode;
    public final ServiceClient owner;

    /**
     * analyticsService goes to the ScheduledTask base; mode picks the branch run takes.
     */
    public ServiceIdleTask(ServiceClient owner, AnalyticsService analyticsService, int mode) {
        super(analyticsService);
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        ServiceClient owner = this.owner;
        switch (mode) {
            case 0: {
                // Thread check comes before the connection test, and the disconnect is skipped
                // when already disconnected.
                owner.checkThread();
                if (owner.isConnected()) {
                    owner.logger().debugLog.log("Inactivity, disconnecting from the service");
                    owner.disconnect();
                }
                return;
            }
            default: {
                owner.logger().warnLog.log("Tasks have been queued for a long time");
                return;
            }
        }
    }
}
