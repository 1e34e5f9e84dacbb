package unnamed;

import com.google.firebase.inappmessaging.model.MessageType;

/**
 * Adds no state or behaviour; content and message type go straight to MessageContent.
 */
public final class InAppMessageWrapper extends MessageContent {
    public InAppMessageWrapper(DisplayMetadata content, MessageType messageType) {
        super(content, messageType);
    }
}
