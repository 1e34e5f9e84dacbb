package unnamed;

/** A binary image of a crash report; BinaryImage is the one kind. */
public abstract class BinaryImageBase {
}
