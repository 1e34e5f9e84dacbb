/*
 * Kotlin suspend lambda of two arguments: invoke builds a fresh copy through create and runs its
 * body once with Unit. The body never suspends, so the first run returns Unit and ends the
 * coroutine.
 */
package unnamed;

import com.obvania.base.icon.ButtonIcon;
import com.obvania.buttonmaster.ui.ActivityButtonSettings;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

/**
 * An animated icon (source type 17 or 18) picked for the floating ball: it is applied only with
 * premium; without it the premium screen opens and the icon is dropped.
 */
public final class IconSaveAction extends SuspendLambda2 implements SuspendFunction2 {
    public final ActivityButtonSettings settings;
    public final ButtonIcon icon;
    public final int kind;

    public IconSaveAction(ActivityButtonSettings settings, ButtonIcon icon, Continuation completion, int kind) {
        // Arity 2 matches the scope and continuation that invoke receives.
        super(2, completion);
        this.settings = settings;
        this.icon = icon;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new IconSaveAction(settings, icon, completion, kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Every call runs a new instance, so no state carries over from one run to the next.
        return ((IconSaveAction) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the value it resumes with is a failure; on the first run it is Unit, so the
        // body goes on.
        ResultHelper.throwOnFailure(result);
        if (settings.isPremiumState()) {
            settings.onIconSelected(icon);
        } else {
            // Only the dialog opens, tagged animated_icon; kind is passed on through create but is
            // not read in the body.
            AnalyticsLogger.showPremiumDialog(settings, "animated_icon", "", false);
        }
        return Unit.INSTANCE;
    }
}
