package unnamed;

/** com.google.common.base.Supplier under the name the code uses. */
public interface ValueSupplier extends com.google.common.base.Supplier {
}
