package unnamed;

/** The app's LocalBroadcastManager under another name the code uses (see LocalBroadcaster). */
public final class ReceiverManager extends LocalBroadcaster {
    ReceiverManager(android.content.Context context) {
        super(context);
    }
}
