/*
 * Value type pairing a clear and an encrypted byte array, compared, hashed and printed by array
 * content rather than by reference. Equality checks clearBlob first and looks at encryptedBlob
 * only when the first pair matches. Arrays.equals treats two null arrays as equal.
 */
package unnamed;

import java.util.Arrays;

public final class ExperimentIds extends ExperimentIdsBase {
    public final byte[] clearBlob;
    public final byte[] encryptedBlob;

    public ExperimentIds(byte[] clearBlob, byte[] encryptedBlob) {
        this.clearBlob = clearBlob;
        this.encryptedBlob = encryptedBlob;
    }

    @Override
    public final boolean equals(Object obj) {
        byte[] own;
        byte[] other;
        if (obj == this) {
            return true;
        }
        if (obj instanceof ExperimentIdsBase) {
            ExperimentIdsBase experimentIds = (ExperimentIdsBase) obj;
            if (experimentIds instanceof ExperimentIds) {
                own = this.clearBlob;
                other = ((ExperimentIds) experimentIds).clearBlob;
            } else {
                own = this.clearBlob;
                other = ((ExperimentIds) experimentIds).clearBlob;
            }
            // Content comparison: two distinct arrays holding the same bytes count as equal.
            if (Arrays.equals(own, other)) {
                if (experimentIds instanceof ExperimentIds) {
                    own = this.encryptedBlob;
                    other = ((ExperimentIds) experimentIds).encryptedBlob;
                } else {
                    own = this.encryptedBlob;
                    other = ((ExperimentIds) experimentIds).encryptedBlob;
                }
                if (Arrays.equals(own, other)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses content hashes, so equal blobs give equal hashes, matching equals; a null array
        // hashes to 0.
        return Arrays.hashCode(this.encryptedBlob) ^ ((Arrays.hashCode(this.clearBlob) ^ 1000003) * 1000003);
    }

    @Override
    public final String toString() {
        String clearText = Arrays.toString(this.clearBlob);
        String encryptedText = Arrays.toString(this.encryptedBlob);
        // The capacity is only a sizing hint, and the builder grows if the text is longer; a null
        // array prints as "null".
        StringBuilder sb = new StringBuilder(clearText.length() + 46 + encryptedText.length());
        sb.append("ExperimentIds{clearBlob=");
        sb.append(clearText);
        sb.append(", encryptedBlob=");
        sb.append(encryptedText);
        sb.append("}");
        return sb.toString();
    }
}
