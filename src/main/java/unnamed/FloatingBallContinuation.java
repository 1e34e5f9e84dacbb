/*
 * Resumes a suspended call on ServiceFloatingBall. invokeSuspend stores the incoming result, sets
 * the sign bit of state and calls the service's handleContinuation with this object. It returns
 * whatever that call returns.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import com.obvania.buttonmaster.service.ServiceFloatingBall;

public final class FloatingBallContinuation extends Continuation4 {
    public final ServiceFloatingBall service;

    public Object result;
    public int state;

    public FloatingBallContinuation(ServiceFloatingBall callee, Continuation completion) {
        super(completion);
        this.service = callee;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ServiceFloatingBall callee;
        this.result = result;
        state |= Integer.MIN_VALUE;

        callee = ServiceFloatingBall.instance;
        return this.service.handleContinuation(this);
    }
}
