/*
 * Decides, per observer class, how lifecycle callbacks are delivered and memoizes the answer. Kind
 * 2 means generated "_LifecycleAdapter" classes exist, and their constructors are stored in
 * callbackCache. Kind 1 means the class must be handled reflectively through its annotated
 * methods. Kind 0 means an adapter class was found without a matching constructor. resolveKind
 * first tries the generated adapter, then scans for OnLifecycleEvent methods, then inherits from
 * the superclass and from any interfaces that are LifecycleObservers, recursing into them.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import androidx.lifecycle.LifecycleObserver;

public abstract class ObserverInfoCache {
    /**
     * Maps an observer Class to its resolved kind (Integer 0, 1 or 2).
     */
    public static final HashMap kindCache = new HashMap();
    /**
     * Maps an observer Class to the list of adapter constructors used when its kind is 2.
     */
    public static final HashMap callbackCache = new HashMap();

    /**
     * Never returns normally. A successful construction is followed by ClassCastException, and any
     * reflective failure is rethrown wrapped in RuntimeException.
     */
    public static void checkAdapterConstructor(Constructor constructor, LifecycleObserver observer) {
        try {
            // The created instance never has the expected adapter type
            constructor.newInstance(observer);
            throw new ClassCastException();
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InstantiationException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    public static int resolveKind(Class klass) {
        Integer cached = (Integer) kindCache.get(klass);
        // Cached results short-circuit the scan. The kind-0 return below is not cached, so such
        // classes are re-resolved on every call.
        if (cached != null) return cached;

        // Classes with no canonical name, such as anonymous and local classes, skip all checks and
        // are cached as kind 1.
        boolean hasName = klass.getCanonicalName() != null;
        int kind = 1;

        if (hasName) {
            Constructor adapterConstructor = null;

            try {
                Package pkg = klass.getPackage();
                String full = klass.getCanonicalName();
                String pkgName = pkg != null ? pkg.getName() : "";

                // Builds the generated adapter's name. For example, nested class a.b.Outer.Inner
                // in package a.b gives relative name "Outer.Inner", which becomes "Outer_Inner"
                // after StringUtils.replace swaps "." for "_", and finally
                // "a.b.Outer_Inner_LifecycleAdapter". With no package, the dot prefix is omitted.
                String rel = full;
                if (pkgName.length() != 0) {
                    rel = full.substring(pkgName.length() + 1);
                }
                String className = StringUtils.replace(rel, ".", "_");

                String adapterFullName;
                if (pkgName.length() != 0) {
                    adapterFullName = pkgName + "." + className + "_LifecycleAdapter";
                } else {
                    adapterFullName = className + "_LifecycleAdapter";
                }

                Class generated = Class.forName(adapterFullName);
                Constructor ctor = generated.getDeclaredConstructor(klass);
                // The constructor taking the observer class may be non-public, so it is made
                // accessible before being stored for later reflective use.
                if (!ctor.isAccessible()) ctor.setAccessible(true);
                adapterConstructor = ctor;
            } catch (ClassNotFoundException ignored) {
                // Not found
            } catch (NoSuchMethodException e) {
                // An adapter class exists but lacks the expected constructor. The error is logged
                // and 0 is returned without touching kindCache.
                IllegalStateFailures.logError(e);
                return 0;
            }

            if (adapterConstructor != null) {
                // A one-element constructor list is stored so that kind-2 classes can be merged
                // uniformly with lists inherited from supertypes.
                callbackCache.put(klass, ListFactory.of(adapterConstructor));
                kindCache.put(klass, 2);
                return 2;
            }

            // Fallback: scan methods via reflection
            CallbackInfoRegistry registry = CallbackInfoRegistry.INSTANCE;
            // The registry remembers per class whether it has annotated methods. A null entry
            // means the class has not been scanned yet.
            Boolean hasLifecycleMethods = (Boolean) registry.callbackInfos.get(klass);

            if (hasLifecycleMethods == null) {
                Method[] methods;
                try {
                    // getDeclaredMethods fails as a whole if any method signature references a
                    // class missing at runtime. That failure is reported as
                    // IllegalArgumentException with guidance.
                    methods = klass.getDeclaredMethods();
                } catch (NoClassDefFoundError e) {
                    throw new IllegalArgumentException(
                            "The observer class has some methods that use newer APIs "
                                    + "which are not available in the current OS version. Lifecycles "
                                    + "cannot access even other methods so you should make "
                                    + "sure that your observer classes only access framework classes "
                                    + "that are available in your min API level OR use lifecycle:compiler "
                                    + "annotation processor.", e);
                }
                boolean found = false;
                for (Method m : methods) {
                    OnLifecycleEvent annotation = m.getAnnotation(OnLifecycleEvent.class);
                    if (annotation != null) {
                        // On the first annotated method, the whole method array is handed to the
                        // registry and the scan stops. Only the negative result is stored directly
                        // below.
                        registry.recordMethods(klass, methods);
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    registry.callbackInfos.put(klass, false);
                }
                hasLifecycleMethods = found;
            }

            // A class with its own annotated methods stays kind 1. Otherwise its kind is derived
            // from its supertypes.
            if (!hasLifecycleMethods) {
                Class superclass = klass.getSuperclass();
                List adapterCtors = null;

                if (superclass != null && LifecycleObserver.class.isAssignableFrom(superclass)) {
                    // A superclass that needs reflection forces this class to kind 1 too, because
                    // adapters alone would miss the superclass's callbacks.
                    if (resolveKind(superclass) == 1) {
                        kindCache.put(klass, 1);
                        return 1;
                    }
                    Object inherited = callbackCache.get(superclass);
                    Collection raw = (Collection) inherited;
                    // The superclass's cached list is copied so that adding interface constructors
                    // never changes the superclass's own entry.
                    adapterCtors = new ArrayList(raw);
                }

                Iterator interfaces = ArrayUtils.iterate(klass.getInterfaces());
                while (interfaces.hasNext()) {
                    Class iface = (Class) interfaces.next();
                    if (iface != null && LifecycleObserver.class.isAssignableFrom(iface)) {
                        // The same rule applies to each LifecycleObserver interface: one
                        // reflective interface makes the class kind 1. Otherwise its constructors
                        // are appended, so a class can end up with constructors from several
                        // supertypes.
                        if (resolveKind(iface) == 1) {
                            kindCache.put(klass, 1);
                            return 1;
                        }
                        if (adapterCtors == null) adapterCtors = new ArrayList();
                        Collection result = (Collection) callbackCache.get(iface);
                        adapterCtors.addAll(result);
                    }
                }

                // With no observer superclass and no observer interface, adapterCtors stays null
                // and the kind stays 1.
                if (adapterCtors != null) {
                    callbackCache.put(klass, adapterCtors);
                    kind = 2;
                }
            }
        }

        kindCache.put(klass, kind);
        return kind;
    }

    // Compile-only shape of lifecycle's ClassesInfoCache (package-private) that this copy of Lifecycling
    // asks which observer classes have annotated methods; nothing calls this copy, and it throws.
    public static final class CallbackInfoRegistry {
        public static CallbackInfoRegistry INSTANCE;
        public HashMap callbackInfos;

        public void recordMethods(Class klass, Method[] methods) {
            throw new UnsupportedOperationException();
        }
    }
}
