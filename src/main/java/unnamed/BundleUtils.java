/*
 * Compares and hashes Bundles by content, recursing into nested Bundles and comparing arrays
 * element by element. The hash follows the same type cases as the equality check. It also builds a
 * flow over a list of connection items: each item's state is mapped through ConnectionMapper, the
 * results are merged, the merge is bounded by a 5000 ms timeout, and the timed flow is combined
 * with the scope and the original list.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class BundleUtils {
    /**
     * Reference-equal arguments, including two nulls, are equal; a single null argument throws on
     * size(). Because sizes must match and every key of a must be present in b, the keys of b are
     * covered too.
     */
    public static final boolean areBundlesEqual(Bundle a, Bundle b) {
        if (a == b) return true;
        if (a.size() != b.size()) return false;
        for (String key : a.keySet()) {
            Object va = a.get(key);
            Object vb = b.get(key);
            // A null from b.get can mean either a stored null or a missing key; containsKey tells
            // them apart, so {k=null} does not equal a Bundle without k.
            if (vb == null && !b.containsKey(key)) return false;
            // Only values not already matched by identity or by NullChecks.areEqual reach the
            // typed comparisons below.
            if (va != vb && !NullChecks.areEqual(va, vb)) {
                // Both-null pairs were caught by the identity test, so here one null and one
                // non-null value cannot match.
                if (va == null || vb == null) return false;
                if (va instanceof Bundle && vb instanceof Bundle) {
                    if (!areBundlesEqual((Bundle) va, (Bundle) vb)) return false;
                } else if (va instanceof Object[] && vb instanceof Object[]) {
                    if (!ArrayUtils.deepEquals((Object[]) va, (Object[]) vb)) return false;
                } else if (va instanceof byte[] && vb instanceof byte[]) {
                    if (!Arrays.equals((byte[]) va, (byte[]) vb)) return false;
                } else if (va instanceof short[] && vb instanceof short[]) {
                    if (!Arrays.equals((short[]) va, (short[]) vb)) return false;
                } else if (va instanceof int[] && vb instanceof int[]) {
                    if (!Arrays.equals((int[]) va, (int[]) vb)) return false;
                } else if (va instanceof long[] && vb instanceof long[]) {
                    if (!Arrays.equals((long[]) va, (long[]) vb)) return false;
                } else if (va instanceof float[] && vb instanceof float[]) {
                    if (!Arrays.equals((float[]) va, (float[]) vb)) return false;
                } else if (va instanceof double[] && vb instanceof double[]) {
                    if (!Arrays.equals((double[]) va, (double[]) vb)) return false;
                } else if (va instanceof char[] && vb instanceof char[]) {
                    if (!Arrays.equals((char[]) va, (char[]) vb)) return false;
                } else if (va instanceof boolean[] && vb instanceof boolean[]) {
                    if (!Arrays.equals((boolean[]) va, (boolean[]) vb)) return false;
                } else if (!va.equals(vb)) return false;
            }
        }
        return true;
    }

    /**
     * Folds values in keySet iteration order as hash * 31 + valueHash, so the result depends on
     * that order. Nested Bundles recurse, arrays hash by content, and a null value adds 0. Keys
     * are not hashed: {a=1} and {b=1} both give 1*31+1 = 32.
     */
    public static final int bundleHashCode(Bundle a) {
        int hash = 1;
        for (String key : a.keySet()) {
            Object v = a.get(key);
            hash = hash * 31 + (v instanceof Bundle ? bundleHashCode((Bundle) v) :
                                v instanceof Object[] ? Arrays.deepHashCode((Object[]) v) :
                                v instanceof byte[] ? Arrays.hashCode((byte[]) v) :
                                v instanceof short[] ? Arrays.hashCode((short[]) v) :
                                v instanceof int[] ? Arrays.hashCode((int[]) v) :
                                v instanceof long[] ? Arrays.hashCode((long[]) v) :
                                v instanceof float[] ? Arrays.hashCode((float[]) v) :
                                v instanceof double[] ? Arrays.hashCode((double[]) v) :
                                v instanceof char[] ? Arrays.hashCode((char[]) v) :
                                v instanceof boolean[] ? Arrays.hashCode((boolean[]) v) :
                                v != null ? v.hashCode() : 0);
        }
        return hash;
    }

    /**
     * The flow is built from the inside out: mapped states, then a merge with delayErrors false on
     * Dispatchers2.current(), then a 5000 ms timeout in context, then a combination with scope,
     * the original list and 8. Each stage is wrapped by FlowUtils.
     */
    public static FlowSource buildFlow(List list, FlowScope scope, FlowContext context) {
        List mapped = new ArrayList();
        for (Object item : list) {
            mapped.add(ConnectionMapper.map(((ConnectionItem) item).getState()));
        }
        // MergingFlow gets a fresh ArrayList copy of the mapped flows rather than the list built
        // above.
        MergingFlow merging = new MergingFlow(new ArrayList(mapped), false, Dispatchers2.current());
        FlowSource inner = FlowUtils.wrap(new TimeoutFlow(merging, context, 5000L));
        return FlowUtils.wrap(new CombinedFlow(inner, scope, list, 8));
    }

    // Compile-only shapes: CameraX's surface-list flow pieces (the context it times out on, the flow
    // merging the surfaces' states, its timeout wrapper and the wrapper into a FlowSource), internals of
    // camera-core; nothing here calls buildFlow.
    public interface FlowContext {
    }

    public static final class MergingFlow {
        public MergingFlow(ArrayList sources, boolean delayErrors, kotlin.coroutines.CoroutineContext context) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class TimeoutFlow {
        public TimeoutFlow(MergingFlow flow, FlowContext context, long timeoutMillis) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class FlowUtils {
        static FlowSource wrap(Object flow) {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * Compile-only: Compose's operation-argument writer as SeekableRecordWriter calls it (sets the
     * object arguments of the operation just pushed).
     */
    public static void setObjects(SeekableRecordWriter.OperationStack stack, int index, Object[] values) {
        throw new UnsupportedOperationException();
    }
}
