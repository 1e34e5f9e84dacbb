/*
 * Builds list-row holders from an integer view type: create inflates the layout for that type,
 * checks that the children it needs exist, and copies them into the holder's public view fields.
 * Most types also tint the icon with the theme's colorPrimary. Fields a layout does not supply
 * stay null, so binding code must only touch the fields its view type fills. When a required child
 * is missing, create reports its resource name through Errors.raise. Unknown types fall back to a
 * bare one-line row.
 */
package unnamed;

import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.obvania.buttonmaster.ui.widget.MySwitchButton;
import com.obvania.buttonmasterpaid.R;

/**
 * One holder class serves every row layout; which of its fields are non-null depends only on the
 * view type passed to create.
 */
public final class ListItemViewHolder extends ItemViewHolder {
    /**
     * Type 0, the one-line row whose icon create tints, unlike type 1 on the same layout.
     */
    public static final int DEFAULT_VIEW_TYPE;
    /**
     * Third and fourth text lines, set only by type 50.
     */
    public TextView text3View;
    public TextView text4View;
    /**
     * Typed View because layouts supply different badge widgets; types 3 and 4 store a TextView
     * here, and every branch except 60, 100, 200 and the fallback sets it.
     */
    public View badgeView;
    /**
     * Set by types 2, 3, 4 and 31 only.
     */
    public MySwitchButton checkBox;
    /**
     * Set by types 2, 5, 31, 33, 34 and 100; for type 100 it holds the settings_btn child.
     */
    public MaterialButton actionButton;
    /**
     * Set by types 3 and 31 only.
     */
    public RelativeLayout infoLayout;
    public String label;
    /**
     * Set by every type except 60, 200 and the fallback; it is tinted in all of those except types
     * 1, 5 and 50.
     */
    public ImageView iconView;
    /**
     * Set only by type 4.
     */
    public ImageView tailImage;
    /**
     * Set by types 2 and 30 only.
     */
    public ImageView secondaryIcon;
    /**
     * Declared as ViewGroup so it can hold a RelativeLayout, the LinearLayout of type 200 or the
     * MaterialCardView of type 4; type 50 stores the root itself here.
     */
    public ViewGroup backgroundLayout;
    /**
     * Set by every type except 200 and the fallback.
     */
    public TextView titleText;
    /**
     * Set by types 4, 6, 30, 31, 33, 34, 35 and 50.
     */
    public TextView subtitleText;

    static {
        DEFAULT_VIEW_TYPE = 0;
    }

    /** The row's root view, the one handed to the list. */
    public final View root;

    /**
     * Hands the row view to the base holder and keeps it as root; create calls this only after
     * every check for the chosen type has passed.
     */
    public ListItemViewHolder(View view) {
        super(view);
        this.root = view;
    }

