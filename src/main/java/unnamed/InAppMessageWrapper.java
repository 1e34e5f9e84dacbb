package unnamed;

import com.google.firebase.inappmessaging.model.MessageType;

/**
 * Adds no state or behaviour; content and message type go straight to MessageContent.
 */
public final class InAppMessageWrapper extends MessageContent {
    public InAppMessageWrapper(DisplayMetadata content, MessageType messageType) {
        super(content, messageType);
    }

    // Compile-only shape: Firebase In-App Messaging's campaign metadata (model.CampaignMetadata), not
    // on the class path; nothing constructs it.
    public static final class DisplayMetadata {
    }
}
