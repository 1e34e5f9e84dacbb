package unnamed;

import java.lang.ref.WeakReference;

public final class WeakCallbackHolder extends HolderBase {

    public final WeakReference viewRef;

    public WeakCallbackHolder(vg0 vt) {
        this.viewRef = new WeakReference(vt);
    }

    // Compile-only shape: the callback the holder references weakly (a library internal under its short name);
    // nothing constructs this holder here.
    public interface vg0 {
    }
}
