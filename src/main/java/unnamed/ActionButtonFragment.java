/*
 * Builds an intro slide that shows one button action. onCreateView inflates a custom layout,
 * checks each required child view, keeps the ones it needs in a BindingHolder, and applies the
 * slide's inherited title, description, color, typeface and background settings. It then reads an
 * item from a new ButtonActionStore and calls refreshBinding, which tints the icon and labels,
 * loads the icon with Glide and writes the action name. The picker launcher is registered at
 * construction. bindingView and floatingButtonItem are set only in onCreateView, so refreshBinding
 * and setBackgroundColor need it to have run first.
 */
package unnamed;

import androidx.activity.result.ActivityResultLauncher;

import android.graphics.PorterDuff;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.material.card.MaterialCardView;
import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmasterpaid.R;

import java.util.Arrays;
import java.util.Locale;

public final class ActionButtonFragment extends AppIntroSlideFragment
{
    /**
     * Registers the result launcher in the constructor, because AndroidX requires registration
     * before the fragment is created. The contract and callback get fixed arguments, and the
     * callback holds this fragment.
     */
    public ActionButtonFragment ()
    {
        final ResultContract contract = new ResultContract(2);
        final int n = 9;
        final KeyEventCallback callback = new KeyEventCallback(n, this);

        ActivityResultLauncher intentLauncher = registerForActivityResult(contract, callback);
        this.pickerLauncher = intentLauncher;
    }

    /**
     * Item shown on the slide. onCreateView sets it and refreshBinding reads it with no null
     * check, so it must be set before refreshBinding runs.
     */
    public ButtonItem floatingButtonItem;

    /**
     * Holds the views found in onCreateView and is null until then. refreshBinding and
     * setBackgroundColor read it directly.
     */
    public BindingHolder bindingView;

    /**
     * Store that the slide's item is read from. A new one is made with the current context on each
     * onCreateView.
     */
    public ButtonActionStore iconGenerator;

    /**
     * Assigned once, in the constructor, from registerForActivityResult.
     */
    public final ActivityResultLauncher pickerLauncher;

    public final int actionMode = 1;

