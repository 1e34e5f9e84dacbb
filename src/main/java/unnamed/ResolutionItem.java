package unnamed;

/** One video resolution offered by the recorder settings: the stored value, its label and its order. */
public final class ResolutionItem {
    public final int value;
    public final String label;
    public final int rank;

    public ResolutionItem(int value, String label, int rank) {
        this.value = value;
        this.label = label;
        this.rank = rank;
    }
}
