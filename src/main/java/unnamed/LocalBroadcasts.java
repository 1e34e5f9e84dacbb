package unnamed;

/** The app's LocalBroadcastManager under another name the code uses (see LocalBroadcaster). */
public final class LocalBroadcasts extends LocalBroadcaster {
    LocalBroadcasts(android.content.Context context) {
        super(context);
    }
}
