package unnamed;

public final class SuspendStateMachine extends rb1 {
    public GestureController state;
    public Object result;
    public int label;

    public SuspendStateMachine(ob1 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return i96.a(null, this);
    }
}
