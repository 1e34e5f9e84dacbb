package unnamed;

import android.graphics.Bitmap;

import java.security.MessageDigest;
import java.security.Provider;
import java.util.List;
import java.util.Locale;

/**
 * Compile-only shapes of the library interfaces that PlatformHelper (R8-merged small classes behind one name: Glide's
 * bitmap pool and LRU sizes, Compose's arrangement and locale list, Firebase components, Tink's cipher factory,
 * RxJava's error consumer, a gms success continuation and the rest) implements under its own names, and of the types
 * their methods take. PlatformHelper imports them; where a name is also one of the project's types (ResultContinuation,
 * NestedScrollHandler) the import points it at the copy's shape. Nothing calls them here.
 */
public final class PlatformHelperShapes {
    private PlatformHelperShapes() {
    }

    public interface ResourceFactory {
        Object create();
    }

    public interface ListUpdateHandler {
        int applyUpdate(UpdateTarget target, int position, Object payload, int count);
    }

    public interface UpdateTarget {
        void notifyItem(int position);
    }

    public interface LocaleListSource {
        LocaleListValue currentLocales();
    }

    public static final class LocaleListValue {
        public LocaleListValue(List locales) {
            throw new UnsupportedOperationException();
        }
    }

    public interface NestedScrollHandler {
        void dispatchScroll(DensityConverter density, int size, int[] values, Direction direction, int[] out);

        float getFlingFriction();
    }

    public interface BitmapRecycler {
        void trimMemory(int level);

        Bitmap getBitmap(int width, int height, Bitmap.Config config);

        void recycleBitmap(Bitmap bitmap);

        void clearMemory();

        Bitmap getReusableBitmap(int width, int height, Bitmap.Config config);
    }

    public interface ErrorHandler {
        void accept(Object error);
    }

    public interface CipherFactory {
        Object newCipher(String transformation, Provider provider);
    }

    public interface ComponentProvider {
        Object createComponent(ComponentSource source);
    }

    public interface ComponentSource {
        Object resolve(QualifiedKey key);

        Object provider(Class type);
    }

    public interface SubscriptionCallback {
        void onBitmapReleased(BitmapRecycler recycler, Bitmap bitmap);

        void reset();
    }

    public interface ResultContinuation {
        PendingTask afterResult(Object value);
    }

    public interface LocaleParser {
        Locale parseLocale(String tag);
    }

    public interface CloseAction {
        Object closeResource(Object resource);
    }

    public interface ItemFilter {
        boolean accepts(Object item);
    }

    public interface DigestWriter {
        void updateDigest(byte[] bytes, Object value, MessageDigest digest);
    }

    public interface SizeProvider {
        int weightOf(Object item);

        void release(Object item);
    }

    public interface ByteSlicer {
        byte[] slice(int offset, byte[] bytes, int length);

        Object fromBytes(byte[] bytes);

        byte[] toBytes(Object value);
    }
}
