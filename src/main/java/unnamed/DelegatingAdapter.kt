/*
 * Adapts one stored target object to many callback interfaces. Each override casts target to the
 * type it needs and forwards to it, so the constructor used must match the methods later called,
 * or the cast fails. computeKey, findCachedBitmap and newCachedResult form a memory-cache path:
 * build a key from the keyers and request, find a strong or weak entry that fits the requested
 * size, then wrap a hit as a memory-cache result. Other members parse settings by version, build
 * request paths under the stream lock, report collapsed button sizes, measure child edges and pass
 * fling velocities on.
 */
package unnamed

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.BaseBundle
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.SoftwareKeyboardControllerCompat
import androidx.recyclerview.widget.RecyclerView
import coil.memory.MemoryCache.Key
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.obvania.buttonmaster.screenrecorder.ServiceRecordScreen
import org.json.JSONException
import org.json.JSONObject
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.LinkedHashMap
import unnamed.DelegatingAdapterShapes.BoundsCallback
import unnamed.DelegatingAdapterShapes.CallCallback
import unnamed.DelegatingAdapterShapes.CallHandle
import unnamed.DelegatingAdapterShapes.CallResult
import unnamed.DelegatingAdapterShapes.Completer
import unnamed.DelegatingAdapterShapes.EventsListener
import unnamed.DelegatingAdapterShapes.FailureHandler
import unnamed.DelegatingAdapterShapes.FlingTarget
import unnamed.DelegatingAdapterShapes.FutureResolver
import unnamed.DelegatingAdapterShapes.HttpResult
import unnamed.DelegatingAdapterShapes.LoaderFactory
import unnamed.DelegatingAdapterShapes.Menu2
import unnamed.DelegatingAdapterShapes.MenuCallback
import unnamed.DelegatingAdapterShapes.ObjectFunction
import unnamed.DelegatingAdapterShapes.RecordingListener
import unnamed.DelegatingAdapterShapes.Request
import unnamed.DelegatingAdapterShapes.SizeSpec
import unnamed.DelegatingAdapterShapes.SuccessListener
import unnamed.DelegatingAdapterShapes.TimerCallback

/**
 * target is the only state of an instance; every override reads it as a different type.
 */
