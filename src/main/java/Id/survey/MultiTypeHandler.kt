/*
 * Adapts one object to a dozen callback and listener interfaces, with the behaviour chosen by the
 * stored payload and, in onResult, by the type code. Each constructor fixes type and usually
 * builds or stores payload, and each method then casts payload to the kind it expects, so calling
 * a method that does not match the stored payload fails with ClassCastException. The biggest paths
 * are the image memory-cache lookup, which checks the strong cache, then the weak cache, then
 * whether the hit fits the request, and cache key building through the registered keyers. Other
 * methods forward to a latch, a completer, an event emitter, a layout manager or shared
 * preferences.
 */
package Id.survey

import accessibility.ViewCommand
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.params.DynamicRangeProfiles
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.a_2
import bitmaps.BitmapConfigs
import callbacks.HandlerCallback
import camerainterop.CharacteristicsWrapper
import camerainterop.SessionWrapperApi28
import capture.CaptureCallbacks
import checks.Checks
import coil3.size.Scale
import com.google.android.gms.internal.measurement.K1_2
import com.google.android.material.appbar.A
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.material.behavior.d
import com.journeyapps.barcodescanner.h_2
import com.garnoro.close.persistence.CloseDatabase_Impl
import concurrent.FutureCallback
import concurrent.FutureChain
import converters.Converters
import decoding.DecodeUtils
import dynamicrange.DynamicRangeDefaults
import dynamicrange.ProfilesWrapper
import emitter.EventEmitter
import events.EventLoggerImpl
import events.NumberBounds
import futures.Completer
import futures.Resolver
import guard.Guard
import http.HttpResponse
import http.ResponseCallback
import imaging.BitmapBackedImage
import imaging.ExtraLookup
import imaging.ImageLoaderRef
import imaging.LoadedImage
import imaging.LoaderCore
import inject.Dependency
import json.JsonConverter
import json.JsonFactory
import json.TypeFactory
import jsonutil.JsonDefaults
import keys.Keyer
import kotlin.reflect.jvm.internal.impl.name.b_2
import memorycache.CacheKey
import memorycache.CachedValue
import memorycache.MemoryCacheImpl
import memorycache.WeakEntry
import metadata.MetadataVersion
import network.HttpCall
import network.JsonSetup
import pairs.ValuePair
import presets.Presets
import quirks.CaptureQuirk
import quirks.ConfigQuirk
import quirks.DeviceQuirks
import recycler.BoundsCallback
import recycler.ItemAdapter
import recycler.ItemLayoutParams
import reflection.ReflectClassFactory
import reflectutil.ClassLoading
import request.KeyOptions
import request.RequestExtras
import request.RequestOptions
import sdk.SdkState
import sizecheck.SizeRules
import sizing.ImageSize
import sizing.PixelDimension
import support.QuirkSet
import support.SntpResult
import support.TaggedValue
import tasks.CancelListener
import tasks.FailureListener
import tasks.SuccessListener
import typeinfo.TypeCheck
import viewcompat.OnApplyInsetsListener
import viewcompat.WindowInsetsWrapper
import java.io.IOException
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Objects
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicLong

