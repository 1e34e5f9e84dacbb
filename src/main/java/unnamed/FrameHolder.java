package unnamed;

/** A stack frame of a crash report; StackFrame is the one kind. */
public abstract class FrameHolder {
}
