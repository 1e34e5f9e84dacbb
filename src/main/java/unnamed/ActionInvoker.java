package unnamed;

import kotlin.Unit;

public final class ActionInvoker extends LambdaBase implements CompletionAction {
    public final int mode;
    public final TaskOwner owner;

    public ActionInvoker(final TaskOwner owner, final int mode) {
        super(0);
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Mode 0 applies the owner's current matrix about its origin; any other mode releases the
        // delegate if one is set.
        switch (this.mode) {
            default: {
                final TaskOwner delegate = this.owner.delegate;
                if (delegate != null) {
                    delegate.release();
                }
                return Unit.INSTANCE;
            }
            case 0: {
                final Matrix2 matrix = this.owner.matrix;
                this.owner.applyMatrix(matrix, this.owner.origin);
                return Unit.INSTANCE;
            }
        }
    }

    // Compile-only shapes: the owner's internals (a layer with its transform matrix, origin and delegate), private to
    // the library this lambda was copied from; nothing constructs this lambda.
    public abstract static class TaskOwner {
        public TaskOwner delegate;
        public Matrix2 matrix;
        public long origin;

        public abstract void applyMatrix(Matrix2 matrix, long origin);

        public abstract void release();
    }

    public static final class Matrix2 {
    }
}