    @Override
    public final View onCreateView (LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState)
    {
        Guideline midLine;
        Space topSpace;
        TextView nameview;
        TextView titleView;
        Button startTourBtn;
        TextView description;
        ConstraintLayout containerLayout;
        // Inflated with no parent and attachToRoot false. The root is returned from this method
        // and the fragment attaches it.
        final View view = getLayoutInflater()
            .inflate(R.layout.appintro_fragment_custom_action, null, false);
        // Each required lookup assigns its ID to vi before the null check, so if a check fails, vi
        // holds the missing view's ID for the error message at the end.
        int vi;
        // Required views are checked one by one in this nesting order. The first null skips every
        // later lookup and falls through to the failure, so only the first missing ID is reported.
        Button btn = (Button) ViewFinder.findChildViewById(view, vi = R.id.action_button);
        if (btn != null)
        {
            RelativeLayout actionButtonGroup = (RelativeLayout) ViewFinder.findChildViewById(view, vi = R.id.action_button_group);
            if (actionButtonGroup != null)
            {
                TextView actionLabel = (TextView) ViewFinder.findChildViewById(view, vi = R.id.action_label);
                if (actionLabel != null)
                {
                    RelativeLayout actionLabelGroup = (RelativeLayout) ViewFinder.findChildViewById(view, vi = R.id.action_label_group);
                    if (actionLabelGroup != null)
                    {
                        RelativeLayout actionnameGroup = (RelativeLayout) ViewFinder.findChildViewById(view, vi = R.id.action_name_group);
                        if (actionnameGroup != null)
                        {
                            MaterialCardView cardroot = (MaterialCardView) ViewFinder.findChildViewById(view, vi = R.id.card_view_root);
                            if (cardroot != null)
                            {
                                TextView descView = (TextView) ViewFinder.findChildViewById(view, vi = R.id.description);
                                if (descView != null)
                                {
                                    ImageView icon = (ImageView) ViewFinder.findChildViewById(view, vi = R.id.icon);
                                    if (icon != null)
                                    {
                                        ImageView leadImg = (ImageView) ViewFinder.findChildViewById(view, vi = R.id.lead_image);
                                        if (leadImg != null)
                                        {
                                            // The inflated root is cast to ConstraintLayout and
                                            // later stored as both rootLayout and containerLayout.
                                            containerLayout = (ConstraintLayout) view;
                                            // The midline and top space are optional. They are
                                            // looked up without a null check and without updating
                                            // vi, so their absence never causes the failure.
                                            midLine = (Guideline) ViewFinder.findChildViewById(view, R.id.midline);

                                            nameview = (TextView) ViewFinder.findChildViewById(view, vi = R.id.name);

                                            if (nameview != null)
                                            {
                                                RelativeLayout nameGroup = (RelativeLayout) ViewFinder.findChildViewById(view, vi = R.id.name_group);
                                                if (nameGroup != null)
                                                {
                                                    RelativeLayout section3Group = (RelativeLayout) ViewFinder.findChildViewById(view, vi = R.id.section_3_group);
                                                    if (section3Group != null)
                                                    {
                                                        TextView title = (TextView) ViewFinder.findChildViewById(view, vi = R.id.title);
                                                        if (title != null)
                                                        {
                                                            topSpace = (Space) ViewFinder.findChildViewById(view, R.id.top_space);

                                                            // Seven slots are filled, two of them with the same
                                                            // root. The groups, the card and the lead image are
                                                            // checked for presence but not stored.
                                                            BindingHolder binding = new BindingHolder();
                                                            binding.rootLayout = containerLayout;
                                                            binding.actionButton = btn;
                                                            binding.actionLabel = actionLabel;
                                                            binding.descriptionView = descView;
                                                            binding.iconView = icon;
                                                            binding.containerLayout = containerLayout;
                                                            binding.nameView = nameview;
                                                            this.bindingView = binding;
                                                            titleView = title;

                                                            titleView.setText(this.title);

                                                            // A color resource takes precedence over a raw
                                                            // color, and 0 in either means unset. For example,
                                                            // titleColorRes 0 with titleColor 0xFF000000 gives
                                                            // black text, and both 0 leave the layout's own
                                                            // color.
                                                            int n = titleColorRes;
                                                            if (n != 0)
                                                            {
                                                                titleView.setTextColor(requireContext().getColor(n));
                                                            }
                                                            else
                                                            {
                                                                n = titleColor;
                                                                if (n != 0)
                                                                {
                                                                    titleView.setTextColor(n);
                                                                }
                                                            }

                                                            TypefaceSpec titleTypeface = this.titleTypeface;
                                                            if (titleTypeface != null)
                                                            {
                                                                // The inherited typeface setting is applied only
                                                                // when one was given. Otherwise the layout's
                                                                // typeface stays.
                                                                titleTypeface.apply(titleView);
                                                            }

                                                            // Lets a title longer than its view scroll inside
                                                            // it.
                                                            titleView.setMovementMethod(new ScrollingMovementMethod());

                                                            description = (TextView) this.bindingView.descriptionView;

                                                            description.setText(this.description);

                                                            // Same precedence as the title: resource first, then
                                                            // raw color, otherwise the layout default.
                                                            if (descColorRes != 0)
                                                            {
                                                                description.setTextColor(requireContext().getColor(descColorRes));
                                                            }
                                                            else if (descColor != 0)
                                                            {
                                                                description.setTextColor(descColor);
                                                            }

                                                            TypefaceSpec descTypeface = this.descTypeface;
                                                            if (descTypeface != null)
                                                            {
                                                                descTypeface.apply(description);
                                                            }

                                                            // Lets a long description scroll inside its view.
                                                            description.setMovementMethod(new ScrollingMovementMethod());

                                                            this.iconGenerator = new ButtonActionStore(requireContext());

                                                            final int actionMode = 1;
                                                            // Both arguments are 1. The item must be set here
                                                            // because refreshBinding, called next, reads it.
                                                            this.floatingButtonItem = this.iconGenerator.getSingleItem(actionMode, actionMode);

                                                            // Runs only after bindingView and floatingButtonItem
                                                            // are both set, since it reads both.
                                                            refreshBinding();

                                                            startTourBtn = (Button) this.bindingView.actionButton;
                                                            startTourBtn.setText(getString(R.string.lec_change_action));
                                                            // The click listener receives this fragment, a fixed
                                                            // int and the button itself.
                                                            startTourBtn.setOnClickListener(new SettingsActionClickListener(this, 6, startTourBtn));

                                                            // Background precedence is drawable resource, then
                                                            // color resource, then raw bgColor. bgColor is
                                                            // applied even when 0, and a color int of 0 is fully
                                                            // transparent.
                                                            if (bgDrawableRes != 0)
                                                            {
                                                                containerLayout = (ConstraintLayout) this.bindingView.containerLayout;
                                                                containerLayout.setBackgroundResource(bgDrawableRes);
                                                            }
                                                            else
                                                            {
                                                                final int n2 = this.bgColorRes;
                                                                if (n2 != 0)
                                                                {
                                                                    containerLayout = (ConstraintLayout) this.bindingView.containerLayout;
                                                                    containerLayout.setBackgroundColor(requireContext().getColor(this.bgColorRes));
                                                                }
                                                                else
                                                                {
                                                                    containerLayout = (ConstraintLayout) this.bindingView.containerLayout;
                                                                    containerLayout.setBackgroundColor(bgColor);
                                                                }
                                                            }

                                                            // Returns the same root view that was inflated
                                                            // above.
                                                            return (ConstraintLayout) this.bindingView.rootLayout;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing. getResourceName turns the ID in vi into
        // its resource name for the message, and null is returned if fail returns.
        Errors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(vi)));
        return null;
    }

    /**
     * Redraws the icon tint, the icon image and the name from floatingButtonItem, and does nothing
     * when the item reports it is not set. It dereferences bindingView and floatingButtonItem, so
     * onCreateView must have run first. For types 2 and 4 with no description color set, the icon
     * keeps whatever filter it had.
     */
    public final void refreshBinding()
    {
        ButtonItem item = this.floatingButtonItem;
        if (!item.isNotSet())
        {
            // Only action types 2 and 4 take the description tint; other icons are shown untinted
            if (this.floatingButtonItem.getActionType() != 2 && this.floatingButtonItem.getActionType() != 4)
            {
                ((ImageView) (this.bindingView.iconView)).clearColorFilter();
            }
            else if (descColorRes != 0)
            {
                ((ImageView)(this.bindingView.iconView)).setColorFilter(requireContext().getColor(descColorRes), PorterDuff.Mode.SRC_IN);
                ((TextView)(this.bindingView.actionLabel)).setTextColor(requireContext().getColor(descColorRes));
                ((TextView)(this.bindingView.nameView)).setTextColor(requireContext().getColor(descColorRes));
            }
            else if (descColor != 0)
            {
                ((ImageView)(this.bindingView.iconView)).setColorFilter(descColor, PorterDuff.Mode.SRC_IN);
                ((TextView)(this.bindingView.actionLabel)).setTextColor(descColor);
                ((TextView)(this.bindingView.nameView)).setTextColor(descColor);
            }
            // The icon is made visible (0 is View.VISIBLE) and loaded at a square size of this
            // dimension in pixels. For example, a 40dp dimension on a density-2.0 screen gives 80
            // by 80.
            int i = this.getResources().getDimensionPixelSize(R.dimen.list_item_leading_avatar_size);
            ((ImageView) this.bindingView.iconView).setVisibility(0);
            // Glide is bound to the ImageView, so the load follows that view's lifecycle, and the
            // item itself is passed as the model.
            RequestManager requestManager = Glide.with((ImageView) this.bindingView.iconView);
            RequestBuilder request = (RequestBuilder) requestManager.load(this.floatingButtonItem).override(i, i);
            request.into((ImageView) this.bindingView.iconView);
            // Custom actions 31 and 78 show their target next to the action name
            if (this.floatingButtonItem.getCustomId() == 31)
            {
                final TextView nameView = (TextView) this.bindingView.nameView;
                final Locale default1 = Locale.getDefault();
                final String string = this.getString(R.string.lec_open_website);
                item = this.floatingButtonItem;
                // Builds the text as "label (target)", so a label A and target B read A (B).
                // Arrays.copyOf with length 2 just yields the same two values as the varargs
                // array.
                nameView.setText((CharSequence) String.format(default1, "%1$s (%2$s)", Arrays.copyOf(new Object[]{string, item.getTargetName()}, 2)));
                // Returns early so the plain display name below does not overwrite the formatted
                // text.
                return;
            }
            item = this.floatingButtonItem;
            if (item.getCustomId() == 78)
            {
                final TextView nameView2 = (TextView) this.bindingView.nameView;
                final Locale default2 = Locale.getDefault();
                final String string2 = this.getString(R.string.lec_open_file);
                item = this.floatingButtonItem;
                // Same format as above, with the open-file label in place of the website one.
                nameView2.setText((CharSequence)String.format(default2, "%1$s (%2$s)", Arrays.copyOf(new Object[]{string2, item.getTargetName()}, 2)));
                return;
            }
            ((TextView)this.bindingView.nameView).setText(this.floatingButtonItem.getDisplayName());
        }
    }
    
    /**
     * Writes straight to the stored container, so it needs bindingView from onCreateView.
     */
    @Override
    public final void setBackgroundColor(final int bgColor)
    {
        ((ConstraintLayout)(this.bindingView.containerLayout)).setBackgroundColor(bgColor);
    }
}
