/*
 * A value object that pairs the source load states with optional mediator load states, with
 * equals, hashCode and toString that agree with each other.
 */
package unnamed;

public final class LoadStateUpdate extends MenuAction {
    public final LoadStates mediatorLoadStates;
    public final LoadStates sourceLoadStates;

    public LoadStateUpdate(LoadStates loadStates, LoadStates loadStates2) {
        this.sourceLoadStates = loadStates;
        this.mediatorLoadStates = loadStates2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof LoadStateUpdate)) {
                return false;
            }
            LoadStateUpdate loadStateUpdate = (LoadStateUpdate) obj;
            // sourceLoadStates is used without a null check, so it must not be null; the mediator
            // may be null on either side and is compared null-safely.
            if (!this.sourceLoadStates.equals(loadStateUpdate.sourceLoadStates) || !NullChecks.areEqual(this.mediatorLoadStates, loadStateUpdate.mediatorLoadStates)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Standard multiply-by-31 hash; a null mediator adds 0, so a source hash of 2 and no
        // mediator gives 62.
        int hashCode = this.sourceLoadStates.hashCode() * 31;
        LoadStates loadStates = this.mediatorLoadStates;
        return hashCode + (loadStates == null ? 0 : loadStates.hashCode());
    }

    @Override
    public final String toString() {
        String str = "PageEvent.LoadStateUpdate (\n   sourceLoadStates: " + this.sourceLoadStates + "\n";
        LoadStates loadStates = this.mediatorLoadStates;
        // The mediator line appears only when mediator states are present.
        if (loadStates != null) {
            str = str + "   mediatorLoadStates: " + loadStates + '\n';
        }
        return HtmlFormatter.trimIndent(str + ")");
    }
}
