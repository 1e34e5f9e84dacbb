/*
 * Value holder around a set of rollout assignments; its equality, hash and text all come from the
 * set's contents.
 */
package unnamed;

import java.util.HashSet;

public final class RolloutsState {
    public final HashSet rolloutAssignments;

    public RolloutsState(HashSet rolloutAssignments) {
        this.rolloutAssignments = rolloutAssignments;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof RolloutsState) {
            RolloutsState other = (RolloutsState)obj;
            HashSet assignments1 = this.rolloutAssignments;
            HashSet assignments2 = other.rolloutAssignments;

            return assignments1.equals(assignments2);
        }
        return false;
    }

    public final int hashCode() {
        int i = 1000003;
        // The fixed 1000003 is XORed with the set's hash. An empty set hashes to 0, so an empty
        // state gives 1000003.
        return i ^ this.rolloutAssignments.hashCode();
    }

    public final String toString() {
        return "RolloutsState{rolloutAssignments=" + this.rolloutAssignments + "}";
    }
}
