/*
 * Holds one integer kind and three untyped slots, first, second and third, and serves many
 * unrelated roles. Each constructor fills the slots in the layout one role expects, and each
 * method casts the slots back to the types that role stored. Calling a method on a holder built
 * for a different layout therefore fails with ClassCastException or works on the wrong data. The
 * roles include extracting Data Matrix data regions and reading their modules, decoding image
 * bytes from a buffer, stream or file descriptor, routing pointer events down a node tree, and
 * registering dependency modules. Others track resource references, measure constraint widgets and
 * relay upload, login, lifecycle and future callbacks.
 */
package app.sync

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.ParcelFileDescriptor
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.core.widgets.ConstraintWidget
import androidx.lifecycle.Lifecycle
import animation.AnimationEntry
import arrays.ObjectArrays
import backnav.Api33BackCallbackFactory
import backnav.Api34BackCallbackFactory
import backnav.BackHandlingDelegate
import callbacks.SharedCallback
import checks.StateChecks
import cleanup.QueueDrainTask
import collection.HashingSupport
import collection.LongArrays
import collection.LongKeyedMap
import collection.LongObjectView
import collection.ObjectList
import com.bumptech.glide.load.ImageHeaderParser
import com.facebook.FacebookException
import com.facebook.login.LoginClient
import com.google.android.gms.measurement.internal.D0_2
import com.google.android.gms.measurement.internal.G1_2
import com.google.android.gms.measurement.internal.L1_2
import com.google.android.gms.measurement.internal.S0_2
import com.google.android.gms.measurement.internal.Y_2
import com.google.android.gms.measurement.internal.r0_2
import com.google.android.gms.measurement.internal.z1_2
import com.google.android.gms.measurement.internal.zzlv
import com.google.zxing.FormatException
import completion.CategoryBinding
import completion.FormTopUtilsDelegate
import encoding.ByteSequence
import events.PointerBatch
import factory.InstanceFactory
import fills.ArrayFills
import futures.FuturePropagation
import futures.WindowInsetsListener
import graph.ChatMessageCallback
import header.HeaderParser
import input.InputNode
import layoutcore.ConstrainedWidget
import layoutcore.ConstrainedWidgetContainer
import listeners.ChainedAnimatorListener
import lists.ListTools
import login.LoginHandlerBase
import login.LoginOutcome
import login.LoginRequest
import login.TokenLoginHandler
import matrix.BitGrid
import measure.WidgetMeasurer
import modules.ModuleDefinition
import org.json.JSONException
import org.json.JSONObject
import org.koin.core.logger.Level
import pool.BytePool
import pooling.PooledInputStream
import qualifier.QualifierKey
import registry.InstanceRegistry
import scopes.ScopeRegistry
import scoping.ScopeHandle
import scroll.ScrollParentNode
import streams.BufferStream
import support.OverrideErrors
import support.ParticipantMapper
import tasks.IndexedRunnable
import threads.NamedThreadFactory
import timing.Timing
import unit.PackedVelocity
import util.ArgumentChecks
import util.BufferTools
import work.DeferredAction
import java.io.FileInputStream
import java.io.IOException
import java.lang.ref.ReferenceQueue
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import java.util.Arrays
import java.util.UUID
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicReference

open class DispatchHolder : WindowInsetsListener, CategoryBinding, ChatMessageCallback, S0_2, Y_2, Cloneable {
    /**
     * Fixed at construction. It selects the branch in constructor(Int), b, clone, toString,
     * decodeBitmap and getImageType; every other method ignores it and depends only on what the
     * slots hold.
     */
    @JvmField val kind: Int
    /**
     * The meaning of each slot depends on the constructor used. In a kind 23 chain node, for
     * example, first is the entry name, second the value and third the next node.
     */
    @JvmField var first: Any? = null
    @JvmField var second: Any? = null
    @JvmField var third: Any? = null

    /**
     * Leaves all three slots null. The flag only tells this overload apart from constructor(Int).
     * clone and the kind 23 constructor use it to build empty holders whose slots they fill
     * themselves.
     */
    constructor(kind: Int, @Suppress("UNUSED_PARAMETER") flag: Boolean) {
        this.kind = kind
    }

    /**
     * Builds default slot contents for the listed kinds 1, 9, 11 and 26. Any other kind takes the
     * else branch.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            // Kind 1 layout, which registerModules depends on: the scope registry in first, the
            // instance registry (whose owner points back here) in second, and the logger in third.
            // The logger's level starts at Level.NONE.
            1 -> {
                this.first = ScopeRegistry(this)
                val registry = InstanceRegistry()
                registry.owner = this
                registry.mappings = ConcurrentHashMap<String, InstanceFactory>()
                registry.eagerFactories = HashSet<Any?>()
                this.second = registry
                ConcurrentHashMap<Any, Any>()
                val level = Level.NONE
                val logger = com.journeyapps.barcodescanner.h_2(2, false)
                logger.b = level
                this.third = logger
            }
            // Kind 9 layout: third collects the entries added by add(values, animator), and second
            // is the one listener that method attaches to every animator.
            9 -> {
                this.third = ArrayList<Any?>()
                this.first = null
                this.second = ChainedAnimatorListener(5, this)
            }
            // Kind 11 layout: first maps keys to references, and second is the queue those
            // references are created with in putResource. The drain task starts on its own thread
            // inside the constructor, so it is already running before the first putResource call.
            11 -> {
                val executor = Executors.newSingleThreadExecutor(NamedThreadFactory(2))
                this.first = HashMap<Any?, Any?>()
                this.second = ReferenceQueue<Any>()
                executor.execute(QueueDrainTask(25, this))
            }
            // Kind 26 sets only second; first and third stay null.
            26 -> {
                this.second = SharedCallback(12, this)
            }
            else -> {
                val id = UUID.randomUUID().toString()
                ByteSequence.EMPTY
                this.first = com.google.android.gms.measurement.internal.D_2.u(id)
                this.second = SyncDefaults.INITIAL_STATE
                this.third = ArrayList<Any?>()
            }
        }
    }

    /**
     * Stores the three values in argument order, first to third, under the given kind.
     */
    constructor(data: Any?, doc: Any?, name: Any?, kind: Int) {
        this.kind = kind
        this.first = data
        this.second = doc
        this.third = name
    }

