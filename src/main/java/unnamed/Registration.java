/*
 * Value type pairing a long token with a hidden-to-notification flag; equals, hashCode and
 * toString all cover both fields.
 */
package unnamed;

public final class Registration {
    public final long token;
    public final boolean isHiddenToNotification;

    public Registration(boolean isHiddenToNotification, long token) {
        this.token = token;
        this.isHiddenToNotification = isHiddenToNotification;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Registration)) return false;
        Registration other = (Registration) obj;
        if (this.token != other.token) return false;
        return this.isHiddenToNotification == other.isHiddenToNotification;
    }

    @Override
    public final int hashCode() {
        // Uses the same mixing as Long.hashCode and Boolean.hashCode, with 1231 for true and 1237
        // for false. For example, token 0 with true gives 0*31+1231 = 1231.
        return (int) (this.token ^ (this.token >>> 32)) * 31 + (this.isHiddenToNotification ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "Registration(token=" + this.token + ", isHiddenToNotification=" + this.isHiddenToNotification + ")";
    }
}
