/*
 * Wraps one deferred callback as a Runnable: a constructor stores a kind, a target object and an
 * int, and run() casts the target by kind and hands it the int. The targets include a font-failure
 * callback, a snapshot of EmojiCompat init callbacks, the backup export/import pickers of the
 * advanced settings screen, a RecyclerView to scroll and page or item listeners. Every field
 * except value is fixed at construction. value is public and mutable, so it can be changed before
 * run() executes.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.res.ResourcesCompat.FontCallback;
import androidx.emoji2.text.EmojiCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obvania.buttonmaster.ui.FragmentAdvancedSettings;
import com.obvania.buttonmasterpaid.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class CallbackRunner implements Runnable {
    /**
     * Selects the branch in run(). The general constructor accepts any number, and values not
     * matched by a case fall to the item-selection default.
     */
    public final int kind;

    public final Object target;

    /**
     * The int delivered to the target: an error code, init state, option index or page, depending
     * on kind.
     */
    public int value;

    /**
     * Set only by the kind-3 constructor and passed to each callback's onFailed when the state is
     * not 1.
     */
    private Throwable throwable;

    /**
     * The caller picks the kind, so the target must have the type run() casts to for that kind, or
     * run() throws ClassCastException.
     */
    public CallbackRunner(int value, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    /**
     * Kind 6: run() smooth-scrolls the RecyclerView to page.
     */
    public CallbackRunner(int page, RecyclerView recyclerView) {
        this.kind = 6;
        this.value = page;
        this.target = recyclerView;
    }

    /**
     * Kind 0 with value -1.
     */
    public CallbackRunner(b tmpListener) {
        this.kind = 0;
        this.target = tmpListener;
        this.value = -1;
    }

    /**
     * The callback list is copied, so later changes to the caller's list don't change who is
     * notified. A null list fails the check with the given message.
     */
    public CallbackRunner(List list, int state, Throwable throwable) {
        this.kind = 3;
        PreconditionUtils.checkNotNull(list, "initCallbacks cannot be null");
        this.target = new ArrayList<>(list);
        this.value = state;
        this.throwable = throwable;
    }

    /**
     * Kind 1 keeps only the holder and result; the CharSequence is not stored.
     */
    public CallbackRunner(ResultHolder holder, int result, CharSequence charSequence) {
        this.kind = 1;
        this.target = holder;
        this.value = result;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                b bVar = (b) this.target;
                // Passes value (-1 from the b constructor) together with the constant 4 to e0.p.
                bVar.e0.p(this.value, 4);
                return;
            case 1: {
                ResultState resultState = ((ResultHolder) this.target).state;
                // The result callback is created on first delivery and stored in the holder's
                // shared state, so later runs for the same holder reuse it.
                if (resultState.callback == null) {
                    resultState.callback = new ResultCallback();
                }
                resultState.callback.notifyResult(this.value);
                return;
            }
            case 2: {
                ViewStructureWrapper wrapper = (ViewStructureWrapper) this.target;
                int errorCode = this.value;
                FontCallback fontCallback = (FontCallback) wrapper.callback;
                // With no font callback registered, the error code is dropped.
                if (fontCallback != null) {
                    fontCallback.onFontRetrievalFailed(errorCode);
                    return;
                }
                return;
            }
            case 3: {
                ArrayList list = (ArrayList) this.target;
                int size = list.size();
                int i = this.value;
                // Only state 1 counts as success and calls onInitialized on each callback. Any
                // other value, e.g. 0 or 2, calls onFailed(throwable) instead. Both loops walk the
                // copy made at construction.
                if (i != 1) {
                    for (int i2 = 0; i2 < size; i2++) {
                        ((EmojiCompat.InitCallback) list.get(i2)).onFailed(this.throwable);
                    }
                    return;
                } else {
                    for (int i3 = 0; i3 < size; i3++) {
                        ((EmojiCompat.InitCallback) list.get(i3)).onInitialized();
                    }
                    return;
                }
            }
            case 4: {
                FragmentAdvancedSettings settings = (FragmentAdvancedSettings) this.target;
                int i4 = this.value;
                // Value 0 exports. It asks for a new XML document whose title is the prefix
                // followed by the current time in yyyy_MM_dd_HHmmss form with US-locale digits.
                if (i4 == 0) {
                    // Without a handler nothing happens. The handler's fields supply the export
                    // launcher, the import launcher and the context.
                    if (settings.nonUiHandler != null) {
                        ActivityResultLauncher launcher = (ActivityResultLauncher) settings.nonUiHandler.optionText;
                        String fileName = "ButtonMasterBackup_".concat(new SimpleDateFormat("yyyy_MM_dd_HHmmss", Locale.US).format(new Date()));
                        Intent intent = new Intent("android.intent.action.CREATE_DOCUMENT");
                        intent.addCategory("android.intent.category.OPENABLE");
                        intent.setType("text/xml");
                        intent.putExtra("android.intent.extra.LOCAL_ONLY", false);
                        intent.putExtra("android.intent.extra.TITLE", fileName);
                        // If no app can create a text/xml document, the launch is retried with any
                        // MIME type. If that fails too, a not-supported toast is shown instead of
                        // letting the exception escape.
                        try {
                            launcher.launch(intent);
                            return;
                        } catch (ActivityNotFoundException e) {
                            intent.setType("*/*");
                            try {
                                launcher.launch(intent);
                                return;
                            } catch (ActivityNotFoundException e1) {
                                Context context = (Context) settings.nonUiHandler.rootView;
                                ButtonMasterUtils.showLongToastMessage(context, context.getString(R.string.lec_msg_not_support_function));
                                return;
                            }
                        }
                    }
                    return;
                } else if (i4 == 1 && settings.nonUiHandler != null) {
                    ActivityResultLauncher launcher2 = (ActivityResultLauncher) settings.nonUiHandler.messageText;
                    try {
                        Intent intent2 = new Intent("android.intent.action.OPEN_DOCUMENT");
                        intent2.addCategory("android.intent.category.OPENABLE");
                        intent2.setType("text/xml");
                        intent2.putExtra("android.intent.extra.LOCAL_ONLY", false);
                        intent2.putExtra("android.intent.extra.TITLE", "ButtonMasterBackup");
                        launcher2.launch(intent2);
                        return;
                    } catch (ActivityNotFoundException e2) {
                        Intent intent3 = new Intent("android.intent.action.GET_CONTENT");
                        intent3.addCategory("android.intent.category.OPENABLE");
                        intent3.setType("text/xml");
                        intent3.putExtra("android.intent.extra.LOCAL_ONLY", false);
                        intent3.putExtra("android.intent.extra.TITLE", "ButtonMasterBackup");
                        launcher2.launch(intent3);
                        return;
                    }
                } else {
                    // Any option value other than 0 or 1 does nothing.
                    return;
                }
            }
            // Kind 5 hands value to a page listener as the new page.
            case 5:
                ((PageListener) this.target).onPageChanged(this.value);
                return;
            case 6:
                ((RecyclerView) this.target).smoothScrollToPosition(this.value);
                return;
            // Any kind not matched above, including 7 or a negative number, lands here, so the
            // target must be an ItemSelectionListener.
            default:
                ((ItemSelectionListener) this.target).onItemSelected(this.value);
                return;
        }
    }

    // Shapes of what the never-constructed kinds 1 and 5 name: a font/emoji result state and its
    // callback, private to their library, and a pager's page listener. Inside this class, ResultCallback below is this shape,
    // not the app's class of that name. Nothing creates them; a member with no real counterpart
    // answers UnsupportedOperationException.
    public static final class ResultState {
        public ResultCallback callback;
    }

    public static final class ResultCallback {
        public void notifyResult(int result) {
            throw new UnsupportedOperationException();
        }
    }

    public interface PageListener {
        void onPageChanged(int page);
    }

    // Shapes of what the never-constructed kind 0 names: Material Slider's private accessibility
    // event sender (com.google.android.material.slider.b in the first commit) and its helper (e0,
    // sending through p). Compile-only: nothing creates them.
    public interface SliderAccessibilityHelper {
        void p(int virtualViewId, int eventType);
    }

    public static final class b {
        public SliderAccessibilityHelper e0;
    }
}