    /**
     * Same as the four-argument constructor but rotated: listener goes to third, join to first and
     * deleteKey to second. The flag only selects this overload.
     */
    constructor(listener: Any?, join: Any?, deleteKey: Any?, kind: Int, @Suppress("UNUSED_PARAMETER") flag: Boolean) {
        this.kind = kind
        this.third = listener
        this.first = join
        this.second = deleteKey
    }

    /**
     * Kind 21 layout, read by the else branch of b: the topic in first, the handler in second and
     * the adapter list in third.
     */
    constructor(handler: G1_2, topic: String?, adapters: ArrayList<Any?>) {
        this.kind = 21
        this.first = topic
        this.third = adapters
        this.second = handler
    }

    /**
     * Kind 6 layout for onLifecycleEvent. The no-argument Handler binds to the calling thread's
     * Looper, so this constructor must run on a thread that has one, or Android throws.
     */
    constructor(controller: androidx.lifecycle.K_2) {
        this.kind = 6
        this.first = androidx.lifecycle.M_2(controller)
        this.second = Handler()
    }

    /**
     * Kind 10 keeps the owning holder, the scope and the optional qualifier, in that slot order.
     */
    constructor(koin: DispatchHolder, scope: ScopeHandle, qualifier: QualifierKey?) {
        this.kind = 10
        this.first = koin
        this.second = scope
        this.third = qualifier
    }

    /**
     * Kind 24. Rows must be even and within 8 to 144, and columns must be even. The size must then
     * exactly match one of the first 30 entries of the version table, or FormatException is
     * thrown. third keeps the matched version, first the data regions packed together, and second
     * an empty grid of the same size that isSolidPixel marks as modules are read.
     */
    @Throws(FormatException::class)
    constructor(bitMatrix: BitGrid) {
        this.kind = 24
        val rows = bitMatrix.height
        if (rows < 8 || rows > 144 || (rows and 1) != 0) {
            throw FormatException.getFormatInstance()
        }
        val columns = bitMatrix.width
        if ((columns and 1) != 0) {
            throw FormatException.getFormatInstance()
        }
        val versions = com.google.zxing.datamatrix.decoder.d_2.h
        var match: com.google.zxing.datamatrix.decoder.d_2? = null
        // Scans entries 0 to 29 and stops at the first one whose b and c equal the rows and
        // columns.
        for (index in 0 until 30) {
            val version = versions[index]
            if (version.b == rows && version.c == columns) {
                match = version
                break
            }
        }
        if (match == null) {
            throw FormatException.getFormatInstance()
        }
        this.third = match
        val symbolRows = match.b
        val symbolColumns = match.c
        if (rows != symbolRows) {
            throw IllegalArgumentException("Dimension of bitMatrix must match the version size")
        }
        val regionRows = match.d
        // The region counts use integer division of the symbol size by the region size. For
        // example, 2 regions per row of regions when the symbol is 36 columns and regions are 16
        // columns wide.
        val verticalRegions = symbolRows / regionRows
        val regionColumns = match.e
        val horizontalRegions = symbolColumns / regionColumns
        // Copy the data regions without their alignment patterns into one contiguous matrix.
        val mapping = BitGrid(horizontalRegions * regionColumns, verticalRegions * regionRows)
        for (verticalRegion in 0 until verticalRegions) {
            val rowOffset = verticalRegion * regionRows
            for (horizontalRegion in 0 until horizontalRegions) {
                val columnOffset = horizontalRegion * regionColumns
                for (regionRow in 0 until regionRows) {
                    // Each region is framed by one module on every side, hence the stride of
                    // regionRows + 2 and the offset of 1. With regionRows 8, region row 1 reads
                    // source rows 11 to 18 into target rows 8 to 15.
                    val sourceRow = (regionRows + 2) * verticalRegion + 1 + regionRow
                    val targetRow = rowOffset + regionRow
                    for (regionColumn in 0 until regionColumns) {
                        // Columns follow the same rule as rows: stride regionColumns + 2, skipping
                        // the first framing column of each region. Only set bits are copied,
                        // because the target grid starts clear.
                        if (bitMatrix.get((regionColumns + 2) * horizontalRegion + 1 + regionColumn, sourceRow)) {
                            mapping.set(columnOffset + regionColumn, targetRow)
                        }
                    }
                }
            }
        }
        this.first = mapping
        // Same width and height as the packed data, so the coordinates isSolidPixel uses are valid
        // in both grids.
        this.second = BitGrid(mapping.width, mapping.height)
    }

    /**
     * Kind 4 layout for dispatchPointerEvents and dispatchHit: the layout listener in first and
     * the root node in second. third holds a long-keyed map sized from a requested capacity of 10
     * and reused on every dispatch.
     */
    constructor(listener: androidx.compose.ui.layout.q_2) {
        this.kind = 4
        this.first = listener
        this.second = androidx.compose.ui.input.pointer.f_2(0)
        val state = LongKeyedMap()
        state.metadata = HashingSupport.EMPTY_METADATA
        state.keys = LongArrays.EMPTY
        state.values = ObjectArrays.EMPTY
        state.initializeStorage(HashingSupport.normalizeCapacity(10))
        this.third = state
    }

