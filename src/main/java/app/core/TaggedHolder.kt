/*
 * Keeps a kind tag and four untyped slots, with each constructor filling the slots for one role
 * and each method casting them back to the types that constructor stored. The roles range from
 * camera size caching, view binding and animation vectors, through device id storage, call
 * dispatching, pager actions and annotation visitors, to nested evaluator scopes, a
 * preferences-backed bundle, blurred render-node regions and an image loader builder. All state
 * lives in the slots, so a method only works on a holder built by the constructor that stored the
 * matching types; on any other holder its casts throw. Several methods create a slot value on
 * first use and then reuse it, so each call overwrites what the previous call returned.
 */
package app.core

import accessibility.ActionCompat
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.BlendMode
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RenderEffect
import android.graphics.RenderNode
import android.graphics.Shader
import android.graphics.Typeface
import android.hardware.camera2.params.StreamConfigurationMap
import android.os.Bundle
import android.util.Log
import android.util.Range
import android.util.Size
import android.util.SparseArray
import android.view.View
import androidx.compose.ui.unit.LayoutDirection
import androidx.fragment.app.Fragment
import androidx.lifecycle.F0_2
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2
import app.binding.ViewLifecycleBinder
import animation.AnimVector
import animation.FloatAnimation
import animation.FloatAnimations
import animation.VectorAnimation
import annotations.AnnotationInfo
import binding.LayoutBinding
import blur.BlurDrawing
import blur.BlurEffect
import blur.BlurState
import blur.BlurStyle
import blur.ClipDrawBlock
import blur.NoiseCache
import blur.RegionRenderState
import blurmath.BlurAreas
import calls.AsyncCall
import checks.Checks
import collection.CompactMap
import collection.KeyedMap
import collection.SimpleMap
import com.bugsnag.android.DeviceId
import com.bugsnag.android.i0_2
import com.google.android.gms.internal.measurement.C3_2
import com.google.android.gms.internal.measurement.K1_2
import com.google.android.gms.internal.measurement.L_2
import com.google.android.gms.internal.measurement.a0_2
import com.google.android.gms.internal.measurement.a4_2
import com.google.android.gms.internal.measurement.j2_2
import com.google.android.gms.internal.measurement.n_2
import com.google.android.gms.internal.measurement.u2_2
import com.google.android.gms.internal.measurement.z1_2
import com.google.android.gms.internal.measurement.zzbv
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.measurement.internal.d0_2
import com.google.android.gms.measurement.internal.r0_2
import command.TaggedViewCommand
import common.Preconditions
import compat.ViewAccessibility
import config.ImplementationConfig
import descriptors.ClassDescriptorImpl
import effects.RenderEffects
import emoji.EmojiMetadata
import emoji.EmojiNode
import fling.FlingSpline
import flatbuffer.MetadataTable
import geometry.Bounds
import geometry.Sizes
import graphics.AreaShape
import graphics.Canvases
import graphics.ColorFilters
import graphics.Colors
import graphics.NativeOutlinePath
import graphics.OutlinePath
import graphics.Outlines
import httputil.HttpUtil
import httputil.NamedThreadFactory
import ids.ItemId
import imageloader.BuilderInitializer
import imageloader.CallFactoryInitializer
import imageloader.ComponentRegistry
import imageloader.ImageLoaderImpl
import introspect.AccessorMember
import java.io.Closeable
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InterruptedIOException
import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.util.ArrayDeque
import java.util.Arrays
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import jobs.TaskJob
import json.PropertyInfo
import json.SerializerContext
import json.ValueSerializer
import kotlin.math.max
import kotlin.math.roundToInt
import kotlin.math.sign
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import loader.MemberAnnotationCollector
import mapping.TaggedMapper
import metadata.ClassData
import metadata.ClassDataSource
import metadata.DeserializationComponents
import names.NameResolving
import nametable.NameLookup
import nodes.NodeBounds
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import pager.PageForwardCommand
import pools.SimplePool
import proto.ClassProto
import proto.EnumEntryProto
import proto.FragmentProto
import render.RenderNodes
import request.DefaultRequestOptions
import resolver.NameTable
import scope.StoreOwnerProvider
import scroll.FlingEstimator
import selection.SelectionSet
import source.SourceElements
import sources.AnnotationSource
import store.Store
import ui.TaggedBox
import ui.TaggedCallback
import unit.ScreenDensity
import util.Defaults
import util.ImageLoaderOptions
import version.MetadataVersion
import viewmodel.ExtrasProvider
import lambdas.TaggedFunction

/**
 * Every constructor sets kind and some of the four slots; the slots a constructor leaves alone
 * stay null.
 */
class TaggedHolder : BlurEffect, ClassDataSource, VectorAnimation, kotlin.reflect.jvm.internal.impl.load.kotlin.o {
    /**
     * The constructor that built the holder sets this tag; among the methods only h() branches on
     * it, choosing between kind 28 and every other kind.
     */
    @JvmField
    var kind: Int = 0

    /**
     * Holds a different type per kind: the parent scope for kind 18, the File for kind 16, the
     * Context for the blur and image loader holders, the executor for kind 12.
     */
    @JvmField
    var first: Any? = null

    /**
     * Second slot; for example the running-call deque for kind 12, the area list for blur holders
     * and the Store for kind 18 scopes.
     */
    @JvmField
    var second: Any? = null

    /**
     * Third slot; for example the size cache for kind 3, the local value map for kind 18 and the
     * content render node for blur holders.
     */
    @JvmField
    var third: Any? = null

    /**
     * Fourth slot; for example the cached binding for kind 2, the ready-call deque for kind 12 and
     * the names that kind 18 scopes refuse to overwrite.
     */
    @JvmField
    var fourth: Any? = null

    /**
     * Same object as first, which is the Fragment only for kind 2 holders.
     */
    val fragment get() = first

    /**
     * Puts value in first and leaves second, third and fourth null; the FloatAnimation constructor
     * delegates here with kind 23.
     */
    constructor(kind: Int, value: Any?) {
        this.kind = kind
        this.first = value
    }

    /**
     * Needs a kind 3 holder: third is the per-format cache, first wraps the StreamConfigurationMap
     * and second is the K1_2 whose m result is what gets cached and returned.
     */
    fun getOutputSizes(format: Int): Array<Size>? {
        val cache = third as HashMap<Int, Array<Size>?>
        if (cache.containsKey(format)) {
            // containsKey tells a cached null apart from a format never asked for, and a hit
            // returns a clone so callers cannot change the cached array.
            return if (cache[format] == null) null else cache[format]!!.clone()
        }
        val outputSizes = ((first as TaggedBox).value as StreamConfigurationMap).getOutputSizes(format)
        // Only a non-empty result is cached; a null or empty one goes to the N call below and is
        // returned as it is, so the next call for that format queries the map again.
        if (outputSizes != null && outputSizes.size != 0) {
            val sizes = (second as K1_2).m(outputSizes, format)
            cache[format] = sizes
            return sizes.clone()
        }
        com.google.common.reflect.e_2.N(
            "StreamConfigurationMapCompat",
            "Retrieved output sizes array is null or empty for format $format"
        )
        return outputSizes
    }

    /**
     * A cached binding in fourth is returned first, so the lifecycle check and the factory run
     * only while no binding is cached.
     */
    fun getViewBinding(thisRef: Fragment, property: KProperty<*>): LayoutBinding {
        val binding = fourth as LayoutBinding?
        if (binding != null) {
            return binding
        }
        // The state is read from the viewLifecycleOwner of the fragment in first, while the view
        // itself comes from thisRef, so both are expected to be the same fragment.
        if (!(first as Fragment).viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
            throw IllegalStateException("Should not attempt to get bindings when Fragment views are destroyed.")
        }
        // requireView throws when the fragment has no view, so the factory in second is never
        // called with a missing view.
        val view = thisRef.requireView()
        val created = (second as (View) -> Any?)(view) as LayoutBinding
        fourth = created
        return created
    }

    /**
     * Per component, estimates a fling from that component's initial velocity, finds how far
     * through the fling playTimeNanos is and scales the spline's velocity coefficient back to a
     * per-second velocity.
     */
    fun decayVelocityAtNanos(playTimeNanos: Long, initialValue: AnimVector, initialVelocity: AnimVector): AnimVector {
        // The output vector is built once from initialValue and kept in third, so each call
        // overwrites the vector returned by the previous call.
        if (third == null) {
            third = initialValue.newInstance()
        }
        val size = (third as AnimVector).size()
        for (index in 0 until size) {
            val velocity = third as AnimVector
            val componentVelocity = initialVelocity.valueAt(index)
            val decay = first as com.bugsnag.android.s_2
            // Nanoseconds become milliseconds with integer division, e.g. 150,000,000 ns gives 150
            // ms.
            val playTimeMillis = playTimeNanos / 1000000L
            val estimate = (decay.b as FlingEstimator).estimate(componentVelocity)
            val duration = estimate.duration
            // Progress is elapsed time over fling duration, e.g. 150 ms of a 300 ms fling gives
            // 0.5; a duration of zero or less uses 1.0, the end of the spline.
            val point = FlingSpline.positionAt(if (duration > 0L) playTimeMillis.toFloat() / duration else 1.0f)
            // distance / duration is units per millisecond, so multiplying by 1000 gives units per
            // second, and the sign of the initial velocity restores the direction.
            velocity.set(sign(estimate.initialVelocity) * point.velocityCoefficient * estimate.distance / duration * 1000.0f, index)
        }
        return third as AnimVector
    }

