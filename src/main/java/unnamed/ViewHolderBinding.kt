/*
 * Holds six untyped fields whose meaning depends on which constructor or factory filled them, and
 * each reader casts them back to the type it expects. The Context constructor wires the edge-panel
 * setup: the settings DataStore, a Gson instance, the target Type for parseJson and two flows over
 * the store's data. runAction, fetchItems, hasActive, loadConfig and createPanel then read those
 * fields. bind checks a layout for seven child views, fromKeyset fills the fields from key parts,
 * and the next* methods search factory lists held in converters and callAdapters. A field read
 * through a cast that does not match what was stored throws.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.obvania.buttonmasterpaid.R
import androidx.datastore.preferences.core.edit
import java.lang.reflect.Type
import java.util.Collections
import java.util.HashSet
import java.util.Objects

/**
 * Star-projected Retrofit Converter and CallAdapter, the return types of the next* lookups.
 */
private typealias ServiceConverter = retrofit2.Converter<*, *>
private typealias ServiceCallAdapter = retrofit2.CallAdapter<*, *>

class ViewHolderBinding {

    // Readers cast these fields as follows. createPanel reads context as a Context and runAction
    // reads scope as a preferences DataStore. parseJson reads gson as a Gson and converters as a
    // Type. The next* methods read converters and callAdapters as factory lists, and fetchItems
    // reads fetcher as a FlowSource.
    @JvmField
    var context: Any? = null

    @JvmField
    var scope: Any? = null

    @JvmField
    var gson: Any? = null

    @JvmField
    var converters: Any? = null

    @JvmField
    var callAdapters: Any? = null

    @JvmField
    var fetcher: Any? = null

    constructor(context: Any?, scope: Any?, gson: Any?, converters: Any?, callAdapters: Any?, fetcher: Any?) {
        this.context = context
        this.scope = scope
        this.gson = gson
        this.converters = converters
        this.callAdapters = callAdapters
        this.fetcher = fetcher
    }

    // Six of the seven arguments are stored; extra is accepted and not kept.
    constructor(
        context: String?,
        scope: String?,
        gson: String?,
        converters: String?,
        extra: String?,
        callAdapters: ValueSpec?,
        fetcher: ValueSpec?
    ) {
        this.context = context
        this.scope = scope
        this.gson = gson
        this.converters = converters
        this.callAdapters = callAdapters
        this.fetcher = fetcher
    }


    // A null set becomes the empty set. scope keeps an unmodifiable view of the caller's set,
    // which still reflects later changes to it. gson gets an unmodifiable view of a HashSet copy
    // taken here.
    constructor(requested: Set<Any?>?, context: String?, converters: String?) {
        val unmodifiable: Set<Any?> = if (requested == null) {
            Collections.emptySet()
        } else {
            Collections.unmodifiableSet(requested)
        }
        this.scope = unmodifiable
        val map: Map<Any?, Any?> = Collections.emptyMap()
        this.context = context
        this.converters = converters
        this.callAdapters = ClientOptions.DEFAULT
        val copy = HashSet(unmodifiable)
        val iterator = map.values.iterator()
        // map is the empty map created above, so its iterator has no entries and this throw is not
        // reached.
        if (iterator.hasNext()) {
            throw CollectionErrors.unexpectedEntry(iterator)
        }
        this.gson = Collections.unmodifiableSet(copy)
    }

    // Leaves every field null; fromKeyset fills them afterwards.
    constructor()

    // The store is read once and kept in scope, and both flows are built over its data, so
    // runAction and fetchItems work on the same store.
    constructor(context: Context) {
        this.context = context
        val store = context.settingsStore
        this.scope = store

        val gsonBuilder = com.google.gson.GsonBuilder()
        this.gson = gsonBuilder.create()

        this.converters = BallConfigListToken().type
        this.callAdapters = MappingFlow(store.data, 6)
        this.fetcher = FlowSource(store.data, 0, this)
    }

