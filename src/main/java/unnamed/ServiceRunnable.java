/*
 * A posted step of the background service, chosen by kind. Every kind other than 0 and 2 locks the
 * screen, not only kind 1.
 */
package unnamed;

import com.obvania.buttonmaster.service.ServiceBackground;

/** The background service's lock steps: 0 starts the feedback, 1 locks, 2 ends the sound and locks. */
public final class ServiceRunnable implements Runnable {
    public final ServiceBackground service;
    public final int kind;

    public ServiceRunnable(ServiceBackground service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                service.startFeedback();
                return;
            case 2:
                // Without a sound player, kind 2 still locks.
                if (service.soundPlayer != null) {
                    service.soundPlayer.stop();
                }
                service.lockScreen();
                return;
            default:
                service.lockScreen();
        }
    }
}
