package unnamed;

/**
 * Both cases do the same thing, so caseIndex does not change behaviour. Each run resolves source
 * again and overwrites any earlier resolved value.
 */
public final class AssignmentRunnable implements TaskRunnable2 {
    public final int caseIndex;
    public final AssignmentTarget target;
    public final ValueSource source;

    public AssignmentRunnable(AssignmentTarget assignmentTarget, ValueSource valueSource, int i) {
        this.caseIndex = i;
        this.target = assignmentTarget;
        this.source = valueSource;
    }

    @Override
    public final void run() {
        switch (this.caseIndex) {
            case 0:
                AssignmentTarget assignmentTarget = this.target;
                assignmentTarget.resolved = ValueResolver.resolve(this.source);
                return;
            default:
                AssignmentTarget assignmentTarget2 = this.target;
                assignmentTarget2.resolved = ValueResolver.resolve(this.source);
                return;
        }
    }

    // Compile-only shapes: the holder the resolved value is written to and the resolver that computes it (library
    // internals under made-up names); nothing constructs this runnable.
    public static final class AssignmentTarget {
        public Object resolved;
    }

    public static final class ValueResolver {
        public static Object resolve(ValueSource source) {
            throw new UnsupportedOperationException();
        }
    }
}
