/*
 * Gathers many small default strategies in one class whose instances differ only by an int kind. A
 * few methods switch on that kind (transform, get, create, toString), while the rest behave the
 * same for every instance. Instances for kinds 1 through 9 are built when the class loads.
 * getInstance lazily creates a kind-0 instance under the class lock. Two static helpers build a
 * buffer of bounded size and a backoff policy with fixed settings.
 */
package unnamed;

import android.content.Intent;
import android.media.CamcorderProfile;
import android.os.Bundle;

import com.google.android.gms.cloudmessaging.CloudMessage;

import java.util.Arrays;
import java.util.Random;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import unnamed.DefaultPoliciesShapes.ByteRangeCopier;
import unnamed.DefaultPoliciesShapes.BytesAdapter;
import unnamed.DefaultPoliciesShapes.ComponentCreator;
import unnamed.DefaultPoliciesShapes.ComponentLookup;
import unnamed.DefaultPoliciesShapes.ContentScaler;
import unnamed.DefaultPoliciesShapes.EquivalencePolicy;
import unnamed.DefaultPoliciesShapes.FragmentHook;
import unnamed.DefaultPoliciesShapes.FrictionSource;
import unnamed.DefaultPoliciesShapes.InstanceSource;
import unnamed.DefaultPoliciesShapes.IntResolver;
import unnamed.DefaultPoliciesShapes.IntSource;
import unnamed.DefaultPoliciesShapes.TaskContinuation;
import unnamed.DefaultPoliciesShapes.LayoutDirectionKind;
import unnamed.DefaultPoliciesShapes.NestedScrollHandler;
import unnamed.DefaultPoliciesShapes.OutlineFactory;
import unnamed.DefaultPoliciesShapes.ResourceCloser;
import unnamed.DefaultPoliciesShapes.ShapeOutline;

public final class DefaultPolicies implements IntResolver, FragmentHook, ByteRangeCopier, FrictionSource, TaskContinuation, ContentScaler, ResourceCloser, NestedScrollHandler, LayoutMeasurer, OutlineFactory, CamcorderProfileProvider, ComponentCreator, EquivalencePolicy, BytesAdapter, MapFunction, InstanceSource, ObjectFactory {
   /**
    * Written only by getInstance; callers read it after calling that method.
    */
   public static DefaultPolicies instance;
   public static volatile DefaultPolicies volatileInstance;
   public static final DefaultPolicies kindOne = new DefaultPolicies(1);
   public static final DefaultPolicies kindTwo = new DefaultPolicies(2);
   public static final DefaultPolicies kindThree = new DefaultPolicies(3);
   public static final DefaultPolicies kindFour = new DefaultPolicies(4);
   public static final DefaultPolicies kindFive = new DefaultPolicies(5);
   public static final DefaultPolicies kindSix = new DefaultPolicies(6);
   public static final DefaultPolicies kindSeven = new DefaultPolicies(7);
   public static final DefaultPolicies kindEight = new DefaultPolicies(8);
   public static final DefaultPolicies kindNine = new DefaultPolicies(9);
   /**
    * Chooses the branch in transform, get, create and toString; the other methods ignore it.
    */
   public final int kind;

   public DefaultPolicies(int kind) {
      this.kind = kind;
   }

   /**
    * Clamps the buffer size to between 4096 and 1048576: a request of 100 gives 4096, 2000000
    * gives 1048576, and 8192 is kept.
    */
   public static CountingWriter createBuffer(int requested) {
      int size = Math.min(1048576, Math.max(4096, requested));
      return new CountingWriter(new OutputSink(), size);
   }

   /**
    * All durations are in nanoseconds: the first delay is 1e9 ns (1 s) and the cap is 1.2e11 ns
    * (120 s), with a growth factor of 1.6 and a jitter of 0.2.
    */
   public static BackoffPolicy createBackoffPolicy() {
      BackoffPolicy policy = new BackoffPolicy();
      policy.random = new Random();
      policy.maxBackoffNanos = 120000000000L;
      policy.multiplier = 1.6D;
      policy.jitter = 0.2D;
      policy.initialBackoffNanos = 1000000000L;
      return policy;
   }

