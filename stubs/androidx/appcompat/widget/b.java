package androidx.appcompat.widget;

/**
 * Compile-only shape: the shrunk name of appcompat's ActionMenuPresenter in the app's shrunk copy of
 * appcompat, which ToolbarDecorHelper (the copy of its toolbar wrapper) names by that name for its
 * menu presenter field. The served appcompat keeps the full names; nothing constructs this.
 */
public final class b {
    private b() {
    }
}
