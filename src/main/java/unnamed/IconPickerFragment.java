/*
 * Intro slide that inflates the custom-icon layout and checks that its required views are present.
 * It keeps the found views in a binding holder, then styles the title, description and background
 * from the colour, typeface and drawable fields the base slide holds. It also loads an item's icon
 * into the image view and wires the action button. loadIcon is the shared path for showing an
 * icon: tint first, then the image source picked by the icon's source type.
 */
package unnamed;

import androidx.activity.result.ActivityResultLauncher;

import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.bumptech.glide.RequestBuilder;
import com.obvania.base.icon.ButtonIcon;
import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmasterpaid.R;

import java.io.File;

public final class IconPickerFragment extends AppIntroSlideFragment {

    /**
     * Assigned only inside onCreateView, so setBackgroundColor and any other use of it must come
     * after the view is created.
     */
    public BindingHolder bindingView;

    public ButtonItem selectedItem;

    public final int slideKind = 1;

    /**
     * Registered in a field initializer so registration happens while the fragment is constructed,
     * which AndroidX requires before the fragment reaches STARTED.
     */
    public final ActivityResultLauncher pickLauncher = registerForActivityResult(
            new ResultContract(2),
            new KeyEventCallback(10, this)
    );

    /**
     * Tints the view first, then sets its image, so an image loaded later still shows with the
     * chosen filter; size is the square bitmap target in pixels.
     */
    public final void loadIcon(ButtonItem item, ImageView view, int size) {
        ButtonIcon icon = item.getOrCreateCustomIcon(true);

        // An item colour wins over the icon's theme-colour flag; with neither, the filter is
        // cleared so a tint from an earlier call on the same view does not stay.
        if (item.isIconColorEnabled()) {
            view.setColorFilter(item.getIconColor(), PorterDuff.Mode.SRC_IN);
        } else if (icon.isThemeColor) {
            // Theme mode 2 is the dark theme
            if (AppGlobals.instance.getThemeMode() == 2) {
                view.setColorFilter(
                        requireContext().getColor(
                                R.color.color_on_surface_dark
                        ),
                        PorterDuff.Mode.SRC_IN
                );
            } else {
                view.setColorFilter(
                        requireContext().getColor(
                                R.color.color_on_surface_light
                        ),
                        PorterDuff.Mode.SRC_IN
                );
            }
        } else {
            view.clearColorFilter();
        }

        // Source types 102, 3 and 4 load a file, and 1 loads a resource; any other type leaves the
        // view's current image as it was.
        switch (icon.sourceType) {
            case 102:
            case 3:
            case 4: {
                // The file path comes from the icon key; Glide decodes it off the main thread and
                // hands the bitmap to ImageLoadCallback, sized size by size.
                String path = ButtonMasterUtils.getCustomIconPath(requireContext(), icon.key);
                RequestBuilder<Bitmap> request = com.bumptech.glide.Glide.with(view).asBitmap()
                        .load(new File(path));
                request.into(new ImageLoadCallback(this, size, size, view, 2));
                return;
            }

            case 1: {
                int resId = icon.iconResId;
                // Both -1 and the placeholder's own id end on the placeholder, so an unresolved
                // icon never shows a blank view.
                if (resId == -1 || resId == R.drawable.ic_unknown_icon_48) {
                    view.setImageResource(R.drawable.ic_unknown_icon_48);
                    return;
                }
                // Animated icons play once; if the animation cannot be built, the static resource
                // id is shown instead.
                if (icon.isAnimator) {
                    AnimationDrawable anim = CrashlyticsComponent.buildAnimation(
                            requireContext(), icon);
                    if (anim != null) {
                        anim.setOneShot(true);
                        view.setImageDrawable(anim);
                    } else {
                        view.setImageResource(resId);
                    }
                    return;
                }
                // A resource id of 0, or a negative id other than -1, falls through and sets
                // nothing.
                if (resId > 0) {
                    view.setImageResource(resId);
                    return;
                }

            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The container is ignored and nothing is attached here; the fragment host adds the
        // returned root itself.
        View root = getLayoutInflater().inflate(R.layout.appintro_fragment_custom_icon, null, false);
        // Tracks the id of the first required view that could not be found
        int missingId = R.id.action_button;
        // Each required view found advances missingId to the next one to check; for example, if
        // the image view is absent, the chain stops with missingId equal to R.id.image.
        Button actionButton = (Button) ViewFinder.findChildViewById(root, R.id.action_button);
        if (actionButton != null) {
            missingId = R.id.action_button_group;
            if ((RelativeLayout) ViewFinder.findChildViewById(root, R.id.action_button_group) != null) {
                missingId = R.id.description;
                TextView descriptionView = (TextView) ViewFinder.findChildViewById(root, R.id.description);
                if (descriptionView != null) {
                    missingId = R.id.image;
                    ImageView imageView = (ImageView) ViewFinder.findChildViewById(root, R.id.image);
                    if (imageView != null) {
                        missingId = R.id.image_group;
                        if ((RelativeLayout) ViewFinder.findChildViewById(root, R.id.image_group) != null) {
                            // The root itself must be a ConstraintLayout, and it serves as both
                            // the binding root and the background view.
                            ConstraintLayout layout = (ConstraintLayout) root;
                            // The midline and the top space are looked up but not null-checked, so
                            // the layout may leave them out.
                            Guideline midline = (Guideline) ViewFinder.findChildViewById(root, R.id.midline);
                            TextView titleView = (TextView) ViewFinder.findChildViewById(root, R.id.title);
                            if (titleView != null) {
                                Space topSpace = (Space) ViewFinder.findChildViewById(root, R.id.top_space);
                                BindingHolder binding = new BindingHolder();
                                binding.rootView = layout;
                                binding.actionButton = actionButton;
                                binding.descriptionView = descriptionView;
                                binding.imageView = imageView;
                                binding.backgroundView = layout;
                                this.bindingView = binding;

                                titleView.setText(this.title);
                                // A colour resource takes precedence over a raw colour, and 0
                                // means unset for both; with both 0 the layout's own colour stays.
                                if (this.titleColorRes != 0) {
                                    titleView.setTextColor(requireContext().getColor(this.titleColorRes));
                                } else if (this.titleColor != 0) {
                                    titleView.setTextColor(this.titleColor);
                                }

                                if (this.titleTypeface != null) {
                                    this.titleTypeface.apply(titleView);
                                }

                                // A scrolling movement method lets text longer than the view
                                // scroll inside it instead of being cut off.
                                titleView.setMovementMethod(new ScrollingMovementMethod());

                                TextView descriptionText = (TextView) this.bindingView.descriptionView;
                                descriptionText.setText(this.description);
                                if (this.descColorRes != 0) {
                                    descriptionText.setTextColor(requireContext().getColor(this.descColorRes));
                                } else if (this.descColor != 0) {
                                    descriptionText.setTextColor(this.descColor);
                                }

                                if (this.descTypeface != null) {
                                    this.descTypeface.apply(descriptionText);
                                }

                                descriptionText.setMovementMethod(new ScrollingMovementMethod());

                                // The item is kept in selectedItem so later handlers can refer to
                                // the icon being shown.
                                ButtonItem dummyItem = AppFlags.getPrefsFor(AppState.instance, 1, 2).getItem();
                                selectedItem = dummyItem;

                                // For example, 100 dp becomes 300 px at a density of 3, used for
                                // both width and height of the icon.
                                int iconSize = (int) DisplayUtils.dpToPx(getContext(), 100.0F);

                                loadIcon(dummyItem, (ImageView) this.bindingView.imageView, iconSize);

                                Button changeButton = (Button) this.bindingView.actionButton;
                                changeButton.setText(getString(R.string.lec_change_icon));
                                changeButton.setOnClickListener(new ClickListenerAdapter(11, this));

                                // Drawable first, then colour resource, then the raw bgColor,
                                // which is applied even when it is 0.
                                if (this.bgDrawableRes != 0) {
                                    ((ConstraintLayout) this.bindingView.backgroundView)
                                            .setBackgroundResource(this.bgDrawableRes);
                                } else if (this.bgColorRes != 0) {
                                    ((ConstraintLayout) this.bindingView.backgroundView).setBackgroundColor(
                                            requireContext().getColor(this.bgColorRes));
                                } else {
                                    ((ConstraintLayout) this.bindingView.backgroundView).setBackgroundColor(this.bgColor);
                                }

                                return (ConstraintLayout) this.bindingView.rootView;
                            }
                            missingId = R.id.title;
                        }
                    }
                }
            }
        }
        // The message uses the resource name of missingId, so it names the first required view the
        // chain did not find.
        Errors.throwNullPointer("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        return null;
    }

    /**
     * Needs onCreateView to have run first, since bindingView is null until then.
     */
    @Override
    public final void setBackgroundColor(int color) {
        ((ConstraintLayout) bindingView.backgroundView).setBackgroundColor(color);
    }
}
