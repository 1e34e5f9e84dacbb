package unnamed;

import androidx.fragment.app.q;

/**
 * Compile-only shapes of the library interfaces that DefaultPolicies (R8-merged small classes behind one name: Compose's
 * arrangement, shape, content scale and equivalence policy, Firebase components, a gms task continuation and the
 * rest) implements under its own names, and of the types their methods take. DefaultPolicies imports them; where a
 * name is also one of the project's types (TaskContinuation, NestedScrollHandler) the import points it at the copy's
 * shape. Nothing calls them here.
 */
public final class DefaultPoliciesShapes {
    private DefaultPoliciesShapes() {
    }

    public interface IntResolver {
        int resolveInt(IntSource source, int index, Object context, int flags);
    }

    public interface IntSource {
        int nextInt();
    }

    public interface FragmentHook {
        void onFragment(q fragment);
    }

    public interface ByteRangeCopier {
        byte[] copyRange(int from, byte[] bytes, int length);
    }

    public interface FrictionSource {
        float getFlingFriction();
    }

    public interface TaskContinuation {
        Object parseJson(ResultTask task);
    }

    public interface ContentScaler {
        long computeScale(long srcSize, long dstSize);
    }

    public interface ResourceCloser {
        Object release(Object resource);
    }

    public interface NestedScrollHandler {
        void dispatchScroll(DensityConverter density, int size, int[] values, LayoutDirectionKind direction, int[] out);

        float getFlingFriction();
    }

    public enum LayoutDirectionKind {
        Ltr,
        Rtl
    }

    public interface OutlineFactory {
        ShapeOutline createOutline(long size, LayoutDirectionKind direction, DensityConverter density);
    }

    public abstract static class ShapeOutline {
    }

    public interface ComponentCreator {
        Object create(ComponentLookup container);
    }

    public interface ComponentLookup {
        Object getQualified(QualifiedKey key);

        Object get(Class type);
    }

    public interface EquivalencePolicy {
        boolean isEquivalent(Object first, Object second);
    }

    public interface BytesAdapter {
    }

    public interface InstanceSource {
        Object get();
    }
}
