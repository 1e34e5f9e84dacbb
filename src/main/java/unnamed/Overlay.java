/*
 * Something that can be shown, hidden, and released.
 */
package unnamed;

public interface Overlay {

    void show();
    void hide();
    void release();

}
