package unnamed;

import com.obvania.buttonmaster.ui.ActivityMenuEditor;

/** Scrolls the menu editor by the change of its preview's height once the new height has been laid out. */
public final class ScrollFixRunnable implements Runnable {
    public final int deltaY;
    public final int kind;
    public final ActivityMenuEditor editor;

    public ScrollFixRunnable(int deltaY, int kind, ActivityMenuEditor editor) {
        this.deltaY = deltaY;
        this.kind = kind;
        this.editor = editor;
    }

    @Override
    public void run() {
        editor.binding.rootScroll.scrollBy(0, deltaY);
    }
}
