/*
 * Value object around one nullable Integer; equality, hash and text form are all built from it
 * alone.
 */
package unnamed;

public final class ExternalPRequestContext extends ExternalPRequestContextBase {
    public final Integer originProductId;

    public ExternalPRequestContext(final Integer originProductId) {
        this.originProductId = originProductId;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ExternalPRequestContextBase) {
            ExternalPRequestContext other = (ExternalPRequestContext) obj;
            // Two null ids are equal, and a null id never equals a non-null one.
            if (this.originProductId == null) {
                return other.originProductId == null;
            }
            return this.originProductId.equals(other.originProductId);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The id's hash is XORed with 1000003, so a null id hashes to exactly 1000003.
        return 1000003 ^ (this.originProductId == null ? 0 : this.originProductId.hashCode());
    }

    @Override
    public final String toString() {
        return "ExternalPRequestContext{originAssociatedProductId=" + this.originProductId + "}";
    }
}
