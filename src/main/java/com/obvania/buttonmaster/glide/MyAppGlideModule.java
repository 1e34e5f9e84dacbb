package com.obvania.buttonmaster.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.a;
import com.obvania.buttonmaster.item.ButtonItem;

import unnamed.GlideModuleBase;
import unnamed.ComponentRegistry;
import unnamed.ButtonItemLoaderFactory;

public class MyAppGlideModule extends GlideModuleBase {
    @Override
    public final void registerComponents(Context context, a glide, ComponentRegistry registry) {
        // Lets Glide load a ButtonItem model directly into a Drawable through
        // ButtonItemLoaderFactory.
        registry.register(ButtonItem.class, Drawable.class, new ButtonItemLoaderFactory(context, 3));
    }
}