    /**
     * The check runs on the first call only; its Boolean is cached in third, so a later context
     * argument is ignored.
     */
    fun hasAccessNetworkStatePermission(context: Context): Boolean {
        if (third == null) {
            // A result of 0 is PackageManager.PERMISSION_GRANTED.
            third = context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0
        }
        // Level 3 is Log.DEBUG; while the permission is missing the message is written on every
        // call once debug logging is on for the tag, not only on the first.
        if (!(third as Boolean) && Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d(
                "FirebaseMessaging",
                "Missing Permission: android.permission.ACCESS_NETWORK_STATE this should normally be included by the manifest merger, but may needed to be manually added to your manifest"
            )
        }
        return third as Boolean
    }

    /**
     * Same scheme as the network-state check, with the cached Boolean kept in second instead of
     * third.
     */
    fun hasWakeLockPermission(context: Context): Boolean {
        if (second == null) {
            second = context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == 0
        }
        if (!(second as Boolean) && Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d(
                "FirebaseMessaging",
                "Missing Permission: android.permission.WAKE_LOCK this should normally be included by the manifest merger, but may needed to be manually added to your manifest"
            )
        }
        return second as Boolean
    }

    /** Returns true when [name] has been seen before; the first two names are kept without a set. */
    fun isDuplicate(name: String): Boolean {
        // Example: "a", "b", "a" give false, false, true; a fourth name "c" then builds the set
        // {a, b}, adds c and gives false.
        val firstSeen = first as String?
        if (firstSeen == null) {
            first = name
            return false
        }
        // The two held names are compared before the set on every call, including after the set
        // exists.
        if (name == firstSeen) {
            return true
        }
        val secondSeen = third as String?
        if (secondSeen == null) {
            third = name
            return false
        }
        if (name == secondSeen) {
            return true
        }
        // The set is only made at the third distinct name and is seeded with both held names, so
        // it covers every name seen so far.
        if (fourth == null) {
            val seen = HashSet<String?>(16)
            fourth = seen
            seen.add(first as String?)
            (fourth as HashSet<String?>).add(third as String?)
        }
        // HashSet.add returns false when the name is already present, so the negation is true
        // exactly for a repeat.
        return !(fourth as HashSet<String?>).add(name)
    }

    /**
     * Needs a kind 16 holder; a stored id wins, and only when none is stored and create is true is
     * the UUID supplier in second called and its value persisted.
     */
    fun loadDeviceId(create: Boolean): String? {
        var id: String? = null
        try {
            val stored = loadStoredDeviceId()
            val storedId = stored?.id
            // With create false and no stored id, the method returns the still-null id.
            if (storedId == null) {
                // A failure inside persistNewDeviceId other than an IOException is caught below
                // and turns into a null result.
                return if (create) persistNewDeviceId((second as () -> Any?)() as UUID) else id
            }
            id = storedId
        } catch (e: Throwable) {
            (third as i0_2).b("Failed to load device ID", e)
        }
        return id
    }

    /**
     * Reads the file in first through the Store in fourth and returns null on any failure, which
     * goes to the i0_2 in third.
     */
    fun loadStoredDeviceId(): DeviceId? {
        // The constructor creates the file empty, so a zero length means no id has been written
        // and the Store is not asked to read it.
        if ((first as File).length() > 0L) {
            try {
                return (fourth as Store).load(DeviceId.Companion::fromReader) as DeviceId?
            } catch (e: Throwable) {
                (third as i0_2).b("Failed to load device ID", e)
                return null
            }
        }
        return null
    }

    /**
     * Returns the id already in the file if one appears once the lock is held, otherwise the given
     * UUID as text after persisting it; null when no lock is obtained or an IOException occurs.
     */
    fun persistNewDeviceId(uuid: UUID): String? {
        try {
            // use closes the channel on every path, after the finally below has released the lock.
            val channel = FileOutputStream(first as File).channel
            return channel.use { fileChannel ->
                // Another thread of this process may hold the lock; retry for a short while.
                var lock: FileLock? = null
                var attempt = 0
                // At most 20 attempts with 25 ms sleeps between them, so about 500 ms of waiting
                // before giving up with a null result.
                while (attempt < 20) {
                    try {
                        // FileChannel.tryLock returns null instead of throwing when another
                        // program holds the lock; that ends the loop at once with lock null and
                        // the method returns null without retrying.
                        lock = fileChannel.tryLock()
                        break
                    } catch (e: OverlappingFileLockException) {
                        Thread.sleep(25L)
                        attempt++
                    }
                }
                if (lock == null) {
                    null
                } else {
                    try {
                        // The file is read again under the lock, and an id found there is returned
                        // in place of the new UUID.
                        val stored = loadStoredDeviceId()
                        val storedId = stored?.id
                        if (storedId != null) {
                            storedId
                        } else {
                            val id = uuid.toString()
                            (fourth as Store).persist(DeviceId(id))
                            id
                        }
                    } finally {
                        // Released before use closes the channel, on both the found-id and the
                        // persist path.
                        lock.release()
                    }
                }
            }
        } catch (e: IOException) {
            (third as i0_2).b("Failed to persist device ID", e)
            return null
        }
    }

    /**
     * Needs a kind 12 holder: fourth is the ready queue, second the running queue and first the
     * lazily built executor.
     */
    fun promoteAsyncCalls() {
        val executableCalls = ArrayList<AsyncCall>()
        // Queue changes happen under this holder's monitor; submission to the executor happens
        // after it is released.
        synchronized(this) {
            val iterator = (fourth as ArrayDeque<AsyncCall>).iterator()
            while (iterator.hasNext()) {
                val call = iterator.next()
                // The scan stops once 64 calls are running. Example: 63 running and ready [A with
                // host count 5, B with 2, C with 0] promotes only B, then stops at C.
                if ((second as ArrayDeque<AsyncCall>).size >= 64) {
                    break
                }
                // A call whose host already has 5 calls stays in the ready queue and the scan
                // moves on to later calls, so calls to other hosts can pass it.
                if (call.callsPerHost.get() < 5) {
                    iterator.remove()
                    call.callsPerHost.incrementAndGet()
                    executableCalls.add(call)
                    (second as ArrayDeque<AsyncCall>).add(call)
                }
            }
            synchronized(this) {
                (second as ArrayDeque<*>).size
                (third as ArrayDeque<*>).size
            }
        }
        // executableCalls already counts each call in its host count and in the running queue, so
        // every one must either start or be finished below.
        val size = executableCalls.size
        for (i in 0 until size) {
            val call = executableCalls[i]
            val executor = getExecutor()
            val realCall = call.call
            var submitted = false
            // On rejection the call gets an InterruptedIOException with the rejection as cause,
            // passed to noMoreExchanges and then to the response callback.
            try {
                (executor as ThreadPoolExecutor).execute(call)
                submitted = true
            } catch (e: RejectedExecutionException) {
                val ioException = InterruptedIOException("executor rejected")
                ioException.initCause(e)
                realCall.noMoreExchanges(ioException)
                call.responseCallback.onFailure(realCall, ioException)
            } finally {
                // A call that was never submitted is handed to its client's dispatcher
                // finishAsyncCall, because it already sits in the running queue and counts against
                // its host.
                if (!submitted) {
                    realCall.client.dispatcher.finishAsyncCall(call)
                }
            }
        }
    }

