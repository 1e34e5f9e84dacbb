/*
 * Abstract ConstraintLayout base that also implements LayoutContract; subclasses pass only a
 * Context up to the layout constructor.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class BaseConstraintView extends ConstraintLayout implements LayoutContract {

    public static final int DEFAULT_FLAGS = 0;

    protected BaseConstraintView(android.content.Context context){
        super(context);
    }

}
