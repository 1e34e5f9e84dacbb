package unnamed;

public final class SemanticsTraversal {
    public final int depth;

    public SemanticsTraversal(int i) {
        this.depth = i;
    }

    // traverseSemanticsTree(node, depth, visitor): copy of Compose's scroll-capture candidate search
    // (visitScrollCaptureCandidates, private in androidx.compose.ui.scrollcapture), never called
}
