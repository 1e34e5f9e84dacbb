/*
 * Contains three static helpers. obtainCachedLayout reuses a text layout cache when its inputs
 * match, checking first the cache passed in, then a single process-wide last entry, and otherwise
 * builds and stores a new one. getSignatureDigest returns the SHA-1 digest of a package's signing
 * certificate when it has exactly one. The two compareAndSetRetry overloads attempt a field update
 * and keep retrying while the field still holds the expected value.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class MiscUtils {
    public static TextLayoutCache obtainCachedLayout(TextLayoutCache cache, Direction direction, TextStyleSpec style, DensitySource density, FontResolver fontResolver) {
        // A match needs the same direction and font resolver by identity, a resolved style equal
        // to the cached one, and an equal density. Font scale is stored but not compared.
        if (cache != null && direction == cache.direction && StyleResolver.resolve(style, direction).equals(cache.style) && density.getDensity() == cache.densityValues.density && fontResolver == cache.fontResolver) {
            return cache;
        }
        // The second check uses the single static entry left by the last miss, so alternating
        // between two inputs rebuilds each time.
        TextLayoutCache lastCached = TextLayoutCache.lastCached;
        if (lastCached != null && direction == lastCached.direction) {
            if (StyleResolver.resolve(style, direction).equals(lastCached.style) && density.getDensity() == lastCached.densityValues.density && fontResolver == lastCached.fontResolver) {
                return lastCached;
            }
        }
        // The style is resolved against the direction before it is stored, so later lookups
        // compare resolved styles.
        TextStyleSpec resolve = StyleResolver.resolve(style, direction);
        DensityValues densityValues = new DensityValues(density.getDensity(), density.getFontScale());
        // A new entry replaces the static last entry. Only one is kept.
        TextLayoutCache.lastCached = new TextLayoutCache(direction, resolve, densityValues, fontResolver);
        return TextLayoutCache.lastCached;
    }

    public static byte[] getSignatureDigest(Context context, String str) {
        // The flag 64 is PackageManager.GET_SIGNATURES, which fills info.signatures.
        PackageInfo info = PackageWrapper.of(context).getPackageInfo(64, str);
        MessageDigest messageDigest;
        // A package with no signatures or with more than one returns null.
        if (info.signatures != null) {
            if (info.signatures.length == 1) {
                MessageDigest messageDigest2 = null;
                int i = 0;
                // getInstance is tried up to twice. If both attempts throw
                // NoSuchAlgorithmException, the result is null.
                do {
                    try {
                        messageDigest2 = MessageDigest.getInstance("SHA1");
                    } catch (NoSuchAlgorithmException e) {
                    }
                    if (messageDigest2 != null) {
                        break;
                    }
                    i++;
                } while (i < 2);
                MessageDigest messageDigest3 = messageDigest2;
                if (messageDigest3 == null) {
                    return null;
                }
                messageDigest = messageDigest3;
                // The digest covers the raw bytes of the one signature.
                return messageDigest.digest(info.signatures[0].toByteArray());
            }
        }
        return null;
    }

    public static boolean compareAndSetRetry(AtomicReferenceFieldUpdater atomicReferenceFieldUpdater, StateHolder holder, Object obj, Object obj2) {
        do {
            // A failed compareAndSet is retried only while the field still equals the expected
            // value. Once another value is seen, the method returns false.
            if (atomicReferenceFieldUpdater.compareAndSet(holder, obj, obj2)) {
                return true;
            }
        } while (atomicReferenceFieldUpdater.get(holder) == obj);
        return false;
    }

    /** compareAndSetRetry for holders of other types (ReferenceUpdaterHelper's futures and waiters). */
    public static boolean compareAndSetRetry(AtomicReferenceFieldUpdater updater, Object holder, Object expected, Object update) {
        do {
            if (updater.compareAndSet(holder, expected, update)) {
                return true;
            }
        } while (updater.get(holder) == expected);
        return false;
    }

    // Compile-only shapes: Compose text's cached layout input (its direction, resolved style, density values and
    // font resolver; the style resolver) and Play services' package manager wrapper; nothing calls these helpers.
    public static final class TextLayoutCache {
        /**
         * The process-wide last entry that obtainCachedLayout reads and replaces.
         */
        public static TextLayoutCache lastCached;
        public Direction direction;
        public TextStyleSpec style;
        public DensityValues densityValues;
        public FontResolver fontResolver;

        public TextLayoutCache(Direction direction, TextStyleSpec style, DensityValues densityValues, FontResolver fontResolver) {
            throw new UnsupportedOperationException();
        }
    }

    public interface TextStyleSpec {
    }

    public interface DensitySource {
        float getDensity();

        float getFontScale();
    }

    public interface FontResolver {
    }

    public static final class DensityValues {
        public float density;

        public DensityValues(float density, float fontScale) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class StyleResolver {
        public static TextStyleSpec resolve(TextStyleSpec style, Direction direction) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class PackageWrapper {
        public static PackageWrapper of(Context context) {
            throw new UnsupportedOperationException();
        }

        public PackageInfo getPackageInfo(int flags, String packageName) {
            throw new UnsupportedOperationException();
        }
    }
}