    /**
     * Kind 25. first gets one factory on SDK 34 and above, another on 33, and null below 33, so
     * anything reading first must handle null on older devices.
     */
    constructor(color: BackHandlingDelegate, path: View) {
        this.kind = 25
        val sdk = Build.VERSION.SDK_INT
        this.first = if (sdk >= 34) Api34BackCallbackFactory() else if (sdk >= 33) Api33BackCallbackFactory() else null
        this.second = color
        this.third = path
    }

    /**
     * Kind 5 layout: first is one measure spec object that measureChild reuses on every call,
     * second is the container that setupConstraintWidget lays out, and third is the list
     * collectMatchConstraints rebuilds.
     */
    constructor(container: ConstrainedWidgetContainer) {
        this.kind = 5
        this.third = ArrayList<Any?>()
        this.first = androidx.constraintlayout.core.widgets.analyzer.b_2()
        this.second = container
    }

    /**
     * Kind 27 image source. decodeBitmap and getImageType rewind the buffer on every call, so
     * repeated calls each see the whole content.
     */
    constructor(buffer: ByteBuffer?, chunkReaders: ArrayList<Any?>, handler: BytePool?) {
        this.kind = 27
        this.first = buffer
        this.third = chunkReaders
        this.second = handler
    }

    /**
     * Kind 23. An empty kind 22 node goes into both second and third. toString walks the chain
     * starting at second's third, so the head node itself is never printed.
     */
    constructor(name: String?) {
        this.kind = 23
        val head = DispatchHolder(22, false)
        this.second = head
        this.third = head
        this.first = name
    }

    /**
     * Kind 28 image source. Null checks on the pool and parser list run before either is stored.
     * first wraps the input together with the pool.
     */
    constructor(format: kotlin.reflect.jvm.internal.impl.protobuf.a_2, reader: ArrayList<Any?>, filename: BytePool) {
        this.kind = 28
        ArgumentChecks.checkNotNull(filename, "Argument must not be null")
        this.second = filename
        ArgumentChecks.checkNotNull(reader, "Argument must not be null")
        this.third = reader
        this.first = com.bumptech.glide.load.data.i_2(format, filename)
    }

    /**
     * Kind 29 image source. Its layout differs from kind 28: the pool is in first and the
     * descriptor wrapper in second, which is what the else branches of decodeBitmap and
     * getImageType expect.
     */
    constructor(header: ParcelFileDescriptor, name: ArrayList<Any?>, parts: BytePool) {
        this.kind = 29
        ArgumentChecks.checkNotNull(parts, "Argument must not be null")
        this.first = parts
        ArgumentChecks.checkNotNull(name, "Argument must not be null")
        this.third = name
        this.second = com.bumptech.glide.load.data.i_2(header)
    }

    /**
     * Kind 14 layout. onResourceReleased reads third as the object it reports released resources
     * to.
     */
    constructor(
        type: com.bumptech.glide.load.engine.l_2,
        handler: com.bumptech.glide.request.f_2,
        dispatchType: com.bumptech.glide.load.engine.p_2
    ) {
        this.kind = 14
        this.third = type
        this.second = handler
        this.first = dispatchType
    }

    /**
     * Kind 15: second is the root collection that add(element) appends to while third, the stack
     * of open containers, is empty.
     */
    constructor(commands: Collection<*>, requestResource: Class<*>) {
        this.kind = 15
        this.third = ArrayList<Any?>()
        this.first = requestResource
        this.second = commands
    }

    /**
     * Kind 16: second is the root map that put writes to while the third stack is empty.
     */
    constructor(context: Class<*>, methods: Map<*, *>) {
        this.kind = 16
        this.third = ArrayList<Any?>()
        this.first = context
        this.second = methods
    }

    private fun noOp() {}

    private fun noOpSecondary() {}

    /**
     * Handles the result of one row upload. A status of 200, 204 or 304 with no exception counts
     * as success, so 304 with a null error succeeds while 200 with an IOException fails. The
     * outcome is logged, queued on the store as a DeferredAction, and only then published to
     * resultRef, so a waiting thread wakes after the status update is queued.
     */
    override fun a(status: Int, error: IOException?, body: ByteArray?) {
        val service = first as D0_2
        val resultRef = second as AtomicReference<Any?>
        val row = third as z1_2
        service.m1()
        // status is compared by value only; the body is not read.
        val succeeded = (status == 200 || status == 204 || status == 304) && error == null
        if (succeeded) {
            service.r().n.b(row.a, "[sgtm] Upload succeeded for row_id")
        } else {
            service.r().i.e("[sgtm] Upload failed for row_id. response, exception", row.a, status, error)
        }
        val store = (service.a as r0_2).p()
        val rowId = row.a
        val outcome = if (succeeded) zzlv.SUCCESS.zza() else zzlv.FAILURE.zza()
        val timestamp = row.f
        // Built from the outcome code, the row id and the row's f value, so the stored update
        // carries the same timestamp the row had.
        val update = com.google.android.gms.measurement.internal.d_2(outcome, rowId, timestamp)
        store.m1()
        store.r1()
        val info = store.E1(true)
        val action = DeferredAction(9)
        action.first = store
        action.second = info
        action.third = update
        store.w1(action)
        service.r().n.c(row.a, "[sgtm] Updated status for row_id", if (succeeded) "SUCCESS" else "FAILURE")
        // notifyAll must be called while holding resultRef's monitor, or it throws
        // IllegalMonitorStateException. Threads waiting on resultRef wake and see the Boolean that
        // was just set.
        synchronized(resultRef) {
            resultRef.set(succeeded)
            (resultRef as java.lang.Object).notifyAll()
        }
    }

