/*
 * Immutable record of one rollout assignment: rollout and variant ids, parameter key and value,
 * and template version. Equality covers all five fields, and the hash is computed from the same
 * five.
 */
package unnamed;

public final class RolloutAssignment extends AbstractRolloutAssignment {
    public final long templateVersion;
    public final String parameterKey;
    public final String parameterValue;
    public final String variantId;
    public final String rolloutId;

    public RolloutAssignment(String rolloutId, String variantId, String parameterKey, String parameterValue, long templateVersion) {
        this.rolloutId = rolloutId;
        this.variantId = variantId;
        this.parameterKey = parameterKey;
        this.parameterValue = parameterValue;
        this.templateVersion = templateVersion;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any object that is not an AbstractRolloutAssignment is unequal. Equal objects must match
        // on all four strings and on the version number.
        if (!(obj instanceof AbstractRolloutAssignment)) {
            return false;
        }
        RolloutAssignment rolloutAssignment = (RolloutAssignment) ((AbstractRolloutAssignment) obj);
        return this.rolloutId.equals(rolloutAssignment.rolloutId) && this.variantId.equals(rolloutAssignment.variantId) && this.parameterKey.equals(rolloutAssignment.parameterKey) && this.parameterValue.equals(rolloutAssignment.parameterValue) && this.templateVersion == rolloutAssignment.templateVersion;
    }

    @Override
    public final int hashCode() {
        long version = this.templateVersion;
        // Each string hash is folded in with an xor and then a multiply by 1000003. The long
        // version becomes an int by xoring its high and low 32-bit halves: version 5 contributes
        // 5, and version 1L << 32 contributes 1.
        return ((((((((this.rolloutId.hashCode() ^ 1000003) * 1000003) ^ this.variantId.hashCode()) * 1000003) ^ this.parameterKey.hashCode()) * 1000003) ^ this.parameterValue.hashCode()) * 1000003) ^ ((int) (version ^ (version >>> 32)));
    }

    @Override
    public final String toString() {
        return "RolloutAssignment{rolloutId=" + this.rolloutId + ", variantId=" + this.variantId + ", parameterKey=" + this.parameterKey + ", parameterValue=" + this.parameterValue + ", templateVersion=" + this.templateVersion + "}";
    }
}
