/*
 * Implements PlaceholderContract while declaring no members of its own.
 */
package unnamed;

public final class EmptyPlaceholder implements PlaceholderContract {}