   /**
    * Returns nothing despite its name. The class lock makes the null check and the assignment one
    * step, so concurrent calls to this method create at most one instance.
    */
   public static void getInstance() {
      synchronized (DefaultPolicies.class) {
         if (instance == null) {
            instance = new DefaultPolicies(0);
         }
      }
   }

   @Override
   public final int resolveInt(IntSource source, int index, Object context, int flags) {
      // The context must be null, because any non-null object fails the cast to Void. index and
      // flags are ignored, and the result is simply the source's next int.
      Void unused = (Void)context;
      return source.nextInt();
   }

   @Override
   public final void onFragment(androidx.fragment.app.q fragment) {
   }

   @Override
   public final Object transform(Object value) {
      // Kind 9 casts the value to byte[], so a non-array throws ClassCastException; every other
      // kind returns the value unchanged.
      switch (this.kind) {
         case 9:
            return (byte[])value;
         default:
            return value;
      }
   }

   @Override
   public final byte[] copyRange(int from, byte[] bytes, int length) {
      // Copies the half-open range [from, from + length): from 2 with length 3 copies indices 2 to
      // 4. A range past the end is padded with zeros, a start beyond the array length throws, and
      // a negative length throws IllegalArgumentException.
      byte[] copy = Arrays.copyOfRange(bytes, from, from + length);
      return copy;
   }

   /**
    * Wall-clock time with only millisecond precision: 1500 ms becomes 1500000000 ns.
    */
   public final long currentNanos() {
      return TimeUnit.MILLISECONDS.toNanos(System.currentTimeMillis());
   }

   @Override
   public final float getFlingFriction() {
      // A friction of zero for flings, for every kind.
      return 0.0F;
   }

   // Both sizes and the result are packed as two floats, x in the high 32 bits and y in the low 32 bits
   @Override
   public final long computeScale(long srcSize, long dstSize) {
      long packed;
      // When the source fits inside the destination on both axes, the scale stays 1 and content is
      // never enlarged: 100x50 into 200x100 gives 1. A source of 400x50 into 200x100 goes to
      // FitScale instead.
      if (Float.intBitsToFloat((int)(srcSize >> 32)) <= Float.intBitsToFloat((int)(dstSize >> 32)) && Float.intBitsToFloat((int)(srcSize & 4294967295L)) <= Float.intBitsToFloat((int)(dstSize & 4294967295L))) {
         // The same float is placed in both halves, so the scale is uniform on x and y.
         packed = (long)Float.floatToRawIntBits(1.0F) << 32 | Float.floatToRawIntBits(1.0F) & 4294967295L;
      } else {
         float scale = FitScale.compute(srcSize, dstSize);
         packed = (long)Float.floatToRawIntBits(scale) << 32 | Float.floatToRawIntBits(scale) & 4294967295L;
      }

      return packed;
   }

   @Override
   public final CamcorderProfile getCamcorderProfile(int cameraId, int quality) {
      return CamcorderProfile.get(cameraId, quality);
   }

   @Override
   public final Object get() {
      // Only a default branch exists, so every kind returns a new SuppliedObject.
      switch (this.kind) {
         default:
            return new SuppliedObject();
      }
   }

   @Override
   public final Object parseJson(ResultTask task) {
      // The task result must be a Bundle; a null result throws NullPointerException at
      // getParcelable.
      Intent data = (Intent)((Bundle)task.getResult()).getParcelable("notification_data");
      if (data != null) {
         return new CloudMessage(data);
      }
      // A bundle without notification data yields null rather than a message.
      return null;
   }

   @Override
   public final Object release(Object resource) {
      ((CloseableResource)resource).close();
      // The resource must be a CloseableResource. After closing it, the method returns the unit
      // result rather than a value.
      return UnitResult.INSTANCE;
   }

   @Override
   public final void dispatchScroll(DensityConverter density, int consumed, int[] offsets, LayoutDirectionKind direction, int[] positions) {
      // Left-to-right places items forward. Every other direction passes reverse=true, so items
      // are placed from the far end.
      if (direction == LayoutDirectionKind.Ltr) {
         ArrangementHelper.placeSpaceBetween(consumed, offsets, positions, false);
         return;
      }
      ArrangementHelper.placeSpaceBetween(consumed, offsets, positions, true);
   }

