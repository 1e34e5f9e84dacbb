package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** The pager of a menu's pages: AndroidX's ViewPager. */
public class MenuPager extends ViewPager {
    public MenuPager(Context context) {
        super(context);
    }

    public MenuPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
