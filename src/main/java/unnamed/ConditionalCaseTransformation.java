/*
 * Applies the delegate's transformation, then has TextCaseTransformer rewrite the text only while
 * its state is 1. Focus changes go to the delegate alone.
 */
package unnamed;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

public final class ConditionalCaseTransformation implements TransformationMethod {
	public final TransformationMethod mDelegate;
	
	public ConditionalCaseTransformation(final TransformationMethod delegate) {
		mDelegate = delegate;
	}
	
	
	@Override
	public final CharSequence getTransformation(CharSequence source, View view) {
		// In edit mode, the source is shown as it is and neither the delegate nor the case step
		// runs.
		if (view.isInEditMode()) return source;
		
		// With no delegate, the untouched source goes to the case step.
		CharSequence toBeObtained = mDelegate == null ? source : mDelegate.getTransformation(source, view);

			// process only when the transformer reports state 1
			if (toBeObtained == null || TextCaseTransformer.getInstance().getState() != 1) return toBeObtained;

			final TextCaseTransformer transformer = TextCaseTransformer.getInstance();

			// The whole text, from 0 to its length, is processed in one call.
			final CharSequence transformed = transformer.process(0, toBeObtained.length(), 0, toBeObtained);

			return transformed;
		
	}
	
	@Override
	public final void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
		if (mDelegate != null) mDelegate.onFocusChanged(view, sourceText, focused, direction, previouslyFocusedRect);
	}
}
