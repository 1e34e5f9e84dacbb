package unnamed;

import java.util.HashMap;

public final class ErrorThrower implements BiConsumerCompat
{
	public static final ErrorThrower INSTANCE;

	@Override
	public final void fail(final Object errorCode, final Object thrower)
	{
		// Never returns normally: every call throws the exception built from errorCode, and
		// thrower is ignored.
		throw CameraStateUtils.createException(errorCode);
	}

	static
	{
		INSTANCE = new ErrorThrower();
		final HashMap map = DescriptorMaps.entry(FieldAnnotation.class,
				DescriptorMaps.tagged(DescriptorMaps.entry(FieldAnnotation.class,
						DescriptorMaps.tagged(DescriptorMaps.entry(FieldAnnotation.class, new FieldTag(1)), 2)), 3));
		DescriptorMaps.register(DescriptorMaps.entry(FieldAnnotation.class,
				DescriptorMaps.tagged(DescriptorMaps.entry(FieldAnnotation.class, DescriptorMaps.tagged(map, 4)), 5)));
	}

	// Compile-only shapes: Firebase encoders' field descriptor helpers (a property map keyed by the @Protobuf
	// annotation class, nested by tag number, and its registration) under made-up names; nothing loads this class.
	public interface FieldAnnotation
	{
	}

	public static final class DescriptorMaps
	{
		public static HashMap entry(final Class type, final Object value)
		{
			throw new UnsupportedOperationException();
		}

		public static Object tagged(final HashMap properties, final int number)
		{
			throw new UnsupportedOperationException();
		}

		public static void register(final HashMap properties)
		{
			throw new UnsupportedOperationException();
		}
	}
}
