package unnamed;

/** The app's LocalBroadcastManager under another name the code uses (see LocalBroadcaster). */
public final class BroadcastDispatcher extends LocalBroadcaster {
    BroadcastDispatcher(android.content.Context context) {
        super(context);
    }
}
