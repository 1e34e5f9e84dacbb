package com.obvania.buttonmaster.ui

import androidx.lifecycle.Lifecycle
import com.obvania.base.icon.ButtonIcon
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import unnamed.IconCategory
import unnamed.PickerType

internal class IconListLoader2(private val fragment: ActivityIconPicker.IconCategoryFragment, private val pickerType: PickerType, private val category: IconCategory, completion: Continuation<*>?) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope) {
        // Loading runs on IO; the result is applied back on the caller's context.
        @Suppress("UNCHECKED_CAST")
        val icons = withContext(Dispatchers.IO, IconListLoader(fragment, pickerType, category, null) as suspend CoroutineScope.() -> List<ButtonIcon>?)
        // A quick load can come back still inside onViewCreated (fragment CREATED), so results are
        // kept while the fragment is at least CREATED; a null list shows as empty.
        if (fragment.lifecycle.currentState >= Lifecycle.State.CREATED) {
            fragment.setLoading(false)
            fragment.adapter?.apply {
                items = ArrayList(icons ?: emptyList())
                notifyDataSetChanged()
            }
        }
    }
}
