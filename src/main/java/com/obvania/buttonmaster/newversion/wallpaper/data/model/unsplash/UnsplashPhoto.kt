/*
 * Gson model of one photo in a search result, with its optional description, image URLs and
 * author.
 */
package com.obvania.buttonmaster.newversion.wallpaper.data.model.unsplash

import com.google.gson.annotations.SerializedName

data class UnsplashPhoto(
    @SerializedName("id") val id: String,
    @SerializedName("description") val description: String?,
    @SerializedName("urls") val urls: UnsplashUrls,
    @SerializedName("user") val user: UnsplashUser
)
