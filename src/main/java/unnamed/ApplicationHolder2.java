/*
 * Holds one Application instance in a final public field set at construction.
 */
package unnamed;

import android.app.Application;

public final class ApplicationHolder2 {
    public final Application application;

    public ApplicationHolder2(Application application) {
        this.application = application;
    }
}
