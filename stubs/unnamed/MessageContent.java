package unnamed;

import com.google.firebase.inappmessaging.model.MessageType;

/**
 * Compile-only shape of Firebase In-App Messaging's message base (model.InAppMessage; the library
 * is not on the class path): a message of one kind, which the renderers cast to their own content.
 * Its first constructor argument is the campaign's metadata, which no user reads. Nothing
 * constructs it; the constructor throws UnsupportedOperationException.
 */
public abstract class MessageContent {
    public MessageType messageType;

    public MessageContent(Object campaignMetadata, MessageType messageType) {
        throw new UnsupportedOperationException();
    }
}
