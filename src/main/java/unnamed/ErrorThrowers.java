/*
 * Combines two roles: static helpers that build and throw exceptions, mostly with a message made
 * by appending their arguments to a prefix, and a kind-switched implementation of several
 * single-method interfaces. The int kind fixed at construction picks the branch in apply(Object)
 * and transform(Segment); the other interface methods ignore it. apply(Object) reads transport
 * contexts from an event-store database and builds TransportContext objects through the small
 * builder classes at the bottom.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.util.PriorityMapping;
import com.google.firebase.components.DependencyException;
import com.obvania.buttonmaster.newversion.premium.ui.PremiumActivity;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;

import unnamed.ErrorThrowersShapes.DbFunction;
import unnamed.ErrorThrowersShapes.DoubleFunction;
import unnamed.ErrorThrowersShapes.Event;
import unnamed.ErrorThrowersShapes.EventListener;
import unnamed.ErrorThrowersShapes.Initializer;
import unnamed.ErrorThrowersShapes.Orientation;
import unnamed.ErrorThrowersShapes.Provider;
import unnamed.ErrorThrowersShapes.ProviderListener;
import unnamed.ErrorThrowersShapes.Range;
import unnamed.ErrorThrowersShapes.RangeMapper;
import unnamed.ErrorThrowersShapes.Segment;

public final class ErrorThrowers implements EventListener, NegativeButtonListener, DbFunction, RangeMapper, DoubleFunction, ProviderListener, Initializer {
    /**
     * The switches test for 13 in apply(Object) and for 27 and 28 in transform(); any other value
     * takes the default branch of each.
     */
    public ErrorThrowers(int i) {
        this.kind = i;
    }

    /**
     * Always kind 8, which takes the default branch in both switches; the ds2 argument is not
     * stored.
     */
    public ErrorThrowers(ds2 ds) {
        this.kind = 8;
    }

    public static void throwClassCast() {
        throw new ClassCastException();
    }

    /**
     * The message is str followed by index: "slot " and 3 give "slot 3".
     */
    public static void throwIllegalStateWithIndex(int index, String str) {
        throw new IllegalStateException(new StringBuilder(str).append(index).toString().toString());
    }

    /**
     * A null value makes value.toString() throw a NullPointerException before the
     * IllegalStateException is built.
     */
    public static void throwIllegalState(Object value) {
        throw new IllegalStateException(value.toString());
    }

    public static void throwIllegalStateWithCause(Object first, Object second, Object third, Throwable cause) {
        // Concatenation turns null arguments into "null", so ("a", null, 1) gives "anull1"; the
        // cause is attached to the exception.
        String message = "" + first + second + third;
        throw new IllegalStateException(message, cause);
    }

    public static void throwGeneralSecurity(Object first, Object second, String str) {
        try {
            // GeneralSecurityException is checked, so it is caught at once and rethrown through
            // sneakyThrow, which lets the method throw it without declaring it.
            throw new GeneralSecurityException(new StringBuilder(str).append(first).append(second).toString());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void throwIllegalStateWithValue(Object value, String str) {
        throw new IllegalStateException(new StringBuilder(str).append(value).toString());
    }

    public static void throwUnsupported(String str) {
        throw new UnsupportedOperationException(str);
    }

    /**
     * The message is the prefix followed by first, second and third in that order.
     */
    public static void throwIllegalArgumentWithValues(String str, Object first, Object second, Object third) {
        throw new IllegalArgumentException(new StringBuilder(str).append(first).append(second).append(third).toString());
    }

    public static void throwRuntimeWithCause(String str, Object value, Throwable cause) {
        throw new RuntimeException(new StringBuilder(str).append(value).toString(), cause);
    }

    public static void throwUnsupportedEmpty() {
        throw new UnsupportedOperationException();
    }

    public static void throwIllegalStateWithInt(int index, String str) {
        throw new IllegalStateException(new StringBuilder(str).append(index).toString());
    }

    /**
     * This compiles without a throws clause, so DependencyException is unchecked.
     */
    public static void throwDependencyException(Object first, Object second, String str) {
        throw new DependencyException(new StringBuilder(str).append(first).append(second).toString());
    }

    public static void throwIllegalArgumentWithValue(Object value, String str) {
        throw new IllegalArgumentException(new StringBuilder(str).append(value).toString());
    }

    public static void throwIllegalArgumentEmpty() {
        throw new IllegalArgumentException();
    }

    public static void throwIllegalArgumentWithPair(Object first, Object second, String str) {
        throw new IllegalArgumentException(new StringBuilder(str).append(first).append(second).toString());
    }

    public static void throwIllegalStateMessage(Object value, String str) {
        throw new IllegalStateException(new StringBuilder(str).append(value).toString());
    }

    public static void throwIllegalArgumentMessage(Object first, Object second, String str) {
        throw new IllegalArgumentException(new StringBuilder(str).append(first).append(second).toString());
    }

    public static void throwIllegalStateString(Object value, String str) {
        throw new IllegalStateException(new StringBuilder(str).append(value).toString().toString());
    }

    public static void throwIllegalStateText(Object value, String str) {
        throw new IllegalStateException(new StringBuilder(str).append(value).toString());
    }
    public final int kind;

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 13:
                List list = (List) obj;
                // Kind 13 ignores the list it is given and always returns null.
                return null;
            default:
                // Returns each distinct transport context that has at least one stored event,
                // joined on events.context_id; _id is selected but not read below.
                Cursor rawQuery = ((SQLiteDatabase) obj).rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
                try {
                    ArrayList arrayList = new ArrayList();
                    // One TransportContext per row; with no matching rows the list comes back
                    // empty.
                    while (rawQuery.moveToNext()) {
                        // Each row gets a fresh builder, so no field carries over from one row to
                        // the next.
                        LockTouchScreenBinding builder = ContextFactory.builder();
                        builder.setBackendName(rawQuery.getString(1));
                        // Column 2 holds the stored int priority, which PriorityMapping turns back
                        // into a Priority.
                        builder.priority = Priorities.forValue(rawQuery.getInt(2));
                        String string = rawQuery.getString(3);
                        // Column 3 holds Base64 text decoded with flags 0, the default mode; a
                        // null column stays null instead of being decoded.
                        builder.extras = string == null ? null : Base64.decode(string, 0);
                        arrayList.add(builder.build());
                    }
                    return arrayList;
                } finally {
                    // The cursor is closed in the finally, whether the loop finishes or throws.
                    rawQuery.close();
                }
        }
    }

    @Override
    public Range transform(Segment segment) {
        switch (this.kind) {
            case 27:
                Line line = (Line) segment.data;
                // Kind 27 projects the line's start and end points and marks the range as crossed
                // when the segment's orientation is CROSSED.
                return new Range(line.project(line.start), line.project(line.end), segment.orientation() == Orientation.CROSSED);
            case 28:
                // Kinds 28 and the default differ only in the selector passed to Selectors.select.
                return Selectors.select(segment, hl0.e0);
            default:
                return Selectors.select(segment, eg8.Z);
        }
    }

    @Override
    public double apply(double value) {
        // Identity: 2.5 maps to 2.5.
        return value;
    }

    @Override
    public void onEvent(Event event) {
    }

    @Override
    public void setProvider(Provider provider) {
    }

    @Override
    public void onInit() {
        int tab = PremiumActivity.DEFAULT_TAB;
    }

    // One merged method serves both the dialog's negative button and the initializer.
    @Override
    public void onCancel() {
        onInit();
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of generic erasure, the cast to T is unchecked and the original Throwable is
        // thrown unchanged. The RuntimeException return type only lets callers write throw
        // sneakyThrow(...), and the method never returns normally.
        throw (T) thrown;
    }

    // Datatransport's transport-context builder as the event-store query above fills it (the
    // generated builder keeps its fields private), building the real TransportContext.
    public static final class LockTouchScreenBinding {
        private String backendName;
        /**
         * Set directly by apply(Object) from the priority column.
         */
        public Priority priority;
        /**
         * Decoded extras bytes, or null when the column was null.
         */
        public byte[] extras;

        public void setBackendName(String backendName) {
            this.backendName = backendName;
        }

        public TransportContext build() {
            // Copies the three collected fields into the datatransport builder and builds the
            // result.
            return TransportContext.builder().setBackendName(backendName).setPriority(priority).setExtras(extras).build();
        }
    }

    public static final class ContextFactory {
        public static LockTouchScreenBinding builder() {
            return new LockTouchScreenBinding();
        }
    }

    public static final class Priorities {
        public static Priority forValue(int value) {
            // Delegates to datatransport's PriorityMapping.valueOf.
            return PriorityMapping.valueOf(value);
        }
    }

    // Compile-only shapes of the library internals that only kinds 27, 28 and the default of
    // transform() and the ds2 constructor name; nothing creates those here, so a static member
    // answers UnsupportedOperationException.
    public static final class ds2 {
    }

    public static final class Line {
        public Object start;
        public Object end;

        public Object project(Object point) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class Selectors {
        public static Range select(Segment segment, Object selector) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class hl0 {
        public static Object e0;
    }

    public static final class eg8 {
        public static Object Z;
    }
}
