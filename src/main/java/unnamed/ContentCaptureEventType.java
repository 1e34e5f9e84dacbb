package unnamed;

/** The kind of a content capture event (ContentCaptureEvent): a view appears or disappears. */
public enum ContentCaptureEventType {
    VIEW_APPEAR,
    VIEW_DISAPPEAR
}
