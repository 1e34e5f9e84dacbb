/*
 * Encodes a rollout entry into two string fields, rolloutId and variantId, through a ValueWriter.
 */
package unnamed;

public final class RolloutVariantEncoder implements ErrorDecoder {
    public static final RolloutVariantEncoder INSTANCE = new RolloutVariantEncoder();
    public static final FieldKey ROLLOUT_ID_KEY = FieldKey.of("rolloutId");
    public static final FieldKey VARIANT_ID_KEY = FieldKey.of("variantId");

    @Override
    public final void encode(Object obj, Object obj2) {
        // The entry must be a RolloutAssignment, or the cast throws ClassCastException. Fields are
        // written in the order rolloutId, then variantId.
        RolloutEntry rolloutEntry = (RolloutEntry) obj;
        ValueWriter valueWriter = (ValueWriter) obj2;
        String rolloutId = ((RolloutAssignment) rolloutEntry).rolloutId;
        valueWriter.add(ROLLOUT_ID_KEY, rolloutId);
        String variantId = ((RolloutAssignment) rolloutEntry).variantId;
        valueWriter.add(VARIANT_ID_KEY, variantId);
    }
}
