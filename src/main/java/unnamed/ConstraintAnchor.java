/*
 * Models one side or point of a layout widget as a node in a constraint graph. Each anchor belongs
 * to an owner widget, may point at one target anchor, and keeps a set of the anchors that point at
 * it. connect and reset update both sides of a link, adding this anchor to the target's set or
 * removing it. getOffset and getMargin give the gap to apply. addToSolver and hasUnresolvedTargets
 * walk the dependents set to reach the widgets that own those anchors.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class ConstraintAnchor {
    public final o91 owner;
    public final int type;
    public boolean hasMargin = false;
    public int margin = 0;
    public zz5 solverVariable;

    public ConstraintAnchor(o91 owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    /**
     * A null anchor means disconnect, so the call becomes reset. Otherwise this anchor joins the
     * new target's dependents. resolvedOffset is stored as given, and Integer.MIN_VALUE leaves it
     * unset.
     */
    public final void connect(ConstraintAnchor constraintAnchor, int offset, int resolvedOffset) {
        if (constraintAnchor == null) {
            reset();
            return;
        }
        this.target = constraintAnchor;
        // The set is created on first use, because reset sets it back to null once it empties.
        if (constraintAnchor.dependents == null) {
            constraintAnchor.dependents = new HashSet();
        }
        HashSet hashSet = this.target.dependents;
        if (hashSet != null) {
            hashSet.add(this);
        }
        this.offset = offset;
        this.resolvedOffset = resolvedOffset;
    }

    /**
     * Passes the owner of every anchor connected here to c67.d, with the same group, list and
     * state. The order follows the HashSet, so it is not fixed. With no dependents, nothing
     * happens.
     */
    public final void addToSolver(int group, mx6 state, ArrayList list) {
        HashSet hashSet = this.dependents;
        if (hashSet != null) {
            Iterator<ConstraintAnchor> it = hashSet.iterator();
            while (it.hasNext()) {
                c67.d(it.next().owner, group, list, state);
            }
        }
    }

    public final int getMargin() {
        if (this.hasMargin) {
            return this.margin;
        }
        return 0;
    }

    /**
     * When this anchor's owner has f0 equal to 8, the result is 0. The resolved offset is used
     * only when it is set and the target's owner has f0 equal to 8. For example, offset 16 with
     * resolvedOffset 4 gives 4 against such a target and 16 otherwise. An unset resolvedOffset
     * gives 16.
     */
    public final int getOffset() {
        if (this.owner.f0 == 8) {
            return 0;
        }
        int i = this.resolvedOffset;
        if (i != Integer.MIN_VALUE) {
            ConstraintAnchor constraintAnchor = this.target;
            if (constraintAnchor != null && constraintAnchor.owner.f0 == 8) {
                return i;
            }
        }
        return this.offset;
    }

    /**
     * Returns true as soon as one dependent's widget has the anchor chosen for its type connected.
     * With no dependents, it returns false.
     */
    public final boolean hasUnresolvedTargets() {
        HashSet hashSet = this.dependents;
        if (hashSet != null) {
            Iterator<ConstraintAnchor> it = hashSet.iterator();
            while (it.hasNext()) {
                ConstraintAnchor next = it.next();
                o91 widget = next.owner;
                int i = next.type;
                int ordinal = cp0.A(i);
                ConstraintAnchor constraintAnchor;
                // Pick the anchor on the opposite side of the dependent's widget
                switch (ordinal) {
                    case 0:
                        constraintAnchor = null;
                        break;
                    case 1:
                        constraintAnchor = widget.J;
                        break;
                    case 2:
                        constraintAnchor = widget.K;
                        break;
                    case 3:
                        constraintAnchor = widget.H;
                        break;
                    case 4:
                        constraintAnchor = widget.I;
                        break;
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                        constraintAnchor = null;
                        break;
                    // An ordinal outside the listed cases passes the type's name to zm.p and ends
                    // the scan with false, even if some dependents have not been checked yet.
                    default:
                        zm.p(qu0.H(i));
                        return false;
                }
                if (constraintAnchor.isConnected()) {
                    return true;
                }
            }
        }
        return false;
    }

    public final boolean isConnected() {
        return this.target != null;
    }

    /**
     * Removes this anchor from its target's dependents and drops that set once it is empty. Then
     * it clears this anchor's own dependents and returns offset, resolvedOffset and margin to
     * their starting values.
     */
    public final void reset() {
        ConstraintAnchor constraintAnchor = this.target;
        if (constraintAnchor != null) {
            HashSet hashSet = constraintAnchor.dependents;
            if (hashSet != null) {
                hashSet.remove(this);
                if (this.target.dependents.size() == 0) {
                    this.target.dependents = null;
                }
            }
        }
        this.dependents = null;
        this.target = null;
        this.offset = 0;
        this.resolvedOffset = Integer.MIN_VALUE;
        this.hasMargin = false;
        this.margin = 0;
    }

    /**
     * The first call creates the variable with argument 1. Later calls keep the same object and
     * call c() on it.
     */
    public final void ensureSolverVariable() {
        zz5 variable = this.solverVariable;
        if (variable == null) {
            this.solverVariable = new zz5(1);
        } else {
            variable.c();
        }
    }

    public final void setMargin(int margin) {
        this.margin = margin;
        this.hasMargin = true;
    }

    @Override
    public final String toString() {
        return this.owner.g0 + ":" + qu0.H(this.type);
    }

    public HashSet dependents = null;
    public ConstraintAnchor target = null;
    public int offset = 0;
    /**
     * Integer.MIN_VALUE means no resolved offset, so getOffset falls back to offset.
     */
    public int resolvedOffset = Integer.MIN_VALUE;

    // Compile-only shapes: ConstraintLayout solver internals that this copy of its anchor names under their short
    // names (the widget with its visibility, debug name and anchors, the solver variable, the grouping state and
    // helpers, the anchor type's ordinal and name, the missing-case thrower). Nothing constructs it here.
    public abstract static class o91 {
        public int f0;
        public String g0;
        public ConstraintAnchor H;
        public ConstraintAnchor I;
        public ConstraintAnchor J;
        public ConstraintAnchor K;
    }

    public static final class zz5 {
        public zz5(int type) {
            throw new UnsupportedOperationException();
        }

        public void c() {
            throw new UnsupportedOperationException();
        }
    }

    public abstract static class mx6 {
    }

    public abstract static class c67 {
        static void d(o91 widget, int group, ArrayList list, mx6 state) {
            throw new UnsupportedOperationException();
        }
    }

    public abstract static class cp0 {
        static int A(int type) {
            throw new UnsupportedOperationException();
        }
    }

    public abstract static class qu0 {
        static String H(int type) {
            throw new UnsupportedOperationException();
        }
    }

    public abstract static class zm {
        static void p(String message) {
            throw new UnsupportedOperationException();
        }
    }
}
