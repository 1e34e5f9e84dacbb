/*
 * Feeds a ViewPager with views built ahead of time. Each page is the root view of a
 * MenuPageController, added to the container when the pager asks for it and removed when the pager
 * destroys it.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

/** The pages of a QuickMenu (MenuPageController roots) in the order of the list. */
public final class PageAdapter extends PagerAdapter {
    public final ArrayList pages;

    public PageAdapter(ArrayList pages) {
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View root = ((MenuPageController) pages.get(position)).root;
        container.addView(root);
        return root;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object here is the root that instantiateItem returned, which is also why
        // isViewFromObject can compare by identity.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
