/*
 * Hands out child RippleViews by key and keeps a two-way key/view mapping. obtainChild returns the
 * view already mapped to a key. Otherwise it takes a free view, creates a new child while slots
 * remain, or takes the child at nextIndex after telling its old key to release it. nextIndex
 * cycles through poolSize slots, so at most five children exist. The group measures to 0x0, lays
 * nothing out, swallows requestLayout and turns off child clipping.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.obvania.buttonmasterpaid.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class KeyedViewPool extends ViewGroup {
    /**
     * Limit on children. nextIndex wraps to 0 after poolSize - 1, so the views list never grows
     * past five.
     */
    public final int poolSize = 5;
    public final ArrayList<RippleView> views = new ArrayList<>();
    /**
     * Holds the child made in the constructor until the first key takes it. Nothing in this class
     * adds to it later.
     */
    public final ArrayList<RippleView> freeViews = new ArrayList<>();
    public final TransitionSpec keyMap = new TransitionSpec(12);
    /**
     * Next slot to create or reuse. It starts at 1 because slot 0 is the constructor's child.
     */
    public int nextIndex;

    public KeyedViewPool(Context context) {
        super(context);
        setClipChildren(false);
        RippleView child = new RippleView(context);
        addView(child);
        views.add(child);
        freeViews.add(child);
        nextIndex = 1;
        setTag(R.id.hide_in_inspector_tag, Boolean.TRUE);
    }

    public final RippleView obtainChild(ChildKey key) {
        TransitionSpec spec = keyMap;
        LinkedHashMap<ChildKey, RippleView> keyToView = (LinkedHashMap<ChildKey, RippleView>) spec.keyToView;
        LinkedHashMap<ChildKey, RippleView> keyToViewMap = (LinkedHashMap<ChildKey, RippleView>) spec.keyToView;
        LinkedHashMap<RippleView, ChildKey> viewToKey = (LinkedHashMap<RippleView, ChildKey>) spec.viewToKey;
        // A key already mapped keeps its view, so repeated calls return the same child.
        RippleView view = keyToView.get(key);
        if (view != null) {
            return view;
        }
        RippleView view2 = null;
        if (!freeViews.isEmpty()) {
            view2 = freeViews.remove(0);
        }
        RippleView view3 = view2;
        // nextIndex advances only on this path, not when a free view is used.
        if (view3 == null) {
            if (nextIndex > CollectionUtils2.lastIndex(views)) {
                view3 = new RippleView(getContext());
                addView(view3);
                views.add(view3);
            } else {
                RippleView view4 = views.get(nextIndex);
                ChildKey previousKey = viewToKey.get(view4);
                // On eviction the old key is told to release, both directions of the mapping are
                // cleared and the ripple is cancelled before reuse. A slot with no previous key is
                // reused as is.
                if (previousKey != null) {
                    previousKey.release();
                    RippleView view5 = keyToViewMap.get(previousKey);
                    if (view5 != null) {
                        ChildKey childKey = viewToKey.remove(view5);
                    }
                    keyToViewMap.remove(previousKey);
                    view4.cancelRipple();
                }
                view3 = view4;
            }
            // For example, the first key takes the free child and keys two to five create slots 1
            // to 4. nextIndex then wraps from 4 to 0, so the sixth key takes views[0].
            if (nextIndex < poolSize - 1) {
                nextIndex++;
            } else {
                nextIndex = 0;
            }
        }
        // Mapping both ways lets a later eviction find the old key from the reused view.
        keyToViewMap.put(key, view3);
        viewToKey.put(view3, key);
        return view3;
    }

    @Override
    public final void requestLayout() {
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    // Compile-only shape of the ripple owner this copy of Compose material's ripple container keys its
    // views by (the ripple node, which it tells to release its view); nothing constructs it.
    public interface ChildKey {
        void release();
    }
}
