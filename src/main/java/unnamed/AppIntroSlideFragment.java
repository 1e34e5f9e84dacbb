/*
 * Copies a slide's text, image, colour and font settings out of the fragment arguments in
 * onCreate, then builds a centred vertical column from them in onCreateView. The column holds the
 * title, an optional image and the description, in that order. Its background is a drawable
 * resource when one is set, otherwise the colour that getDefaultBackgroundColor reports.
 * setBackgroundColor needs the view to exist, so it only works between onCreateView and the view's
 * destruction.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.github.appintro.SlideBackgroundColorHolder;

/**
 * An intro slide. Its arguments come from SliderPage.toBundle(): title, description, image and
 * colours (a colour resource wins over a raw colour, 0 means unset). Subclasses inflate their own
 * view; this one shows the title, the image and the description in a column.
 */
public class AppIntroSlideFragment extends Fragment implements SlideBackgroundColorHolder {
    public CharSequence title;
    public CharSequence description;
    public int imageDrawable;
    public int bgColor;
    public int titleColor;
    public int descColor;
    public int bgColorRes;
    public int titleColorRes;
    public int descColorRes;
    public int bgDrawableRes;
    public TypefaceSpec titleTypeface;
    public TypefaceSpec descTypeface;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments every field keeps its default (null text, zero ids and colours), and
        // onCreateView then shows empty texts on colour 0.
        if (args == null) {
            return;
        }
        title = args.getCharSequence("title");
        description = args.getCharSequence("desc");
        // Bundle.getInt returns 0 for a missing key, which the view code reads as not set.
        imageDrawable = args.getInt("drawable");
        bgColor = args.getInt("bg_color");
        titleColor = args.getInt("title_color");
        descColor = args.getInt("desc_color");
        bgColorRes = args.getInt("bg_color_res");
        titleColorRes = args.getInt("title_color_res");
        descColorRes = args.getInt("desc_color_res");
        bgDrawableRes = args.getInt("bg_drawable");
        String titleFont = args.getString("title_typeface");
        int titleFontRes = args.getInt("title_typeface_res");
        // A spec is built when either a font name or a font resource is given; with neither, the
        // TextView keeps its default typeface.
        if (titleFont != null || titleFontRes != 0) {
            titleTypeface = new TypefaceSpec(titleFont, titleFontRes);
        }
        String descFont = args.getString("desc_typeface");
        int descFontRes = args.getInt("desc_typeface_res");
        if (descFont != null || descFontRes != 0) {
            descTypeface = new TypefaceSpec(descFont, descFontRes);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER);
        // 24 dp scaled by the display density, e.g. 72 px at density 3.0.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, context.getResources().getDisplayMetrics());
        column.setPadding(padding, padding, padding, padding);
        TextView titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        titleView.setGravity(Gravity.CENTER);
        titleView.setText(title);
        // A zero resource and a zero raw colour leave the TextView's own text colour in place.
        if (titleColorRes != 0) {
            titleView.setTextColor(context.getColor(titleColorRes));
        } else if (titleColor != 0) {
            titleView.setTextColor(titleColor);
        }
        if (titleTypeface != null) {
            titleTypeface.apply(titleView);
        }
        column.addView(titleView);
        if (imageDrawable != 0) {
            ImageView imageView = new ImageView(context);
            imageView.setImageResource(imageDrawable);
            imageView.setAdjustViewBounds(true);
            // Width wraps the image; height 0 with weight 1 gives the image the vertical space
            // left after the two texts.
            column.addView(imageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 0, 1f));
        }
        TextView descriptionView = new TextView(context);
        descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        descriptionView.setGravity(Gravity.CENTER);
        descriptionView.setText(description);
        if (descColorRes != 0) {
            descriptionView.setTextColor(context.getColor(descColorRes));
        } else if (descColor != 0) {
            descriptionView.setTextColor(descColor);
        }
        if (descTypeface != null) {
            descTypeface.apply(descriptionView);
        }
        column.addView(descriptionView);
        // A background drawable takes priority over any background colour.
        if (bgDrawableRes != 0) {
            column.setBackgroundResource(bgDrawableRes);
        } else {
            column.setBackgroundColor(getDefaultBackgroundColor());
        }
        return column;
    }

    @Override
    public int getDefaultBackgroundColor() {
        // requireContext throws IllegalStateException when the fragment is not attached, so call
        // this only while it is.
        return bgColorRes != 0 ? requireContext().getColor(bgColorRes) : bgColor;
    }

    @Override
    public void setBackgroundColor(int backgroundColor) {
        // requireView throws IllegalStateException before onCreateView has returned a view or
        // after that view is destroyed.
        requireView().setBackgroundColor(backgroundColor);
    }
}
