/*
 * Returns, as a boxed float, the largest value among the LayoutEntry objects in an EntryGroup's
 * items list. The kind fixed at construction chooses the measure: 0 compares each element's state
 * value, and any other kind compares its extent. An empty list yields 0.0f.
 */
package unnamed;

import java.util.ArrayList;

public final class MaxFloatSelector extends LambdaBase implements CompletionAction
{
	public final int kind;
	public final EntryGroup holder;

    public MaxFloatSelector(EntryGroup holder, int kind)
    {
        super(0);
		this.kind = kind;
		this.holder = holder;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                ArrayList entries = (ArrayList) holder.items;
                Object best = null;
                // best stays null for an empty list, and the final check turns that into 0.0f.
                if (!entries.isEmpty()) {
                    best = entries.get(0);
                    float bestValue = ((LayoutEntry) best).element.state.getValue();
                    for (int index = 1; index < entries.size(); index++) {
                        Object candidate = entries.get(index);
                        float value = ((LayoutEntry) candidate).element.state.getValue();
                        // Only a strictly larger value replaces the best, so ties keep the
                        // earliest entry: values 2, 5, 5, 3 select index 1 and return 5.
                        // Float.compare ranks NaN above every number and 0.0 above -0.0.
                        if (Float.compare(bestValue, value) < 0) {
                            best = candidate;
                            bestValue = value;
                        }
                    }
                }
                LayoutEntry entry = (LayoutEntry) best;
                // The value is read again from the winning entry rather than reusing bestValue.
                return entry != null ? entry.element.state.getValue() : 0.0f;
            }
            // Any kind other than 0 lands here.
            default: {
                ArrayList entries = (ArrayList) holder.items;
                Object best = null;
                if (!entries.isEmpty()) {
                    best = entries.get(0);
                    float bestValue = ((LayoutEntry) best).element.getExtent();
                    for (int index = 1; index < entries.size(); index++) {
                        Object candidate = entries.get(index);
                        float value = ((LayoutEntry) candidate).element.getExtent();
                        // This is the same strict comparison as kind 0, applied to extents.
                        if (Float.compare(bestValue, value) < 0) {
                            best = candidate;
                            bestValue = value;
                        }
                    }
                }
                LayoutEntry entry = (LayoutEntry) best;
                return entry != null ? entry.element.getExtent() : 0.0f;
            }
        }
    }

    /** Compile-only shape of the holder whose entries are compared (its list of LayoutEntry). */
    public static final class EntryGroup {
        public Object items;
    }

    /** Compile-only shape of one entry: the element it lays out. */
    public static final class LayoutEntry {
        public LayoutElement element;
    }

    /** Compile-only shape of a laid-out element: its animated value state and its extent. */
    public abstract static class LayoutElement {
        public FloatValue state;

        public abstract float getExtent();
    }

    /** Compile-only shape of a float state (runtime's FloatState). */
    public interface FloatValue {
        float getValue();
    }
}
