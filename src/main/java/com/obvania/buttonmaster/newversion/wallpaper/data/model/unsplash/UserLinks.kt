/*
 * Gson-mapped links object of an Unsplash user, holding only its html key.
 */
package com.obvania.buttonmaster.newversion.wallpaper.data.model.unsplash

import com.google.gson.annotations.SerializedName

data class UserLinks(
    @SerializedName("html") val html: String
)