    /**
     * Needs a kind 15 holder: fourth is the pager, first the forward command and second the
     * backward command.
     */
    fun updatePageActions() {
        val viewPager = fourth as ViewPager2
        // Starts as the backward action for a horizontal left-to-right pager and is changed only
        // for right-to-left.
        var previousAction = android.R.id.accessibilityActionPageLeft
        ViewAccessibility.removeAction(android.R.id.accessibilityActionPageLeft, viewPager)
        ViewAccessibility.notifyStateChanged(0, viewPager)
        ViewAccessibility.removeAction(android.R.id.accessibilityActionPageRight, viewPager)
        ViewAccessibility.notifyStateChanged(0, viewPager)
        ViewAccessibility.removeAction(android.R.id.accessibilityActionPageUp, viewPager)
        ViewAccessibility.notifyStateChanged(0, viewPager)
        ViewAccessibility.removeAction(android.R.id.accessibilityActionPageDown, viewPager)
        ViewAccessibility.notifyStateChanged(0, viewPager)
        // With no adapter, no items, or user input disabled, the view is left with no page actions.
        if (viewPager.adapter == null) {
            return
        }
        // All four page actions were removed above, so each early return leaves the pager with
        // none.
        val itemCount = viewPager.adapter!!.itemCount
        if (itemCount == 0) {
            return
        }
        if (!viewPager.isUserInputEnabled) {
            return
        }
        val orientation = viewPager.orientation
        val backwardCommand = second as TaggedViewCommand
        val forwardCommand = first as PageForwardCommand
        // Orientation 0 is horizontal. When the layout direction is 1 (RTL), left and right swap and forward
        // becomes page-left.
        if (orientation == 0) {
            val isRtl = viewPager.layoutDirection == 1
            val nextAction = if (isRtl) android.R.id.accessibilityActionPageLeft else android.R.id.accessibilityActionPageRight
            if (isRtl) {
                previousAction = android.R.id.accessibilityActionPageRight
            }
            // Forward is offered only before the last page and backward only after the first. With
            // 3 items, page 0 gets forward only, page 1 gets both and page 2 gets backward only.
            if (viewPager.currentItem < itemCount - 1) {
                ViewAccessibility.replaceAction(viewPager, ActionCompat(nextAction, null as String?), forwardCommand)
            }
            if (viewPager.currentItem > 0) {
                ViewAccessibility.replaceAction(viewPager, ActionCompat(previousAction, null as String?), backwardCommand)
            }
        } else {
            // A vertical pager maps forward to page down and backward to page up, whatever the
            // layout direction.
            if (viewPager.currentItem < itemCount - 1) {
                ViewAccessibility.replaceAction(
                    viewPager,
                    ActionCompat(android.R.id.accessibilityActionPageDown, null as String?),
                    forwardCommand
                )
            }
            if (viewPager.currentItem > 0) {
                ViewAccessibility.replaceAction(
                    viewPager,
                    ActionCompat(android.R.id.accessibilityActionPageUp, null as String?),
                    backwardCommand
                )
            }
        }
    }

    /**
     * M, l, u, v and w all forward to the AnnotationVisitorImpl in first, which only the kind 29
     * constructor stores there; kind 28 keeps a signature in first.
     */
    override fun M(name: kotlin.reflect.jvm.internal.impl.name.h_2?): kotlin.reflect.jvm.internal.impl.load.kotlin.p_2? {
        return (first as visitors.AnnotationVisitorImpl).M(name)
    }

    /**
     * Needs a kind 28 holder, with first the method signature and fourth the collector.
     */
    fun visitParameterAnnotation(
        index: Int,
        classId: kotlin.reflect.jvm.internal.impl.name.b_2,
        source: AnnotationSource
    ): visitors.AnnotationVisitorImpl {
        val signature = first as kotlin.reflect.jvm.internal.impl.load.kotlin.r_2
        // The key is the signature text plus "@" plus the index, e.g. signature S and index 1 give
        // "S@1", so each parameter gets its own entry.
        val parameterSignature = kotlin.reflect.jvm.internal.impl.load.kotlin.r_2(signature.a + "@" + index)
        val collector = fourth as MemberAnnotationCollector
        // The list is stored in the map before it is passed on, so anything later added to that
        // list object shows up under the key.
        var list = (collector.signatures as HashMap<Any?, Any?>)[parameterSignature] as List<*>?
        if (list == null) {
            list = ArrayList<Any?>()
            (collector.signatures as HashMap<Any?, Any?>)[parameterSignature] = list
        }
        return (collector.loader as kotlin.reflect.jvm.internal.impl.load.kotlin.e_2).p(classId, source, list)
    }

    /**
     * The child keeps this scope as parent and shares its Store, but starts with empty value and
     * protected-name maps.
     */
    fun createChildScope(): TaggedHolder {
        return TaggedHolder(this, second as Store)
    }

    /**
     * Needs a kind 19 holder; the bundle is parsed once, cached in third and handed out as a copy
     * on each call.
     */
    fun loadBundle(): Bundle {
        if (third == null) {
            val service = fourth as d0_2
            // The stored text is a JSON array of objects with "n" as the name, "t" as the type and
            // "v" as the value, as written by saveBundle.
            val json = service.t1().getString(first as String, null)
            if (json != null) {
                try {
                    val bundle = Bundle()
                    // Example: [{"n":"x","t":"l","v":"42"}] gives a bundle with x = 42L.
                    val array = JSONArray(json)
                    for (i in 0 until array.length()) {
                        try {
                            val item = array.getJSONObject(i)
                            val name = item.getString("n")
                            val type = item.getString("t")
                            // "s", "d" and "l" are always read; "ia" and "la" are read only when
                            // the v1 check passes and are otherwise skipped with nothing reported.
                            when (type) {
                                "s" -> bundle.putString(name, item.getString("v"))
                                "d" -> bundle.putDouble(name, item.getString("v").toDouble())
                                "l" -> bundle.putLong(name, item.getString("v").toLong())
                                "ia" -> {
                                    C3_2.a()
                                    if ((service.a as r0_2).g.v1(null, com.google.android.gms.measurement.internal.y_2.Q0)) {
                                        val values = JSONArray(item.getString("v"))
                                        val length = values.length()
                                        val ints = IntArray(length)
                                        for (j in 0 until length) {
                                            ints[j] = values.optInt(j)
                                        }
                                        bundle.putIntArray(name, ints)
                                    }
                                }
                                "la" -> {
                                    C3_2.a()
                                    if ((service.a as r0_2).g.v1(null, com.google.android.gms.measurement.internal.y_2.Q0)) {
                                        val values = JSONArray(item.getString("v"))
                                        val length = values.length()
                                        val longs = LongArray(length)
                                        for (j in 0 until length) {
                                            longs[j] = values.optLong(j)
                                        }
                                        bundle.putLongArray(name, longs)
                                    }
                                }
                                else -> service.r().f.b(type, "Unrecognized persisted bundle type. Type")
                            }
                        } catch (e: JSONException) {
                            // A bad entry, such as "d" with a value "abc", is dropped alone and
                            // the other entries are still read.
                            service.r().f.d("Error reading value from SharedPreferences. Value dropped")
                        } catch (e: NumberFormatException) {
                            service.r().f.d("Error reading value from SharedPreferences. Value dropped")
                        }
                    }
                    // The bundle is cached even when some entries were dropped.
                    third = bundle
                } catch (e: JSONException) {
                    service.r().f.d("Error loading bundle from SharedPreferences. Values will be lost")
                }
            }
            // When nothing is stored or the array cannot be parsed, the default Bundle from the
            // constructor is used.
            if (third == null) {
                third = second as Bundle?
            }
        }
        val bundle = third as Bundle?
        Preconditions.checkNotNull(bundle)
        // Returning a copy keeps caller changes out of the cached bundle.
        return Bundle(bundle!!)
    }

    /**
     * Needs a kind 17 holder, where first is the Store and third the global scope; returns the
     * last statement's result, or A3 when no statements are given.
     */
    fun evaluateAll(scope: TaggedHolder, vararg statements: z1_2): n_2 {
        var result: n_2 = n_2.A3
        for (statement in statements) {
            result = j2_2.c(statement)
            L_2.f(third as TaggedHolder)
            // Only q_2 and o results go on to the Store for evaluation in the given scope; any
            // other result is kept as it is.
            if (result is com.google.android.gms.internal.measurement.q_2 ||
                result is com.google.android.gms.internal.measurement.o
            ) {
                result = (first as Store).evaluate(scope, result)
            }
        }
        return result
    }

    /**
     * Evaluates the block's statements in index order in this scope and stops at the first h_2
     * result, which is returned; an empty block gives A3.
     */
    fun evaluateBlock(block: com.google.android.gms.internal.measurement.e_2): n_2 {
        var result: n_2 = n_2.A3
        val iterator = block.D()
        while (iterator.hasNext()) {
            val statement = block.w(iterator.next() as Int)
            result = (second as Store).evaluate(this, statement)
            if (result is com.google.android.gms.internal.measurement.h_2) {
                break
            }
        }
        return result
    }

    fun evaluate(statement: n_2): n_2 {
        return (second as Store).evaluate(this, statement)
    }

    /**
     * Looks in this scope's values, then each parent in turn through first; the nearest scope
     * holding the name wins and shadows the outer ones.
     */
    fun resolveIdentifier(name: String): n_2? {
        var scope: TaggedHolder = this
        while (true) {
            // containsKey is enough because setLocal and assign remove a name instead of storing
            // null.
            if ((scope.third as HashMap<*, *>).containsKey(name)) {
                return (scope.third as HashMap<*, *>)[name] as n_2?
            }
            scope = scope.first as TaggedHolder? ?: break
        }
        // Reached only when no scope in the chain has the name.
        throw IllegalArgumentException(name + " is not defined")
    }

