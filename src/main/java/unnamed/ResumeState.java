/*
 * A continuation that holds the saved fields and result of a suspended StateMachine.execute call
 * and re-enters execute when resumed.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import java.io.Serializable;

public final class ResumeState extends Continuation4 {
    public Object savedObject;
    public int savedLabel;
    public Serializable savedSerializable;
    public Object savedResult;
    public int savedState;
    public final StateMachine owner;

    public ResumeState(StateMachine owner, Continuation cont) {
        super(cont);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.savedResult = obj;
        // Sets the sign bit on savedState before re-entering execute, passing this object as the
        // continuation.
        this.savedState |= Integer.MIN_VALUE;
        return this.owner.execute(null, null, this);
    }
}
