package com.google.firebase.inappmessaging.model;

/**
 * Compile-only shape of Firebase In-App Messaging's message kinds (its model.MessageType enum;
 * the library is not on the class path). The unnamed copies of its display renderers compare a
 * message's kind with the two constants they handle.
 */
public enum MessageType {
    MODAL,
    BANNER
}
