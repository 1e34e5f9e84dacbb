/*
 * Base controller holding one activity host under two fields, its own new EventBus, and a Handler
 * bound to the constructing thread's Looper, so it must be built on a thread that has one.
 */
package unnamed;

import android.os.Handler;

public abstract class HandlerBackedController extends BaseController {
    public final ActivityHost delegate;
    public final EventBus eventBus;
    public final Handler handler;
    public final ActivityHost owner;

    public HandlerBackedController(ActivityHost activityHost) {
        Handler handler = new Handler();
        this.owner = activityHost;
        this.delegate = activityHost;
        this.handler = handler;
        this.eventBus = new EventBus();
    }
}
