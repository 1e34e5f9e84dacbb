package com.obvania.buttonmaster.ui

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.IconLoader
import unnamed.IconState

internal class IconListLoader2(private val fragment: ActivityIconPicker.IconCategoryFragment, private val iconState: IconState, private val loader: IconLoader) {
    suspend fun load() {
        // Loading runs on IO; the result is applied back on the caller's context.
        val icons = withContext(Dispatchers.IO) {
            IconListLoader(fragment, iconState, loader).load()
        }
        // Results arriving after the fragment dropped below STARTED are discarded; a null list
        // shows as empty.
        if (fragment.lifecycle.currentState >= Lifecycle.State.STARTED) {
            fragment.setLoading(false)
            fragment.adapter?.apply {
                items = ArrayList(icons ?: emptyList())
                notifyDataSetChanged()
            }
        }
    }
}
