/*
 * Supplies the Compose content of three screens: one class chooses by kind which body to draw
 * inside AppTheme. The theme chooser and the wallpaper picker end their screen with setResult and
 * finish, handing the choice back to the caller. The to-do list instead works on its view model's
 * state and a bottom sheet. The wallpaper search runs on the IO dispatcher through a scope
 * remembered in the composition, and its results arrive as a state change that redraws the list.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.obvania.buttonmaster.newversion.todolist.ToDoListActivity
import com.obvania.buttonmaster.newversion.wallpaper.data.model.unsplash.UnsplashPhoto
import com.obvania.buttonmasterpaid.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch

/**
 * setContent body of the Compose screens that share this class, chosen by kind: 2 the theme-colour
 * chooser, 9 the to-do list, 11 the wallpaper picker. Each is drawn inside the app theme.
 */
class ActivityScreenContent(private val kind: Int, private val activity: LicensedBaseActivity) :
    (Composer, Int) -> Unit {
    /**
     * Built once per instance, and kind is read only when the body runs. Any kind other than 2 or
     * 9, not just 11, draws the wallpaper picker.
     */
    private val body: @Composable () -> Unit = {
        AppTheme {
            when (kind) {
                2 -> ThemeColorChooser(activity)
                9 -> ToDoList(activity as ToDoListActivity)
                else -> WallpaperPicker(activity)
            }
        }
    }

    /**
     * The Compose runtime calls a composable lambda with the Composer and a change mask as extra
     * arguments. This cast relies on that to forward invoke straight to body.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (body as (Composer, Int) -> Unit)(composer, changed)
}

/**
 * The default colour and ThemeRegistry's options; a pick is stored as AppThemeColorName and ends the
 * screen with RESULT_OK. A premium option opens the premium offer unless the user is premium.
 */
@Composable
private fun ThemeColorChooser(activity: LicensedBaseActivity) {
    // Read on each composition. An empty stored name selects the default row, and the default row
    // writes that same empty name back through storeThemeColor.
    val selected = AppGlobals.preferences.getAppThemeColorName()
    LazyColumn {
        item {
            Text(stringResource(R.string.lec_color_palette), Modifier.padding(16.dp), style = MaterialTheme.typography.titleLarge)
        }
        item {
            // The default row's swatch is the theme's primary colour. Its packed Compose Color
            // bits travel as a Long and are restored in ThemeColorRow.
            ThemeColorRow(stringResource(R.string.lec_default_color), MaterialTheme.colorScheme.primary.value.toLong(), selected.isEmpty()) {
                storeThemeColor(activity, "")
            }
        }
        // The unchecked cast assumes every registered option is a ThemeEntry.
        items(ThemeRegistry.themeOptions as List<ThemeEntry>) { entry ->
            val title = stringResource(entry.titleRes)
            // The swatch is the first colour in the entry's palette. A row shows as selected when
            // its name equals the stored name.
            ThemeColorRow(title, colorResource(entry.palette.colorRes[0]).value.toLong(), entry.name == selected) {
                // A premium entry tapped by a non-premium user is not stored. The screen stays
                // open and only reports the locked feature.
                if (entry.premium && !activity.isPremiumState()) {
                    AnalyticsLogger.reportLockedFeature(activity, "theme_color", title)
                } else {
                    storeThemeColor(activity, entry.name)
                }
            }
        }
    }
}

@Composable
private fun ThemeColorRow(title: String, color: Long, selected: Boolean, onClick: () -> Unit) {
    // The row and its radio button share one onClick, so tapping either one picks the entry.
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp, 8.dp), verticalAlignment = Alignment.CenterVertically) {
        // toULong turns the Long back into the Color bits that the callers packed.
        Spacer(Modifier.size(32.dp).background(androidx.compose.ui.graphics.Color(color.toULong()), CircleShape))
        Text(title, Modifier.weight(1f).padding(horizontal = 16.dp))
        RadioButton(selected, onClick)
    }
}

