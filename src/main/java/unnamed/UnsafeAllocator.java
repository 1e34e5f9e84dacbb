/*
 * Picks, once when the class loads, a way to create objects without running their constructors,
 * and publishes it as INSTANCE. The static block tries each strategy in turn and keeps the first
 * whose setup throws nothing. The order is Unsafe's allocateInstance, then ObjectStreamClass's
 * hidden newInstance with a constructor id, then ObjectInputStream's hidden newInstance, and last
 * ho6, which needs no lookup. Any Exception in one step moves on to the next.
 */
package unnamed;

import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class UnsafeAllocator {
    /**
     * Assigned once, by the static block below, and never reassigned.
     */
    public static final UnsafeAllocator INSTANCE;

    // Tries sun.misc.Unsafe, then ObjectStreamClass, then ObjectInputStream, then the last fallback
    static {
        UnsafeAllocator allocator;
        try {
            Class<?> cls = Class.forName("sun.misc.Unsafe");
            Field declaredField = cls.getDeclaredField("theUnsafe");
            // theUnsafe is a private static field, so it has to be made accessible, and get(null)
            // reads it as a static field.
            declaredField.setAccessible(true);
            Object unsafe = declaredField.get(null);
            allocator = new eo6(cls.getMethod("allocateInstance", Class.class), unsafe);
        } catch (Exception e) {
            try {
                Method method = ObjectStreamClass.class.getDeclaredMethod("getConstructorId", Class.class);
                method.setAccessible(true);
                // getConstructorId is called once, for Object.class, and that single id goes into
                // the allocator for every later allocation.
                int constructorId = ((Integer) method.invoke(null, Object.class)).intValue();
                Method method2 = ObjectStreamClass.class.getDeclaredMethod("newInstance", Class.class, Integer.TYPE);
                method2.setAccessible(true);
                allocator = new fo6(constructorId, method2);
            } catch (Exception e2) {
                try {
                    Method method3 = ObjectInputStream.class.getDeclaredMethod("newInstance", Class.class, Class.class);
                    method3.setAccessible(true);
                    allocator = new go6(method3);
                } catch (Exception e3) {
                    allocator = new ho6();
                }
            }
        }
        INSTANCE = allocator;
    }

    /**
     * Each strategy returns a new instance of cls. The two checked exceptions let a strategy pass
     * on failures from its reflective call.
     */
    public abstract Object newInstance(Class cls) throws IllegalAccessException, InvocationTargetException;

    // Compile-only shapes: Gson's UnsafeAllocator strategies (anonymous classes in Gson: Unsafe, ObjectStreamClass,
    // ObjectInputStream and the refusing fallback) under their short names; nothing loads this class here.
    static final class eo6 extends UnsafeAllocator {
        eo6(Method allocateInstance, Object unsafe) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Object newInstance(Class cls) {
            throw new UnsupportedOperationException();
        }
    }

    static final class fo6 extends UnsafeAllocator {
        fo6(int constructorId, Method newInstance) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Object newInstance(Class cls) {
            throw new UnsupportedOperationException();
        }
    }

    static final class go6 extends UnsafeAllocator {
        go6(Method newInstance) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Object newInstance(Class cls) {
            throw new UnsupportedOperationException();
        }
    }

    static final class ho6 extends UnsafeAllocator {
        @Override
        public Object newInstance(Class cls) {
            throw new UnsupportedOperationException();
        }
    }
}
