package unnamed;

import android.view.KeyEvent;

import androidx.compose.ui.input.key.Key_androidKt;

/** A merged helper class (QuotaTracker also extends the name); keyIdOf is Compose's key of a key event (KeyEvent.key) as a long. */
public abstract class ByteSink {
    public static long keyIdOf(KeyEvent keyEvent) {
        return Key_androidKt.Key(keyEvent.getKeyCode());
    }

    /** Compile-only: the byte count hook that QuotaTracker (a never-constructed copy of gRPC's flow-control quota) overrides. */
    public abstract void addBytes(long byteCount);
}
