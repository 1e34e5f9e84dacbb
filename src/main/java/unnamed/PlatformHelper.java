/*
 * One class implementing many small callback interfaces, each method giving one fixed behaviour;
 * only createComponent and toString vary with the kind passed at construction. The shared
 * instances carry kinds 1 to 9, and the InitOptions constructor sets kind 23. Elsewhere, byte
 * conversions pass arrays through, bitmap methods create or recycle Bitmaps, and errors go to
 * RxJava's global hook. Ciphers come from javax.crypto, locales are read or parsed, and even
 * spacing is handed to SpacingPlacer.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;

import io.reactivex.exceptions.OnErrorNotImplementedException;

import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.Provider;
import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.Executor;

import javax.crypto.Cipher;

import unnamed.PlatformHelperShapes.BitmapRecycler;
import unnamed.PlatformHelperShapes.ByteSlicer;
import unnamed.PlatformHelperShapes.CipherFactory;
import unnamed.PlatformHelperShapes.CloseAction;
import unnamed.PlatformHelperShapes.ComponentProvider;
import unnamed.PlatformHelperShapes.ComponentSource;
import unnamed.PlatformHelperShapes.DigestWriter;
import unnamed.PlatformHelperShapes.ErrorHandler;
import unnamed.PlatformHelperShapes.ItemFilter;
import unnamed.PlatformHelperShapes.ListUpdateHandler;
import unnamed.PlatformHelperShapes.LocaleListSource;
import unnamed.PlatformHelperShapes.LocaleListValue;
import unnamed.PlatformHelperShapes.LocaleParser;
import unnamed.PlatformHelperShapes.NestedScrollHandler;
import unnamed.PlatformHelperShapes.ResourceFactory;
import unnamed.PlatformHelperShapes.ResultContinuation;
import unnamed.PlatformHelperShapes.SizeProvider;
import unnamed.PlatformHelperShapes.SubscriptionCallback;
import unnamed.PlatformHelperShapes.UpdateTarget;

public class PlatformHelper implements ValueConverter, ResourceFactory, ListUpdateHandler, LocaleListSource, NestedScrollHandler, LayoutMeasurer, BitmapRecycler, ErrorHandler, CipherFactory, ComponentProvider, SubscriptionCallback, ResultContinuation, LocaleParser, CloseAction, ItemFilter, DigestWriter, SizeProvider, ByteSlicer {
	/**
	 * Shared instances for kinds 1 to 9; createComponent singles out only kinds 3 and 7.
	 */
	public static final PlatformHelper kind1 = new PlatformHelper(1);
	public static final PlatformHelper kind2 = new PlatformHelper(2);
	public static final PlatformHelper kind3 = new PlatformHelper(3);
	public static final PlatformHelper kind4 = new PlatformHelper(4);
	public static final PlatformHelper kind5 = new PlatformHelper(5);
	public static final PlatformHelper kind6 = new PlatformHelper(6);
	public static final PlatformHelper kind7 = new PlatformHelper(7);
	public static final PlatformHelper kind8 = new PlatformHelper(8);
	public static final PlatformHelper kind9 = new PlatformHelper(9);
	public static PlatformHelper lastInstance;
	/**
	 * Read only by createComponent and toString; every other method ignores it.
	 */
	public final int kind;

	public PlatformHelper(int kind) {
		this.kind = kind;
	}

	public PlatformHelper(InitOptions options) {
		this.kind = 23;
	}

	@Override
	public Object fromBytes(byte[] bytes) {
		return bytes;
	}

	/**
	 * Notifies the callback for one position only, ignoring count, and always returns 0; a payload
	 * other than null fails the Void cast.
	 */
	@Override
	public int applyUpdate(UpdateTarget listUpdateCallback, int position, Object payload, int count) {
		Void unused = (Void) payload;
		listUpdateCallback.notifyItem(position);
		return 0;
	}

	@Override
	public Object create() {
		return new StateHolder();
	}

	/**
	 * Wraps the error in OnErrorNotImplementedException before it reaches RxJava's global handler;
	 * a non-Throwable argument fails the cast.
	 */
	@Override
	public void accept(Object error) {
		ErrorHooks.onError(new OnErrorNotImplementedException((Throwable) error));
	}

	/**
	 * Copies length bytes starting at offset; e.g. offset 2 and length 3 on a 10-byte array give
	 * bytes 2 to 4. Arrays.copyOfRange pads with zeros if offset plus length passes the end, and
	 * throws if offset itself is past the end.
	 */
	@Override
	public byte[] slice(int offset, byte[] bytes, int length) {
		return Arrays.copyOfRange(bytes, offset, length + offset);
	}

	@Override
	public void updateDigest(byte[] bytes, Object value, MessageDigest messageDigest) {
	}

	@Override
	public byte[] toBytes(Object value) {
		return (byte[]) value;
	}

	/**
	 * Numbers parameters from one, so index 0 gives "parameter #1".
	 */
	public String describeParameter(int index, Method method) {
		return "parameter #" + (index + 1);
	}

	@Override
	public float getFlingFriction() {
		return 0.0f;
	}

	/**
	 * A one-entry list holding the JVM default locale at the time of the call.
	 */
	@Override
	public LocaleListValue currentLocales() {
		return new LocaleListValue(CollectionUtils2.listOf(new PlatformLocale(Locale.getDefault())));
	}

	@Override
	public void trimMemory(int level) {
	}

	@Override
	public Bitmap getBitmap(int width, int height, Bitmap.Config config) {
		return Bitmap.createBitmap(width, height, config);
	}

	/**
	 * A null provider means the default provider lookup. Any failure, including the checked
	 * NoSuchAlgorithmException and NoSuchPaddingException, is rethrown unchanged through rethrow.
	 */
	@Override
	public Object newCipher(String transformation, Provider provider) {
		try {
			return provider == null ? Cipher.getInstance(transformation) : Cipher.getInstance(transformation, provider);
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	@Override
	public void recycleBitmap(Bitmap bitmap) {
		bitmap.recycle();
	}

	/**
	 * Always returns null after closing; an object that is not a CloseableHandle fails the cast.
	 */
	@Override
	public Object closeResource(Object resource) {
		((CloseableHandle) resource).close();
		return null;
	}

	public Object handleProxyCall(Object proxy, Method method, Object[] args) {
		throw new AssertionError();
	}

	/**
	 * Passes reverse as true for every direction other than Ltr.
	 */
	@Override
	public void dispatchScroll(DensityConverter density, int scrollAmount, int[] positions, Direction layoutDirection, int[] offsets) {
		if (layoutDirection == Direction.Ltr) {
			SpacingPlacer.placeEvenly(scrollAmount, positions, offsets, false);
		} else {
			SpacingPlacer.placeEvenly(scrollAmount, positions, offsets, true);
		}
	}

	@Override
	public void clearMemory() {
	}

	/**
	 * Accepts every entry; getClass only forces the cast and a null check, so a null or
	 * non-ListEntry item throws.
	 */
	@Override
	public boolean accepts(Object item) {
		((ListEntry) item).getClass();
		return true;
	}

	@Override
	public void release(Object item) {
	}

	/**
	 * Every entry weighs a fixed 5, after the same cast and null check.
	 */
	@Override
	public int weightOf(Object item) {
		((ListEntry) item).getClass();
		return 5;
	}

	@Override
	public void onBitmapReleased(BitmapRecycler recycler, Bitmap bitmap) {
	}

	@Override
	public Bitmap getReusableBitmap(int width, int height, Bitmap.Config config) {
		return Bitmap.createBitmap(width, height, config);
	}

	@Override
	public void reset() {
	}

	@Override
	public Object createComponent(ComponentSource componentSource) {
		// Kind 3 resolves the Executor qualified by BackgroundTag, fails on null and wraps it.
		// Kind 7 builds a DefaultComponent. Every other kind wraps a provider of
		// ButtonIconFactory.
		switch (this.kind) {
			case 3:
				Object executor = componentSource.resolve(new QualifiedKey(BackgroundTag.class, Executor.class));
				executor.getClass();
				return ExecutorWrappers.wrap((Executor) executor);
			case 7:
				return new DefaultComponent();
			default:
				return new ProviderWrapper(componentSource.provider(ButtonIconFactory.class));
		}
	}

	@Override
	public String toString() {
		// Only kind 11 has its own name; all other kinds fall back to Object.toString.
		switch (this.kind) {
			case 11:
				return "Arrangement#SpaceEvenly";
			default:
				return super.toString();
		}
	}

	/**
	 * A Bundle holding the google.messenger key is replaced by null before the task is made; a
	 * non-null value that is not a Bundle fails the cast.
	 */
	@Override
	public PendingTask afterResult(Object value) {
		int version = MessagingConstants.VERSION;
		if (value != null && ((Bundle) value).containsKey("google.messenger")) {
			value = null;
		}
		return PendingTasks.forValue(value);
	}

	/**
	 * Always uses forward order, whereas dispatchScroll checks the layout direction.
	 */
	@Override
	public void measure(int totalSize, MeasureResultScope measureResultScope, int[] sizes, int[] outPositions) {
		SpacingPlacer.placeEvenly(totalSize, sizes, outPositions, false);
	}

	/**
	 * Locale.forLanguageTag does not throw on bad input. When nothing usable is parsed, the
	 * result's tag is und, so a log entry is the only sign and the undetermined locale is still
	 * returned.
	 */
	@Override
	public Locale parseLocale(String tag) {
		Locale forLanguageTag = Locale.forLanguageTag(tag);
		if (NullChecks.areEqual(forLanguageTag.toLanguageTag(), "und")) {
			Log.e("Locale", "The language tag " + tag + " is not well-formed. Locale is resolved to Undetermined. Note that underscore '_' is not a valid subtags delimiter and must be replaced with '-'.");
		}
		return forLanguageTag;
	}

	public boolean shouldIntercept(Method method) {
		return false;
	}

	// Rethrows a checked exception without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is erased at run time, so the original throwable propagates as is; the
		// RuntimeException return type only lets callers write throw rethrow(e).
		throw (T) thrown;
	}

	// Compile-only shapes: the library internals the merged methods name (Firebase's init options, background
	// qualifier, executor wrapper, default component and provider wrapper, FCM's version and task factory, Compose's
	// locale and evenly spaced arrangement, the closeable and list entry that are released or weighed); nothing
	// constructs these kinds. RxJava's error hook hands on to the real RxJavaPlugins.
	public static final class InitOptions {
	}

	public static final class ErrorHooks {
		public static void onError(Throwable error) {
			io.reactivex.plugins.RxJavaPlugins.onError(error);
		}
	}

	public static final class PlatformLocale {
		public PlatformLocale(Locale locale) {
			throw new UnsupportedOperationException();
		}
	}

	public interface CloseableHandle {
		void close();
	}

	public static final class SpacingPlacer {
		public static void placeEvenly(int totalSize, int[] sizes, int[] outPositions, boolean reverse) {
			throw new UnsupportedOperationException();
		}
	}

	public interface ListEntry {
	}

	public static final class BackgroundTag {
	}

	public static final class ExecutorWrappers {
		public static Object wrap(Executor executor) {
			throw new UnsupportedOperationException();
		}
	}

	public static final class DefaultComponent {
		public DefaultComponent() {
			throw new UnsupportedOperationException();
		}
	}

	public static final class ProviderWrapper {
		public ProviderWrapper(Object provider) {
			throw new UnsupportedOperationException();
		}
	}

	public static final class MessagingConstants {
		public static int VERSION;
	}

	public static final class PendingTasks {
		public static PendingTask forValue(Object value) {
			throw new UnsupportedOperationException();
		}
	}
}
