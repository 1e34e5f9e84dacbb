package unnamed;

import android.content.Intent;

import com.obvania.buttonmaster.service.ServiceAppAccessibility;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

/**
 * Short jobs picked by kind. 9: once the accessibility service is connected, the floating buttons
 * of accessibility mode come back.
 */
public final class ErrorReportJob extends SuspendLambda2 implements SuspendFunction2 {
    public final Object target;
    public final int kind;

    public ErrorReportJob(Object target, Continuation completion, int kind) {
        super(2, completion);
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new ErrorReportJob(target, completion, kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ErrorReportJob) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultHelper.throwOnFailure(result);
        if (kind == 9) {
            ServiceAppAccessibility service = (ServiceAppAccessibility) target;
            if (AppState.instance.isAccessibilityMode() && AppSettings.app.hasAnyFloatingBall()) {
                service.handleAction(new Intent("com.obvania.buttonmasterpaid.ServiceAppAccessibility.action.ACTION_START_FLOATING_BUTTONS"));
            }
        }
        return Unit.INSTANCE;
    }
}
