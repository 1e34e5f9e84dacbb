package unnamed;

/** The app's LocalBroadcastManager under another name the code uses (see LocalBroadcaster). */
public final class LocalBroadcastHelper extends LocalBroadcaster {
    LocalBroadcastHelper(android.content.Context context) {
        super(context);
    }
}
