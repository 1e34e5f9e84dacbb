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
}
