package com.obvania.buttonmaster.newversion.wallpaper.data.model.unsplash

import com.google.gson.annotations.SerializedName

/** One page of a photo search (UnsplashApi.searchPhotos). */
data class UnsplashGetPhotosResponse(
    @SerializedName("total") val total: Int,
    @SerializedName("total_pages") val total_pages: Int,
    @SerializedName("results") val results: List<UnsplashPhoto>
)
