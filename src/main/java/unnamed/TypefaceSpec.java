package unnamed;

import android.graphics.Typeface;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

/**
 * The font of an intro slide's title or description: a font resource, else a font file in the
 * assets.
 */
public final class TypefaceSpec {
    public final String assetPath;
    public final int fontRes;

    public TypefaceSpec(String assetPath, int fontRes) {
        this.assetPath = assetPath;
        this.fontRes = fontRes;
    }

    public final void apply(TextView textView) {
        if (fontRes != 0) {
            textView.setTypeface(ResourcesCompat.getFont(textView.getContext(), fontRes));
        } else if (assetPath != null) {
            textView.setTypeface(Typeface.createFromAsset(textView.getContext().getAssets(), assetPath));
        }
    }
}
