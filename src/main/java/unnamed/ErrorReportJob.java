package unnamed;

import android.content.Intent;

import com.obvania.buttonmaster.service.ServiceAppAccessibility;
import com.obvania.buttonmaster.service.ServiceFloatingBall;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Short jobs picked by kind. 2: the overlay service updates its buttons to the premium state.
 * 3: the edge strips are rebuilt after a rotation. 9: once the accessibility service is
 * connected, the floating buttons of accessibility mode come back.
 */
public final class ErrorReportJob extends SuspendLambda2 implements SuspendFunction2 {
    public final Object target;
    public final int kind;
    public int label;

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
        if (kind == 2 && label++ == 0) {
            // The premium state changed: the overlay service's buttons 3 to 10 come or go with it.
            Object done = ((ServiceFloatingBall) target).updatePremium(this);
            if (done == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return done;
            }
        } else if (kind == 3) {
            // The orientation changed: the edge strips are built again for it.
            ((FloatingBallManager) target).rebuildViews();
        } else if (kind == 9) {
            ServiceAppAccessibility service = (ServiceAppAccessibility) target;
            if (AppState.instance.isAccessibilityMode() && AppSettings.app.hasAnyFloatingBall()) {
                service.handleAction(new Intent("com.obvania.buttonmasterpaid.ServiceAppAccessibility.action.ACTION_START_FLOATING_BUTTONS"));
            }
        }
        return Unit.INSTANCE;
    }
}
