package unnamed;

/** Told the index of the page that is now shown. */
public interface PageListener {
    void onPageChanged(int page);
}
