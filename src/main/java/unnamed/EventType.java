/*
 * Enum of event kinds; getNumber returns each kind's fixed protobuf number, 0 to 2, for the lite
 * runtime.
 */
package unnamed;

public enum EventType implements com.google.crypto.tink.shaded.protobuf.Internal.EnumLite
{
    UNKNOWN_EVENT_TYPE(0),
    IMPRESSION_EVENT_TYPE(1),
    CLICK_EVENT_TYPE(2);

    public final int number;

    private EventType(int number) {
        this.number = number;
    }

    @Override
    public final int getNumber() {
        return this.number;
    }
}
