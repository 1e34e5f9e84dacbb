package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class MiscUtils {
    public static TextLayoutCache obtainCachedLayout(TextLayoutCache cache, Direction direction, TextStyleSpec style, DensitySource density, FontResolver fontResolver) {
        if (cache != null && direction == cache.direction && StyleResolver.resolve(style, direction).equals(cache.style) && density.getDensity() == cache.densityValues.density && fontResolver == cache.fontResolver) {
            return cache;
        }
        TextLayoutCache lastCached = TextLayoutCache.lastCached;
        if (lastCached != null && direction == lastCached.direction) {
            if (StyleResolver.resolve(style, direction).equals(lastCached.style) && density.getDensity() == lastCached.densityValues.density && fontResolver == lastCached.fontResolver) {
                return lastCached;
            }
        }
        TextStyleSpec resolve = StyleResolver.resolve(style, direction);
        DensityValues densityValues = new DensityValues(density.getDensity(), density.getFontScale());
        TextLayoutCache.lastCached = new TextLayoutCache(direction, resolve, densityValues, fontResolver);
        return TextLayoutCache.lastCached;
    }

    public static byte[] getSignatureDigest(Context context, String str) {
        PackageInfo info = PackageWrapper.of(context).getPackageInfo(64, str);
        MessageDigest messageDigest;
        if (info.signatures != null) {
            if (info.signatures.length == 1) {
                MessageDigest messageDigest2 = null;
                int i = 0;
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
                return messageDigest.digest(info.signatures[0].toByteArray());
            }
        }
        return null;
    }

    public static boolean compareAndSetRetry(AtomicReferenceFieldUpdater atomicReferenceFieldUpdater, StateHolder holder, Object obj, Object obj2) {
        do {
            if (atomicReferenceFieldUpdater.compareAndSet(holder, obj, obj2)) {
                return true;
            }
        } while (atomicReferenceFieldUpdater.get(holder) == obj);
        return false;
    }
}