    override fun b(
        url: String?,
        statusCode: Int,
        exception: IOException?,
        response: ByteArray?,
        headers: Map<*, *>?
    ) {
        // Kind 20 handles a batch upload response itself; any other kind forwards everything to
        // the handler in second, with the topic and adapters, and a true first argument.
        when (this.kind) {
            20 -> {
                val service = this.third as G1_2
                androidx.camera.camera2.internal.u_2.B(service)
                try {
                    // A null body becomes empty, so the failure preview below is the empty string
                    // rather than a crash.
                    val body = response ?: ByteArray(0)
                    val batch = this.second as L1_2
                    val appId = this.first as String
                    // Reads as (status is neither 200 nor 204) or exception present. Unlike a, 304
                    // counts as failure here.
                    if (statusCode != 200 && statusCode != 204 || exception != null) {
                        val text = String(body, StandardCharsets.UTF_8)
                        // At most 32 characters of the body. They are logged only when there is no
                        // exception, because the exception takes that argument's place.
                        val preview = text.substring(0, Math.min(32, text.length))
                        service.r().k.e(
                            "Network upload failed. Will retry later. appId, status, error",
                            appId,
                            statusCode,
                            exception ?: preview
                        )
                        val store = service.c
                        G1_2.u(store)
                        store.f2(batch.a)
                        service.J()
                    } else {
                        val store = service.c
                        G1_2.u(store)
                        // On success the batch id goes to L1. J is called on every branch except
                        // when the H0 flag is on, d2 holds and z2(appId) holds; in that one case
                        // X(appId) is called instead.
                        store.L1(batch.a)
                        service.r().n.c(appId, "Successfully uploaded batch from upload queue. appId, status", statusCode)
                        if (service.W().v1(null, com.google.android.gms.measurement.internal.y_2.H0)) {
                            val network = service.b
                            G1_2.u(network)
                            if (network.d2()) {
                                val pending = service.c
                                G1_2.u(pending)
                                if (pending.z2(appId)) {
                                    service.X(appId)
                                } else {
                                    service.J()
                                }
                            } else {
                                service.J()
                            }
                        } else {
                            service.J()
                        }
                    }
                } finally {
                    service.u = false
                    service.G()
                }
            }
            else -> {
                val adapters = this.third as ArrayList<Any?>
                (this.second as G1_2).A(true, statusCode, exception, response, this.first as String, adapters)
            }
        }
    }

    /**
     * A cancellation fails the delegate with a message built from third followed by " cancelled.".
     * Any other error completes it with a null value instead of failing it.
     */
    override fun onFailure(error: Throwable) {
        val handler = this.second as FormTopUtilsDelegate
        if (error is CancellationException) {
            StateChecks.check(
                null,
                handler.setException(
                    androidx.camera.core.P_2(
                        androidx.camera.camera2.internal.u_2.q(StringBuilder(), this.third as String, " cancelled."),
                        error
                    )
                )
            )
        } else {
            handler.set(null)
        }
    }

    /**
     * Synchronized with onResourceReleased on this holder. When a key already had a reference, the
     * old one has c cleared, so if onResourceReleased later receives it, that method returns
     * without republishing a resource.
     */
    @Synchronized
    fun putResource(uri: com.bumptech.glide.load.engine.q_2, data: com.bumptech.glide.load.engine.r_2) {
        val reference = com.bumptech.glide.load.engine.a_2(uri, data, second as ReferenceQueue<Any>)
        val replaced = (first as HashMap<Any?, Any?>).put(uri, reference) as com.bumptech.glide.load.engine.a_2?
        if (replaced != null) {
            replaced.c = null
            replaced.clear()
        }
    }

    /**
     * Only kind 17 can be cloned. The copy's first is a clone of first, its second is a clone of
     * that new first rather than of the original second, and each element of third is cloned into
     * a new list.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        when (this.kind) {
            17 -> {
                val data = (first as com.google.android.gms.internal.measurement.c_2).clone() as com.google.android.gms.internal.measurement.c_2
                val copy = DispatchHolder(17, false)
                copy.first = data
                copy.second = data.clone() as com.google.android.gms.internal.measurement.c_2
                copy.third = ArrayList<Any?>()
                for (item in third as ArrayList<com.google.android.gms.internal.measurement.c_2>) {
                    (copy.third as ArrayList<Any?>).add(item.clone() as com.google.android.gms.internal.measurement.c_2)
                }
                return copy
            }
            // The class is not cloneable for any other kind.
            else -> throw CloneNotSupportedException(javaClass.name)
        }
    }

    /**
     * The surface argument is ignored. The future in first is propagated into the delegate in
     * second on an immediate executor, so completion is forwarded on whatever thread completes the
     * future.
     */
    override fun onSurfaceReady(surface: Any?) {
        FuturePropagation.propagate(
            true,
            first as com.google.common.util.concurrent.g_2,
            second as FormTopUtilsDelegate,
            ParticipantMapper.immediateExecutor()
        )
    }

    /**
     * Stores the response's id in the extras and continues login with the request in third. A null
     * data stores a null id and still continues. A JSONException, such as a missing id, finishes
     * the login flow with ERROR instead.
     */
    override fun onGraphResponse(data: JSONObject?) {
        val extras = this.first as Bundle
        val handler = this.second as TokenLoginHandler
        try {
            extras.putString("com.facebook.platform.extra.USER_ID", data?.getString("id"))
            handler.continueLogin(third as LoginRequest, extras)
        } catch (e: JSONException) {
            val flow = handler.loginFlow()
            val request = handler.loginFlow().currentRequest
            val message = e.message
            val parts = ArrayList<String>()
            parts.add("Caught exception")
            if (message != null) {
                parts.add(message)
            }
            // A message m gives "Caught exception: m". A null message gives just "Caught
            // exception".
            val text = TextUtils.join(": ", parts)
            flow.finish(LoginOutcome(request, LoginClient.Result.Code.ERROR, null, text, null))
        }
    }