    /**
     * Needs a kind 19 holder; writes the bundle as the JSON array that loadBundle reads and caches
     * the copy in third, so the next loadBundle skips the preferences.
     */
    fun saveBundle(bundle: Bundle?) {
        // A null bundle is treated as empty, which removes the key below.
        val copy = if (bundle == null) Bundle() else Bundle(bundle)
        val service = fourth as d0_2
        val editor = service.t1().edit()
        val size = copy.size()
        val key = first as String
        // Saving an empty bundle deletes the stored key instead of writing "[]".
        if (size == 0) {
            editor.remove(key)
        } else {
            val array = JSONArray()
            for (name in copy.keySet()) {
                val value = copy.get(name)
                // Null values are skipped without any report.
                if (value != null) {
                    try {
                        val item = JSONObject()
                        item.put("n", name)
                        C3_2.a()
                        // With the v1 check passing, int and long arrays are also written;
                        // otherwise only String, Long and Double are.
                        if ((service.a as r0_2).g.v1(null, com.google.android.gms.measurement.internal.y_2.Q0)) {
                            when (value) {
                                is String -> {
                                    item.put("v", value.toString())
                                    item.put("t", "s")
                                }
                                is Long -> {
                                    item.put("v", value.toString())
                                    item.put("t", "l")
                                }
                                is IntArray -> {
                                    // Arrays.toString gives text such as "[1, 2, 3]", which
                                    // JSONArray in loadBundle parses back into an IntArray.
                                    item.put("v", Arrays.toString(value))
                                    item.put("t", "ia")
                                }
                                is LongArray -> {
                                    item.put("v", Arrays.toString(value))
                                    item.put("t", "la")
                                }
                                is Double -> {
                                    item.put("v", value.toString())
                                    item.put("t", "d")
                                }
                                else -> {
                                    service.r().f.b(value.javaClass, "Cannot serialize bundle value to SharedPreferences. Type")
                                    // continue skips array.put, so an unsupported value never
                                    // reaches the JSON.
                                    continue
                                }
                            }
                        } else {
                            // The value is put before its type is checked, but an unsupported
                            // value still leaves through continue, so the half-built item is
                            // dropped.
                            item.put("v", value.toString())
                            when (value) {
                                is String -> item.put("t", "s")
                                is Long -> item.put("t", "l")
                                is Double -> item.put("t", "d")
                                else -> {
                                    service.r().f.b(value.javaClass, "Cannot serialize bundle value to SharedPreferences. Type")
                                    continue
                                }
                            }
                        }
                        array.put(item)
                    } catch (e: JSONException) {
                        service.r().f.b(e, "Cannot serialize bundle value to SharedPreferences")
                    }
                }
            }
            // apply writes the preferences asynchronously, and third is updated right after
            // without waiting for it.
            editor.putString(key, array.toString())
        }
        editor.apply()
        // third holds the copy, not the caller's bundle, so later changes by the caller do not
        // reach the cache.
        third = copy
    }

    /**
     * Affects only this scope, with no walk up the parent chain.
     */
    fun setLocal(key: String, value: n_2?) {
        // A name listed in fourth is never changed or removed here.
        if ((fourth as HashMap<*, *>).containsKey(key)) {
            return
        }
        val values = third as HashMap<String, n_2>
        // Passing null removes the name rather than storing null.
        if (value == null) {
            values.remove(key)
        } else {
            values[key] = value
        }
    }

    /**
     * Walks the same chain as resolveIdentifier but reports presence instead of throwing.
     */
    fun isDefined(name: String): Boolean {
        var scope: TaggedHolder = this
        while (true) {
            if ((scope.third as HashMap<*, *>).containsKey(name)) {
                return true
            }
            scope = scope.first as TaggedHolder? ?: return false
        }
    }

    /**
     * Writes to the nearest scope that already defines the name; when no scope does, the write
     * lands in this scope.
     */
    fun assign(name: String, value: n_2?) {
        var scope: TaggedHolder = this
        // Climbs one parent at a time while the parent chain still defines the name. Example: only
        // the grandparent has x, so the climb goes child, parent, grandparent and x is set there.
        while (!(scope.third as HashMap<*, *>).containsKey(name)) {
            val parent = scope.first as TaggedHolder?
            if (parent == null || !parent.isDefined(name)) {
                break
            }
            scope = parent
        }
        // The protected-name check is done on the scope found, not on this one.
        if (!(scope.fourth as HashMap<*, *>).containsKey(name)) {
            val values = scope.third as HashMap<String, n_2>
            if (value == null) {
                values.remove(name)
                return
            }
            values[name] = value
        }
    }

    /**
     * Needs a blur holder: second is the area list, third the content render node, fourth the
     * noise cache and first the Context; update must run first, since it fills the list and sets
     * the dirty flags read here.
     */
    override fun draw(scope: androidx.compose.ui.node.F_2) {
        val contentNode = third as RenderNode
        val drawScope = scope.a
        // The content node is sized to the current draw area before recording starts.
        NodeBounds.setSize(contentNode, Sizes.width(drawScope.size()).toInt(), Sizes.height(drawScope.size()).toInt())
        val recordingCanvas = (third as RenderNode).beginRecording()
        val canvas = Canvases.wrap(recordingCanvas)
        val layoutDirection = scope.layoutDirection
        val size = drawScope.size()
        val previousDensity = drawScope.drawContext.density()
        val previousLayoutDirection = drawScope.drawContext.layoutDirection()
        val previousCanvas = drawScope.drawContext.canvas()
        val previousSize = drawScope.drawContext.size()
        val drawContext = drawScope.drawContext
        // Density, direction, canvas and size are pointed at the recording canvas so that
        // scope.b() draws into the content node and not onto the screen.
        drawContext.setDensity(scope)
        drawContext.setLayoutDirection(layoutDirection)
        drawContext.setCanvas(canvas)
        drawContext.setSize(size)
        // save and restore keep any canvas changes made inside scope.b() from spreading into the
        // recording.
        canvas.save()
        scope.b()
        canvas.restore()
        // The previous values are put back so drawing after this method continues on the original
        // canvas.
        val restoredContext = drawScope.drawContext
        restoredContext.setDensity(previousDensity)
        restoredContext.setLayoutDirection(previousLayoutDirection)
        restoredContext.setCanvas(previousCanvas)
        restoredContext.setSize(previousSize)
        (third as RenderNode).endRecording()
        // Bounds and effects are rebuilt only for areas that update marked dirty, and each flag is
        // cleared once handled.
        for (area in second as List<RegionRenderState>) {
            if (area.boundsDirty) {
                NodeBounds.setSize(area.renderNode, area.bounds.width().toInt(), area.bounds.height().toInt())
                RenderNodes.setTranslationX(area.renderNode, area.bounds.left)
                RenderNodes.setTranslationY(area.renderNode, area.bounds.top)
                area.boundsDirty = false
            }
            // The effect is built in layers: blur, then noise combined with DST_ATOP, then a tint
            // filter drawn over it with SRC_OVER.
            if (area.effectDirty) {
                val node = area.renderNode
                val radius = area.blurRadius
                // The same radius is used on both axes, and CLAMP repeats the edge pixels past the
                // node's bounds.
                var effect = RenderEffect.createBlurEffect(radius, radius, Shader.TileMode.CLAMP)
                val noiseAlpha = area.noiseAlpha
                // Alphas below 0.005 add no noise layer, and tints below the same alpha add no
                // tint layer.
                if (noiseAlpha >= 0.005f) {
                    val cache = fourth as NoiseCache
                    var bitmap = cache.get(noiseAlpha) as Bitmap?
                    if (bitmap == null) {
                        // One bitmap is made per alpha and cached; the alpha becomes 255 × alpha
                        // rounded and kept in 0..255, e.g. 0.2 gives 51.
                        val noise = BitmapFactory.decodeResource((first as Context).resources, 2131231424)
                        val paint = Paint()
                        paint.alpha = (255 * noiseAlpha).roundToInt().coerceIn(0, 255)
                        bitmap = Bitmap.createBitmap(noise.width, noise.height, Bitmap.Config.ARGB_8888)
                        Canvas(bitmap).drawBitmap(noise, 0.0f, 0.0f, paint)
                        cache.put(noiseAlpha, bitmap)
                    }
                    val mode = Shader.TileMode.REPEAT
                    // REPEAT on both axes tiles the noise bitmap over the whole area.
                    effect = RenderEffect.createBlendModeEffect(
                        RenderEffect.createShaderEffect(BitmapShader(bitmap!!, mode, mode)),
                        effect,
                        BlendMode.DST_ATOP
                    )
                }
                val tint = area.tint
                if (Colors.alpha(tint) >= 0.005f) {
                    ColorFilters.prepare()
                    effect = RenderEffect.createColorFilterEffect(
                        ColorFilters.blendModeFilter(Outlines.toArgb(tint), BlendMode.SRC_OVER),
                        effect
                    )
                }
                RenderEffects.apply(node, effect)
                area.effectDirty = false
            }
        }
        // First pass: for each area drawClipped gets 0 and a ClipDrawBlock, then the content node
        // is drawn to the target, all inside one save and restore.
        val targetContext = drawScope.drawContext
        val targetCanvas = targetContext.canvas()
        try {
            targetCanvas.save()
            for (area in second as List<RegionRenderState>) {
                BlurDrawing.drawClipped(targetCanvas, area.shape, area.bounds, 0, ClipDrawBlock(this, area, scope, 0))
            }
            Canvases.nativeCanvas(targetCanvas).drawRenderNode(third as RenderNode)
        } finally {
            targetCanvas.restore()
        }
        // Second pass: each area node records the content node and is drawn through drawClipped
        // with 1.
        for (area in second as List<RegionRenderState>) {
            val node = area.renderNode
            try {
                val areaCanvas = node.beginRecording()
                val offset = area.bounds
                // The area node is already moved to its bounds' top-left, so shifting back by the
                // same amount puts the content at its on-screen position inside the node.
                areaCanvas.translate(-offset.left, -offset.top)
                val bounds = area.bounds
                val left = bounds.left
                val top = bounds.top
                val right = bounds.right
                val bottom = bounds.bottom
                val radius = area.blurRadius
                // The clip goes one blur radius past each edge, so the blur can sample content up
                // to that far outside the area. Example: bounds 10,10,110,60 and radius 8 give
                // 2,2,118,68.
                RenderNodes.clipRect(areaCanvas, left - radius, top - radius, right + radius, bottom + radius)
                areaCanvas.drawRenderNode(third as RenderNode)
            } finally {
                node.endRecording()
            }
            val areaTarget = targetContext.canvas()
            try {
                areaTarget.save()
                BlurDrawing.drawClipped(areaTarget, area.shape, area.bounds, 1, ClipDrawBlock(this, area, scope, 1))
                Canvases.nativeCanvas(areaTarget).drawRenderNode(area.renderNode)
            } finally {
                areaTarget.restore()
            }
        }
    }

