/*
 * Gson model of the three image URLs a photo result carries, one per size.
 */
package com.obvania.buttonmaster.newversion.wallpaper.data.model.unsplash

import com.google.gson.annotations.SerializedName

data class UnsplashUrls(
    @SerializedName("full") val full: String,
    @SerializedName("regular") val regular: String,
    @SerializedName("small") val small: String
)
