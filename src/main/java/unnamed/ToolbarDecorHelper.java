/*
 * Drives a Toolbar as an action bar, keeping title, subtitle, logo, icon, navigation icon and
 * custom view in fields and pushing them to the toolbar. Visibility lives in the displayOptions
 * bit set. Bit 1 prefers the logo over the icon, 2 shows either, and 4 shows the navigation icon
 * and its description. Bit 8 shows title and subtitle, and 16 attaches the custom view. The
 * constructor seeds the fields from the toolbar and, when asked, from the action bar style.
 * setDisplayOptions then applies only the bits that change, calling updateLogo and
 * updateNavContentDescription as needed.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.obvania.buttonmasterpaid.R;

public final class ToolbarDecorHelper implements ActionBarDecor {
    public androidx.appcompat.widget.b menuPresenter;
    public boolean menuShowing;
    public CharSequence title;
    public boolean titleSet;
    public final Toolbar toolbar;
    public View customView;
    public int displayOptions;
    public Drawable logo;

    public CharSequence subtitle;
    public Drawable navIcon;
    public Drawable defaultNavIcon;
    public Drawable icon;
    public Window.Callback windowCallback;
    public CharSequence navDescription;
    /**
     * 0 until the constructor sets the up-description string id; also the fallback description
     * when navDescription is empty.
     */
    public int navDescriptionRes = 0;

    /**
     * With z, the styled action bar attributes are read. Without it only the display options are
     * chosen: 15 when the toolbar already has a navigation icon (bits 1, 2, 4, 8) and 11 otherwise
     * (1, 2, 8). These are assigned directly, without updating the toolbar.
     */
    public ToolbarDecorHelper(Toolbar toolbar, boolean z) {
        this.toolbar = toolbar;
        this.title = toolbar.getTitle();
        this.subtitle = toolbar.getSubtitle();
        this.titleSet = this.title != null;
        this.navIcon = toolbar.getNavigationIcon();
        StateStore styledAttributes = StateStore.obtain(toolbar.getContext(), null, ActionBarStyleable.ATTRS, R.attr.actionBarStyle);
        TypedArray typedArray = styledAttributes.typedArray;
        // Default navigation icon from the style, used when no icon of its own is set.
        this.defaultNavIcon = styledAttributes.getDrawable(15);
        int i;
        if (z) {
            CharSequence text = typedArray.getText(27);
            if (!TextUtils.isEmpty(text)) {
                this.titleSet = true;
                this.title = text;
                // displayOptions is still 0 here, so title and subtitle are only stored. The later
                // setDisplayOptions call pushes them when bit 8 is in the styled options.
                if ((this.displayOptions & 8) != 0) {
                    Toolbar toolbar2 = this.toolbar;
                    toolbar2.setTitle(text);
                    if (this.titleSet) {
                        ViewAccessibility.setPaneTitle(toolbar2.getRootView(), text);
                    }
                }
            }
            CharSequence text2 = typedArray.getText(25);
            if (!TextUtils.isEmpty(text2)) {
                this.subtitle = text2;
                if ((this.displayOptions & 8) != 0) {
                    this.toolbar.setSubtitle(text2);
                }
            }
            Drawable logoDrawable = styledAttributes.getDrawable(20);
            if (logoDrawable != null) {
                this.logo = logoDrawable;
                updateLogo();
            }
            Drawable iconDrawable = styledAttributes.getDrawable(17);
            if (iconDrawable != null) {
                this.icon = iconDrawable;
                updateLogo();
            }
            // The style's default icon only fills in when the toolbar had none.
            if (this.navIcon == null) {
                Drawable drawable = this.defaultNavIcon;
                if (drawable != null) {
                    this.navIcon = drawable;
                    if ((this.displayOptions & 4) != 0) {
                        this.toolbar.setNavigationIcon(drawable);
                    } else {
                        this.toolbar.setNavigationIcon(null);
                    }
                }
            }
            // Starting from 0, every bit of the styled options counts as changed, so each set bit
            // is applied to the toolbar now.
            setDisplayOptions(typedArray.getInt(10, 0));
            int resourceId = typedArray.getResourceId(9, 0);
            if (resourceId != 0) {
                View inflate = LayoutInflater.from(this.toolbar.getContext()).inflate(resourceId, (ViewGroup) this.toolbar, false);
                setCustomView(inflate);
                // setCustomView attaches the view only if bit 16 was already on. Otherwise this OR
                // flips the bit and setDisplayOptions attaches it, so the view is added exactly
                // once.
                setDisplayOptions(this.displayOptions | 16);
            }
            int layoutDimension = typedArray.getLayoutDimension(13, 0);
            // Only a positive height is applied; 0 and the negative MATCH_PARENT and WRAP_CONTENT
            // codes leave the toolbar's height alone.
            if (layoutDimension > 0) {
                ViewGroup.LayoutParams layoutParams = this.toolbar.getLayoutParams();
                layoutParams.height = layoutDimension;
                this.toolbar.setLayoutParams(layoutParams);
            }
            int dimensionPixelOffset = typedArray.getDimensionPixelOffset(7, -1);
            int dimensionPixelOffset2 = typedArray.getDimensionPixelOffset(3, -1);
            // -1 marks an unset inset; if either side is given, an unset side is passed as 0.
            if (dimensionPixelOffset >= 0 || dimensionPixelOffset2 >= 0) {
                this.toolbar.d();
                this.toolbar.q0.a(Math.max(dimensionPixelOffset, 0), Math.max(dimensionPixelOffset2, 0));
            }
            int resourceId2 = typedArray.getResourceId(28, 0);
            // The appearance id is stored on the toolbar and applied at once to its text view if
            // that view already exists; the subtitle block below works the same way.
            if (resourceId2 != 0) {
                Toolbar toolbar3 = this.toolbar;
                Context context = toolbar3.getContext();
                toolbar3.i0 = resourceId2;
                AppCompatTextView appCompatTextView = toolbar3.V;
                if (appCompatTextView != null) {
                    appCompatTextView.setTextAppearance(context, resourceId2);
                }
            }
            int resourceId3 = typedArray.getResourceId(26, 0);
            if (resourceId3 != 0) {
                Toolbar toolbar4 = this.toolbar;
                Context context2 = toolbar4.getContext();
                toolbar4.j0 = resourceId3;
                AppCompatTextView appCompatTextView2 = toolbar4.W;
                if (appCompatTextView2 != null) {
                    appCompatTextView2.setTextAppearance(context2, resourceId3);
                }
            }
            int resourceId4 = typedArray.getResourceId(22, 0);
            if (resourceId4 != 0) {
                this.toolbar.setPopupTheme(resourceId4);
            }
        } else if (this.toolbar.getNavigationIcon() != null) {
            i = 15;
            this.defaultNavIcon = this.toolbar.getNavigationIcon();
            this.displayOptions = i;
        } else {
            i = 11;
            this.displayOptions = i;
        }
        // Every attribute read happens before this recycle.
        styledAttributes.recycle();
        int i2 = R.string.abc_action_bar_up_description;
        // navDescriptionRes is 0 before this, so the branch runs on construction. A description
        // the toolbar already has is kept, then captured into navDescription.
        if (i2 != this.navDescriptionRes) {
            this.navDescriptionRes = i2;
            if (TextUtils.isEmpty(this.toolbar.getNavigationContentDescription())) {
                setNavDescriptionRes(this.navDescriptionRes);
            }
        }
        this.navDescription = this.toolbar.getNavigationContentDescription();
        this.toolbar.setNavigationOnClickListener(new DismissListener(this));
    }

    /**
     * Views are added or removed only while bit 16 is on. With it off the view is just stored, and
     * setDisplayOptions attaches it when the bit turns on.
     */
    public final void setCustomView(View view) {
        View current = this.customView;
        ViewGroup toolbar = this.toolbar;
        if (current != null && (this.displayOptions & 16) != 0) {
            toolbar.removeView(current);
        }
        this.customView = view;
        if (view != null && (this.displayOptions & 16) != 0) {
            toolbar.addView(view);
        }
    }

    public final void setDisplayOptions(int i) {
        // XOR keeps only the changed bits. Going from 11 to 15 gives 4, so only the navigation
        // block runs, setting the description and showing navIcon or, failing that,
        // defaultNavIcon.
        int i2 = i ^ this.displayOptions;
        this.displayOptions = i;
        if (i2 != 0) {
            if ((i2 & 4) != 0) {
                if ((i & 4) != 0) {
                    updateNavContentDescription();
                }
                if ((this.displayOptions & 4) != 0) {
                    Toolbar toolbar = this.toolbar;
                    Drawable drawable = this.navIcon;
                    if (drawable == null) {
                        drawable = this.defaultNavIcon;
                    }
                    toolbar.setNavigationIcon(drawable);
                } else {
                    this.toolbar.setNavigationIcon((Drawable) null);
                }
            }
            // Bits 1 and 2 both affect which drawable updateLogo picks.
            if ((i2 & 3) != 0) {
                updateLogo();
            }
            if ((i2 & 8) != 0) {
                if ((i & 8) != 0) {
                    this.toolbar.setTitle(this.title);
                    this.toolbar.setSubtitle(this.subtitle);
                } else {
                    this.toolbar.setTitle((CharSequence) null);
                    this.toolbar.setSubtitle((CharSequence) null);
                }
            }
            if ((i2 & 16) != 0) {
                View view = this.customView;
                if (view != null) {
                    // Returns right after adding; the removal below only runs when bit 16 turned
                    // off.
                    if ((i & 16) != 0) {
                        this.toolbar.addView(view);
                        return;
                    }
                    this.toolbar.removeView(view);
                }
            }
        }
    }

    public final void setNavDescriptionRes(int i) {
        // Id 0 clears the description, and updateNavContentDescription then falls back to
        // navDescriptionRes.
        this.navDescription = i == 0 ? null : this.toolbar.getContext().getString(i);
        updateNavContentDescription();
    }

    public final void updateNavContentDescription() {
        // Does nothing while bit 4 is off; an empty navDescription is replaced by the resource id
        // navDescriptionRes.
        if ((this.displayOptions & 4) != 0) {
            boolean isEmpty = TextUtils.isEmpty(this.navDescription);
            Toolbar toolbar = this.toolbar;
            if (isEmpty) {
                toolbar.setNavigationContentDescription(this.navDescriptionRes);
            } else {
                toolbar.setNavigationContentDescription(this.navDescription);
            }
        }
    }

    public final void updateLogo() {
        Drawable drawable;
        // Bit 2 off hides both. With bit 2 on, bit 1 picks the logo, falling back to the icon when
        // no logo is set; without bit 1 the icon is used.
        int i = this.displayOptions;
        if ((i & 2) == 0) {
            drawable = null;
        } else if ((i & 1) != 0) {
            drawable = this.logo;
            if (drawable == null) {
                drawable = this.icon;
            }
        } else {
            drawable = this.icon;
        }
        this.toolbar.setLogo(drawable);
    }

    // Compile-only shapes: appcompat's Toolbar as the app's shrunk copy names its private members (the
    // title and subtitle views V and W with their appearances i0 and j0, the content insets q0 and
    // their initializer d), which shadows the imported Toolbar in this file; its styleable attributes,
    // and the pane title setter, which hands on to ViewCompat. Nothing constructs this wrapper.
    public static class Toolbar extends androidx.appcompat.widget.Toolbar {
        public AppCompatTextView V;
        public AppCompatTextView W;
        public int i0;
        public int j0;
        public RtlSpacing q0;

        public Toolbar(Context context) {
            super(context);
            throw new UnsupportedOperationException();
        }

        public void d() {
            throw new UnsupportedOperationException();
        }
    }

    public abstract static class RtlSpacing {
        public abstract void a(int left, int right);
    }

    public abstract static class ActionBarStyleable {
        public static int[] ATTRS;
    }

    static final class ViewAccessibility {
        static void setPaneTitle(View view, CharSequence title) {
            androidx.core.view.ViewCompat.setAccessibilityPaneTitle(view, title);
        }
    }
}
