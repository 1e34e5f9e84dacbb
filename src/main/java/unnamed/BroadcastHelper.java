package unnamed;

/** The app's LocalBroadcastManager under another name the code uses (see LocalBroadcaster). */
public final class BroadcastHelper extends LocalBroadcaster {
    BroadcastHelper(android.content.Context context) {
        super(context);
    }
}