open class MultiTypeHandler : SuccessListener, FailureListener, CancelListener, BoundsCallback,
    OnApplyInsetsListener, ViewCommand, ResponseCallback, Resolver, FutureCallback, HandlerCallback {

    /**
     * Type code fixed at construction; onResult branches on it (12 counts down a latch) and the
     * Int constructor uses it to pick which payload to build.
     */
    val type: Int
    /**
     * Untyped target of every method; each call casts it to one expected class, so payload and
     * method must be paired by whoever constructs this handler.
     */
    var payload: Any? = null

    constructor(type: Int, payload: Any?) {
        this.type = type
        this.payload = payload
    }

    /**
     * Leaves payload null, so any method that casts payload to a non-null type fails until payload
     * is assigned.
     */
    constructor(type: Int, b: Boolean) {
        this.type = type
    }

    override fun getItemCount(): Int {
        return (payload as a_2).J()
    }

    override fun countDown2() {
        (payload as CountDownLatch).countDown()
    }

    override fun computeRemainingSpace(): Int {
        val layoutManager = payload as a_2
        return layoutManager.n - layoutManager.K()
    }

    override fun getChildAt(i: Int): View? {
        return (payload as a_2).v(i)
    }

    /**
     * Logs only once SdkState reports it is initialized; earlier calls are dropped and not queued.
     */
    fun restoreState(bundle: Bundle?, str: String?) {
        if (SdkState.isInitialized()) {
            (payload as EventLoggerImpl).logEvent(bundle, str)
        }
    }

    /**
     * Failure path of a future: the completer is failed with the same throwable.
     */
    override fun onFailure(th: Throwable) {
        (payload as Completer).setException(th)
    }

    /**
     * Unlike onFailure, the exception itself is dropped; only the latch is released, so a waiting
     * thread cannot tell failure from success.
     */
    override fun onException(exc: Exception) {
        (payload as CountDownLatch).countDown()
    }

    fun cacheTrueTimeOffsets(result: SntpResult) {
        // A null holder makes the call a no-op; result is read only after this check.
        val holder = payload as h_2? ?: return
        val cachedSntpTime = (result.sntpTime as AtomicLong).get()
        // Example: an SNTP time of 1000000 and an uptime of 400000 give a boot time of 600000. The
        // three values are written by three separate edits, each applied asynchronously, so a
        // reader may briefly see some but not all of them.
        val cachedUptime = (result.deviceUptime as AtomicLong).get()

        // The boot time is the SNTP time minus the device uptime.
        val cachedBootTime = cachedSntpTime - cachedUptime

        (holder.b as SharedPreferences).edit()
            .putLong("com.instacart.library.truetime.cached_boot_time", cachedBootTime).apply()
        (holder.b as SharedPreferences).edit()
            .putLong("com.instacart.library.truetime.cached_device_uptime", cachedUptime).apply()
        (holder.b as SharedPreferences).edit()
            .putLong("com.instacart.library.truetime.cached_sntp_time", cachedSntpTime).apply()
    }

    /**
     * Turns a class id into a name a ClassLoader accepts, loads it, and wraps the result in h_2
     * with code 20; null means the class failed to load or ReflectClassFactory.create returned
     * null.
     */
    fun findClassById(classId: b_2, jvmMetadataVersion: MetadataVersion): h_2? {
        // Nested names use '$' on the JVM, so a relative name such as Outer.Inner becomes
        // Outer$Inner.
        val relativeName = classId.h().b().replace('.', '$')
        // The classId.g() text and a dot are prepended unless classId.g().d() is true, in which
        // case the relative name stands alone.
        val qualifiedName = if (!classId.g().d()) {
            "${classId.g()}.$relativeName"
        } else {
            relativeName
        }
        val clazz = ClassLoading.tryLoadClass(payload as ClassLoader, qualifiedName)
        if (clazz != null) {
            val kotlinClass = ReflectClassFactory.create(clazz)
            if (kotlinClass != null) {
                return h_2(20, kotlinClass)
            }
        }
        return null
    }

    /** The list that [json] holds, as the shop product's payment options are stored. */
    fun stringToList(json: String?): MutableList<Any?>? = parseList(json)

    /**
     * A null string returns null without touching the converter; any other string goes through the
     * JsonConverter payload and its result is cast to a mutable list.
     */
    fun parseList(jsonString: String?): MutableList<Any?>? {
        return jsonString?.let {
            (payload as JsonConverter).fromJson(jsonString) as MutableList<Any?>?
        }
    }

    /**
     * Layout params must be ItemLayoutParams; the left edge moves out by the left margin, e.g. an
     * edge at 40 with margin 8 gives 32.
     */
    override fun getLeftWithMargin(view: View): Int {
        val marginLayoutParams: ViewGroup.MarginLayoutParams = view.layoutParams as ItemLayoutParams
        return a_2.B(view) - marginLayoutParams.leftMargin
    }

    /**
     * Returns canSwipeDismissView(v) unchanged. The view is only moved when that result is true.
     */
    override fun swipeDismiss(v: View): Boolean {
        val behavior = payload as SwipeDismissBehavior<*>

        return behavior.canSwipeDismissView(v).apply {
            if (this) {
                val isLayoutRtl = v.layoutDirection == View.LAYOUT_DIRECTION_RTL
                // Example: in a left-to-right layout with behavior.d equal to 1, the view moves
                // left; with d equal to 0 in the same layout it moves right.
                val swipeLeft = behavior.d == 0 && isLayoutRtl || behavior.d == 1 && !isLayoutRtl
                val distance = v.width
                val targetTranslationX = if (swipeLeft) -distance else distance
                // Shifts by the full view width, so a 300 px wide view moves by 300 or -300 and
                // ends up just outside its old bounds.
                v.offsetLeftAndRight(targetTranslationX)
                v.alpha = 0f
                // The dismiss listener is optional; with none set the view is still moved and
                // hidden.
                behavior.listener?.onDismiss(v)
            }
        }
    }

    /**
     * Mirror of getLeftWithMargin: the right edge grows by the right margin, e.g. 120 with margin
     * 8 gives 128.
     */
    override fun getRightWithMargin(view: View): Int {
        val marginLayoutParams: ViewGroup.MarginLayoutParams = view.layoutParams as ItemLayoutParams
        return a_2.E(view) + marginLayoutParams.rightMargin
    }

    /**
     * Attaches the completer to the FutureChain payload and returns a label string; the chain must
     * not already hold a completer, so a second call fails the state check.
     */
    override fun chain(completer: Completer): Any {
        val futureChain = payload as FutureChain
        Checks.checkState("The result can only set once!", futureChain.completer == null)
        futureChain.completer = completer
        return "FutureChain[$futureChain]"
    }

    /**
     * Type 12 handlers hold a latch and only count down, ignoring result; every other type must
     * hold a Completer.
     */
    override fun onResult(result: Any?) {
        when (this.type) {
            12 -> {
                (payload as CountDownLatch).countDown()
            }

            else -> {
                val completer = payload as Completer
                // If setting the value throws, the same completer is failed with that throwable so
                // its waiters are still released.
                try {
                    completer.set(result)
                } catch (th: Throwable) {
                    completer.setException(th)
                }
            }
        }
    }

    /**
     * Both notify methods forward a range straight to the adapter's observers without checking it.
     */
    fun notifyRangeRemoved(i: Int, i2: Int) {
        (payload as ItemAdapter).observers.notifyRemoved(i, i2)
    }

    fun notifyRangeInserted(i: Int, i2: Int) {
        (payload as ItemAdapter).observers.notifyInserted(i, i2)
    }

    /**
     * Network failures reach listeners as a single error event carrying the IOException.
     */
    override fun onCallFailure(h: HttpCall, d: IOException) {
        (payload as EventEmitter).emit("error", d)
    }

    /**
     * Stores the response on the emitter before any event, so listeners can read it from the
     * headers event onward.
     */
    override fun onResponse(h: HttpCall, d: HttpResponse) {
        val e = payload as EventEmitter
        e.response = d
        e.emit("responseHeaders", d.headers.toMultimap())
        try {
            // Only success emits data and then success; a read failure of the body emits error
            // instead, and success is then not emitted.
            if (d.isSuccessful()) {
                val body = e.response.body
                try {
                    e.emit("data", body.bytes())
                    e.emit("success")
                } catch (ioException: IOException) {
                    e.emit("error", ioException)
                }
            } else {
                // A failed status becomes an IOException whose message is the code, e.g. a 404
                // reply emits error with message 404.
                e.emit("error", IOException(Integer.toString(d.code)))
            }
        } finally {
            // The response is closed on every path, including when a listener throws.
            d.close()
        }
    }

    /**
     * Returns a memory-cached image for key only when the request allows cache reads and the hit
     * fits the request's bitmap and size needs; otherwise null, and the caller must load the image
     * itself.
     */
    fun findMemoryCachedImage(
        snapshot: RequestOptions,
        key: CacheKey,
        transformationSize: ImageSize,
        scale: Scale
    ): CachedValue? {
        // Use the memory cache if enabled by the main request.
        if (!snapshot.memoryCachePolicy.readEnabled) return null

        // Sample the memory cache.
        val value = (payload as LoaderCore).options.memoryCache.value as MemoryCacheImpl?
        var cachedValue: CachedValue? = null
        if (value != null) {
            // The strong cache is checked first; the weak cache is only searched on a miss there.
            cachedValue = value.strongCache.get(key)
            if (cachedValue == null) {
                // Fall back to the first weakly held image that is still alive.
                val weakCache = value.weakCache
                // Weak entries are read under the weak cache lock, and cleanup runs inside the
                // same lock after a list for the key is found.
                synchronized(weakCache.lock) {
                    val entries = (weakCache.entries as LinkedHashMap<*, *>)[key] as ArrayList<*>?
                    if (entries != null) {
                        for (entry in entries) {
                            val weakEntry = entry as WeakEntry
                            val image = weakEntry.imageRef.get() as LoadedImage?
                            cachedValue = if (image != null) CachedValue(image, weakEntry.extras) else null
                            if (cachedValue != null) break
                        }
                        weakCache.cleanUpIfNeeded()
                    }
                }
            }
        }

        val cached = cachedValue
        var isValid = cached != null
        if (cached != null) {
            val image = cached.image
            // Check that the bitmap is a valid and compatible value.
            val bitmapImage = image as? BitmapBackedImage
            // A hardware bitmap is rejected when the request does not allow hardware bitmaps; a
            // null config counts as ARGB_8888, which is not hardware, so it passes.
            val answerMatch = if (bitmapImage != null) {
                val config = bitmapImage.bitmap.config
                !(BitmapConfigs.isHardware(config ?: Bitmap.Config.ARGB_8888) &&
                        !(ExtraLookup.get(snapshot, RequestExtras.allowHardware) as Boolean))
            } else {
                true
            }
            if (answerMatch) {
                // Images with no is_sampled flag count as full resolution.
                val isSampled = cached.extras["coil#is_sampled"] as? Boolean ?: false
                isValid = if (transformationSize != ImageSize.ORIGINAL) {
                    // Check the cached image's size.
                    val cachedSize = key.extras["coil#transformation_size"] as String?
                    if (cachedSize != null) {
                        // The key has a transformation size set.
                        cachedSize == transformationSize.toString()
                    } else {
                        val srcWidth = image.width
                        val srcHeight = image.height
                        // A side without a pixel size becomes Int.MAX_VALUE, which the exact check
                        // below treats as matching any source size.
                        val dstWidth = (transformationSize.width as? PixelDimension)?.px ?: Int.MAX_VALUE
                        val dstHeight = (transformationSize.height as? PixelDimension)?.px ?: Int.MAX_VALUE
                        val multiplier = DecodeUtils.computeSizeMultiplier(srcWidth, srcHeight, dstWidth, dstHeight, scale)
                        val allowInexactSize = SizeRules.allowInexactSize(snapshot)

                        // Short circuit multiplier math if the sizes exactly match.
                        val sizeMatches = if (allowInexactSize) {
                            // Only downsampling is considered: the multiplier is capped at 1.0.
                            // Example: a 200 wide source with multiplier 0.5 gives 100, which
                            // matches a 100 wide target within 1 pixel.
                            val downsampleMultiplier = NumberBounds.atMost(multiplier, 1.0)
                            Math.abs(dstWidth - srcWidth * downsampleMultiplier) <= 1.0 ||
                                    Math.abs(dstHeight - downsampleMultiplier * srcHeight) <= 1.0
                        } else {
                            (dstWidth == Int.MIN_VALUE || dstWidth == Int.MAX_VALUE ||
                                    Math.abs(dstWidth - srcWidth) <= 1) &&
                                    (dstHeight == Int.MIN_VALUE || dstHeight == Int.MAX_VALUE ||
                                            Math.abs(dstHeight - srcHeight) <= 1)
                        }

                        // Even without a size match the hit is kept unless the multiplier is not
                        // 1.0 while inexact sizes are not allowed, or the multiplier is above 1.0
                        // for a sampled image. Example: inexact allowed, multiplier 0.8, not
                        // sampled keeps the hit.
                        sizeMatches || !(multiplier != 1.0 && !allowInexactSize || multiplier > 1.0 && isSampled)
                    }
                } else {
                    // This request isn't requesting to use a transformation size.
                    !isSampled
                }
            } else {
                isValid = false
            }
        }

        // Return the memory cached image if its valid.
        return cached.takeIf { isValid }
    }

    /**
     * Builds the memory-cache key for data o by asking each registered keyer in order; the first
     * one whose type check accepts o and returns a non-null string wins.
     */
    fun keyFor(
        h: RequestOptions,
        o: Any,
        f: KeyOptions,
        size: ImageLoaderRef
    ): CacheKey? {
        var key: Any = o
        val mappers = (payload as LoaderCore).components.keyers
        var mappedData: String? = null
        for (i in mappers.indices) {
            val entry = mappers[i] as ValuePair
            val mapper = entry.first as Keyer<Any>
            val type = entry.second as TypeCheck

            if (type.isInstance(key)) {
                mappedData = mapper.key(key, f)
                if (mappedData != null) break
            }
        }
        // If no keyer produced a string the data cannot be cached in memory and null is returned.
        if (mappedData == null) return null

        // Update the key with the transformation size.
        var extras = h.extras
        if ((ExtraLookup.get(h, RequestExtras.transformations) as List<*>).isNotEmpty()) {
            val copiedExtras = extras.toMutableMap()
            val transformations = ExtraLookup.get(h, RequestExtras.transformations) as List<*>
            if (transformations.size > 0) {
                // Transformations can't be part of the key.
                throw ClassCastException()
            }
            copiedExtras["coil#transformation_size"] = f.size.toString()
            extras = copiedExtras
        }

        // Return the complete key.
        return CacheKey(mappedData, extras)
    }

    /**
     * Stores the insets on the layout only while it fits system windows, otherwise null, and
     * requests a new layout only when the stored value changes.
     */
    override fun onApplyWindowInsets(view: View, windowInsetsCompat: WindowInsetsWrapper): WindowInsetsWrapper {
        val collapsingToolbarLayout = payload as CollapsingToolbarLayout
        val windowInsetsCompat2: WindowInsetsWrapper? =
            if (collapsingToolbarLayout.getFitsSystemWindows()) windowInsetsCompat else null
        if (!Objects.equals(collapsingToolbarLayout.A, windowInsetsCompat2)) {
            collapsingToolbarLayout.A = windowInsetsCompat2
            collapsingToolbarLayout.requestLayout()
        }
        // The consumed insets are returned in every case, so views below this layout do not
        // receive them.
        return windowInsetsCompat.impl.consumed()
    }

    companion object {

        @Volatile // To make visibility changes immediately visable to all threads
        @JvmField
        var instance: MultiTypeHandler? = null

        /**
         * On API 33 and above with profiles present, wraps them in a type 11 handler; on older
         * APIs or when the camera reports no profiles, DynamicRangeDefaults.fallback is returned.
         */
        @JvmStatic
        fun fromCharacteristics(r: CharacteristicsWrapper): MultiTypeHandler {
            val sdkInt = android.os.Build.VERSION.SDK_INT

            return (if (sdkInt >= android.os.Build.VERSION_CODES.TIRAMISU) {
                val characteristicsProfiles =
                    r.get(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES) as DynamicRangeProfiles?

                if (characteristicsProfiles != null) {
                    Checks.checkState(
                        "DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher.",
                        sdkInt >= android.os.Build.VERSION_CODES.TIRAMISU
                    )

                    MultiTypeHandler(11, ProfilesWrapper(characteristicsProfiles))
                } else{
                    null
                }
            } else {
                null
            }) ?: DynamicRangeDefaults.fallback
        }
    }

    /**
     * Both Context constructors create type 2 handlers around a new EventLoggerImpl; this one
     * passes null as the second argument.
     */
    constructor(context: Context) {
        this.type = 2
        this.payload = EventLoggerImpl(context, null)
    }

    constructor(list: ArrayList<*>, b: CaptureCallbacks) {
        this.type = 19
        this.payload = b
    }

    constructor(context: Context, s: String?) {
        this.type = 2
        this.payload = EventLoggerImpl(context, s)
    }

    /**
     * Payload is the ConfigQuirk's value, or null when the set has no such quirk.
     */
    constructor(t: QuirkSet) {
        this.type = 13
        this.payload = (t.get(ConfigQuirk::class.java) as ConfigQuirk?)?.value
    }

    constructor(s: LoaderCore, ll: K1_2) {
        this.type = 4
        this.payload = s
    }

    /**
     * API 28 and above wrap the session directly; older versions wrap it with the handler, tagged
     * with code 7, for callbacks.
     */
    constructor(cameraCaptureSession: CameraCaptureSession?, handler: Handler) {
        this.type = 6
        this.payload = if (Build.VERSION.SDK_INT >= 28) {
            SessionWrapperApi28(cameraCaptureSession, null)
        } else {
            K1_2(cameraCaptureSession, TaggedValue(7, handler))
        }
    }

    constructor(type: Int) {
        this.type = type
        when (type) {
            9 -> payload = Presets.standard
            // Latch count 1, so a single countDown from onResult, countDown2 or onException
            // releases waiters.
            12 -> payload = CountDownLatch(1)
            26 -> payload = "\"[OBJECT]\"".toByteArray(Charsets.UTF_8)
            // Type 10 holds a JSON adapter for a list of strings built without annotations.
            10 -> {
                // Build a JSON adapter for a list of strings.
                val builder = JsonSetup()
                payload = JsonFactory(builder)
                    .adapter(
                        TypeFactory.parameterized(MutableList::class.java, String::class.java),
                        JsonDefaults.noAnnotations, null
                    )
            }
            14 -> {
                // Payload may be null when the device has no CaptureQuirk.
                payload = DeviceQuirks.all.get(CaptureQuirk::class.java) as CaptureQuirk?
            }
            else -> payload = SparseArray<Any?>(10)
        }
    }

    constructor(z0: TaggedValue) {
        this.type = 20
        this.payload = z0.value as com.google.android.gms.internal.play_billing.d_2
    }

    constructor(impl: CloseDatabase_Impl) {
        this.type = 0
        this.payload = Converters()
        EntityInsertAdapter(this, impl, 7)
        SharedStatement(impl, 21)
        EntityUpdateAdapter(this, impl, 6)
    }

    /**
     * A null dependency fails here, before it is stored as payload.
     */
    constructor(b: Dependency) {
        this.type = 1
        Guard.requireNonNull(b)
        this.payload = b
    }


}
