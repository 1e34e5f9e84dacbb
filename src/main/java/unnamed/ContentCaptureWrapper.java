/*
 * Wraps a content capture session together with the View it reports for, and forwards
 * view-appeared, view-disappeared, text-changed and virtual-structure calls to the platform
 * session only when the device runs API 29 or higher. Below API 29 the notify methods do nothing,
 * and the two factory methods return null, so callers must handle a null result. The session is
 * stored as a plain Object and converted back to ContentCaptureSession on every call. The view's
 * own autofill id is the parent for the virtual ids and disappear notices.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.ViewStructure;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;

import java.util.Objects;

public final class ContentCaptureWrapper {
    /**
     * Typed as Object, so every method converts it before use: most go through
     * Errors.toContentCaptureSession, while notifyViewTextChanged uses a direct cast.
     */
    public final Object session;
    public final View view;

    public ContentCaptureWrapper(ContentCaptureSession session, View view) {
        this.session = session;
        this.view = view;
    }

    /**
     * Builds the id of a virtual child under this view: the view's autofill id is the parent, and
     * virtualId picks the child.
     */
    public final AutofillId newAutofillId(long virtualId) {
        Object obj;
        if (Build.VERSION.SDK_INT >= 29) {
            ContentCaptureSession captureSession = Errors.toContentCaptureSession(this.session);
            ViewId viewId = ViewIds.getAutofillId(this.view);
            // If the view yields no id wrapper, this throws NullPointerException instead of
            // passing null to the session.
            Objects.requireNonNull(viewId);
            obj = captureSession.newAutofillId(RegistrationInfo.toAutofillId(viewId.autofillId), virtualId);
        } else {
            obj = null;
        }
        return (AutofillId) obj;
    }

    public final void notifyViewAppeared(ViewStructure structure) {
        if (Build.VERSION.SDK_INT >= 29) {
            Errors.toContentCaptureSession(this.session).notifyViewAppeared(structure);
        }
    }

    public final void notifyViewDisappeared(AutofillId id) {
        if (Build.VERSION.SDK_INT >= 29) {
            Errors.toContentCaptureSession(this.session).notifyViewDisappeared(id);
        }
    }

    public final void notifyViewTextChanged(AutofillId id, String text) {
        if (Build.VERSION.SDK_INT >= 29) {
            ((ContentCaptureSession) this.session).notifyViewTextChanged(id, text);
        }
    }

    /**
     * Tells the session that one virtual child of this view, the one with id Long.MIN_VALUE, is
     * gone. This is the same kind of parent id that newAutofillId uses.
     */
    public final void notifyViewsDisappeared() {
        if (Build.VERSION.SDK_INT >= 29) {
            ContentCaptureSession captureSession = Errors.toContentCaptureSession(this.session);
            ViewId viewId = ViewIds.getAutofillId(this.view);
            // Same null guard as in newAutofillId: a missing id wrapper throws
            // NullPointerException here.
            Objects.requireNonNull(viewId);
            captureSession.notifyViewsDisappeared(RegistrationInfo.toAutofillId(viewId.autofillId), new long[]{Long.MIN_VALUE});
        }
    }

    /**
     * Returns null below API 29. Otherwise it asks the session for a virtual child structure under
     * parentId and wraps the result, passing 9 as the first constructor argument.
     */
    public final ViewStructureWrapper newVirtualViewStructure(AutofillId parentId, long virtualId) {
        ViewStructureWrapper n;
        if (Build.VERSION.SDK_INT >= 29) {
            n = new ViewStructureWrapper(9, Errors.toContentCaptureSession(this.session).newVirtualViewStructure(parentId, virtualId));
        } else {
            n = null;
        }
        return n;
    }

    /** Compile-only shape of core's ViewCompat.getAutofillId: a view's autofill id. */
    public static final class ViewIds {
        public static ViewId getAutofillId(View view) {
            throw new UnsupportedOperationException();
        }
    }

    /** Compile-only shape of core's AutofillIdCompat.toAutofillId: the platform id it wraps. */
    public static final class RegistrationInfo {
        public static AutofillId toAutofillId(Object autofillId) {
            throw new UnsupportedOperationException();
        }
    }
}
