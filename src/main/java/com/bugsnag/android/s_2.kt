/*
 * Wraps a numeric kind in `a` and an untyped payload in `b`, so one class can serve many small
 * interfaces: animation specs, fling physics, ID3 header peeking, reflective or EnumSet instance
 * creation, a location service call, lock and latch delegation, and text building. Each
 * constructor fixes `a` and builds or stores the payload. Most methods then cast `b` to the one
 * type they expect and forward to it. Nothing checks `a` before those casts, so calling a method
 * on an instance whose payload has another type throws ClassCastException. Among the methods, only
 * toString and z branch on `a`, and the companion holds stateless EdgeEffect helpers chosen by SDK
 * level.
 */
package com.bugsnag.android

import access.AccessHelper
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Parcel
import android.os.RemoteException
import android.widget.EdgeEffect
import animation.AnimationVector
import animation.ArcSegment
import animation.FloatSpec
import animation.FloatSpring
import animation.SpecProvider
import animation.VectorizedSpec
import com.google.android.exoplayer2.drm.DrmSession.DrmSessionException
import com.google.android.gms.internal.location.a_2
import com.google.android.gms.internal.location.c_2
import com.google.android.gms.internal.measurement.D1_2
import com.google.gson.JsonIOException
import common.OpenHelperState
import common.VectorSprings
import connection.ConnectionOutcome
import construction.InstanceConstructor
import app.core.TaggedHolder
import coroutine.Coroutines
import delegates.StorageValues
import descriptors.ClassDesc
import descriptors.ClassifierDesc
import descriptors.ElementSource
import edgeeffect.EdgeEffectApi21
import edgeeffect.EdgeEffectApi31
import engine.EngineFactory
import extractor.PeekInput
import fling.FlingDefaults
import fling.SplineDefaults
import fragment.FragmentCallback
import fragment.HostFragment
import fragment.ListenerState
import gmsclient.BaseClient
import gmsclient.ParcelableRequest
import googleapi.ConnectionFailedListener
import googleapi.ListenerKey
import googleapi.ListenerRegistration
import googleapi.RemoteCall
import graph.Neighbors
import id3.FrameFilter
import id3.Id3Parser
import kotlin.reflect.jvm.internal.impl.builtins.jvm.n_2
import kotlin.reflect.jvm.internal.impl.storage.m_2
import kotlin.reflect.jvm.internal.impl.types.w_2
import lazyjava.LazyClassDescriptor
import lazyjava.LazyPackageFragment
import loader.EngineArgs
import locationclient.LocationClient
import locationclient.LocationService
import metadata.MetadataEntries
import parcelhelper.ParcelHelper
import physics.FlingConfig
import playback.PlaybackEvent
import player.PlayerConstants
import pool.BufferPool
import reflection.ReflectionSupport
import source.SourceFactory
import sqlite.DatabaseConfig
import sqlite.DatabaseEntry
import sqlite.DatabaseHandle
import sqlite.DatabaseRegistry
import status.Status
import storage.StorageAccess
import tasks.CompleteListener
import tasks.PendingTask
import tasks.TaskSource
import transaction.TransactionBlock
import units.ScreenDensity
import util.ByteReader
import util.DataSlice
import work.WorkItem
import java.io.EOFException
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.EnumSet
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.locks.ReentrantLock

/**
 * Implements all these interfaces at once; which of them actually works on a given instance
 * depends only on the payload type the chosen constructor stored.
 */
