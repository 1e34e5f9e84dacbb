/*
 * Value object keyed by a single product id; equality, hash code and text form all come from that
 * id.
 */
package unnamed;

public final class ProductData {
    public final Integer productId;

    public ProductData(Integer num) {
        this.productId = num;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ProductData) {
            // Throws NullPointerException if this object's id is null; a null id on the other
            // object gives false.
            return this.productId.equals(((ProductData) obj).productId);
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The hash is the id's hash XOR 1000003, so id 0 gives 1000003.
        return this.productId.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return "ProductData{productId=" + String.valueOf(this.productId) + "}";
    }
}
