/*
 * Gives screens a Compose back handler, manifest-based lookup of an activity's declared parent,
 * and a C-style escaper for byte sequences. backHandler remembers one BackHandlerCallback per
 * composition. It keeps that callback's enabled flag current through a BackCallbackUpdate side
 * effect and registers it on the local OnBackPressedDispatcher through a BackCallbackRegistration
 * disposable effect. activityParentIntent and parentIntentFor both resolve names through
 * parentActivityName, then build an Intent: a launcher main intent when the parent has no parent
 * of its own, otherwise a plain component intent. escapeBytes shares no state with the rest.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;
import android.util.Log;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherOwner;
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public abstract class ActivityNavUtils {

    /**
     * A composable side effect that hands back presses to a callback while it is enabled.
     *
     * @param enabled Whether or not this callback is currently enabled; defaults to true.
     * @param onBack The callback to be invoked when the user indicates that they wish to go back.
     */
    public static void backHandler(
            boolean enabled,
            CompletionAction onBack,
            Composer $composer,
            int $changed,
            int $default
    ) {
        $composer.startRestartGroup(-361453782);
        int defaultEnabled = $default & 1;
        // Builds the Compose change bits. For enabled, 4 means changed and 2 unchanged, and 6 is
        // ORed in when the caller relied on the default. For onBack, 32 means a different instance
        // and 16 the same one.
        int $dirty = (defaultEnabled != 0 ? $changed | 6 : ($composer.changed(enabled) ? 4 : 2) | $changed)
                | ($composer.changedInstance(onBack) ? 32 : 16);
        // skip when neither argument changed
        if (($dirty & 0x13) == 18 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (defaultEnabled != 0) {
                enabled = true;
            }
            // Wrapping onBack in updated state lets the callback, created only once below, call
            // the newest lambda without being recreated or re-registered.
            State latestOnBack = SnapshotStateKt.rememberUpdatedState(onBack, $composer, 0);
            // Remembered slots are matched by position, so these three rememberedValue reads must
            // keep the same order on every composition.
            Object object = $composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (object == empty) {
                object = new BackHandlerCallback(latestOnBack, enabled);
                $composer.updateRememberedValue(object);
            }
            BackHandlerCallback currentOnBack = (BackHandlerCallback) object;
            // True only when enabled's bits are 4, meaning its value changed since the last
            // composition; a fresh update action is then remembered so the side effect applies the
            // new flag.
            boolean invalid$iv = ($dirty & 14) == 4;
            Object enableAction = $composer.rememberedValue();
            if (invalid$iv || enableAction == empty) {
                enableAction = new BackCallbackUpdate(0, currentOnBack, enabled);
                $composer.updateRememberedValue(enableAction);
            }
            // SideEffect runs after each successful composition, so setEnabled happens only once
            // that composition is committed.
            SideEffects.sideEffect((CompletionAction) enableAction, $composer);
            OnBackPressedDispatcherOwner backDispatcherOwner = LocalOnBackPressedDispatcherOwner.INSTANCE.getCurrent($composer, 6);
            if (backDispatcherOwner == null) {
                Checks.fail("No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner");
                return;
            }
            OnBackPressedDispatcher onBackPressedDispatcher = backDispatcherOwner.getOnBackPressedDispatcher();
            LifecycleOwner lifecycleOwner = $composer.consume(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner());
            // A new registration is built when the dispatcher or the lifecycle owner is a
            // different instance. The same two objects key the DisposableEffect in bind, which
            // disposes the old registration, removing the callback, before running the new one.
            boolean invalid$iv2 = $composer.changedInstance(onBackPressedDispatcher) | $composer.changedInstance(lifecycleOwner);
            Object it$iv = $composer.rememberedValue();
            if (invalid$iv2 || it$iv == empty) {
                it$iv = new BackCallbackRegistration(onBackPressedDispatcher, lifecycleOwner, currentOnBack, 2);
                $composer.updateRememberedValue(it$iv);
            }
            SideEffects.bind(lifecycleOwner, onBackPressedDispatcher, (ArgumentAction) it$iv, $composer);
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda lets Compose re-run this function by itself with the original
            // arguments, including the raw $changed and $default bits.
            endRestartGroup.updateScope((Function2) new ComposableCallback(enabled, onBack, $changed, $default));
        }
    }

    /**
     * Prefers the host's own parent intent and otherwise reads the manifest. If the host declares
     * parent P and P declares no parent, the result is a launcher main intent for P; if P has a
     * parent, it is a plain intent targeting P. Returns null when nothing is declared, or when P
     * cannot be found, which is logged.
     */
    public static Intent activityParentIntent(ActivityHost activityHost) {
        Intent parentActivityIntent = activityHost.getParentActivityIntent();
        if (parentActivityIntent != null) {
            return parentActivityIntent;
        }
        String parentActivityName;
        try {
            parentActivityName = parentActivityName(activityHost, activityHost.getComponentName());
        } catch (PackageManager.NameNotFoundException e) {
            // Failing to find the host's own component is reported as an unchecked exception
            // rather than as null.
            throw new IllegalArgumentException(e);
        }
        if (parentActivityName == null) {
            return null;
        }
        ComponentName componentName = new ComponentName(activityHost, parentActivityName);
        try {
            if (parentActivityName(activityHost, componentName) == null) {
                return Intent.makeMainActivity(componentName);
            }
            return new Intent().setComponent(componentName);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("NavUtils", "getParentActivityIntent: bad parentActivityName '" + parentActivityName + "' in manifest");
            return null;
        }
    }

    /**
     * Resolves like activityParentIntent but for any component, placing the parent in that
     * component's package. A missing component or a missing declared parent propagates
     * NameNotFoundException instead of being logged.
     */
    public static Intent parentIntentFor(Context context, ComponentName componentName) throws PackageManager.NameNotFoundException {
        String parentActivityName = parentActivityName(context, componentName);
        if (parentActivityName == null) {
            int i = 2 | 0;
            return null;
        }
        componentName = new ComponentName(componentName.getPackageName(), parentActivityName);
        if (parentActivityName(context, componentName) == null) {
            return Intent.makeMainActivity(componentName);
        }
        return new Intent().setComponent(componentName);
    }

    /**
     * Takes the manifest's parentActivityName attribute first and falls back to the support
     * meta-data key; returns null when neither is set.
     */
    public static String parentActivityName(Context context, ComponentName componentName) throws PackageManager.NameNotFoundException {
        PackageManager packageManager = context.getPackageManager();
        int sdk = Build.VERSION.SDK_INT;
        // every level asks for GET_META_DATA | MATCH_DISABLED_COMPONENTS (640); newer levels add more match flags
        ActivityInfo activityInfo = packageManager.getActivityInfo(componentName, sdk >= 29 ? 269222528 : sdk >= 24 ? 787072 : 640);
        String str = activityInfo.parentActivityName;
        if (str != null) {
            return str;
        }
        BaseBundle metaData = activityInfo.metaData;
        if (metaData == null) {
            return null;
        }
        String string = metaData.getString("android.support.PARENT_ACTIVITY");
        if (string == null) {
            return null;
        }

        // Relative names are expanded with the calling context's package, not the component's:
        // ".Settings" read through a context for package a.b becomes "a.b.Settings".
        if (string.charAt(0) != '.') {
            return string;
        }

        return context.getPackageName() + string;
    }

    /**
     * Escapes bytes C-style. Double quote, apostrophe and backslash get a backslash prefix, and
     * seven control bytes get letter escapes. Other bytes outside printable ASCII become a
     * backslash plus three octal digits, and printable bytes pass through as characters.
     */
    public static String escapeBytes(ByteSequence bytes) {
        StringBuilder stringBuilder = new StringBuilder(bytes.size());
        for (int i = 0; i < bytes.size(); i++) {
            byte b = bytes.byteAt(i);
            if (b != 34) {
                if (b != 39) {
                    if (b != 92) {
                        switch (b) {
                            case (byte) 7:
                                stringBuilder.append("\\a");
                                break;
                            case (byte) 8:
                                stringBuilder.append("\\b");
                                break;
                            case (byte) 9:
                                stringBuilder.append("\\t");
                                break;
                            case (byte) 10:
                                stringBuilder.append("\\n");
                                break;
                            case (byte) 11:
                                stringBuilder.append("\\v");
                                break;
                            case (byte) 12:
                                stringBuilder.append("\\f");
                                break;
                            case (byte) 13:
                                stringBuilder.append("\\r");
                                break;
                            default:
                                // Java bytes are signed, so every value from 128 to 255 arrives
                                // negative and is caught by b < 32; the upper bound only catches
                                // 127.
                                if (b < (byte) 32 || b > (byte) 126) {
                                    stringBuilder.append('\\');
                                    // Masking after each unsigned shift keeps only the byte's own
                                    // bits despite sign extension. Byte 0xC8 (-56) gives the
                                    // digits 3, 1 and 0, so "\310", and 127 gives "\177".
                                    stringBuilder.append((char) (((b >>> 6) & 3) + 48));
                                    stringBuilder.append((char) (((b >>> 3) & 7) + 48));
                                    stringBuilder.append((char) ((b & 7) + 48));
                                    break;
                                }
                                stringBuilder.append((char) b);
                                break;
                        }
                    } else {
                        stringBuilder.append("\\\\");
                    }
                } else {
                    stringBuilder.append("\\'");
                }
            } else {
                stringBuilder.append("\\\"");
            }
        }
        return stringBuilder.toString();
    }

    // activity-compose's BackHandler pieces under this file's names: the callback that calls the latest onBack, the
    // side effect that keeps its enabled flag, and the disposable registration on the dispatcher.
    static final class BackHandlerCallback extends OnBackPressedCallback {
        /**
         * Read on every press, so the lambda from the most recent composition is the one that
         * runs.
         */
        private final State latestOnBack;

        BackHandlerCallback(State latestOnBack, boolean enabled) {
            super(enabled);
            this.latestOnBack = latestOnBack;
        }

        @Override
        public void handleOnBackPressed() {
            ((Function0<?>) latestOnBack.getValue()).invoke();
        }
    }

    /**
     * Sets the callback's enabled flag to the value captured when this action was built;
     * backHandler runs it as a SideEffect.
     */
    static final class BackCallbackUpdate implements CompletionAction {
        private final BackHandlerCallback callback;
        private final boolean enabled;

        BackCallbackUpdate(int kind, BackHandlerCallback callback, boolean enabled) {
            this.callback = callback;
            this.enabled = enabled;
        }

        @Override
        public Object invoke() {
            callback.setEnabled(enabled);
            return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Names the function type that DisposableEffect expects, so registrations can be passed to
     * bind.
     */
    interface ArgumentAction extends Function1<DisposableEffectScope, DisposableEffectResult> {
    }

    static final class BackCallbackRegistration implements ArgumentAction {
        private final OnBackPressedDispatcher dispatcher;
        private final LifecycleOwner lifecycleOwner;
        private final BackHandlerCallback callback;

        BackCallbackRegistration(OnBackPressedDispatcher dispatcher, LifecycleOwner lifecycleOwner, BackHandlerCallback callback, int kind) {
            this.dispatcher = dispatcher;
            this.lifecycleOwner = lifecycleOwner;
            this.callback = callback;
        }

        @Override
        public DisposableEffectResult invoke(DisposableEffectScope scope) {
            // Adding with a lifecycle owner lets the dispatcher drop the callback when that owner
            // is destroyed. The returned result removes it when the effect is disposed, on a key
            // change or on leaving composition.
            dispatcher.addCallback(lifecycleOwner, callback);
            return callback::remove;
        }
    }

    /**
     * Thin wrappers over the Compose effect functions so backHandler can pass its action objects;
     * bind keys the disposable effect on the lifecycle owner and the dispatcher.
     */
    static final class SideEffects {
        @SuppressWarnings("unchecked")
        static void sideEffect(CompletionAction effect, Composer composer) {
            EffectsKt.SideEffect((Function0) effect, composer, 0);
        }

        static void bind(LifecycleOwner lifecycleOwner, OnBackPressedDispatcher dispatcher, ArgumentAction effect, Composer composer) {
            EffectsKt.DisposableEffect(lifecycleOwner, dispatcher, effect, composer, 0);
        }
    }

    // Compile-only shape: protobuf's ByteString as escapeBytes reads it (protobuf is not served to this build).
    public interface ByteSequence {
        int size();

        /**
         * escapeBytes calls this for indices 0 through size() - 1.
         */
        byte byteAt(int index);
    }
}
