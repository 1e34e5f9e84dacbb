/*
 * Stand-in for AppIntro 6's com.github.appintro.model.SliderPage (AppIntro 6 is not served): the texts,
 * image and colours of one slide, handed to the slide fragment as its arguments.
 */
package com.github.appintro.model;

import android.os.Bundle;

public final class SliderPage {
    public final CharSequence title;
    public final CharSequence description;
    public final int imageDrawable;
    public final int backgroundColor;
    public final int titleColor;
    public final int descriptionColor;
    public final int backgroundColorRes;
    public final int titleColorRes;
    public final int descriptionColorRes;
    public final int titleTypefaceFontRes;
    public final int descriptionTypefaceFontRes;
    public final String titleTypeface;
    public final String descriptionTypeface;
    public final int backgroundDrawable;

    /**
     * All fourteen values must be passed, and they are fixed once built. AppIntro's SliderPage is
     * instead a data class whose properties have defaults and can be set after construction.
     */
    public SliderPage(CharSequence title, CharSequence description, int imageDrawable, int backgroundColor,
            int titleColor, int descriptionColor, int backgroundColorRes, int titleColorRes,
            int descriptionColorRes, int titleTypefaceFontRes, int descriptionTypefaceFontRes,
            String titleTypeface, String descriptionTypeface, int backgroundDrawable) {
        this.title = title;
        this.description = description;
        this.imageDrawable = imageDrawable;
        this.backgroundColor = backgroundColor;
        this.titleColor = titleColor;
        this.descriptionColor = descriptionColor;
        this.backgroundColorRes = backgroundColorRes;
        this.titleColorRes = titleColorRes;
        this.descriptionColorRes = descriptionColorRes;
        this.titleTypefaceFontRes = titleTypefaceFontRes;
        this.descriptionTypefaceFontRes = descriptionTypefaceFontRes;
        this.titleTypeface = titleTypeface;
        this.descriptionTypeface = descriptionTypeface;
        this.backgroundDrawable = backgroundDrawable;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putCharSequence("title", title);
        bundle.putCharSequence("desc", description);
        bundle.putInt("drawable", imageDrawable);
        bundle.putInt("bg_color", backgroundColor);
        bundle.putInt("title_color", titleColor);
        bundle.putInt("desc_color", descriptionColor);
        bundle.putInt("bg_color_res", backgroundColorRes);
        bundle.putInt("title_color_res", titleColorRes);
        bundle.putInt("desc_color_res", descriptionColorRes);
        bundle.putInt("title_typeface_res", titleTypefaceFontRes);
        bundle.putInt("desc_typeface_res", descriptionTypefaceFontRes);
        bundle.putString("title_typeface", titleTypeface);
        bundle.putString("desc_typeface", descriptionTypeface);
        bundle.putInt("bg_drawable", backgroundDrawable);
        return bundle;
    }
}
