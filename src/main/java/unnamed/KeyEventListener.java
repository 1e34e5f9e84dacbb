package unnamed;

/** Told when the back key is released over the quick menu. */
public interface KeyEventListener {
    void onBackKeyUp();
}
