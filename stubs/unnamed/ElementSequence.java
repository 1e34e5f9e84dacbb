package unnamed;

/** kotlin.sequences.Sequence under the name TransformingIterable's never-constructed copy implements and takes. */
public interface ElementSequence extends kotlin.sequences.Sequence {
}