    companion object {
        @JvmStatic
        fun buildPanels(binding: ViewHolderBinding): List<BallConfig> {
            return listOf(binding.createPanel(Side.LEFT), binding.createPanel(Side.RIGHT))
        }

        @JvmStatic
        fun parseJson(binding: ViewHolderBinding, json: String?): List<Any>? {
            if (json != null && !json.isBlank()) {
                try {
                    val mapper = binding.gson as com.google.gson.Gson
                    val type = binding.converters as Type
                    @Suppress("UNCHECKED_CAST")
                    return mapper.fromJson<Any?>(json, type) as List<Any>?
                } catch (e: Exception) {
                    return null
                } catch (e: LinkageError) {
                    return null
                }
            }
            return null
        }

        @JvmStatic
        fun bind(view: View): ViewHolderBinding? {
            var missingId = R.id.background
            val background = ViewFinder.findChildViewById(view, R.id.background) as RelativeLayout?
            if (background != null) {
                missingId = R.id.badge
                val badge = ViewFinder.findChildViewById(view, R.id.badge)
                if (badge != null) {
                    missingId = R.id.dismiss_btn
                    val dismissButton = ViewFinder.findChildViewById(view, R.id.dismiss_btn) as MaterialButton?
                    if (dismissButton != null) {
                        missingId = R.id.image
                        val image = ViewFinder.findChildViewById(view, R.id.image) as ImageView?
                        if (image != null) {
                            missingId = R.id.text1
                            val text1 = ViewFinder.findChildViewById(view, R.id.text1) as TextView?
                            if (text1 != null) {
                                missingId = R.id.text_group
                                if (ViewFinder.findChildViewById(view, R.id.text_group) as LinearLayout? != null) {
                                    missingId = R.id.vip
                                    if (ViewFinder.findChildViewById(view, R.id.vip) as ImageView? != null) {
                                        return ViewHolderBinding(view as RelativeLayout, background, badge, dismissButton, image, text1)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            Errors.throwNullPointer("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
            return null
        }

        @JvmStatic
        fun fromKeyset(
            identifier: String,
            value: KeyValue,
            materialType: KeyParams,
            outputPrefix: OutputPrefix,
            idRequirement: Int?
        ): ViewHolderBinding? {
            if (outputPrefix == OutputPrefix.RAW) {
                if (idRequirement != null) {
                    KeyErrors.fail("Keys with output prefix type raw should not have an id requirement.")
                    return null
                }
            } else if (idRequirement == null) {
                KeyErrors.fail("Keys with output prefix type different from raw should have an id requirement.")
                return null
            }
            val binding = ViewHolderBinding()
            binding.context = identifier
            binding.scope = Base64Encoder.toBytes(identifier)
            binding.gson = value
            binding.converters = materialType
            binding.callAdapters = outputPrefix
            binding.fetcher = idRequirement
            return binding
        }
    }

    // DataStore.edit applies the transform as one atomic read-modify-write of the preferences and
    // suspends until the result is written.
    suspend fun runAction(side: Side, args: ActionArgs) {
        @Suppress("UNCHECKED_CAST")
        (this.scope as androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences>).edit(AddPickedActivityLambda(this, side, args, null, 2) as suspend (androidx.datastore.preferences.core.MutablePreferences) -> Unit)
    }

    /**
     * Loads the stored strips into the service's edge manager, which it starts when an edge is
     * switched on and accessibility is on.
     */
    suspend fun loadConfig(service: com.obvania.buttonmaster.service.ServiceFloatingBall) {
        // Enabling needs at least one active panel and accessibility switched on, but the refresh
        // runs whenever a controller exists. A null floatingController skips both steps.
        if (hasActive() && AccessibilityUtils.isAccessibilityEnabled(service)) {
            service.floatingController?.enable(service.serviceScope)
        }
        service.floatingController?.refreshWithScope(service.serviceScope)
    }

    // Suspends for the first emission of fetchItems and returns false for an empty list.
    suspend fun hasActive(): Boolean {
        val panels = fetchItems() as Iterable<*>
        return panels.any { (it as BallConfig).isActive() }
    }

    // Suspends until a MappingFlow over the fetcher source emits, and returns that first value
    // untyped.
    suspend fun fetchItems(): Any? {
        val source = this.fetcher as FlowSource
        return firstValue(MappingFlow(source, 5))
    }

    // Throws NullPointerException when type, the list or any entry is null; otherwise it changes
    // nothing.
    fun verifyConverters(type: Type?, annotations: Array<Annotation>?) {
        Objects.requireNonNull(type, "type == null")
        val converters = this.converters as List<ConverterFactory?>?
        var i = 0
        val size = converters!!.size
        while (i < size) {
            converters[i]!!
            i++
        }
    }

    fun nextRequestBodyConverter(
        type: Type?,
        annotations: Array<Annotation>?,
        annotations2: Array<Annotation>?
    ): ServiceConverter {
        Objects.requireNonNull(type, "type == null")
        Objects.requireNonNull(annotations2, "methodAnnotations == null")
        val converters = this.converters as List<ConverterFactory?>?
        // Factories up to a null entry are skipped
        val i = converters!!.indexOf(null) + 1
        val size = converters.size
        val lastIndex = size
        // A null entry marks where the search starts. For [A, null, B, C], indexOf gives 1, so B
        // and then C are tried. With no null, indexOf gives -1 and every factory is tried from
        // index 0. The first non-null converter is returned.
        for (j in i until lastIndex) {
            val converter = converters[j]!!.requestBodyConverter(type)
            if (converter != null) {
                return converter
            }
        }
        // The message lists only the factories actually tried, from the same start index.
        val sb = StringBuilder("Could not locate RequestBody converter for ")
        sb.append(type)
        sb.append(".\n")
        sb.append("  Tried:")
        val size2 = converters.size
        val lastIndex2 = size2
        for (j2 in i until lastIndex2) {
            sb.append("\n   * ")
            sb.append(converters[j2]!!.javaClass.getName())
        }
        throw IllegalArgumentException(sb.toString())
    }

    fun nextResponseBodyConverter(type: Type?, annotations: Array<Annotation>?): ServiceConverter {
        Objects.requireNonNull(type, "type == null")
        Objects.requireNonNull(annotations, "annotations == null")
        val converters = this.converters as List<ConverterFactory?>?
        val i = converters!!.indexOf(null) + 1
        val size = converters.size
        val lastIndex = size
        for (j in i until lastIndex) {
            // Here the binding itself is passed to each factory along with the annotations.
            val converter = converters[j]!!.responseBodyConverter(type, annotations, this)
            if (converter != null) {
                return converter
            }
        }
        val sb = StringBuilder("Could not locate ResponseBody converter for ")
        sb.append(type)
        sb.append(".\n")
        sb.append("  Tried:")
        val size2 = converters.size
        val lastIndex2 = size2
        for (j2 in i until lastIndex2) {
            sb.append("\n   * ")
            sb.append(converters[j2]!!.javaClass.getName())
        }
        throw IllegalArgumentException(sb.toString())
    }

    // Uses the same null-marker start as the converter lookups, and returns the first non-null
    // adapter.
    fun nextCallAdapter(type: Type?, annotations: Array<Annotation>?): ServiceCallAdapter {
        Objects.requireNonNull(type, "returnType == null")
        Objects.requireNonNull(annotations, "annotations == null")
        val callAdapters = this.callAdapters as List<CallAdapterFactory?>?
        val i = callAdapters!!.indexOf(null) + 1
        val size = callAdapters.size
        val lastIndex = size
        for (j in i until lastIndex) {
            val adapter = callAdapters[j]!!.adapterFor(type, annotations)
            if (adapter != null) {
                return adapter
            }
        }
        val sb = StringBuilder("Could not locate call adapter for ")
        sb.append(type)
        sb.append(".\n")
        sb.append("  Tried:")
        for (j2 in i until callAdapters.size) {
            sb.append("\n   * ")
            sb.append(callAdapters[j2]!!.javaClass.getName())
        }
        throw IllegalArgumentException(sb.toString())
    }

    fun createPanel(side: Side): BallConfig {
        val appContext = this.context as Context
        val displayMetrics = appContext.resources.displayMetrics
        // A quarter of the longer screen side, in dp
        val size = (Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels) / displayMetrics.density * 0.25f).toInt()
        // Example: on a 1080 × 2400 px display at density 2.625, 2400 / 2.625 is 914.3. A quarter
        // of that is 228.6, which toInt truncates to 228, and 228 feeds this size map and the
        // later size argument.
        val sizeMap = BallDefaults.sizeMap(size)
        return BallConfig(
            System.currentTimeMillis(), side, false, 12, true, BallDefaults.sizeMap(150), sizeMap, 150, size,
            8947848, 0, false, 50, BallDefaults.primary, BallDefaults.secondary, false, false, false, false,
            null, null, null, null, null
        )
    }

    /** coroutines' first() on a flow, under the name fetchItems calls it by. */
    private suspend fun firstValue(flow: kotlinx.coroutines.flow.Flow<Any?>): Any? = CoroutineUtils2.firstValue(flow)

    // Compile-only shapes of what the never-called (String x5, ValueSpec x2) and (Set, String, String)
    // constructors, fromKeyset and the next*() lookups name: play-services' ClientSettings options,
    // Tink's key serialization parts and Retrofit's converter and call-adapter factories under the
    // names and members of this copy. Nothing creates them; their members throw if run.
    interface ValueSpec

    object ClientOptions {
        val DEFAULT: Any get() = throw UnsupportedOperationException()
    }

    interface KeyValue

    interface KeyParams

    enum class OutputPrefix { RAW }

    object KeyErrors {
        fun fail(message: String): Unit = throw UnsupportedOperationException()
    }

    object Base64Encoder {
        fun toBytes(identifier: String): Any? = throw UnsupportedOperationException()
    }

    // A null from either method means this factory does not handle the type, and the lookup moves
    // on to the next entry.
    abstract class ConverterFactory {
        abstract fun requestBodyConverter(type: Type?): ServiceConverter?
        abstract fun responseBodyConverter(type: Type?, annotations: Array<Annotation>?, owner: ViewHolderBinding): ServiceConverter?
    }

    abstract class CallAdapterFactory {
        abstract fun adapterFor(type: Type?, annotations: Array<Annotation>?): ServiceCallAdapter?
    }
}
