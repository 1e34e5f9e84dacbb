package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class UndoManager {
    public xu3 undoStack;
    public xu3 redoStack;
    public int storedCharacters;
    public Long lastSnapshot;
    public boolean forceNextSnapshot;

    public final void makeSnapshot(fc6 value) {
        wv currentText = value.a;
        this.forceNextSnapshot = false;

        xu3 head = this.undoStack;
        fc6 headValue = head != null ? (fc6) head.W : null;
        // Pushing a value equal to the newest entry is a no-op.
        if (value.equals(headValue)) return;

        String valText = currentText.V;
        xu3 headNode = this.undoStack;
        String headText = headNode != null ? ((fc6) headNode.W).a.V : null;

        // Same text with a different value replaces the newest entry, adding no history.
        if (Intrinsics.areEqual(valText, headText)) {
            // Same text as the newest entry: replace its value in place
            if (headNode == null) {
                return;
            }
            headNode.W = value;
            return;
        }

        // New entries go at the head; the redo side is cleared.
        this.undoStack = new xu3(19, headNode, value, false);

        this.redoStack = null;
        // With 60000 characters stored, another 50000-character text makes 110000 and trims one
        // entry.
        int newLen = this.storedCharacters + currentText.V.length();
        this.storedCharacters = newLen;
        if (newLen <= 100000) return;

        // Over the stored-character limit: drop the oldest entry
        xu3 headNodeTmp = this.undoStack;
        xu3 headNext = headNodeTmp != null ? (xu3) headNodeTmp.V : null;
        // A single entry is never trimmed, whatever its size.
        if (headNext == null) {
             return ;
        }

        xu3 curr = this.undoStack;
         // Stops at the second-to-last node so unlinking its successor drops the oldest entry.
         while (true) {
             if (curr == null) {
                 return ;
             }
             xu3 next = (xu3) curr.V;
             if (next == null) break;
             xu3 nnext = (xu3) next.V;
             if (nnext == null) break;
             curr = (xu3) curr.V;
         }

         if (curr == null) {
             return;
         }

         curr.V = null;
    }

    // Compile-only shapes: Compose foundation's text undo history as the app's shrunk copy names it:
    // its list node (kind 19 of a multi-purpose class: the next node V and the entry W), the text
    // field value it stores (fc6, whose text is a) and that text (wv, an AnnotatedString with text V);
    // nothing constructs this undo manager.
    public static final class xu3 {
        public Object V;
        public Object W;

        public xu3(int kind, Object next, Object value, boolean flag) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class fc6 {
        public wv a;
    }

    public static final class wv {
        public String V;
    }
}
