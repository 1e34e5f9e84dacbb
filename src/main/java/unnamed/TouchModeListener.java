package unnamed;

import android.view.ViewTreeObserver;

public final class TouchModeListener implements ViewTreeObserver.OnTouchModeChangeListener
{
	public final HostView owner;

	public TouchModeListener(final HostView owner) {
		this.owner = owner;
	}

	@Override
	public final void onTouchModeChanged(final boolean b) {
		final HostState state = this.owner.state;
		// Touch mode maps to 1 and non-touch to 2; each change replaces the held value with a new
		// ModeValue.
		final int flag = b ? 1 : 2;
		final ValueState mutableState = state.mutableState;
		final ModeValue value = new ModeValue(flag);
		((MutableValueHolder)mutableState).setValue(value);
	}

	// Compile-only shape: Compose's input mode value (touch 1, keyboard 2; a value class internal to ui) that this copy
	// of AndroidComposeView's touch mode listener sets. Nothing constructs the listener here.
	public static final class ModeValue
	{
		public ModeValue(int value)
		{
			throw new UnsupportedOperationException();
		}
	}
}