class DelegatingAdapter : SizeSpec, ObjectFunction, SuccessListener, CallCallback, FutureResolver,
    FailureHandler, TimerCallback, BoundsCallback, MenuCallback, RecordingListener, FlingTarget,
    LoaderFactory, EventsListener {
    /**
     * The field is exposed as a plain Java field, and each constructor sets it once.
     */
    @JvmField var target: Any? = null

    constructor(view: View) {
        // androidx's keyboard controller: from API 30 it works through the view's
        // WindowInsetsController; older releases use the input method manager.
        target = SoftwareKeyboardControllerCompat(view)
    }

    /**
     * Mode 28 stores a StateStore that holds this adapter; any other mode stores a FixedDelay of
     * 500 ms.
     */
    constructor(mode: Int) {
        when (mode) {
            28 -> target = StateStore(this)
            else -> target = FixedDelay(500L)
        }
    }

    constructor(target: Any?) {
        this.target = target
    }

    /**
     * This constructor leaves target null, so any override that casts target fails until the field
     * is assigned.
     */
    constructor()

    companion object {
        @JvmStatic
        fun newCachedResult(action: CacheAwareAction?, request: CacheRequest, key: Key, entry: CacheEntry): CacheAwareRequest {
            val drawable = BitmapDrawable(request.context.resources, entry.bitmap)
            val diskCacheKey = entry.extras["coil#disk_cache_key"] as? String
            val isSampled = entry.extras["coil#is_sampled"] as? Boolean ?: false
            val isWebpAnimatable = action != null && action.isPlaceholderCached
            return CacheAwareRequest(drawable, request, CacheStrategy.MEMORY_CACHE, key, diskCacheKey, isSampled, isWebpAnimatable)
        }

        @JvmStatic
        fun assertEmpty(list: List<*>) {
            val iterator = list.iterator()
            if (iterator.hasNext()) {
                throw ErrorFactory.fromNext(iterator)
            }
        }
    }

    /**
     * Returns null when no keyer produces a string. Otherwise the key pairs that string with
     * either the shared empty extras or a map built from the request.
     */
    fun computeKey(request: CacheRequest, data: Any, options: CacheOptions, listener: RequestListener): Key? {
        val transformations = request.transformations
        val list = (target as InternalStore).components.keyers
        val size = list.size
        var s: String? = null
        var index = 0
        while (true) {
            if (index >= size) break
            val pair = list[index] as ValuePair
            val mapper = pair.first as KeyMapper
            val type = pair.second as Class<*>
            // A keyer applies when its declared type is data's runtime class or a supertype. For
            // example, a keyer typed Any accepts a String, but one typed Uri does not.
            if (type.isAssignableFrom(data.javaClass)) {
                s = mapper.key(data, options)
                // The first applicable keyer that returns non-null wins; one that returns null
                // lets the scan go on to the next.
                if (s != null) break
            }
            index++
        }
        if (s == null) return null

        // An empty parameter map uses the shared empty map; a non-empty one reaches Failures.raise
        // before any entry is copied.
        val map = request.parameters.target
        val map1 = Maps.EMPTY
        val map2: Map<String, String> = when (map.isEmpty()) {
            true -> map1
            else -> {
                val map3 = LinkedHashMap<String, String>()
                val iterator = map.entries.iterator()
                if (iterator.hasNext()) {
                    iterator.next()
                    Failures.raise()
                    return null
                }
                map3
            }
        }
        when {
            // With no transformations and no parameters, the key carries the shared empty extras
            // rather than a new map.
            transformations.isEmpty() && map2.isEmpty() -> return Key(s, map1)
            else -> {
                // The extras are copied into a new LinkedHashMap, so the request's own map is
                // never changed here.
                val map4 = LinkedHashMap(map2)
                when {
                    transformations.isNotEmpty() -> {
                        when {
                            transformations.size > 0 -> {
                                transformations[0]
                                Failures.raise()
                                return null
                            }
                            else -> map4["coil#transformation_size"] = options.size.toString()
                        }
                    }
                }
                return Key(s, map4)
            }
        }
    }

    /**
     * Menu setup needs no work from this adapter.
     */
    override fun onSetup(menu: Menu2) {}

    @Throws(JSONException::class)
    fun parseSettings(jsonObject: JSONObject): SettingsData {
        val settingsVersion = jsonObject.getInt("settings_version")
        val transform: SettingsTransformer = when (settingsVersion != 3) {
            true -> {
                Log.e("FirebaseCrashlytics", "Could not determine SettingsJsonTransform for settings version $settingsVersion. Using default settings values.", null)
                AppFlags(17)
            }
            else -> JsonTransform(1)
        }
        return transform.parse(target as SettingsContext, jsonObject)
    }

    suspend fun runSuspended(call: ConcurrentCallContinuation) {
        try {
            // The owner check compares by identity, so an abort raised for another adapter, even
            // an equal one, is rethrown.
            ScopedRunner.run(SuspendBlock(this, call, null, 10))
        } catch (e: AbortException) {
            // An abort raised on behalf of this adapter ends the call normally.
            if (e.owner !== this) throw e
        }
    }

    /**
     * The path is "/" followed by the method's full name, which must be a String. For example, a
     * name of "svc/M" with no payload gives "/svc/M". A payload sets useGet and appends "?" and
     * its Base64 text.
     */
    fun sendRequest(headers: HeaderSet, payload: ByteArray?) {
        Tracing.startTask()
        try {
            var path = "/" + (target as ClientStream).method.fullName as String
            when (payload) {
                is ByteArray -> {
                    (target as ClientStream).useGet = true
                    path += "?" + Base64Encoding.standard.encode(payload)
                }
            }
            // ready runs while the stream state's lock is held, so it cannot interleave with other
            // code that takes the same lock.
            synchronized((target as ClientStream).state.lock) {
                StreamStates.ready((target as ClientStream).state, headers, path)
            }
        } catch (th: Throwable) {
            try {
                Tracing.impl.javaClass
            } catch (th2: Throwable) {
                th.addSuppressed(th2)
            }
            throw th
        }
        // The success path reads Tracing.impl in the same way, but without a catch.
        Tracing.impl.javaClass
    }

    override fun getCollapsedWidth(): Int {
        // Width and height both return collapsedSize, so the collapsed button is square.
        return (target as ExtendedFloatingActionButton).collapsedSize
    }

    override fun apply2(argument: Any?): Any? {
        // The single argument is wrapped in a one-element array for the vararg-style function held
        // by target.
        return ((target as FunctionHolder).function as VarargFunction).apply2(arrayOf<Any?>(argument))
    }

    override fun getCollapsedHeight(): Int {
        return (target as ExtendedFloatingActionButton).collapsedSize
    }

    /**
     * Success values are ignored.
     */
    override fun consume(value: Any?) {
    }

    override fun onFinish() {
        val display = (target as DisplayTimerHost).display
        val message = display.message
        // Nothing happens unless both a message and callbacks are present; the message id must be
        // a String or the log line throws.
        if (message != null && display.callbacks != null) {
            Logging.info("Impression timer onFinish for: ${message.info.id as String}")
            (display.callbacks as DisplayCallbacks).impressionDetected()
        }
    }

    override fun getStart(view: View): Int {
        // Left edge minus the decoration inset and left margin. For example, left 50 with inset 4
        // and margin 6 gives 40.
        return view.left - (view.layoutParams as InsetLayoutParams).decorInsets.left - (view.layoutParams as InsetLayoutParams).leftMargin
    }

    override fun triggerShakeAction() {
        // Does nothing unless recording is running. Off the main thread, a TaskRunnable3 is posted
        // to the main looper after 100 ms; otherwise recording is stopped at once.
        when (ServiceRecordScreen.isRecordingRunning) {
            true -> when (Looper.myLooper() != Looper.getMainLooper()) {
                // A new Handler bound to the main looper is created on each call from another
                // thread.
                true -> Handler(Looper.getMainLooper()).postDelayed(TaskRunnable3(28, this), 100L)
                else -> (target as ServiceRecordScreen).stopRecording()
            }
            else -> {}
        }
    }

    override fun getItemCount(): Int {
        return (target as LayoutHost).startPadding()
    }

    override fun onNavigationItemSelected(menu: Menu2, item: MenuItem): Boolean {
        // b0 is the listener read from target.
        val listener = (target as BottomNavigationView).b0
        // True only when a listener is set and its onItemSelected returns false; with no listener
        // the result is false.
        return listener != null && !listener.onItemSelected(item)
    }

    override fun onMessage(id: Int, bundle: Bundle?) {
        when (id) {
            // Only id 2 is handled. The bundle must then be non-null, and a missing "events" entry
            // passes null on.
            2 -> (target as EventsReceiver).onEvents(bundle!!.getString("events"))
        }
    }

    override fun getRemainingSpace(): Int {
        val layoutHost = target as LayoutHost
        // Space left is the host width minus its end padding. For example, a width of 400 and end
        // padding of 16 gives 384.
        return layoutHost.width - layoutHost.endPadding()
    }

    override fun getCollapsedPadding2(): Int {
        // getCollapsedPadding2 and getPadding both return collapsedPadding.
        return (target as ExtendedFloatingActionButton).collapsedPadding
    }

    override fun scrollBy(velocity: Float): Boolean {
        val recyclerView = target as RecyclerView
        var vertical = 0
        var horizontal = 0
        when {
            // The vertical axis wins when both axes can scroll, so only one component is ever
            // non-zero.
            recyclerView.k0.canScrollVertically() -> {
                // toInt truncates toward zero, so a velocity of 0.9 becomes 0 and the method
                // returns false without calling q0.
                vertical = velocity.toInt()
            }
            recyclerView.k0.canScrollHorizontally() -> horizontal = velocity.toInt()
        }
        if (horizontal == 0 && vertical == 0) return false
        recyclerView.q0()
        // J gets a minimum of 0 and a maximum of Int.MAX_VALUE along with the truncated
        // velocities.
        return recyclerView.J(horizontal, vertical, 0, Int.MAX_VALUE)
    }

    override fun resolve(call: CallHandle, result: HttpResult) {
        (target as CancellableContinuation).resumeWith(result)
    }

    override fun createLayoutParams(): ViewGroup.LayoutParams {
        val extendedFloatingActionButton = target as ExtendedFloatingActionButton
        return ViewGroup.LayoutParams(extendedFloatingActionButton.collapsedSize, extendedFloatingActionButton.collapsedSize)
    }

    override fun getPadding(): Int {
        return (target as ExtendedFloatingActionButton).collapsedPadding
    }

    override fun fail(call: CallHandle, th: Throwable) {
        (target as CancellableContinuation).resumeWith(FailureResult(th))
    }

    override fun setResult(completer: Completer): Any {
        val chain = target as ChainedFuture
        // The completer may be set only once: the check gets chain.completer == null as its
        // condition before the field is written.
        Checks.require("The result can only set once!", chain.completer == null)
        chain.completer = completer
        // The returned string only names the chain; it is not the result value.
        return "FutureChain[$chain]"
    }

    override fun closeQuietly(e: Throwable) {
        (target as Releasable).close()
    }

    override fun getChildAt(index: Int): View? {
        return (target as LayoutHost).childAt(index)
    }

    override fun getEnd(view: View): Int {
        // Right edge plus the decoration inset and right margin. For example, right 200 with inset
        // 4 and margin 6 gives 210.
        return view.right + (view.layoutParams as InsetLayoutParams).decorInsets.right + (view.layoutParams as InsetLayoutParams).rightMargin
    }

    override fun getScrollOffset(): Float {
        val recyclerView = target as RecyclerView
        val factor: Float
        when {
            // The vertical factor W0 is preferred; V0 is used only for a horizontal-only layout,
            // and either one is returned negated.
            recyclerView.k0.canScrollVertically() -> factor = recyclerView.W0
            recyclerView.k0.canScrollHorizontally() -> {
                factor = recyclerView.V0
            }
            else -> return 0.0f
        }
        return -factor
    }

    override fun stopScroll() {
        (target as RecyclerView).q0()
    }

    override fun createFetcher(factory: Request): CallResult {
        // The delegate is built for Uri models and AssetFileDescriptor data, then paired with the
        // Resources held in target.
        return ResourceUriLoader(target as Resources, factory.build(Uri::class.java, AssetFileDescriptor::class.java))
    }

    fun findCachedBitmap(request: CacheRequest, key: Key, size: CacheSize, scale: ScaleMode): CacheEntry? {
        // With memory-cache reads disabled, the lookup returns null without touching either cache.
        when (request.memoryCachePolicy.readEnabled) {
            true -> {
                val value = (target as InternalStore).memoryCache.value as RealReferenceCount?
                var cacheEntry: CacheEntry? = null
                val isWebpAnimatable: Boolean
                when (value) {
                    null -> cacheEntry = null
                    else -> {
                        // The strong cache is tried first; the weak cache is searched only on a
                        // miss there.
                        cacheEntry = value.strongCache.get(key)
                        when (cacheEntry) {
                            null -> {
                                val weakCache = value.weakCache
                                // The weak cache is read and its counter changed only while its
                                // own monitor is held.
                                synchronized(weakCache) {
                                    val list = weakCache.cache[key] as ArrayList<*>?
                                    if (list != null) {
                                        val count = list.size
                                        var i = 0
                                        while (i < count) {
                                            val cacheItem = list[i] as CacheItem
                                            // Entries whose bitmap has been collected are skipped,
                                            // and the first live bitmap in the list is used.
                                            val bitmap = cacheItem.bitmapRef.get() as Bitmap?
                                            cacheEntry = when (bitmap) {
                                                null -> null
                                                else -> CacheEntry(bitmap, cacheItem.extras)
                                            }
                                            if (cacheEntry != null) break
                                            i++
                                        }
                                        // Cleared references are purged every few lookups.
                                        if (weakCache.operationCount++ >= 10) {
                                            weakCache.cleanUp()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                val cacheEntry2 = cacheEntry
                when (cacheEntry2) {
                    null -> isWebpAnimatable = false
                    else -> {
                        val bitmap2 = cacheEntry2.bitmap
                        // A null bitmap config counts as ARGB_8888. A hardware bitmap is accepted
                        // only if the request allows hardware.
                        if (!BitmapConfigs.isHardware(bitmap2.config ?: Bitmap.Config.ARGB_8888) || request.allowHardware) {
                            val isSampled2 = cacheEntry2.extras["coil#is_sampled"] as? Boolean ?: false
                            isWebpAnimatable = when (size) {
                                // For the ORIGINAL size, only an entry that was not sampled fits.
                                CacheSize.ORIGINAL -> !isSampled2
                                else -> {
                                    val transformationSize = key.extras["coil#transformation_size"]
                                    when {
                                        // When the key recorded a transformation size, the entry
                                        // fits only if that text equals the requested size's text.
                                        transformationSize != null -> transformationSize == size.toString()
                                        else -> {
                                            val width = bitmap2.width
                                            val height = bitmap2.height
                                            val widthDimension = size.width
                                            // A dimension that is not in pixels becomes
                                            // Int.MAX_VALUE, which the exact check treats as
                                            // unbounded.
                                            val dstWidth = if (widthDimension is PixelDimension) widthDimension.px else Int.MAX_VALUE
                                            val heightDimension = size.height
                                            val dstHeight = if (heightDimension is PixelDimension) heightDimension.px else Int.MAX_VALUE
                                            val multiplier = ScaleMath.computeMultiplier(width, height, dstWidth, dstHeight, scale)
                                            val inexact = SizeChecks.allowsInexactSize(request)
                                            val exact = when (inexact) {
                                                true -> {
                                                    // In inexact mode the multiplier is capped at 1. For
                                                    // example, a 100x50 bitmap with a 200x200 target and
                                                    // a multiplier of 2 is capped to 1, giving gaps of
                                                    // 100 and 150, so the result is not exact.
                                                    val clamped = if (multiplier > 1.0) 1.0 else multiplier
                                                    Math.abs(dstWidth - (width.toDouble() * clamped)) <= 1.0 || Math.abs(dstHeight - (clamped * height.toDouble())) <= 1.0
                                                }
                                                else -> {
                                                    // In exact mode each bounded dimension must be
                                                    // within 1 pixel, and an unbounded one always
                                                    // passes.
                                                    when (dstWidth) {
                                                        Int.MIN_VALUE, Int.MAX_VALUE -> true
                                                        else -> Math.abs(dstWidth - width) <= 1
                                                    }.and(
                                                        when (dstHeight) {
                                                            Int.MIN_VALUE, Int.MAX_VALUE -> true
                                                            else -> Math.abs(dstHeight - height) <= 1
                                                        }
                                                    )
                                                }
                                            }
                                            // && binds before ||, so a non-exact entry still fits
                                            // when the multiplier is 1 or the size is inexact,
                                            // unless it needs upscaling and was sampled. For
                                            // example, inexact with a multiplier of 2 fails only
                                            // for a sampled bitmap.
                                            exact || (multiplier == 1.0 || inexact) && (!(multiplier > 1.0) || !isSampled2)
                                        }
                                    }
                                }
                            }
                        } else {
                            isWebpAnimatable = false
                        }
                    }
                }
                // isWebpAnimatable holds whether the found entry fits; false turns even a cache
                // hit into null.
                when (isWebpAnimatable) {
                    false -> return null

                    else -> return cacheEntry2
                }
            }
            else -> return null

        }
    }

    fun isSessionsEnabled(): Boolean? {
        val bundle: BaseBundle = target as Bundle
        // An absent key gives null rather than false, so a caller can tell "unset" from
        // "disabled".
        return when (bundle.containsKey("firebase_sessions_enabled")) {
            true -> bundle.getBoolean("firebase_sessions_enabled")
            else -> null
        }
    }

    // Compile-only shapes of what the never-constructed (Int) constructor and the never-called
    // methods name: Coil's memory-cache keyers and lookups, gRPC's client stream, Crashlytics' settings
    // transforms, In-App Messaging's display timer, a Firebase future chain and the R8-renamed
    // internals of RecyclerView, BottomNavigationView and ExtendedFloatingActionButton, private to their
    // libraries or made up by the build. Inside this class AppFlags, BottomNavigationView,
    // ExtendedFloatingActionButton, RecyclerView and ValuePair are these shapes, not the app's or the
    // libraries' classes of those names. Nothing creates them; their members throw if run.
    class StateStore(owner: Any?)

    class FixedDelay(millis: Long)

    abstract class CacheAwareAction {
        abstract val isPlaceholderCached: Boolean
    }

    abstract class CacheRequest {
        abstract val context: Context
        abstract val transformations: List<Any?>
        abstract val parameters: Parameters
        abstract val memoryCachePolicy: Policy
        abstract val allowHardware: Boolean

        abstract class Parameters {
            abstract val target: Map<String, Any?>
        }

        abstract class Policy {
            abstract val readEnabled: Boolean
        }
    }

    class CacheEntry(val bitmap: Bitmap, val extras: Map<String, Any?>)

    class CacheAwareRequest(
        drawable: Any?, request: CacheRequest, strategy: CacheStrategy, key: Key, diskCacheKey: String?,
        isSampled: Boolean, isPlaceholderCached: Boolean
    )

    enum class CacheStrategy { MEMORY_CACHE }

    object ErrorFactory {
        fun fromNext(iterator: Iterator<*>): Throwable = throw UnsupportedOperationException()
    }

    abstract class CacheOptions {
        abstract val size: Any?
    }

    interface RequestListener

    abstract class InternalStore {
        abstract val components: Components
        abstract val memoryCache: Lazy<Any?>

        abstract class Components {
            abstract val keyers: List<Any?>
        }
    }

    abstract class ValuePair {
        abstract val first: Any?
        abstract val second: Any?
    }

    interface KeyMapper {
        fun key(data: Any, options: CacheOptions): String?
    }

    object Maps {
        val EMPTY: Map<String, String> get() = throw UnsupportedOperationException()
    }

    object Failures {
        fun raise(): Unit = throw UnsupportedOperationException()
    }

    interface SettingsData

    interface SettingsContext

    interface SettingsTransformer {
        fun parse(context: SettingsContext, json: JSONObject): SettingsData
    }

    class AppFlags(kind: Int) : SettingsTransformer {
        override fun parse(context: SettingsContext, json: JSONObject): SettingsData = throw UnsupportedOperationException()
    }

    class JsonTransform(kind: Int) : SettingsTransformer {
        override fun parse(context: SettingsContext, json: JSONObject): SettingsData = throw UnsupportedOperationException()
    }

    interface ConcurrentCallContinuation

    object ScopedRunner {
        fun run(block: Any?): Any? = throw UnsupportedOperationException()
    }

    class SuspendBlock(owner: Any?, call: Any?, completion: Any?, kind: Int)

    /**
     * runSuspended compares owner with the adapter by identity.
     */
    class AbortException(val owner: Any?) : RuntimeException()

    interface HeaderSet

    object Tracing {
        val impl: Any get() = throw UnsupportedOperationException()
        fun startTask(): Unit = throw UnsupportedOperationException()
    }

    abstract class ClientStream {
        abstract val method: Method
        abstract var useGet: Boolean
        abstract val state: State

        abstract class Method {
            abstract val fullName: Any?
        }

        abstract class State {
            abstract val lock: Any
        }
    }

    object Base64Encoding {
        val standard: Encoding get() = throw UnsupportedOperationException()

        abstract class Encoding {
            abstract fun encode(bytes: ByteArray): String
        }
    }

    object StreamStates {
        fun ready(state: Any?, headers: HeaderSet, path: String): Unit = throw UnsupportedOperationException()
    }

    abstract class FunctionHolder {
        abstract val function: Any?
    }

    interface VarargFunction {
        fun apply2(arguments: Array<Any?>): Any?
    }

    abstract class DisplayTimerHost {
        abstract val display: Display

        abstract class Display {
            abstract val message: Message?
            abstract val callbacks: Any?
        }

        abstract class Message {
            abstract val info: Info
        }

        abstract class Info {
            abstract val id: Any?
        }
    }

    object Logging {
        fun info(message: String): Unit = throw UnsupportedOperationException()
    }

    interface DisplayCallbacks {
        fun impressionDetected()
    }

    abstract class InsetLayoutParams {
        abstract val decorInsets: Rect
        abstract val leftMargin: Int
        abstract val rightMargin: Int
    }

    abstract class LayoutHost {
        abstract val width: Int
        abstract fun startPadding(): Int
        abstract fun endPadding(): Int
        abstract fun childAt(index: Int): View?
    }

    abstract class BottomNavigationView {
        abstract val b0: ItemSelectedListener?

        interface ItemSelectedListener {
            fun onItemSelected(item: MenuItem): Boolean
        }
    }

    interface EventsReceiver {
        fun onEvents(events: String?)
    }

    abstract class ExtendedFloatingActionButton {
        abstract val collapsedSize: Int
        abstract val collapsedPadding: Int
    }

    abstract class RecyclerView {
        abstract val k0: LayoutManager
        abstract val W0: Float
        abstract val V0: Float
        abstract fun q0()
        abstract fun J(velocityX: Int, velocityY: Int, minFlingVelocity: Int, maxFlingVelocity: Int): Boolean

        abstract class LayoutManager {
            abstract fun canScrollVertically(): Boolean
            abstract fun canScrollHorizontally(): Boolean
        }
    }

    interface CancellableContinuation {
        fun resumeWith(result: Any?)
    }

    class FailureResult(error: Throwable)

    abstract class ChainedFuture {
        /**
         * Read and then written by setResult, which allows only one assignment.
         */
        abstract var completer: Completer?
    }

    interface Releasable {
        fun close()
    }

    class ResourceUriLoader(resources: Resources, delegate: Any?) : CallResult

    abstract class CacheSize {
        abstract val width: Any?
        abstract val height: Any?

        companion object {
            val ORIGINAL: CacheSize get() = throw UnsupportedOperationException()
        }
    }

    interface ScaleMode

    abstract class RealReferenceCount {
        abstract val strongCache: StrongCache
        abstract val weakCache: WeakCache

        abstract class StrongCache {
            abstract fun get(key: Key): CacheEntry?
        }

        abstract class WeakCache {
            abstract val cache: Map<Key, Any?>
            /**
             * Counts weak-cache lookups between calls to cleanUp.
             */
            abstract var operationCount: Int
            abstract fun cleanUp()
        }
    }

    abstract class CacheItem {
        abstract val bitmapRef: WeakReference<Any?>
        abstract val extras: Map<String, Any?>
    }

    object BitmapConfigs {
        fun isHardware(config: Bitmap.Config): Boolean = throw UnsupportedOperationException()
    }

    abstract class PixelDimension {
        abstract val px: Int
    }

    object ScaleMath {
        fun computeMultiplier(width: Int, height: Int, dstWidth: Int, dstHeight: Int, scale: ScaleMode): Double =
            throw UnsupportedOperationException()
    }

    object SizeChecks {
        fun allowsInexactSize(request: CacheRequest): Boolean = throw UnsupportedOperationException()
    }
}

/**
 * Compile-only shapes of the library callback interfaces that DelegatingAdapter's class line names (a
 * class can't implement its own nested types): Material's size spec and menu callback, RecyclerView's
 * bounds and fling callbacks, a Firebase future resolver and timer, Glide's loader factory, an event
 * listener and call callbacks. RecordingListener is the app's ShakeListener under the class line's name.
 */
object DelegatingAdapterShapes {
    /**
     * DelegatingAdapter answers every member here from the same ExtendedFloatingActionButton
     * target.
     */
    interface SizeSpec {
        fun getCollapsedWidth(): Int
        fun getCollapsedHeight(): Int
        fun getCollapsedPadding2(): Int
        fun getPadding(): Int
        fun createLayoutParams(): ViewGroup.LayoutParams
    }

    interface ObjectFunction {
        fun apply2(argument: Any?): Any?
    }

    interface SuccessListener {
        fun consume(value: Any?)
    }

    interface CallCallback {
        fun resolve(call: CallHandle, result: HttpResult)
        fun fail(call: CallHandle, th: Throwable)
    }

    interface FutureResolver {
        fun setResult(completer: Completer): Any
    }

    interface FailureHandler {
        fun closeQuietly(e: Throwable)
    }

    interface TimerCallback {
        fun onFinish()
    }

    /**
     * Start and end edges include decoration insets and margins, while the other members forward
     * to a LayoutHost target.
     */
    interface BoundsCallback {
        fun getStart(view: View): Int
        fun getEnd(view: View): Int
        fun getItemCount(): Int
        fun getRemainingSpace(): Int
        fun getChildAt(index: Int): View?
    }

    interface MenuCallback {
        fun onSetup(menu: Menu2)
        fun onNavigationItemSelected(menu: Menu2, item: MenuItem): Boolean
    }

    /**
     * Only triggerShakeAction is overridden for it, and that method stops recording only while a
     * recording is running.
     */
    interface RecordingListener : ShakeListener

    /**
     * scrollBy and getScrollOffset choose one axis by the layout manager's scroll directions,
     * vertical first.
     */
    interface FlingTarget {
        fun scrollBy(velocity: Float): Boolean
        fun getScrollOffset(): Float
        fun stopScroll()
    }

    interface LoaderFactory {
        fun createFetcher(factory: Request): CallResult
    }

    interface EventsListener {
        fun onMessage(id: Int, bundle: Bundle?)
    }

    interface Menu2

    interface CallHandle

    interface HttpResult

    interface Completer

    interface Request {
        fun build(modelClass: Class<*>, dataClass: Class<*>): Any?
    }

    interface CallResult
}