   @Override
   public final boolean isProfileSupported(int cameraId, int quality) {
      return CamcorderProfile.hasProfile(cameraId, quality);
   }

   @Override
   public final ShapeOutline createOutline(long size, LayoutDirectionKind direction, DensityConverter density) {
      // Direction and density are ignored; the outline is the full rectangle from the origin with
      // the given size.
      return new RectOutline(Rects.fromOffsetAndSize(0L, size));
   }

   @Override
   public final Object create(ComponentLookup container) {
      switch (this.kind) {
         case 3:
            // Kind 3 asks the container for the Executor qualified by BackgroundMarker. getClass()
            // turns a null lookup into an immediate NullPointerException.
            Object executor = container.getQualified(new QualifiedKey(BackgroundMarker.class, Executor.class));
            executor.getClass();
            return ExecutorUtils.wrap((Executor)executor);
         default:
            ComponentOptions options = (ComponentOptions)container.get(ComponentOptions.class);
            // Registration happens while holding the SdkRegistry class lock, which serializes it
            // with any other code that locks on that class.
            synchronized (SdkRegistry.class) {
               SdkRegistry.register(new RegistryEntry());
            }

            return new RegisteredComponent(0);
      }
   }

   @Override
   public final String toString() {
      // Kinds 5, 11, 21 and 29 have fixed names; any other kind uses Object's class-name-and-hash
      // form.
      switch (this.kind) {
         case 5:
            return "ReferentialEqualityPolicy";
         case 11:
            return "Arrangement#SpaceBetween";
         case 21:
            return "IdentityFunction";
         case 29:
            return "RectangleShape";
         default:
            return super.toString();
      }
   }

   @Override
   public final void measure(int size, MeasureResultScope scope, int[] outSizes, int[] outPositions) {
      // The scope is ignored, and placement is always forward, whatever the layout direction.
      ArrangementHelper.placeSpaceBetween(size, outSizes, outPositions, false);
   }

   @Override
   public final boolean isEquivalent(Object first, Object second) {
      // Identity equality, not equals(): two distinct but equal strings are not equivalent.
      return first == second;
   }

   // Compile-only shapes: the library internals the merged methods name (gRPC's exponential backoff policy, okio's
   // closeable, Compose's space-between arrangement, fit scale and rectangle outline, Firebase components' background
   // qualifier, options, SDK registry and its entry, a supplied object); nothing constructs these kinds.
   public static final class BackoffPolicy {
      public Random random;
      /**
       * Nanoseconds, like initialBackoffNanos.
       */
      public long maxBackoffNanos;
      public double multiplier;
      public double jitter;
      public long initialBackoffNanos;

      public BackoffPolicy() {
         throw new UnsupportedOperationException();
      }
   }

   public interface CloseableResource {
      void close();
   }

   public static final class ArrangementHelper {
      public static void placeSpaceBetween(int totalSize, int[] sizes, int[] outPositions, boolean reverse) {
         throw new UnsupportedOperationException();
      }
   }

   public static final class FitScale {
      public static float compute(long srcSize, long dstSize) {
         throw new UnsupportedOperationException();
      }
   }

   public static final class RectOutline extends ShapeOutline {
      public RectOutline(Object rect) {
         throw new UnsupportedOperationException();
      }
   }

   public static final class Rects {
      public static Object fromOffsetAndSize(long offset, long size) {
         throw new UnsupportedOperationException();
      }
   }

   public static final class BackgroundMarker {
   }

   public static final class ExecutorUtils {
      public static Object wrap(Executor executor) {
         throw new UnsupportedOperationException();
      }
   }

   public interface ComponentOptions {
   }

   public static final class SdkRegistry {
      public static void register(RegistryEntry entry) {
         throw new UnsupportedOperationException();
      }
   }

   public static final class RegistryEntry {
      public RegistryEntry() {
         throw new UnsupportedOperationException();
      }
   }

   public static final class RegisteredComponent {
      public RegisteredComponent(int kind) {
         throw new UnsupportedOperationException();
      }
   }

   public static final class SuppliedObject {
      public SuppliedObject() {
         throw new UnsupportedOperationException();
      }
   }
}
