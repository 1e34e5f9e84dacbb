/*
 * Wraps a Tink shaded protobuf message together with an int kind. getMessage returns the stored
 * message and clone returns copyBuilder(). Every kind, including values outside 0–4, takes a
 * branch with the same result.
 */
package unnamed;

public final class ProtoWrapper extends ProtoBase implements ProtoCloneable {
    /**
     * Set at construction and never changed; it selects a switch branch but not the outcome.
     */
    public final int kind;

    public ProtoWrapper(com.google.crypto.tink.shaded.protobuf.e internal2, int flavor) {
        super(internal2);
        this.kind = flavor;
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.e getMessage() { return switch (kind) {
        case 0 -> {
            yield message;
        }
        case 1 -> {
            yield message;
        }
        case 2 -> {
            yield message;
        }
        case 3 -> {
            yield message;
        }
        case 4 -> {
            yield message;
        }
        default -> message;
    }; }

    @Override
    public final Object clone() {
        return switch (kind) {
            case 0 -> {
                yield copyBuilder();
            }
            case 1 -> {
                yield copyBuilder();
            }
            case 2 -> {
                yield copyBuilder();
            }
            case 3 -> {
                yield copyBuilder();
            }
            case 4 -> {
                yield copyBuilder();
            }
            default -> {
                yield copyBuilder();
            }
        };
    }
}
