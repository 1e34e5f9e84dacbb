package unnamed;

import java.lang.ref.WeakReference;

public final class WeakCallbackHolder extends HolderBase {

    public final WeakReference viewRef;

    public WeakCallbackHolder(vg0 vt) {
        this.viewRef = new WeakReference(vt);
    }

}
