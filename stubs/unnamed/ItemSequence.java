package unnamed;

/** kotlin.sequences.Sequence under the name DroppingSequence's never-constructed copy implements and takes. */
public interface ItemSequence extends kotlin.sequences.Sequence {
}
