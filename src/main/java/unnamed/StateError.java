/*
 * Immutable error value made of an int code and an optional cause. Two values are equal when both
 * the code and the cause are equal.
 */
package unnamed;

public final class StateError {
    public final int code;
    public final Throwable cause;

    public StateError(int i, Throwable th) {
        this.code = i;
        this.cause = th;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof StateError) {
            StateError stateError = (StateError) obj;
            if (this.code == stateError.code) {
                Throwable th = stateError.cause;
                Throwable th2 = this.cause;
                // A null cause equals only another null cause.
                if (th2 == null ? th == null : th2.equals(th)) {
                    return true;
                }
            }
        }
        return false;
    }

    public final int hashCode() {
        int i = this.code;
        Throwable th = this.cause;
        // The code is folded first, then XORed with the cause's hash, which is 0 for null. For
        // code 0 with no cause the hash is 1000003 * 1000003, which wraps in int arithmetic.
        return (th == null ? 0 : th.hashCode()) ^ ((i ^ 1000003) * 1000003);
    }

    public final String toString() {
        return "StateError{code=" + this.code + ", cause=" + this.cause + "}";
    }
}