    /**
     * Picks one branch per view type through an if-else chain, each branch owning one layout.
     * Layouts are inflated with a null parent and attachToRoot false, so the call returns the
     * layout's own detached root for the list to attach later. Most branches cast that root to
     * RelativeLayout, which throws ClassCastException if a layout's root is another class.
     */
    public static ListItemViewHolder create(LayoutInflater inflater, int viewType) {
        // ID of the first required child that was not found; the find-by-ID branches set it and
        // share one error report at their end.
        int missingId;
        // Header row: only titleText is filled, from the text1 child.
        if (viewType == 60) {
            View view = inflater.inflate(R.layout.list_item_header, (ViewGroup) null, false);
            TextView title = (TextView) ViewFinder.findChildViewById(view, R.id.text1);
            if (title == null) {
                // getResourceName turns the ID into its package:type/entry name so the message
                // names the missing view; null comes back only if Errors.raise returns normally.
                Errors.raise("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.text1)));
                return null;
            } else {
                RelativeLayout root = (RelativeLayout) view;
                ListItemViewHolder holder = new ListItemViewHolder(root);
                holder.titleText = title;
                return holder;
            }
        } else if (viewType == 0 || viewType == 1) {
            // Children come from the binding's fields, so no missingId check runs for these two
            // types.
            OneLineItemBinding binding = OneLineItemBinding.inflate(inflater);
            View root = (RelativeLayout) binding.root;
            ListItemViewHolder holder = new ListItemViewHolder(root);
            holder.backgroundLayout = (RelativeLayout) binding.background;
            ImageView icon = holder.iconView = (ImageView) binding.image;
            // Only the default type tints its icon
            if (viewType == 0) {
                // ThemeColors.resolve looks up colorPrimary in the row's context, with the number
                // as the value passed for its fallback; SRC_IN keeps the icon's shape and fills it
                // with that color.
                icon.setColorFilter(ThemeColors.resolve(root.getContext(), R.attr.colorPrimary, -16776961),
                        PorterDuff.Mode.SRC_IN);
            }
            holder.titleText = (TextView) binding.title;
            holder.badgeView = (View) binding.badge;
            return holder;
        } else if (viewType == 5) {
            // Binding fields map by their casts: context is the root, scope the background,
            // callAdapters the icon, fetcher the title, gson the badge and converters the button;
            // this type leaves its icon untinted.
            ViewHolderBinding binding = ViewHolderBinding.bind(
                    inflater.inflate(R.layout.list_item_1linetext_tips, (ViewGroup) null, false));
            ListItemViewHolder holder = new ListItemViewHolder((RelativeLayout) binding.context);
            holder.backgroundLayout = (RelativeLayout) binding.scope;
            holder.iconView = (ImageView) binding.callAdapters;
            holder.titleText = (TextView) binding.fetcher;
            holder.badgeView = (View) binding.gson;
            holder.actionButton = (MaterialButton) binding.converters;
            return holder;
        } else if (viewType == 2) {
            // The checkbox layout maps firstChild to the switch, secondChild to the icon,
            // thirdChild to the button, fourthChild to the title and trailingImage to
            // secondaryIcon.
            PermissionBinding binding = PermissionBinding.bindCheckbox(
                    inflater.inflate(R.layout.list_item_1linetext_checkbox, (ViewGroup) null, false));
            View root = (RelativeLayout) binding.root;
            ListItemViewHolder holder = new ListItemViewHolder(root);
            holder.backgroundLayout = (RelativeLayout) binding.background;
            // The chained assignment stores the icon and keeps a local so it can be tinted below.
            ImageView icon = holder.iconView = (ImageView) binding.secondChild;
            holder.secondaryIcon = (ImageView) binding.trailingImage;
            icon.setColorFilter(ThemeColors.resolve(root.getContext(), R.attr.colorPrimary, -16776961),
                    PorterDuff.Mode.SRC_IN);
            holder.titleText = (TextView) binding.fourthChild;
            holder.badgeView = (View) binding.badge;
            holder.checkBox = (MySwitchButton) binding.firstChild;
            holder.actionButton = (MaterialButton) binding.thirdChild;
            return holder;
        } else if (viewType == 3) {
            // Switch row with an info area; the badge here is a TextView, stored in the View-typed
            // badgeView.
            SwitchRowBinding binding = SwitchRowBinding.bind(
                    inflater.inflate(R.layout.list_item_1linetext_info_checkbox, (ViewGroup) null, false));
            View root = (RelativeLayout) binding.root;
            ListItemViewHolder holder = new ListItemViewHolder(root);
            holder.backgroundLayout = (RelativeLayout) binding.background;
            (holder.iconView = (ImageView) binding.image)
                    .setColorFilter(ThemeColors.resolve(root.getContext(), R.attr.colorPrimary, -16776961),
                            PorterDuff.Mode.SRC_IN);
            holder.titleText = (TextView) binding.title;
            holder.badgeView = (TextView) binding.badge;
            holder.checkBox = (MySwitchButton) binding.checkbox;
            holder.infoLayout = (RelativeLayout) binding.infoLayout;
            return holder;
        } else if (viewType == 4) {
            // Card row: children are checked in a fixed order and the first missing one wins. For
            // example, with badge and text1 both absent, the error names badge. text_group,
            // top_area and vip must exist but are not stored.
            View view = inflater.inflate(R.layout.card_item_1linetext_checkbox, (ViewGroup) null, false);
            MaterialCardView background = (MaterialCardView) ViewFinder.findChildViewById(view, R.id.background);
            if (background == null) {
                missingId = R.id.background;
            } else {
                TextView badge = (TextView) ViewFinder.findChildViewById(view, R.id.badge);
                if (badge == null) {
                    missingId = R.id.badge;
                } else {
                    MySwitchButton checkbox = (MySwitchButton) ViewFinder.findChildViewById(view, R.id.checkbox);
                    if (checkbox == null) {
                        missingId = R.id.checkbox;
                    } else {
                        ImageView image = (ImageView) ViewFinder.findChildViewById(view, R.id.image);
                        if (image == null) {
                            missingId = R.id.image;
                        } else {
                            ImageView tail = (ImageView) ViewFinder.findChildViewById(view, R.id.tail_image);
                            if (tail == null) {
                                missingId = R.id.tail_image;
                            } else {
                                TextView title = (TextView) ViewFinder.findChildViewById(view, R.id.text1);
                                if (title == null) {
                                    missingId = R.id.text1;
                                } else {
                                    TextView subtitle = (TextView) ViewFinder.findChildViewById(view, R.id.text2);
                                    if (subtitle == null) {
                                        missingId = R.id.text2;
                                    } else if ((LinearLayout) ViewFinder.findChildViewById(view, R.id.text_group) == null) {
                                        missingId = R.id.text_group;
                                    } else if ((RelativeLayout) ViewFinder.findChildViewById(view, R.id.top_area) == null) {
                                        missingId = R.id.top_area;
                                    } else if ((ImageView) ViewFinder.findChildViewById(view, R.id.vip) == null) {
                                        missingId = R.id.vip;
                                    } else {
                                        // The background is the MaterialCardView child, while the
                                        // holder's root is this outer RelativeLayout.
                                        View root = (RelativeLayout) view;
                                        ListItemViewHolder holder = new ListItemViewHolder(root);
                                        holder.backgroundLayout = background;
                                        holder.iconView = image;
                                        holder.tailImage = tail;
                                        image.setColorFilter(ThemeColors.resolve(root.getContext(),
                                                R.attr.colorPrimary, -16776961), PorterDuff.Mode.SRC_IN);
                                        holder.titleText = title;
                                        holder.subtitleText = subtitle;
                                        holder.badgeView = badge;
                                        holder.checkBox = checkbox;
                                        return holder;
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Reached only when one lookup above failed and set missingId.
            Errors.raise("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            return null;
        } else if (viewType == 6) {
            // Two-text row with no button; the badge is kept as a plain View.
            View view = inflater.inflate(R.layout.list_item_1line2text, (ViewGroup) null, false);
            RelativeLayout background = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.background);
            if (background == null) {
                missingId = R.id.background;
            } else {
                View badge = ViewFinder.findChildViewById(view, R.id.badge);
                if (badge == null) {
                    missingId = R.id.badge;
                } else {
                    ImageView image = (ImageView) ViewFinder.findChildViewById(view, R.id.image);
                    if (image == null) {
                        missingId = R.id.image;
                    } else {
                        TextView title = (TextView) ViewFinder.findChildViewById(view, R.id.text1);
                        if (title == null) {
                            missingId = R.id.text1;
                        } else {
                            TextView subtitle = (TextView) ViewFinder.findChildViewById(view, R.id.text2);
                            if (subtitle == null) {
                                missingId = R.id.text2;
                            } else {
                                View root = (RelativeLayout) view;
                                ListItemViewHolder holder = new ListItemViewHolder(root);
                                holder.backgroundLayout = background;
                                holder.iconView = image;
                                image.setColorFilter(ThemeColors.resolve(root.getContext(), R.attr.colorPrimary,
                                        -16776961), PorterDuff.Mode.SRC_IN);
                                holder.titleText = title;
                                holder.subtitleText = subtitle;
                                holder.badgeView = badge;
                                return holder;
                            }
                        }
                    }
                }
            }

            Errors.raise("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            return null;
        } else if (viewType == 30) {
            // Two-line row through bindTwoLine: firstChild is the icon, secondChild the title and
            // thirdChild the subtitle.
            PermissionBinding binding = PermissionBinding.bindTwoLine(
                    inflater.inflate(R.layout.list_item_2linetext, (ViewGroup) null, false));
            View root = (RelativeLayout) binding.root;
            ListItemViewHolder holder = new ListItemViewHolder(root);
            holder.backgroundLayout = (RelativeLayout) binding.background;
            (holder.iconView = (ImageView) binding.firstChild)
                    .setColorFilter(ThemeColors.resolve(root.getContext(), R.attr.colorPrimary, -16776961),
                            PorterDuff.Mode.SRC_IN);
            holder.titleText = (TextView) binding.secondChild;
            holder.subtitleText = (TextView) binding.thirdChild;
            holder.badgeView = (View) binding.badge;
            holder.secondaryIcon = (ImageView) binding.trailingImage;
            return holder;
        } else if (viewType == 33) {
            // Two-line row with an action button; vip must exist but is not stored.
            View view = inflater.inflate(R.layout.list_item_2linetext_button, (ViewGroup) null, false);
            RelativeLayout background = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.background);
            if (background == null) {
                missingId = R.id.background;
            } else {
                View badge = ViewFinder.findChildViewById(view, R.id.badge);
                if (badge == null) {
                    missingId = R.id.badge;
                } else {
                    MaterialButton button = (MaterialButton) ViewFinder.findChildViewById(view, R.id.btn_action);
                    if (button == null) {
                        missingId = R.id.btn_action;
                    } else {
                        ImageView image = (ImageView) ViewFinder.findChildViewById(view, R.id.image);
                        if (image == null) {
                            missingId = R.id.image;
                        } else {
                            TextView title = (TextView) ViewFinder.findChildViewById(view, R.id.text1);
                            if (title == null) {
                                missingId = R.id.text1;
                            } else {
                                TextView subtitle = (TextView) ViewFinder.findChildViewById(view, R.id.text2);
                                if (subtitle == null) {
                                    missingId = R.id.text2;
                                } else if ((ImageView) ViewFinder.findChildViewById(view, R.id.vip) == null) {
                                    missingId = R.id.vip;
                                } else {
                                    View root = (RelativeLayout) view;
                                    ListItemViewHolder holder = new ListItemViewHolder(root);
                                    holder.backgroundLayout = background;
                                    holder.iconView = image;
                                    image.setColorFilter(ThemeColors.resolve(root.getContext(), R.attr.colorPrimary,
                                            -16776961), PorterDuff.Mode.SRC_IN);
                                    holder.titleText = title;
                                    holder.subtitleText = subtitle;
                                    holder.badgeView = badge;
                                    holder.actionButton = button;
                                    return holder;
                                }
                            }
                        }
                    }
                }
            }

            Errors.raise("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            return null;
        } else if (viewType == 34) {
            // Same checks, order and fields as type 33, on the second button layout.
            View view = inflater.inflate(R.layout.list_item_2linetext_button_2, (ViewGroup) null, false);
            RelativeLayout background = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.background);
            if (background == null) {
                missingId = R.id.background;
            } else {
                View badge = ViewFinder.findChildViewById(view, R.id.badge);
                if (badge == null) {
                    missingId = R.id.badge;
                } else {
                    MaterialButton button = (MaterialButton) ViewFinder.findChildViewById(view, R.id.btn_action);
                    if (button == null) {
                        missingId = R.id.btn_action;
                    } else {
                        ImageView image = (ImageView) ViewFinder.findChildViewById(view, R.id.image);
                        if (image == null) {
                            missingId = R.id.image;
                        } else {
                            TextView title = (TextView) ViewFinder.findChildViewById(view, R.id.text1);
                            if (title == null) {
                                missingId = R.id.text1;
                            } else {
                                TextView subtitle = (TextView) ViewFinder.findChildViewById(view, R.id.text2);
                                if (subtitle == null) {
                                    missingId = R.id.text2;
                                } else if ((ImageView) ViewFinder.findChildViewById(view, R.id.vip) == null) {
                                    missingId = R.id.vip;
                                } else {
                                    View root = (RelativeLayout) view;
                                    ListItemViewHolder holder = new ListItemViewHolder(root);
                                    holder.backgroundLayout = background;
                                    holder.iconView = image;
                                    image.setColorFilter(ThemeColors.resolve(root.getContext(), R.attr.colorPrimary,
                                            -16776961), PorterDuff.Mode.SRC_IN);
                                    holder.titleText = title;
                                    holder.subtitleText = subtitle;
                                    holder.badgeView = badge;
                                    holder.actionButton = button;
                                    return holder;
                                }
                            }
                        }
                    }
                }
            }

            Errors.raise("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            return null;
        } else if (viewType == 31) {
            // The fullest row: it fills icon, both texts, badge, switch, button and info area from
            // the binding.
            RationaleBinding binding = RationaleBinding.bind(
                    inflater.inflate(R.layout.list_item_2linetext_info_checkbox, (ViewGroup) null, false));
            View root = (RelativeLayout) binding.root;
            ListItemViewHolder holder = new ListItemViewHolder(root);
            holder.backgroundLayout = (RelativeLayout) binding.background;
            (holder.iconView = (ImageView) binding.image)
                    .setColorFilter(ThemeColors.resolve(root.getContext(), R.attr.colorPrimary, -16776961),
                            PorterDuff.Mode.SRC_IN);
            holder.titleText = (TextView) binding.title;
            holder.subtitleText = (TextView) binding.subtitle;
            holder.badgeView = (View) binding.badge;
            holder.checkBox = (MySwitchButton) binding.checkbox;
            holder.actionButton = (MaterialButton) binding.actionButton;
            holder.infoLayout = (RelativeLayout) binding.infoLayout;
            return holder;
        } else if (viewType == 35) {
            // more_icon must exist and is checked before text1, but it is not stored; if both are
            // missing, the error names more_icon.
            View view = inflater.inflate(R.layout.list_item_2linetext_more, (ViewGroup) null, false);
            RelativeLayout background = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.background);
            if (background == null) {
                missingId = R.id.background;
            } else {
                View badge = ViewFinder.findChildViewById(view, R.id.badge);
                if (badge == null) {
                    missingId = R.id.badge;
                } else {
                    ImageView image = (ImageView) ViewFinder.findChildViewById(view, R.id.image);
                    if (image == null) {
                        missingId = R.id.image;
                    } else if ((ImageView) ViewFinder.findChildViewById(view, R.id.more_icon) == null) {
                        missingId = R.id.more_icon;
                    } else {
                        TextView title = (TextView) ViewFinder.findChildViewById(view, R.id.text1);
                        if (title == null) {
                            missingId = R.id.text1;
                        } else {
                            TextView subtitle = (TextView) ViewFinder.findChildViewById(view, R.id.text2);
                            if (subtitle == null) {
                                missingId = R.id.text2;
                            } else {
                                View root = (RelativeLayout) view;
                                ListItemViewHolder holder = new ListItemViewHolder(root);
                                holder.backgroundLayout = background;
                                holder.iconView = image;
                                image.setColorFilter(ThemeColors.resolve(root.getContext(), R.attr.colorPrimary,
                                        -16776961), PorterDuff.Mode.SRC_IN);
                                holder.titleText = title;
                                holder.subtitleText = subtitle;
                                holder.badgeView = badge;
                                return holder;
                            }
                        }
                    }
                }
            }

            Errors.raise("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            return null;
        } else if (viewType == 100) {
            // Multi-line row: only title, icon, background and the settings button are stored.
            // text_group is cast to RelativeLayout here, while type 4 casts it to LinearLayout, so
            // each layout must use the class its branch expects or the cast throws.
            View view = inflater.inflate(R.layout.list_item_multiplelinetext_button, (ViewGroup) null, false);
            RelativeLayout background = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.background);
            if (background == null) {
                missingId = R.id.background;
            } else {
                ImageView image = (ImageView) ViewFinder.findChildViewById(view, R.id.image);
                if (image == null) {
                    missingId = R.id.image;
                } else {
                    MaterialButton button = (MaterialButton) ViewFinder.findChildViewById(view, R.id.settings_btn);
                    if (button == null) {
                        missingId = R.id.settings_btn;
                    } else {
                        TextView title = (TextView) ViewFinder.findChildViewById(view, R.id.text1);
                        if (title == null) {
                            missingId = R.id.text1;
                        } else if ((RelativeLayout) ViewFinder.findChildViewById(view, R.id.text_group) == null) {
                            missingId = R.id.text_group;
                        } else {
                            View root = (RelativeLayout) view;
                            ListItemViewHolder holder = new ListItemViewHolder(root);
                            holder.backgroundLayout = background;
                            holder.iconView = image;
                            image.setColorFilter(ThemeColors.resolve(root.getContext(), R.attr.colorPrimary,
                                    -16776961), PorterDuff.Mode.SRC_IN);
                            holder.titleText = title;
                            holder.actionButton = button;
                            return holder;
                        }
                    }
                }
            }

            Errors.raise("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            return null;
        } else if (viewType == 200) {
            // Row of three icon buttons: only backgroundLayout is stored, so the icon views are
            // reachable only through root.
            View view = inflater.inflate(R.layout.list_item_social_media, (ViewGroup) null, false);
            LinearLayout background = (LinearLayout) ViewFinder.findChildViewById(view, R.id.background);
            if (background == null) {
                missingId = R.id.background;
            } else {
                ImageView facebook = (ImageView) ViewFinder.findChildViewById(view, R.id.facebook);
                if (facebook == null) {
                    missingId = R.id.facebook;
                } else {
                    ImageView reddit = (ImageView) ViewFinder.findChildViewById(view, R.id.reddit);
                    if (reddit == null) {
                        missingId = R.id.reddit;
                    } else {
                        ImageView xda = (ImageView) ViewFinder.findChildViewById(view, R.id.xda);
                        if (xda == null) {
                            missingId = R.id.xda;
                        } else {
                            View root = (RelativeLayout) view;
                            ListItemViewHolder holder = new ListItemViewHolder(root);
                            holder.backgroundLayout = background;
                            // Resolved once for the first icon; the other two icons resolve again
                            // with the same arguments.
                            int color = ThemeColors.resolve(root.getContext(), R.attr.colorPrimary, -16776961);
                            PorterDuff.Mode mode = PorterDuff.Mode.SRC_IN;
                            facebook.setColorFilter(color, mode);
                            xda.setColorFilter(ThemeColors.resolve(root.getContext(), R.attr.colorPrimary, -16776961), mode);
                            reddit.setColorFilter(ThemeColors.resolve(root.getContext(), R.attr.colorPrimary, -16776961), mode);
                            return holder;
                        }
                    }
                }
            }

            Errors.raise("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            return null;
        } else if (viewType == 50) {
            // The root is cast before any lookup, so a root of another class throws before any
            // missing-ID report. There is no background child here; root itself becomes
            // backgroundLayout.
            View view = inflater.inflate(R.layout.list_item_4linetext_translator, (ViewGroup) null, false);
            RelativeLayout root = (RelativeLayout) view;
            View badge = ViewFinder.findChildViewById(view, R.id.badge);
            if (badge == null) {
                missingId = R.id.badge;
            } else {
                ImageView image = (ImageView) ViewFinder.findChildViewById(view, R.id.image);
                if (image == null) {
                    missingId = R.id.image;
                } else {
                    TextView title = (TextView) ViewFinder.findChildViewById(view, R.id.text1);
                    if (title == null) {
                        missingId = R.id.text1;
                    } else {
                        TextView subtitle = (TextView) ViewFinder.findChildViewById(view, R.id.text2);
                        if (subtitle == null) {
                            missingId = R.id.text2;
                        } else {
                            TextView text3 = (TextView) ViewFinder.findChildViewById(view, R.id.text3);
                            if (text3 == null) {
                                missingId = R.id.text3;
                            } else {
                                TextView text4 = (TextView) ViewFinder.findChildViewById(view, R.id.text4);
                                if (text4 == null) {
                                    missingId = R.id.text4;
                                } else if ((ImageView) ViewFinder.findChildViewById(view, R.id.vip) == null) {
                                    missingId = R.id.vip;
                                } else {
                                    ListItemViewHolder holder = new ListItemViewHolder(root);
                                    holder.backgroundLayout = root;
                                    // The icon is stored without a color filter, unlike the other
                                    // icon rows.
                                    holder.iconView = image;
                                    holder.titleText = title;
                                    holder.subtitleText = subtitle;
                                    holder.text3View = text3;
                                    holder.text4View = text4;
                                    holder.badgeView = badge;
                                    return holder;
                                }
                            }
                        }
                    }
                }
            }

            Errors.raise("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            return null;
        } else {
            // Any other type, such as 7 or a negative number, gets a bare one-line row: every view
            // field stays null and only root is set.
            return new ListItemViewHolder((RelativeLayout) OneLineItemBinding.inflate(inflater).root);
        }
    }
}