    /**
     * While third, the stack of open containers, is empty, elements go into the root collection in
     * second; otherwise they go into the c collection of the most recently opened container.
     */
    fun add(element: Any?) {
        val selected = third as ArrayList<Any?>
        if (selected.isEmpty()) {
            (second as MutableCollection<Any?>).add(element)
        } else {
            (ListTools.fromEnd(1, selected) as com.fasterxml.jackson.databind.deser.std.h_2).c.add(element)
        }
    }

    /**
     * Builds the same error text as onGraphResponse, "Caught exception" followed by ": message"
     * when the error has one, and finishes the flow with ERROR. A null error gives the text
     * without a message.
     */
    override fun onError(error: FacebookException?) {
        val handler: LoginHandlerBase = second as TokenLoginHandler
        val flow = handler.loginFlow()
        val request = handler.loginFlow().currentRequest
        val message = error?.message
        val parts = ArrayList<String>()
        parts.add("Caught exception")
        if (message != null) {
            parts.add(message)
        }
        val text = TextUtils.join(": ", parts)
        flow.finish(LoginOutcome(request, LoginClient.Result.Code.ERROR, null, text, null))
    }

    /**
     * Rebuilds the path of nodes for one pointer. Starting at the root, each touch reuses a child
     * whose b equals that node while every earlier touch also matched. After the first mismatch,
     * every following touch gets a newly created child. Every child on the path has c.b(uptime)
     * called and is added to the list stored under uptime. When mode is true, each root child then
     * receives every stored key and list.
     */
    fun dispatchPointerEvents(uptime: Long, touches: List<*>, mode: Boolean) {
        val root = second as androidx.compose.ui.input.pointer.f_2
        val changes = third as LongKeyedMap
        // Clear the map while keeping its allocated storage.
        changes.occupied = 0
        // The map was cleared above only by count; the control bytes and values are reset below,
        // keeping the allocated arrays.
        val metadata = changes.metadata
        if (metadata !== HashingSupport.EMPTY_METADATA) {
            ArrayFills.resetMetadata(metadata)
            val refreshed = changes.metadata
            val capacity = changes.capacity
            // Rewrites the control byte at index capacity to 0xFF after the reset. For capacity 7,
            // that is word 0 shifted left by 56, the top byte of the first word.
            val index = capacity shr 3
            val sentinel = 255L shl ((capacity and 7) shl 3)
            refreshed[index] = (refreshed[index] and sentinel.inv()) or sentinel
        }
        ArrayFills.fill(changes.values, null, 0, changes.capacity)
        // With occupied reset to 0, the limit becomes the full maximum load for the current
        // capacity.
        changes.growthLimit = HashingSupport.maxLoad(changes.capacity) - changes.occupied

        val size = touches.size
        var parent: androidx.compose.ui.input.pointer.f_2 = root
        var matching = true
        for (position in 0 until size) {
            val node = touches[position] as InputNode
            var child: androidx.compose.ui.input.pointer.e_2? = null
            // Once matching turns false it never turns true again, so all deeper touches are
            // attached as new nodes under the node created at the first mismatch.
            if (matching) {
                val children = parent.a
                val count = children.size
                var found: Any? = null
                if (count > 0) {
                    val content = children.content
                    var index = 0
                    do {
                        val candidate = content[index]
                        if ((candidate as androidx.compose.ui.input.pointer.e_2).b == node) {
                            found = candidate
                            break
                        }
                        index++
                    } while (index < count)
                }
                child = found as androidx.compose.ui.input.pointer.e_2?
                if (child != null) {
                    child.h = true
                    child.c.b(uptime)
                    // Every child is keyed by the same uptime, so after this loop the map holds at
                    // most one list, containing the whole path in touch order.
                    var list = changes.get(uptime)
                    if (list == null) {
                        val created = ObjectList()
                        list = created
                        changes.put(uptime, created)
                    }
                    (list as ObjectList).add(child)
                } else {
                    matching = false
                }
            }
            if (child == null) {
                child = androidx.compose.ui.input.pointer.e_2(node)
                child.c.b(uptime)
                var list = changes.get(uptime)
                if (list == null) {
                    val created = ObjectList()
                    list = created
                    changes.put(uptime, created)
                }
                (list as ObjectList).add(child)
                // Only newly created children are appended to their parent; reused ones are
                // already there.
                parent.a.add(child)
            }
            parent = child
        }

        if (mode) {
            val keys = changes.keys
            val values = changes.values
            val groups = changes.metadata
            // Each long packs 8 control bytes. The last word of the array is not scanned as its
            // own group, so the last group index is size minus 2.
            val lastGroup = groups.size - 2
            if (lastGroup >= 0) {
                var group = 0
                while (true) {
                    var word = groups[group]
                    // Skip groups whose slots are all empty or deleted.
                    if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                        // Evaluates to 8 for every group before the last and to 7 for the last
                        // group, where group minus lastGroup is 0. After the last group is
                        // scanned, slots is not 8 and the method returns.
                        val slots = 8 - ((group - lastGroup).inv() ushr 31)
                        for (slot in 0 until slots) {
                            // A control byte below 128 marks an occupied slot; its entry index is
                            // group * 8 + slot. Shifting word right by 8 moves the next slot's
                            // byte into the low position.
                            if ((word and 0xffL) < 128L) {
                                val entry = (group shl 3) + slot
                                val key = keys[entry]
                                val list = values[entry] as ObjectList
                                val children = root.a
                                val count = children.size
                                if (count > 0) {
                                    val content = children.content
                                    var index = 0
                                    do {
                                        (content[index] as androidx.compose.ui.input.pointer.e_2).i(key, list)
                                        index++
                                    } while (index < count)
                                }
                            }
                            word = word shr 8
                        }
                        if (slots != 8) {
                            return
                        }
                    }
                    if (group == lastGroup) {
                        return
                    }
                    group++
                }
            }
        }
    }

    /**
     * The shared listener from second is attached to the animator before the entry is stored in
     * third.
     */
    fun add(values: IntArray?, animator: ValueAnimator) {
        val entry = AnimationEntry(values, animator)
        animator.addListener(second as ChainedAnimatorListener)
        (third as ArrayList<Any?>).add(entry)
    }

    /**
     * Only the map removal and the checks on b and c hold the lock. Building the engine resource
     * and reporting it to third happen outside it. The key is removed even when the method then
     * returns early because b is false or c is null.
     */
    fun onResourceReleased(reference: com.bumptech.glide.load.engine.a_2) {
        val resource = synchronized(this) {
            (first as HashMap<Any?, Any?>).remove(reference.a)
            if (!reference.b) {
                return
            }
            reference.c ?: return
        }
        val engineResource = com.bumptech.glide.load.engine.r_2(
            resource,
            true,
            false,
            reference.a,
            third as com.bumptech.glide.load.engine.l_2
        )
        (third as com.bumptech.glide.load.engine.l_2).e(reference.a, engineResource)
    }

    /**
     * Kind 27 rewinds the buffer and decodes from a stream over it. Kind 28 resets the pooled
     * stream before decoding. Every other kind decodes from the file descriptor obtained through
     * the wrapper in second, which is the kind 29 layout.
     */
    fun decodeBitmap(options: BitmapFactory.Options?): Bitmap? {
        when (kind) {
            27 -> {
                val buffer = BufferTools.rewound(first as ByteBuffer)
                return BitmapFactory.decodeStream(BufferStream(buffer), null, options)
            }
            28 -> {
                val stream = (first as com.bumptech.glide.load.data.i_2).b as PooledInputStream
                stream.reset()
                return BitmapFactory.decodeStream(stream, null, options)
            }
            else -> return BitmapFactory.decodeFileDescriptor(
                (second as com.bumptech.glide.load.data.i_2).e().fileDescriptor,
                null,
                options
            )
        }
    }

    /**
     * Returns false without touching any child when root.a reports no change. Otherwise both
     * passes call every child, because each child's call is evaluated before the OR. root.c runs
     * last, and the result is true if any child handled the hit in either pass.
     */
    fun dispatchHit(hit: PointerBatch, mode: Boolean): Boolean {
        val root = second as androidx.compose.ui.input.pointer.f_2
        val changed = root.a(hit.changes as LongObjectView, first as androidx.compose.ui.layout.q_2, hit, mode)
        if (!changed) {
            return false
        }
        val children = root.a
        val count = children.size
        var dispatched = false
        if (count > 0) {
            val content = children.content
            var index = 0
            do {
                val handled = (content[index] as androidx.compose.ui.input.pointer.e_2).h(hit, mode)
                dispatched = handled || dispatched
            } while (++index < count)
        }
        // The size is read again after the first pass rather than reusing count.
        val finalCount = children.size
        var finished = false
        if (finalCount > 0) {
            val content = children.content
            var index = 0
            do {
                val handled = (content[index] as androidx.compose.ui.input.pointer.e_2).g(hit)
                finished = handled || finished
            } while (++index < finalCount)
        }
        root.c(hit)
        return finished || dispatched
    }

    /**
     * Returns zero velocity when there is no node, the node is not attached, or no parent is
     * found. Otherwise it returns the packed value from the parent's pair dispatch.
     */
    suspend fun dispatchPointerSuspend(consumed: Long, available: Long): PackedVelocity {
        val node = first as ScrollParentNode?
        var parent: ScrollParentNode? = null
        if (node != null && node.attached) {
            parent = androidx.compose.ui.node.f_2.k(node) as ScrollParentNode?
        }
        val result = if (parent == null) 0L else parent.dispatchPair(consumed, available).packed
        return PackedVelocity(result)
    }

    /**
     * Same lookup as dispatchPointerSuspend but forwards a single value. A missing or detached
     * node, or no parent, gives zero.
     */
    suspend fun dispatchScrollSuspend(available: Long): PackedVelocity {
        val node = first as ScrollParentNode?
        var parent: ScrollParentNode? = null
        if (node != null && node.attached) {
            parent = androidx.compose.ui.node.f_2.k(node) as ScrollParentNode?
        }
        val result = if (parent == null) 0L else parent.dispatchSingle(available).packed
        return PackedVelocity(result)
    }

    /**
     * Kinds 27 and 28 rewind or reset their source and delegate to helpers with the parser list.
     * For every other kind, each parser in turn gets a fresh pooled stream over the file
     * descriptor. The first result other than UNKNOWN is returned, and an empty list or
     * all-UNKNOWN results give UNKNOWN.
     */
    @Throws(IOException::class)
    fun getImageType(): ImageHeaderParser.ImageType {
        when (kind) {
            27 -> {
                val buffer = BufferTools.rewound(first as ByteBuffer)
                return androidx.camera.core.c_2.t(third as ArrayList<HeaderParser>, buffer)
            }
            28 -> {
                val stream = (first as com.bumptech.glide.load.data.i_2).b as PooledInputStream
                stream.reset()
                return androidx.camera.core.c_2.s(third as ArrayList<HeaderParser>, stream, second as BytePool)
            }
            else -> {
                val rewinder = second as com.bumptech.glide.load.data.i_2
                val pool = first as BytePool
                val parsers = third as ArrayList<*>
                val size = parsers.size
                var index = 0
                while (true) {
                    if (index >= size) {
                        return ImageHeaderParser.ImageType.UNKNOWN
                    }
                    val parser = parsers[index] as HeaderParser
                    var stream: PooledInputStream? = null
                    val type = try {
                        stream = PooledInputStream(FileInputStream(rewinder.e().fileDescriptor), pool)
                        parser.parseType(stream)
                    } finally {
                        stream?.release()
                        rewinder.e()
                    }
                    if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                        return type
                    }
                    index++
                }
            }
        }
    }

    /**
     * The cancel task is registered only when the command has a future, and it runs on an
     * immediate executor. The command is stored in third's a, and the return value is a label
     * string built from second, not a future.
     */
    override fun schedule(command: FormTopUtilsDelegate): Any? {
        val cancelTask = androidx.camera.core.impl.utils.executor.h_2(1, this)
        val executor = ParticipantMapper.immediateExecutor()
        val future = command.future
        if (future != null) {
            future.addListener(cancelTask, executor)
        }
        (third as androidx.camera.core.impl.utils.executor.c_2).a.set(command)
        return "HandlerScheduledFuture-" + (second as Callable<*>).toString()
    }

    /**
     * The first pass registers every module's mappings and eager factories, the second adds all
     * scope definitions, and eager creation runs last, so eager instances can see every mapping.
     * With debug logging on, creation is timed through a runnable built around this holder;
     * otherwise the registry creates them directly.
     */
    fun registerModules(modules: List<*>, allowOverride: Boolean) {
        val registry = second as InstanceRegistry
        val definitions = modules as Iterable<ModuleDefinition>
        for (module in definitions) {
            for (entry in module.mappings.entries) {
                val key = entry.key as String
                val value = entry.value as InstanceFactory
                val mappings = registry.mappings as ConcurrentHashMap<String, InstanceFactory>
                val exists = mappings.containsKey(key)
                val definition = value.definition
                val koin = registry.owner as DispatchHolder
                // A key already present throws through throwOverride unless allowOverride is true.
                // In that case an info message is logged and the new factory replaces the old one
                // below.
                if (exists) {
                    if (!allowOverride) {
                        OverrideErrors.throwOverride(value, key)
                    }
                    val logger = koin.third as com.journeyapps.barcodescanner.h_2
                    val message = "Override Mapping '$key' with $definition"
                    logger.E(Level.INFO, message)
                }
                if ((koin.third as com.journeyapps.barcodescanner.h_2).F(Level.DEBUG)) {
                    val message = "add mapping '$key' for $definition"
                    (koin.third as com.journeyapps.barcodescanner.h_2).C(message)
                }
                mappings[key] = value
            }
            (registry.eagerFactories as HashSet<Any?>).addAll(module.eagerInstances)
        }
        val scopes = first as ScopeRegistry
        for (module in definitions) {
            scopes.scopeDefinitions.addAll(module.scopes)
        }
        val level = Level.DEBUG
        val logger = third as com.journeyapps.barcodescanner.h_2
        if (logger.F(level)) {
            logger.C("create eager instances ...")
            logger.C("eager instances created in " + Timing.measureMillis(IndexedRunnable(14, this)) + " ms")
        } else {
            registry.createEagerInstances()
        }
    }

    fun measureChild(strategy: Int, widget: ConstrainedWidget, measurer: WidgetMeasurer): Boolean {
        // Index 0 of the behaviours is horizontal and index 1 vertical; the same indexing applies
        // to matchConstraintDefaults below.
        val behaviours = widget.dimensionBehaviours
        val horizontal = behaviours[0]
        // One spec object is shared by every call. All input fields are overwritten here, and j is
        // reset to 0 after measuring.
        val spec = first as androidx.constraintlayout.core.widgets.analyzer.b_2
        spec.a = horizontal
        spec.b = behaviours[1]
        spec.c = widget.getWidth()
        spec.d = widget.getHeight()
        spec.i = false
        spec.j = strategy
        val matchConstraint = ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT
        val horizontalMatch = spec.a == matchConstraint
        val verticalMatch = spec.b == matchConstraint
        // A ratio applies only when the dimension is MATCH_CONSTRAINT and the widget's ratio is
        // positive.
        val horizontalRatio = horizontalMatch && widget.dimensionRatio > 0.0f
        val verticalRatio = verticalMatch && widget.dimensionRatio > 0.0f
        val defaults = widget.matchConstraintDefaults
        // Ratio-constrained dimensions are measured as fixed sizes.
        if (horizontalRatio && defaults[0] == 4) {
            spec.a = ConstraintWidget.DimensionBehaviour.FIXED
        }
        if (verticalRatio && defaults[1] == 4) {
            spec.b = ConstraintWidget.DimensionBehaviour.FIXED
        }
        // The measurer writes back width e, height f, baseline g, baseline flag h and i, which is
        // returned to the caller.
        measurer.measure(widget, spec)
        widget.setWidth(spec.e)
        widget.setHeight(spec.f)
        widget.hasBaseline = spec.h
        widget.setBaselineDistance(spec.g)
        spec.j = 0
        return spec.i
    }

    /**
     * Runs any previously stored dispatch synchronously before creating a new one. The new
     * dispatch is remembered in third and posted at the front of the Handler's queue, ahead of
     * already queued messages.
     */
    fun onLifecycleEvent(event: Lifecycle.Event) {
        val pending = third as androidx.camera.camera2.internal.w_2?
        if (pending != null) {
            pending.run()
        }
        val dispatch = androidx.camera.camera2.internal.w_2(first as androidx.lifecycle.M_2, event)
        third = dispatch
        (second as Handler).postAtFrontOfQueue(dispatch)
    }

    /**
     * Map counterpart of add(element): with no open containers, the pair goes into the root map in
     * second; otherwise it goes into the c map of the last opened container.
     */
    fun put(key: Any?, element: Any?) {
        val selected = third as ArrayList<Any?>
        if (selected.isEmpty()) {
            (second as MutableMap<Any?, Any?>)[key] = element
        } else {
            (ListTools.fromEnd(1, selected) as com.fasterxml.jackson.databind.deser.std.C_2).c.put(key, element)
        }
    }

    /**
     * For kind 23, prints the name followed by the chain in braces. For example, nodes ("a", 1)
     * and (null, "x") give name{a=1, x}. An array value is printed with its contents, so
     * intArrayOf(1, 2) shows as [1, 2].
     */
    override fun toString(): String {
        when (kind) {
            23 -> {
                val builder = StringBuilder(32)
                builder.append(this.first as String?)
                builder.append('{')
                var next = (this.second as DispatchHolder).third as DispatchHolder?
                var separator = ""
                while (next != null) {
                    val value = next.second
                    builder.append(separator)
                    val name = next.first as String?
                    if (name != null) {
                        builder.append(name)
                        builder.append('=')
                    }
                    if (value != null && value.javaClass.isArray) {
                        // Strip the brackets of the wrapping array.
                        val text = Arrays.deepToString(arrayOf(value))
                        builder.append(text, 1, text.length - 1)
                    } else {
                        builder.append(value)
                    }
                    next = next.third as DispatchHolder?
                    separator = ", "
                }
                return builder.append('}').toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * dx is used as the row and dy as the column: both grids are addressed as (column, row), so
     * the call is get(y, x). large is the row count and row the column count. For example, dx = -1
     * and large = 10 give x = 9 and y shifted by 4 - (14 and 7), that is by -2.
     */
    fun isSolidPixel(dx: Int, dy: Int, large: Int, row: Int): Boolean {
        var x: Int = dx
        var y: Int = dy
        // Wrap negative coordinates around the symbol.
        if (x < 0) {
            x += large
            y += 4 - ((large + 4) and 7)
        }
        if (y < 0) {
            y += row
            x += 4 - ((row + 4) and 7)
        }
        (second as BitGrid).set(y, x)
        return (first as BitGrid).get(y, x)
    }

    /**
     * Reads 8 modules around (i, j) and packs them most significant first into a value from 0 to
     * 255. If only the first read is set the result is 128; if only the last is set it is 1.
     */
    fun computeCornerBits(
        i: Int,
        j: Int,
        mWidth: Int,
        mHeight: Int
    ): Int {
        var code = 0
        code = (code shl 1) or (if (isSolidPixel(i - 2, j - 2, mWidth, mHeight)) 1 else 0)
        code = (code shl 1) or (if (isSolidPixel(i - 2, j - 1, mWidth, mHeight)) 1 else 0)
        code = (code shl 1) or (if (isSolidPixel(i - 1, j - 2, mWidth, mHeight)) 1 else 0)
        code = (code shl 1) or (if (isSolidPixel(i - 1, j - 1, mWidth, mHeight)) 1 else 0)
        code = (code shl 1) or (if (isSolidPixel(i - 1, j, mWidth, mHeight)) 1 else 0)
        code = (code shl 1) or (if (isSolidPixel(i, j - 2, mWidth, mHeight)) 1 else 0)
        code = (code shl 1) or (if (isSolidPixel(i, j - 1, mWidth, mHeight)) 1 else 0)
        return (code shl 1) or (if (isSolidPixel(i, j, mWidth, mHeight)) 1 else 0)
    }

    /**
     * Minimums are zeroed before setting the size, so the new width and height are not clamped by
     * them. They are then restored, with any negative minimum replaced by 0. The layout runs on
     * the container in second, which need not be the widget passed in.
     */
    fun setupConstraintWidget(widget: ConstrainedWidgetContainer, run: Int, horizontal: Int, vertical: Int) {
        val minWidth = widget.minWidth
        val minHeight = widget.minHeight
        widget.minWidth = 0
        widget.minHeight = 0
        widget.setWidth(horizontal)
        widget.setHeight(vertical)
        widget.minWidth = if (minWidth < 0) 0 else minWidth
        widget.minHeight = if (minHeight < 0) 0 else minHeight
        val container = second as ConstrainedWidgetContainer
        container.optimizationLevel = run
        container.layout()
    }

    /**
     * Rebuilds the list in third from scratch, with every child whose horizontal or vertical
     * behaviour is MATCH_CONSTRAINT, in child order. It then flags the container's dependency
     * graph as invalidated.
     */
    fun collectMatchConstraints(matchCon: ConstrainedWidgetContainer) {
        val payload = third as ArrayList<Any?>
        payload.clear()
        val size = matchCon.children.size
        for (index in 0 until size) {
            val widget = matchCon.children[index] as ConstrainedWidget
            val behaviours = widget.dimensionBehaviours
            val horizontal = behaviours[0]
            val matchConstraint = ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT
            if (horizontal == matchConstraint || behaviours[1] == matchConstraint) {
                payload.add(widget)
            }
        }
        matchCon.dependencyGraph.invalidated = true
    }
}
