/*
 * Registers a loader factory with Glide so that requests whose model is a ButtonItem are decoded
 * into Drawables. Using append places it after any loaders already registered for that model type.
 */
package com.obvania.buttonmaster.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.AppGlideModule;
import com.obvania.buttonmaster.item.ButtonItem;

import unnamed.ButtonItemLoaderFactory;

public class MyAppGlideModule extends AppGlideModule {
    @Override
    public final void registerComponents(Context context, Glide glide, Registry registry) {
        registry.append(ButtonItem.class, Drawable.class, new ButtonItemLoaderFactory(context, 3));
    }
}