    /**
     * Returns the longest component duration, e.g. components of 200,000,000 ns and 350,000,000 ns
     * give 350,000,000; a vector with no components gives 0.
     */
    override fun durationNanos(initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): Long {
        var duration = 0L
        for (index in 0 until initialValue.size()) {
            duration = max(
                duration,
                (first as FloatAnimations).get(index).durationNanos(
                    initialValue.valueAt(index),
                    targetValue.valueAt(index),
                    initialVelocity.valueAt(index)
                )
            )
        }
        return duration
    }

    /**
     * The end-velocity vector is built from initialVelocity on first use and kept in fourth, so
     * each call overwrites the previous result.
     */
    override fun endVelocity(initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector {
        if (fourth == null) {
            fourth = initialVelocity.newInstance()
        }
        val size = (fourth as AnimVector).size()
        for (index in 0 until size) {
            (fourth as AnimVector).set(
                (first as FloatAnimations).get(index).endVelocity(
                    initialValue.valueAt(index),
                    targetValue.valueAt(index),
                    initialVelocity.valueAt(index)
                ),
                index
            )
        }
        return fourth as AnimVector
    }

    /**
     * Rebuilds the area list in second from the state's current items, copies the new geometry and
     * style into each area and sets its dirty flags; returns whether draw has work to do.
     */
    override fun update(
        state: BlurState,
        defaultStyle: BlurStyle,
        positionOffset: Long,
        density: ScreenDensity,
        layoutDirection: LayoutDirection
    ): Boolean {
        val previous = second as List<*>
        // Every current item goes through a TaggedMapper built over the previous list, and the
        // result replaces second before the comparisons below.
        val mapper = TaggedMapper(previous, 2)
        val areas = state.areas.current().items.asSequence().map { mapper.invoke(it) }.toList()
        second = areas
        val changed = (areas as List<RegionRenderState>).count { area ->
            val bounds = BlurAreas.boundsAt(area.region, positionOffset) ?: Bounds.ZERO
            val region = area.region
            val style = BlurAreas.mergeStyle(defaultStyle, region.style.value as BlurStyle)
            val radius = density.toPx(style.blurRadius)
            val shape = region.shape.value as AreaShape
            val effectDirty = area.effectDirty
            val noiseFactor = style.noiseFactor
            val tint = style.tint
            // Flags are only re-checked while false, so a flag set earlier and not yet cleared by
            // draw or updatedPath stays set.
            if (!effectDirty) {
                area.effectDirty = area.blurRadius != radius || !Colors.sameColor(area.tint, tint) || area.noiseAlpha != noiseFactor
            }
            // An area whose render node has no display list is marked dirty even when its bounds
            // are unchanged.
            if (!area.boundsDirty) {
                area.boundsDirty = area.bounds != bounds || !area.renderNode.hasDisplayList()
            }
            // Only a size change marks the path dirty; a move with the same size leaves the path
            // alone, and an empty path always marks it.
            if (!area.pathDirty) {
                area.pathDirty = !Sizes.same(area.bounds.size(), bounds.size()) || area.shape != shape ||
                    (area.path as NativeOutlinePath).path.isEmpty
            }
            // The new values are stored only after the comparisons above, which need the old ones.
            area.bounds = bounds
            area.blurRadius = radius
            area.noiseAlpha = noiseFactor
            area.shape = shape
            area.tint = tint
            area.effectDirty || area.boundsDirty || area.pathDirty
        }
        // A list that became empty or stopped being empty counts as a change even with no dirty
        // area, e.g. two areas before and none now gives true.
        return changed > 0 || (second as List<*>).isEmpty() != previous.isEmpty()
    }

    /**
     * The value vector is kept in second and overwritten per component on each call;
     * velocityAtNanos keeps its own vector in third and endVelocity in fourth.
     */
    override fun valueAtNanos(
        playTimeNanos: Long,
        initialValue: AnimVector,
        targetValue: AnimVector,
        initialVelocity: AnimVector
    ): AnimVector {
        // Built from initialValue only once; the returned vector is the same object every call.
        if (second == null) {
            second = initialValue.newInstance()
        }
        val size = (second as AnimVector).size()
        for (index in 0 until size) {
            (second as AnimVector).set(
                (first as FloatAnimations).get(index).valueAtNanos(
                    playTimeNanos,
                    initialValue.valueAt(index),
                    targetValue.valueAt(index),
                    initialVelocity.valueAt(index)
                ),
                index
            )
        }
        return second as AnimVector
    }

    /**
     * Kind 28 stores the collected list under its signature; every other kind forwards h() to the
     * visitor in second and adds the single element of fourth to the list a of the arguments in
     * third.
     */
    override fun h() {
        when (kind) {
            28 -> {
                val elements = second as ArrayList<*>
                // An empty list is never stored, so the signature gets no entry at all.
                if (!elements.isEmpty()) {
                    ((third as MemberAnnotationCollector).signatures as HashMap<Any?, Any?>)
                        .put(first as kotlin.reflect.jvm.internal.impl.load.kotlin.r_2, elements)
                }
                return
            }
            else -> {
                (second as visitors.AnnotationVisitorImpl).h()
                ((third as kotlin.reflect.jvm.internal.impl.load.kotlin.d_2).a as ArrayList<Any?>)
                    .add(kotlin.reflect.jvm.internal.impl.resolve.constants.a_2((fourth as ArrayList<*>).single() as AnnotationInfo))
                return
            }
        }
    }

    /**
     * Builds the missing-property message from every null slot; e.g. null second and fourth give
     * "Missing required properties: sharedSurfaces dynamicRange".
     */
    fun buildSurfaceOutput(): androidx.camera.core.impl.f_2 {
        var missing = if (first == null) " surface" else ""
        if (second == null) {
            missing = missing + " sharedSurfaces"
        }
        if (third == null) {
            missing = missing + " surfaceGroupId"
        }
        if (fourth == null) {
            missing = missing + " dynamicRange"
        }
        // Each name starts with a space, which puts the separators into the message.
        if (!missing.isEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        return androidx.camera.core.impl.f_2(
            first as androidx.camera.core.impl.z_2,
            second as List<androidx.camera.core.impl.z_2>,
            third as Int,
            fourth as androidx.camera.core.u_2
        )
    }

    /**
     * first to third are required; the ImplementationConfig in fourth may be null.
     */
    fun buildStreamSpec(): androidx.camera.core.impl.g_2 {
        var missing = if (first == null) " resolution" else ""
        if (second == null) {
            missing = missing + " dynamicRange"
        }
        if (third == null) {
            missing = missing + " expectedFrameRateRange"
        }
        // Example: only third null gives "Missing required properties: expectedFrameRateRange".
        if (!missing.isEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        return androidx.camera.core.impl.g_2(
            first as Size,
            second as androidx.camera.core.u_2,
            third as Range<Int>,
            fourth as ImplementationConfig?
        )
    }

    /**
     * Needs a kind 22 holder, where fourth maps each class id to its ClassProto.
     */
    override fun findClassData(classId: kotlin.reflect.jvm.internal.impl.name.b_2): ClassData? {
        // An unknown class id returns null before the callback in third is ever invoked.
        val classProto = (fourth as LinkedHashMap<*, *>)[classId] as ClassProto? ?: return null
        (third as androidx.compose.ui.layout.z_2).invoke(classId)
        // The result of invoking third is discarded, and the ClassData always gets
        // SourceElements.NONE.
        val sourceElement = SourceElements.NONE
        val nameResolver = first as NameTable
        val metadataVersion = second as MetadataVersion
        return ClassData(nameResolver, classProto, metadataVersion, sourceElement)
    }

    override fun l(
        name: kotlin.reflect.jvm.internal.impl.name.h_2?,
        value: kotlin.reflect.jvm.internal.impl.resolve.constants.f_2
    ) {
        (first as visitors.AnnotationVisitorImpl).l(name, value)
    }

    /**
     * Needs a kind 21 holder; the memory cache, disk cache and call factory are all lazy, so their
     * initializers run on first access and not here.
     */
    fun build(): ImageLoaderImpl {
        val defaults = second as DefaultRequestOptions
        val memoryCacheLazy = lazy(BuilderInitializer(this, 0))
        // A disk cache Lazy placed in third is used as given; otherwise a BuilderInitializer with
        // 1 builds one.
        val diskCache = third as Lazy<*>?
        val diskCacheLazy = diskCache ?: lazy(BuilderInitializer(this, 1))
        val callFactoryLazy = lazy(CallFactoryInitializer.INSTANCE)
        val empty = emptyList<Any>()
        // The registry gets empty lists only, so the built loader starts with no extra components.
        val registry = ComponentRegistry(empty, empty, empty, empty, empty)
        val options = fourth as ImageLoaderOptions
        val context = first as Context
        return ImageLoaderImpl(context, defaults, memoryCacheLazy, diskCacheLazy, callFactoryLazy, registry, options)
    }

    /**
     * Only the Closeable from second goes into the new kind 26 holder.
     */
    fun createCloseableCopy(): TaggedHolder {
        return TaggedHolder(second as Closeable)
    }

    /** Cancels jobs and removes markers whose ids are not in [ids]. */
    fun retainOnly(ids: List<*>) {
        // Needs a kind 20 holder; ids.contains is a linear search, so the cost grows with both the
        // map size and the list size.
        val jobs = first as LinkedHashMap<ItemId, TaskJob?>
        // Stale keys are collected into a list first, so removing entries does not change the key
        // set while it is being iterated.
        val staleJobs = jobs.keys.filter { !ids.contains(it) }
        for (id in staleJobs) {
            jobs[id]?.cancel(null)
            jobs.remove(id)
        }
        // A null marker entry is still removed from the map, with no remove call on it.
        val markers = second as LinkedHashMap<ItemId, Marker?>
        val staleMarkers = markers.keys.filter { !ids.contains(it) }
        for (id in staleMarkers) {
            markers[id]?.remove()
            markers.remove(id)
        }
    }

    /**
     * The velocity vector is built from initialVelocity on first use and kept in third, which
     * decayVelocityAtNanos also uses.
     */
    override fun velocityAtNanos(
        playTimeNanos: Long,
        initialValue: AnimVector,
        targetValue: AnimVector,
        initialVelocity: AnimVector
    ): AnimVector {
        if (third == null) {
            third = initialVelocity.newInstance()
        }
        val size = (third as AnimVector).size()
        for (index in 0 until size) {
            (third as AnimVector).set(
                (first as FloatAnimations).get(index).velocityAtNanos(
                    playTimeNanos,
                    initialValue.valueAt(index),
                    targetValue.valueAt(index),
                    initialVelocity.valueAt(index)
                ),
                index
            )
        }
        return third as AnimVector
    }

    /**
     * Depth-first walk over the edge map in second that adds each node after all its dependencies.
     * Example: a→b→c gives [c, b, a].
     */
    fun visitTopologically(node: Any?, result: ArrayList<Any?>, visited: HashSet<Any?>) {
        // A node already placed is skipped, so shared dependencies appear once.
        if (result.contains(node)) {
            return
        }
        // visited holds only the current path, so reaching a node already on it means a cycle,
        // e.g. a→b→a throws.
        if (visited.contains(node)) {
            throw RuntimeException("This graph contains cyclic dependencies")
        }
        visited.add(node)
        val edges = (second as SimpleMap).get(node) as ArrayList<*>?
        if (edges != null) {
            for (edge in edges) {
                visitTopologically(edge, result, visited)
            }
        }
        // Taking the node off the path lets another branch reach it later without a false cycle.
        visited.remove(node)
        result.add(node)
    }

    @Synchronized
    fun getExecutor(): ExecutorService {
        if (first == null) {
            val name = HttpUtil.userAgentName + " Dispatcher"
            // No core threads, no thread limit, 60 s idle timeout and a SynchronousQueue: a task
            // either goes to an idle thread or starts a new one and is never queued.
            first = ThreadPoolExecutor(
                0,
                Int.MAX_VALUE,
                60L,
                TimeUnit.SECONDS,
                SynchronousQueue<Runnable>(),
                NamedThreadFactory(name, false)
            )
        }
        return first as ThreadPoolExecutor
    }

    override fun u(name: kotlin.reflect.jvm.internal.impl.name.h_2?, value: Any?) {
        (first as visitors.AnnotationVisitorImpl).u(name, value)
    }

    override fun v(
        name: kotlin.reflect.jvm.internal.impl.name.h_2?,
        classId: kotlin.reflect.jvm.internal.impl.name.b_2
    ): kotlin.reflect.jvm.internal.impl.load.kotlin.o? {
        return (first as visitors.AnnotationVisitorImpl).v(name, classId)
    }

    override fun w(
        name: kotlin.reflect.jvm.internal.impl.name.h_2?,
        enumClassId: kotlin.reflect.jvm.internal.impl.name.b_2,
        enumEntryName: kotlin.reflect.jvm.internal.impl.name.h_2
    ) {
        (first as visitors.AnnotationVisitorImpl).w(name, enumClassId, enumEntryName)
    }

    /**
     * A call missing from the deque throws AssertionError; after the lock is released the ready
     * calls are promoted into the room just freed.
     */
    fun removeInFlight(calls: ArrayDeque<*>, call: Any?) {
        synchronized(this) {
            if (!calls.remove(call)) {
                throw AssertionError("Call wasn't in-flight!")
            }
        }
        promoteAsyncCalls()
    }

    /**
     * The host count is lowered before the running deque is changed, so promoteAsyncCalls already
     * sees the freed host slot.
     */
    fun finishAsyncCall(call: AsyncCall) {
        call.callsPerHost.decrementAndGet()
        removeInFlight(second as ArrayDeque<*>, call)
    }

    /**
     * Needs a kind 1 holder, where second is the accessor, third the general serializer and fourth
     * the map serializer if there is one.
     */
    fun serializeAnyGetter(bean: Any?, generator: com.fasterxml.jackson.core.e_2, provider: SerializerContext) {
        val accessor = second as AccessorMember
        // A null value writes nothing.
        val value = accessor.valueOf(bean) ?: return
        // A non-Map value is reported through the provider and nothing is written for it.
        if (value !is Map<*, *>) {
            provider.reportMappingProblem(
                "Value returned by 'any-getter' " + accessor.name() + "() not java.util.Map but " + value.javaClass.name
            )
            return
        }
        // The map serializer in fourth, when present, is used in place of the general serializer.
        val mapSerializer = fourth as com.fasterxml.jackson.databind.ser.std.u_2?
        if (mapSerializer != null) {
            mapSerializer.g(value, generator, provider)
            return
        }
        (third as ValueSerializer).serialize(value, generator, provider)
    }

    /**
     * flag is not used; every slot stays null.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(
        clazz: KClass<*>,
        storeOwnerProvider: StoreOwnerProvider,
        factoryProducer: () -> Any?,
        owner: F0_2,
        extras: ExtrasProvider
    ) {
        // Stores the class, owner provider, factory producer and extras provider in that slot
        // order.
        kind = 9
        first = clazz
        second = storeOwnerProvider
        third = factoryProducer
        fourth = extras
    }

    /**
     * Kind 2 view-binding delegate; fourth starts null and is filled by getViewBinding.
     */
    constructor(fragment: Fragment, viewBindingFactory: (View) -> LayoutBinding, onDestroyed: Function1<*, *>?) {
        kind = 2
        first = fragment
        second = viewBindingFactory
        third = onDestroyed
        // The observer is registered on the fragment's own lifecycle at construction time.
        fragment.lifecycle.addObserver(ViewLifecycleBinder(this))
    }

    /**
     * Kind 18 scope: third holds the values, fourth the names setLocal and assign refuse to
     * change, first the parent or null for a root scope.
     */
    constructor(parent: TaggedHolder?, store: Store) {
        kind = 18
        third = HashMap<String, n_2>()
        fourth = HashMap<String, n_2>()
        first = parent
        second = store
    }

    /**
     * Kind 16 device id holder backed by file, with second the UUID supplier and third the i0_2.
     */
    constructor(file: File, uuidProvider: () -> UUID, logger: i0_2) {
        kind = 16
        first = file
        second = uuidProvider
        third = logger
        // createNewFile leaves an existing file alone; a failure goes to the i0_2 in third and
        // construction still finishes.
        try {
            file.createNewFile()
        } catch (e: Throwable) {
            (third as i0_2).b("Failed to created device ID file", e)
        }
        // The Store is made even when the file could not be created.
        fourth = Store(first as File)
    }

    /**
     * Kind 22 class data source.
     */
    constructor(
        proto: FragmentProto,
        nameResolver: NameTable,
        metadataVersion: MetadataVersion,
        classSource: androidx.compose.ui.layout.z_2
    ) {
        kind = 22
        first = nameResolver
        second = metadataVersion
        third = classSource
        // first is set above and read inside this lambda, so it must be assigned before fourth;
        // when two protos give the same class id, associateBy keeps the last one.
        fourth = (proto.classList as List<*>).associateBy {
            NameResolving.classId(first as NameTable, (it as ClassProto).fqName)
        }
    }

    /**
     * Kind 1 any-getter writer.
     */
    constructor(property: PropertyInfo, accessor: AccessorMember, serializer: ValueSerializer) {
        kind = 1
        second = accessor
        first = property
        third = serializer
        // fourth is set only when the serializer is a u_2, so serializeAnyGetter falls back to
        // third otherwise.
        if (serializer is com.fasterxml.jackson.databind.ser.std.u_2) {
            fourth = serializer
        }
    }

    /**
     * Kind 26; only second is set.
     */
    constructor(closeable: Closeable) {
        kind = 26
        second = closeable
    }

    /**
     * Kind 3 output-size reader; third starts as the empty per-format cache.
     */
    constructor(map: StreamConfigurationMap, sizeCorrector: K1_2) {
        kind = 3
        third = HashMap<Int, Array<Size>?>()
        fourth = HashMap<Any?, Any?>()
        HashMap<Any?, Any?>()
        first = TaggedBox(9, map)
        second = sizeCorrector
    }

    /**
     * Kind 27: builds a char table with two chars per metadata entry in second and an EmojiNode
     * tree in third from the metadata list in first.
     */
    constructor(typeface: Typeface, metadataList: MetadataTable) {
        this.kind = 27
        fourth = typeface
        first = metadataList
        third = EmojiNode(1024)
        // The list is read as a vector: the int at the field position is a relative offset to the
        // vector start, whose first int is the element count; an absent field gives 0.
        val listOffset = metadataList.offset(6)
        val count: Int
        if (listOffset != 0) {
            val vectorPosition = listOffset + metadataList.position
            val vectorStart = (metadataList.buffer as ByteBuffer).getInt(vectorPosition) + vectorPosition
            count = (metadataList.buffer as ByteBuffer).getInt(vectorStart)
        } else {
            count = 0
        }
        // Two chars per entry leave room for a surrogate pair.
        second = CharArray(count * 2)
        val lengthOffset = metadataList.offset(6)
        val length: Int
        if (lengthOffset != 0) {
            val vectorPosition = lengthOffset + metadataList.position
            val vectorStart = (metadataList.buffer as ByteBuffer).getInt(vectorPosition) + vectorPosition
            length = (metadataList.buffer as ByteBuffer).getInt(vectorStart)
        } else {
            length = 0
        }
        for (i in 0 until length) {
            val metadata = EmojiMetadata(this, i)
            val item = metadata.metadataItem()
            val idOffset = item.offset(4)
            // An entry without the field at offset 4 uses codepoint 0.
            val codepoint = if (idOffset != 0) (item.buffer as ByteBuffer).getInt(idOffset + item.position) else 0
            val charIndex = i * 2
            // Entry i starts at index i × 2; a codepoint above U+FFFF fills both chars, while a
            // smaller one fills only the first and leaves the second at its initial zero.
            Character.toChars(codepoint, second as CharArray, charIndex)
            // An entry with no codepoints throws instead of being put into the tree.
            Checks.checkArgument("invalid metadata codepoint length", metadata.codepointsLength() > 0)
            val lastIndex = metadata.codepointsLength() - 1
            (third as EmojiNode).put(metadata, 0, lastIndex)
        }
    }

    /**
     * Kind 19 preferences bundle; second is the empty default that loadBundle returns when nothing
     * is stored.
     */
    constructor(service: d0_2, key: String) {
        kind = 19
        fourth = service
        // An empty key throws before any slot but fourth is set.
        Preconditions.checkNotEmpty(key)
        first = key
        second = Bundle()
    }

    /**
     * Kind 28 parameter annotation collector; third and fourth are the same collector, and second
     * gathers the elements that h() stores under the signature in first.
     */
    constructor(collector: MemberAnnotationCollector, signature: kotlin.reflect.jvm.internal.impl.load.kotlin.r_2) {
        kind = 28
        fourth = collector
        third = collector
        first = signature
        second = ArrayList<Any?>()
    }

    /**
     * Fills the slots for kinds 6, 8, 12, 17 and 20; any other kind, including 0 from getInstance,
     * gets null first to third and an empty deque in fourth.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            // Kind 6 holds the graph for visitTopologically, with the edge map in second.
            6 -> {
                first = SimplePool(10)
                second = SimpleMap(0)
                third = ArrayList<Any?>()
                fourth = HashSet<Any?>()
                return
            }
            // Kind 8 keeps two CompactMaps, a SparseArray and a KeyedMap.
            8 -> {
                first = CompactMap(0)
                second = SparseArray<Any?>()
                third = KeyedMap(null)
                fourth = CompactMap(0)
                return
            }
            // Kind 12 dispatcher: fourth is the ready deque and second the running deque; first,
            // the executor, is created later by getExecutor.
            12 -> {
                fourth = ArrayDeque<AsyncCall>()
                second = ArrayDeque<AsyncCall>()
                third = ArrayDeque<Any?>()
                return
            }
            // Kind 17 builds a Store with seven operation groups and a fallback, then a global
            // scope and a child scope that share it.
            17 -> {
                val store = Store(26, false)
                store.handlers = HashMap<Any?, Any?>()
                store.fallback = com.google.android.gms.internal.measurement.s_2(6)
                val bitwise = com.google.android.gms.internal.measurement.s_2(0)
                val bitwiseOps = bitwise.a as ArrayList<Any?>
                bitwiseOps.add(zzbv.BITWISE_AND)
                bitwiseOps.add(zzbv.BITWISE_LEFT_SHIFT)
                bitwiseOps.add(zzbv.BITWISE_NOT)
                bitwiseOps.add(zzbv.BITWISE_OR)
                bitwiseOps.add(zzbv.BITWISE_RIGHT_SHIFT)
                bitwiseOps.add(zzbv.BITWISE_UNSIGNED_RIGHT_SHIFT)
                bitwiseOps.add(zzbv.BITWISE_XOR)
                // Each group is filled with its operations before addOperations receives it.
                store.addOperations(bitwise)
                val comparison = com.google.android.gms.internal.measurement.s_2(1)
                val comparisonOps = comparison.a as ArrayList<Any?>
                comparisonOps.add(zzbv.EQUALS)
                comparisonOps.add(zzbv.GREATER_THAN)
                comparisonOps.add(zzbv.GREATER_THAN_EQUALS)
                comparisonOps.add(zzbv.IDENTITY_EQUALS)
                comparisonOps.add(zzbv.IDENTITY_NOT_EQUALS)
                comparisonOps.add(zzbv.LESS_THAN)
                comparisonOps.add(zzbv.LESS_THAN_EQUALS)
                comparisonOps.add(zzbv.NOT_EQUALS)
                store.addOperations(comparison)
                val control = com.google.android.gms.internal.measurement.s_2(2)
                val controlOps = control.a as ArrayList<Any?>
                controlOps.add(zzbv.APPLY)
                controlOps.add(zzbv.BLOCK)
                controlOps.add(zzbv.BREAK)
                controlOps.add(zzbv.CASE)
                controlOps.add(zzbv.DEFAULT)
                controlOps.add(zzbv.CONTINUE)
                controlOps.add(zzbv.DEFINE_FUNCTION)
                controlOps.add(zzbv.FN)
                controlOps.add(zzbv.IF)
                controlOps.add(zzbv.QUOTE)
                controlOps.add(zzbv.RETURN)
                controlOps.add(zzbv.SWITCH)
                controlOps.add(zzbv.TERNARY)
                store.addOperations(control)
                val logical = com.google.android.gms.internal.measurement.s_2(3)
                val logicalOps = logical.a as ArrayList<Any?>
                logicalOps.add(zzbv.AND)
                logicalOps.add(zzbv.NOT)
                logicalOps.add(zzbv.OR)
                store.addOperations(logical)
                val loops = com.google.android.gms.internal.measurement.s_2(4)
                val loopOps = loops.a as ArrayList<Any?>
                loopOps.add(zzbv.FOR_IN)
                loopOps.add(zzbv.FOR_IN_CONST)
                loopOps.add(zzbv.FOR_IN_LET)
                loopOps.add(zzbv.FOR_LET)
                loopOps.add(zzbv.FOR_OF)
                loopOps.add(zzbv.FOR_OF_CONST)
                loopOps.add(zzbv.FOR_OF_LET)
                loopOps.add(zzbv.WHILE)
                store.addOperations(loops)
                val math = com.google.android.gms.internal.measurement.s_2(5)
                val mathOps = math.a as ArrayList<Any?>
                mathOps.add(zzbv.ADD)
                mathOps.add(zzbv.DIVIDE)
                mathOps.add(zzbv.MODULUS)
                mathOps.add(zzbv.MULTIPLY)
                mathOps.add(zzbv.NEGATE)
                mathOps.add(zzbv.POST_DECREMENT)
                mathOps.add(zzbv.POST_INCREMENT)
                mathOps.add(zzbv.PRE_DECREMENT)
                mathOps.add(zzbv.PRE_INCREMENT)
                mathOps.add(zzbv.SUBTRACT)
                store.addOperations(math)
                val variables = com.google.android.gms.internal.measurement.s_2(7)
                val variableOps = variables.a as ArrayList<Any?>
                variableOps.add(zzbv.ASSIGN)
                variableOps.add(zzbv.CONST)
                variableOps.add(zzbv.CREATE_ARRAY)
                variableOps.add(zzbv.CREATE_OBJECT)
                variableOps.add(zzbv.EXPRESSION_LIST)
                variableOps.add(zzbv.GET)
                variableOps.add(zzbv.GET_INDEX)
                variableOps.add(zzbv.GET_PROPERTY)
                variableOps.add(zzbv.NULL)
                variableOps.add(zzbv.SET_PROPERTY)
                variableOps.add(zzbv.TYPEOF)
                variableOps.add(zzbv.UNDEFINED)
                variableOps.add(zzbv.VAR)
                store.addOperations(variables)
                // The Store goes into first before the scopes are made, and each scope also keeps
                // it.
                first = store
                // The global scope has no parent, so assign on it always writes locally.
                val globalScope = TaggedHolder(null, store)
                third = globalScope
                // second is the child scope of the global scope; evaluateAll reads third, the
                // global scope.
                second = globalScope.createChildScope()
                val modules = u2_2()
                modules.a = HashMap<Any?, Any?>()
                fourth = modules
                // The "require" entry is a4_2 over the module table, which is also kept in fourth.
                globalScope.assign("require", a4_2(modules))
                val platform = a0_2()
                (modules.a as HashMap<Any?, Any?>).put("internal.platform", platform)
                // runtime.counter starts at 0.0 in the global scope.
                globalScope.assign("runtime.counter", com.google.android.gms.internal.measurement.g_2(0.0))
                return
            }
            // Kind 20 maps for retainOnly; LinkedHashMap keeps insertion order.
            20 -> {
                first = LinkedHashMap<ItemId, TaskJob?>()
                second = LinkedHashMap<ItemId, Marker?>()
                return
            }
            else -> {
                // Default used by kind 0 and any other kind not listed above.
                first = null
                second = null
                third = null
                fourth = ArrayDeque<Any?>()
                return
            }
        }
    }

    /**
     * Kind 5 keeps four Method objects in the order given.
     */
    constructor(firstMethod: Method, secondMethod: Method, thirdMethod: Method, fourthMethod: Method) {
        kind = 5
        first = firstMethod
        second = secondMethod
        third = thirdMethod
        fourth = fourthMethod
    }

    /**
     * Kind 29 keeps the visitor in both first and second: first serves the forwarding overrides
     * and second serves h().
     */
    constructor(
        visitor: visitors.AnnotationVisitorImpl,
        arguments: kotlin.reflect.jvm.internal.impl.load.kotlin.d_2,
        elements: ArrayList<Any?>
    ) {
        kind = 29
        second = visitor
        third = arguments
        fourth = elements
        first = visitor
    }

    /**
     * Kind 21 sets up the image loader builder; any other kind sets up the blur holder.
     */
    constructor(context: Context, kind: Int) {
        this.kind = kind
        when (kind) {
            21 -> {
                // The application context is kept instead of the context passed in.
                first = context.applicationContext
                second = Defaults.DEFAULT
                third = null
                fourth = ImageLoaderOptions()
                return
            }
            else -> {
                first = context
                // No areas until update runs, so a draw before that records and draws only the
                // content node.
                second = emptyList<RegionRenderState>()
                third = RenderNodes.create()
                fourth = NoiseCache(3)
                return
            }
        }
    }

    /**
     * Kind 25: first maps enum entry protos by their resolved names; second and third come from
     * the storage manager of the descriptor's components.
     */
    constructor(descriptor: ClassDescriptorImpl) {
        this.kind = 25
        fourth = descriptor
        first = (descriptor.classProto.enumEntryList as List<*>).associateBy {
            NameResolving.name(descriptor.context.nameResolver as NameLookup, (it as EnumEntryProto).name)
        }
        val current = fourth as ClassDescriptorImpl
        // second comes from storageManager.c given a TaggedCallback over this holder and the
        // descriptor.
        second = (current.context.components as DeserializationComponents).storageManager.c(TaggedCallback(this, 28, current))
        val storageManager = ((fourth as ClassDescriptorImpl).context.components as DeserializationComponents).storageManager
        val function = TaggedFunction(23, this)
        // third is an i_2 over the same storage manager and a TaggedFunction over this holder.
        third = kotlin.reflect.jvm.internal.impl.storage.i_2(storageManager, function, 0)
    }

    /**
     * Kind 23, with first holding an h_2 built from the spec and the other slots null.
     */
    constructor(spec: FloatAnimation) : this(23, com.journeyapps.barcodescanner.h_2(12, spec))

    /**
     * Kind 4: third and fourth are flag arrays sized to the selection's count, all starting false.
     */
    constructor(selection: SelectionSet, flags: BooleanArray) {
        this.kind = 4
        first = selection
        second = flags
        val count = selection.count
        third = BooleanArray(count)
        fourth = BooleanArray(count)
    }

    /**
     * Kind 15: both commands keep this holder, and updatePageActions attaches them to the pager.
     */
    constructor(viewPager: ViewPager2) {
        kind = 15
        fourth = viewPager
        // The forward command goes in first and the backward one in second, which is the order
        // updatePageActions reads them in.
        first = PageForwardCommand(this)
        second = TaggedViewCommand(17, this)
    }

    companion object {
        /**
         * getInstance fills this once and returns it after that.
         */
        @JvmField
        var instance: TaggedHolder? = null

        @JvmStatic
        fun getInstance(): TaggedHolder {
            // The class lock ensures only one holder is created when several threads ask at once.
            synchronized(TaggedHolder::class.java) {
                if (instance == null) {
                    instance = TaggedHolder(0)
                }
                return instance!!
            }
        }

        /** Rebuilds the area's outline path if its shape or size changed. */
        @JvmStatic
        fun updatedPath(
            holder: TaggedHolder,
            area: RegionRenderState,
            layoutDirection: LayoutDirection,
            density: ScreenDensity
        ): OutlinePath {
            // The path object is always the area's own and is changed in place.
            val pathDirty = area.pathDirty
            val path = area.path
            // When the path is not dirty, the old outline is returned untouched.
            if (pathDirty) {
                (path as NativeOutlinePath).path.rewind()
                // rewind empties the path but keeps its internal storage, and the outline is then
                // added for the area's current size, layout direction and density.
                Outlines.addOutline(path, area.shape.createOutline(area.bounds.size(), layoutDirection, density))
                // Clearing the flag lets update mark the path again when the shape or size
                // changes.
                area.pathDirty = false
            }
            return path
        }
    }
}