class s_2 : TransactionBlock, ConnectionFailedListener, CompleteListener, InstanceConstructor, EngineFactory,
    SpecProvider, VectorizedSpec, FragmentCallback, RemoteCall, Neighbors, ElementSource, m_2 {

    /**
     * Kind tag. The constructors that take an explicit Int use the caller's value; every other
     * constructor sets a fixed value, which toString and z read to decide how to treat `b`.
     */
    @JvmField
    val a: Int

    /**
     * Payload whose runtime type is decided by the constructor; being a val it is never replaced,
     * and each method recasts it on every call.
     */
    @JvmField
    val b: Any?

    constructor(kind: Int, payload: Any?) {
        a = kind
        b = payload
    }

    constructor(slice: DataSlice, key: ListenerKey?) {
        a = 21
        this.b = slice
    }

    constructor(packageFragment: LazyPackageFragment) {
        a = 28
        this.b = packageFragment
    }

    constructor(density: ScreenDensity) {
        this.a = 14
        val friction = FlingDefaults.friction
        val config = FlingConfig(0)
        config.friction = friction
        // The coefficient grows linearly with density(): at density 2 it is 2 × 386.0878 × 160 ×
        // 0.84 ≈ 103,780.
        val scale = density.density()
        val inflection = SplineDefaults.inflection
        // gravity in inches per second squared, scaled to pixels
        config.physicalCoefficient = scale * 386.0878f * 160.0f * 0.84f
        b = config
    }

    /**
     * Kind 0 wraps the string in an r_2, which t later reads through.
     */
    constructor(str: String) {
        a = 0
        b = r_2(str)
    }

    /**
     * Builds one row of ArcSegment per interval between consecutive time points, so arcModes needs
     * timePoints.size - 1 entries and y needs one row per time point; an empty timePoints gives a
     * negative size and arrayOfNulls throws.
     */
    constructor(arcModes: IntArray, timePoints: FloatArray, y: Array<FloatArray>) {
        a = 18
        val segmentCount = timePoints.size - 1
        val arcs = arrayOfNulls<Array<ArcSegment?>>(segmentCount)
        // lastArc starts at 1, so the first mode-3 interval picks 2.
        var lastArc = 1
        var mode = 1
        for (index in 0 until segmentCount) {
            // Modes 0, 4 and 5 map to segment modes 3, 4 and 5 without touching lastArc; 1 and 2
            // set lastArc directly; any other value keeps the previous interval's mode, or 1 for
            // the first interval.
            when (arcModes[index]) {
                0 -> mode = 3
                1 -> {
                    lastArc = 1
                    mode = lastArc
                }
                2 -> {
                    lastArc = 2
                    mode = lastArc
                }
                // For arcModes [3, 3, 1, 3] the chosen modes come out 2, 1, 1, 2.
                3 -> {
                    // alternates between the two arc directions
                    lastArc = if (lastArc != 1) 1 else 2
                    mode = lastArc
                }
                4 -> mode = 4
                5 -> mode = 5
            }
            val points = y[index]
            // Each segment consumes one coordinate pair, and the count is half the row length
            // rounded up, e.g. 4 values give 2 segments and 5 give 3.
            val count = points.size / 2 + points.size % 2
            val segments = arrayOfNulls<ArcSegment>(count)
            for (segment in 0 until count) {
                val offset = segment * 2
                // Each segment spans time index to index + 1, and goes from the pair at offset in
                // this row to the same pair in the next row.
                segments[segment] = ArcSegment(
                    mode,
                    timePoints[index],
                    timePoints[index + 1],
                    y[index][offset],
                    y[index][offset + 1],
                    y[index + 1][offset],
                    y[index + 1][offset + 1],
                )
            }
            arcs[index] = segments
        }
        b = arcs
    }

    constructor(context: Context) {
        a = 10
        b = EdgeEffect(context)
    }

    /**
     * Kind 9 gets a set, 24 gets the ByteReader(10) that w peeks ten-byte headers into, and every
     * other kind gets a StringBuilder used by i and shown by toString when the kind is 1.
     */
    constructor(kind: Int) {
        a = kind
        b = when (kind) {
            9 -> LinkedHashSet<Any>()
            24 -> ByteReader(10)
            else -> StringBuilder()
        }
    }

    /**
     * With no vector the spec falls back to a kind-19 instance holding a single FloatSpring;
     * either way it is wrapped in a TaggedHolder so that c, d, f and q can forward to it.
     */
    constructor(value: Float, vector: AnimationVector?) {
        a = 20
        val spec: Any = if (vector != null) VectorSprings(value, vector) else s_2(value)
        b = TaggedHolder(23, spec)
    }

    /**
     * get returns this same spring whatever index is asked for.
     */
    constructor(value: Float) {
        a = 19
        b = FloatSpring(value, 0.01f)
    }

    /**
     * Only checks that the payload is a TaggedHolder, throwing ClassCastException otherwise, and
     * always reports false.
     */
    override fun a(): Boolean {
        b as TaggedHolder
        return false
    }

    /**
     * Sends the stored request as a one-way binder call (flag 1). The parcel carries the interface
     * token, then 0 when there is no request, or 1 followed by the request's fields.
     */
    @Throws(RemoteException::class)
    override fun accept(o1: Any?, o2: Any?) {
        val client: BaseClient = o1 as LocationClient
        val source = o2 as TaskSource
        val service: a_2 = client.getService() as LocationService
        // Parcel.obtain takes from a pool, so the finally block recycles the parcel even when
        // transact throws.
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken(service.g)
        val flag: Int = ParcelHelper.flag
        val request = this.b as ParcelableRequest?
        if (request == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            request.writeToParcel(parcel, 0)
        }
        try {
            service.f.transact(1, parcel, null, 1)
        } finally {
            parcel.recycle()
        }
        // The task result is set only after transact returns; a RemoteException from transact
        // propagates and leaves the task unset.
        source.setResult(null)
    }

    /**
     * Maps each type in the class's type constructor collection to a LazyClassDescriptor through
     * the stored resolver, using the original of the type's classifier. Types without a
     * classifier, classifiers that are not classes and null resolver results are skipped, so the
     * list can be shorter than the collection.
     */
    override fun b(o1: Any?): Iterable<*> {
        val classifier: ClassifierDesc = o1 as ClassDesc
        val resolver = this.b as n_2
        val collection: Collection<*> = classifier.typeConstructor().n()
        @Suppress("UNCHECKED_CAST")
        val iterable = collection as Iterable<w_2>
        val list = ArrayList<LazyClassDescriptor>()
        for (type in iterable) {
            val declared: ClassifierDesc? = type.P().m()
            var descriptor: LazyClassDescriptor? = null
            val original: ClassifierDesc? = declared?.original()
            val classDesc = original as? ClassDesc
            if (classDesc != null) {
                descriptor = resolver.f(classDesc)
            }
            if (descriptor != null) {
                list.add(descriptor)
            }
        }
        return list
    }

    override fun c(q: AnimationVector, q2: AnimationVector, q3: AnimationVector): Long =
        (b as TaggedHolder).c(q, q2, q3)

    override fun d(q: AnimationVector, q2: AnimationVector, q3: AnimationVector): AnimationVector =
        (b as TaggedHolder).d(q, q2, q3)

    /**
     * Clears the pending flag and reads the registration key under the state's monitor, then
     * notifies the dispatcher outside that lock; nothing is sent when the key is null.
     */
    override fun e(result: ConnectionOutcome) {
        val state: ListenerState = (b as com.google.android.gms.internal.location.i_2).f
        val key = synchronized(state) {
            state.pending = false
            (state.registration as ListenerRegistration).key as ListenerKey?
        }
        if (key != null) {
            (state.dispatcher as c_2).b(key, 2441)
        }
    }

    override fun f(j: Long, q: AnimationVector, q2: AnimationVector, q3: AnimationVector): AnimationVector =
        (b as TaggedHolder).f(j, q, q2, q3)

    fun g(event: PlaybackEvent?) {}

    override fun get(i1: Int): FloatSpec = b as FloatSpring

    override fun h(): Any? {
        val args = this.b as EngineArgs
        // Builds a new object from the stored factory and pool on every call.
        return com.bumptech.glide.load.engine.i_2(args.factory as SourceFactory, args.pool as BufferPool)
    }

    /**
     * Appends one key=value line; a null entry is written as the text null.
     */
    fun i(entry: Any?, s: String) {
        val line = s + "=" + entry
        (b as StringBuilder).append(line).append("\n")
    }

    override fun j(status: Status): Any? {
        val access = this.b as StorageAccess
        return Coroutines.launch(WorkItem(access.target, 3), status)
    }

    /**
     * Setting the active flag and the lookup by configured name happen together under the
     * registry's monitor, while the handle is built outside it. A missing entry yields null, but
     * the state stays active.
     */
    fun k(): DatabaseHandle? {
        val state = this.b as OpenHelperState
        val registry = state.registry as DatabaseRegistry
        val entry: DatabaseEntry? = synchronized(registry) {
            state.setActive(true)
            registry.find((state.config as DatabaseConfig).name)
        }
        return if (entry != null) DatabaseHandle(entry) else null
    }

    /**
     * Every lock must be paired with unlock, because ReentrantLock counts nested holds per thread.
     */
    override fun lock() {
        (b as ReentrantLock).lock()
    }

    fun n(): DrmSessionException = b as DrmSessionException

    /**
     * Counts the latch down once per completed task, whatever the task's outcome.
     */
    override fun o(task: PendingTask) {
        (b as CountDownLatch).countDown()
    }

    fun p(): UUID = PlayerConstants.defaultUuid

    override fun q(j: Long, q: AnimationVector, q2: AnimationVector, q3: AnimationVector): AnimationVector =
        (b as TaggedHolder).q(j, q, q2, q3)

    fun s(): Int = 1

    /**
     * The message names the key passed in, e.g. t("foo") reports config.foo.
     */
    fun t(s: String) {
        (b as r_2).r.a("Invalid null value supplied to config.$s, ignoring")
    }

    /**
     * Kind 1 shows the built text, 25 appends the fragment, and 28 lists the keys of the
     * fragment's binary-class map read through its delegated property; other kinds use the
     * default.
     */
    override fun toString(): String {
        return when (a) {
            1 -> (this.b as StringBuilder).toString()
            25 -> super.toString() + "{fragment=" + (this.b as HostFragment) + "}"
            28 -> {
                val fragment = this.b as LazyPackageFragment
                val classes = StorageValues.getValue(fragment.binaryClasses, LazyPackageFragment.properties[0]) as Map<*, *>
                "$fragment: ${classes.keys}"
            }
            else -> super.toString()
        }
    }

    /**
     * The owner's flag is checked and the message posted while holding the owner's lock, so code
     * using the same lock cannot change the flag between the check and the send.
     */
    fun u() {
        synchronized((this.b as D1_2).b) {
            val owner = this.b as D1_2
            if (owner.a) {
                (owner.e as Handler).obtainMessage(2131363665).sendToTarget()
            }
        }
    }

    override fun unlock() {
        (b as ReentrantLock).unlock()
    }

    /**
     * Peeks consecutive ID3 headers from the peek start without consuming input. Only the first
     * tag is fully read and decoded; later ones are skipped by their size. The loop ends at end of
     * input or at the first header that does not match.
     */
    fun w(input: PeekInput, filter: FrameFilter?): MetadataEntries? {
        val scratch = this.b as ByteReader
        var metadata: MetadataEntries? = null
        var peekedLength = 0
        while (true) {
            try {
                // With allowEndOfInput false, running out of input throws EOFException, which here
                // simply ends the scan.
                input.peekFully(scratch.data, 0, 10, false)
            } catch (e: EOFException) {
                break
            }
            scratch.setPosition(0)
            // "ID3" tag header
            if (scratch.readUnsignedInt24() != 4801587) {
                break
            }
            // Skips the version and flag bytes to reach the synch-safe size, which excludes the
            // ten-byte header, so a size of 1000 gives a tagLength of 1010.
            scratch.skipBytes(3)
            val size = scratch.readSynchSafeInt()
            val tagLength = size + 10
            if (metadata == null) {
                val tag = ByteArray(tagLength)
                System.arraycopy(scratch.data, 0, tag, 0, 10)
                input.peekFully(tag, 10, size, false)
                metadata = Id3Parser(filter).decode(tagLength, tag)
            } else {
                input.advancePeekPosition(size, false)
            }
            peekedLength += tagLength
        }
        // Resets the peek position, then advances past every tag seen, so the next peek starts
        // after the metadata; e.g. tags of sizes 100 and 50 leave it at 170.
        input.peekPosition = 0
        input.advancePeekPosition(peekedLength, false)
        return metadata
    }

    fun x(event: PlaybackEvent?) {}

    /**
     * Kind 12 expects a parameterized type whose first argument is a Class and returns an empty
     * EnumSet of it. Every other kind treats the payload as a no-argument Constructor.
     */
    override fun z(): Any? {
        val source = this.b
        when (this.a) {
            12 -> {
                val type = source as Type
                if (type !is ParameterizedType) {
                    throw JsonIOException("Invalid EnumSet type: " + type.toString())
                }
                val elementType = type.actualTypeArguments[0]
                if (elementType !is Class<*>) {
                    throw JsonIOException("Invalid EnumSet type: " + type.toString())
                }
                @Suppress("UNCHECKED_CAST")
                return EnumSet.noneOf(elementType as Class<Nothing>)
            }
            else -> {
                val constructor = source as Constructor<*>
                try {
                    return constructor.newInstance()
                } catch (e: InstantiationException) {
                    throw RuntimeException(
                        "Failed to invoke constructor '" + ReflectionSupport.constructorToString(constructor) +
                            "' with no args",
                        e,
                    )
                } catch (e: InvocationTargetException) {
                    // Wraps the exception the constructor itself threw rather than the reflection
                    // wrapper.
                    throw RuntimeException(
                        "Failed to invoke constructor '" + ReflectionSupport.constructorToString(constructor) +
                            "' with no args",
                        e.cause,
                    )
                } catch (e: IllegalAccessException) {
                    val accessHelper: AccessHelper = ReflectionSupport.accessHelper
                    throw RuntimeException(
                        "Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                        e,
                    )
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun l(effect: EdgeEffect): Float {
            if (Build.VERSION.SDK_INT >= 31) {
                return EdgeEffectApi31.getDistance(effect)
            }
            return 0.0f
        }

        @JvmStatic
        fun v(effect: EdgeEffect, deltaDistance: Float, displacement: Float): Float {
            if (Build.VERSION.SDK_INT >= 31) {
                return EdgeEffectApi31.onPullDistance(effect, deltaDistance, displacement)
            }
            EdgeEffectApi21.onPull(effect, deltaDistance, displacement)
            return deltaDistance
        }
    }
}