/**
 * The notes (NoteListScreenContent) under a bottom sheet that edits one: a new note, or the one tapped.
 * Saving stores it and closes the sheet; a long press offers to delete a note.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ToDoList(activity: ToDoListActivity) {
    val viewModel = activity.viewModelProvider.value as ToDoListViewModel
    val uiState by viewModel.uiState.collectAsState()
    // The sheet starts hidden, and skipHiddenState is false so the sheet can return to hidden
    // after saving. Together with a peek height of 0, nothing of it shows until a note is opened.
    val sheet = rememberBottomSheetScaffoldState(rememberStandardBottomSheetState(SheetValue.Hidden, skipHiddenState = false))
    val scope = rememberCoroutineScope()
    // Remembered here so the limit dialog's visibility survives recomposition. This screen only
    // passes it down and never sets it.
    val showLimitDialog = remember { mutableStateOf(false) }
    BottomSheetScaffold(
        sheetContent = {
            Column(Modifier.padding(16.dp)) {
                // Both fields edit the view model's state in place, so the sheet shows whatever
                // values the view model currently holds.
                OutlinedTextField(viewModel.name.value, { viewModel.name.value = it }, Modifier.fillMaxWidth())
                OutlinedTextField(viewModel.description.value, { viewModel.description.value = it }, Modifier.fillMaxWidth())
                Button(
                    {
                        // save runs first. The hide animation suspends, so it is launched in the
                        // remembered scope rather than run inline in the click handler.
                        viewModel.save()
                        scope.launch { sheet.bottomSheetState.hide() }
                    },
                    Modifier.padding(top = 8.dp),
                    enabled = viewModel.name.value.isNotBlank(),
                ) { Text(stringResource(android.R.string.ok)) }
            }
        },
        scaffoldState = sheet,
        sheetPeekHeight = 0.dp,
    ) {
        // The delete, new-note, select and edit actions come from the view model, and the premium
        // flag is read on each composition. The content is a function object, so it is invoked
        // with the current composer and a change mask of 0.
        NoteListScreenContent(
            false, sheet, uiState, viewModel::deleteSelected, showLimitDialog, false, {}, viewModel::newNote, scope,
            viewModel::select, viewModel::edit, activity.isPremiumState(), {}, Modifier,
        ).invoke(currentComposer, 0)
    }
}

/**
 * Where the menu background comes from: the gallery (the editor then opens its picker, imageSource 1), or a photo
 * found through UnsplashApi (imageSource 0, its address as imageUri, which the editor crops). The Unsplash link
 * opens Unsplash's terms.
 */
@Composable
private fun WallpaperPicker(activity: Activity) {
    // Query and results are remembered, so they last as long as this composable stays in the
    // composition.
    val query = remember { mutableStateOf("") }
    val photos = remember { mutableStateOf(emptyList<UnsplashPhoto>()) }
    val scope = rememberCoroutineScope()
    Column(Modifier.padding(16.dp)) {
        Text(stringResource(R.string.lec_title_wallpaper), style = MaterialTheme.typography.titleLarge)
        Button(
            {
                // Ends the screen at once with no image URI attached.
                activity.setResult(Activity.RESULT_OK, Intent().putExtra("imageSource", 1))
                activity.finish()
            },
            Modifier.padding(top = 16.dp),
        ) { Text(stringResource(R.string.lec_nv_button_gallery)) }
        Row(verticalAlignment = Alignment.CenterVertically) {
            OutlinedTextField(query.value, { query.value = it }, Modifier.weight(1f), singleLine = true)
            // Each tap launches a separate search, and whichever finishes last overwrites photos.
            // An empty query is still sent.
            Button({ scope.launch { photos.value = searchPhotos(query.value) } }, Modifier.padding(start = 8.dp)) {
                Text(stringResource(R.string.lec_search))
            }
        }
        LazyColumn(Modifier.weight(1f)) {
            // Each row shows the photo's description, or its id when the description is null,
            // followed by the author's name.
            items(photos.value) { photo ->
                Text(
                    (photo.description ?: photo.id) + " · " + photo.user.name,
                    Modifier.fillMaxWidth().clickable {
                        // The full-size photo URL is parsed into a Uri extra, and the tap finishes
                        // the screen straight away.
                        activity.setResult(Activity.RESULT_OK, Intent().putExtra("imageSource", 0).putExtra("imageUri", Uri.parse(photo.urls.full)))
                        activity.finish()
                    }.padding(vertical = 12.dp),
                )
            }
        }
        TextButton({ IndexedValueSupplier(9).invoke() }) { Text("Unsplash") }
    }
}

/**
 * The first page of portrait photos for the words, from the photo service that the UnsplashBaseUrl setting names,
 * with the UnsplashAccessKey setting as its client id; none when it can't be reached or refuses.
 */
private suspend fun searchPhotos(words: String): List<UnsplashPhoto> = withContext(Dispatchers.IO) {
    // Any exception, such as an unreachable network or a refused key, is logged and turned into an
    // empty list, so the picker just shows no rows.
    try {
        val key = AppSettings.INSTANCE.store.preferences.getString("UnsplashAccessKey", "")
        // Runs on the IO dispatcher, which keeps the network call off the main thread. Only the
        // response's results list is kept.
        UnsplashApi.create().searchPhotos(key, 30, "portrait", words, 1).results
    } catch (e: Exception) {
        IntentFactory.error("searchPhotos ", e.toString(), "WallpaperPicker")
        emptyList()
    }
}

private fun storeThemeColor(activity: Activity, name: String) {
    // The name is stored before RESULT_OK is set and the screen is finished. The default row
    // passes an empty name here.
    AppGlobals.preferences.settings.putString("AppThemeColorName", name)
    activity.setResult(Activity.RESULT_OK)
    activity.finish()
}
