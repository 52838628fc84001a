/*
 * Wraps a single delegate object and routes each interface call to it by casting delegate to the
 * type that method needs, so only the methods that match the object chosen at construction can be
 * called. The constructors fill delegate according to kind or from an argument. Some methods treat
 * an ObjectScatterMap as a multimap whose values are a single object or an ObjectScatterSet.
 * Others forward Reed-Solomon decoding, remote calls, billing results, socket packets,
 * RecyclerView bounds and window insets. validateProducts replaces delegate, so the methods that
 * cast it afterwards must expect the new value.
 */
package app.dispatch

import android.content.Intent
import android.hardware.camera2.CameraDevice
import android.os.Build
import android.os.Handler
import android.os.RemoteException
import android.view.View
import androidx.camera.core.impl.P_2
import androidx.camera.core.impl.x_2
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.a_2
import billing.BillingResult
import billing.Product
import billing.PurchasesListener
import billing.PurchasesResult
import camera.CameraDeviceApi28
import camera.CameraDeviceBase
import collection.ObjectScatterMap
import collection.ObjectScatterSet
import com.android.billingclient.api.ProxyBillingActivity
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.android.material.appbar.AppBarLayout
import com.google.zxing.ChecksumException
import com.google.zxing.common.reedsolomon.ReedSolomonException
import commands.CommandListener
import completer.Completer
import completer.CompleterResolver
import coordinator.CoordinatorParams
import decoding.DecoderHolder
import deferred.CompletableResult
import engine.SocketTransport
import functions.Transform
import futures.AsyncFunction
import futures.FutureResults
import futures.ListFuture
import gf.GaloisField
import gms.Checks
import gms.UiSettingsProxy
import handlers.HandlerWrapper
import io.socket.engineio.client.Transport.ReadyState
import json.JsonAdapter
import json.JsonMapper
import json.TypeFactory
import jsonconfig.JsonMapperBuilder
import jsonutil.JsonUtil
import loader.LoadDispatcher
import loader.LoadEntry
import loader.LoadKey
import loader.LoadListener
import packets.Packet
import quirks.CaptureQuirk
import quirks.DeviceQuirks
import quirks.SessionQuirk
import quirks.SurfaceQuirk
import recycler.BoundsCallback
import recycler.RecyclerLayoutParams
import remote.RemoteCommand
import results.ActivityResult
import results.ResultCallback
import source.SourceInfo
import tasks.DispatchRunnable
import threads.UiThread
import viewcompat.InsetsListener
import viewcompat.ViewInsets
import java.util.Objects

/**
 * Multi-purpose adapter whose behaviour depends on [kind] and the wrapped [delegate].
 */
class DelegatingWrapper : LoadListener, CommandListener, BoundsCallback, InsetsListener, P_2, PurchasesListener,
    ResultCallback, AsyncFunction, CompleterResolver {
    /**
     * Decides which object the single-int constructor creates, and which branch
     * onApplyWindowInsets takes; 17 selects the CoordinatorLayout branch and any other value
     * selects AppBarLayout.
     */
    val kind: Int
    /**
     * Each method casts this to the type it expects, so calling a method that doesn't match the
     * stored object throws ClassCastException.
     */
    var delegate: Any? = null

    /**
     * Unlisted kinds fall to the else branch and get a DecoderHolder; kinds 12 to 14 may store
     * null when DeviceQuirks has no entry for that quirk class.
     */
    constructor(i: Int) {
        this.kind = i
        when (i) {
            3 -> this.delegate = ObjectScatterMap<Any?, Any?>()
            10 -> {
                val builder = JsonMapperBuilder()
                // Builds a JSON adapter for List<Long>, which lookupList later uses to parse
                // strings.
                this.delegate = JsonMapper(builder).adapter(
                    TypeFactory.parameterized(List::class.java, Long::class.javaObjectType),
                    JsonUtil.NO_ANNOTATIONS,
                    null
                )
            }
            11 -> this.delegate = emptyMap<Any?, Any?>()
            12 -> this.delegate = DeviceQuirks.QUIRKS.get(SurfaceQuirk::class.java) as SurfaceQuirk?
            13 -> this.delegate = DeviceQuirks.QUIRKS.get(CaptureQuirk::class.java) as CaptureQuirk?
            14 -> this.delegate = DeviceQuirks.QUIRKS.get(SessionQuirk::class.java) as SessionQuirk?
            else -> this.delegate = DecoderHolder(13, GaloisField.DECODER_FIELD)
        }
    }

    /**
     * The boolean is ignored and delegate stays null until it is assigned elsewhere.
     */
    constructor(i: Int, boolean: Boolean) {
        this.kind = i
    }

    constructor(i: Int, obj: Any?) {
        this.kind = i
        this.delegate = obj
    }

    /**
     * Sets kind 8 and picks the camera wrapper by API level; on API 28 and above the handler is
     * not passed on.
     */
    constructor(cameraDevice: CameraDevice, handler: Handler) {
        kind = 8
        delegate = if (Build.VERSION.SDK_INT >= 28) {
            CameraDeviceApi28(Objects.requireNonNull(cameraDevice), null)
        } else {
            CameraDeviceBase(
                cameraDevice,
                HandlerWrapper(8, handler)
            )
        }
    }

    /**
     * Adds obj2 under key obj, so one key holds either a single value or an ObjectScatterSet.
     * Adding a then b under k stores the set {a, b}; adding a again when a is stored alone leaves
     * it unchanged.
     */
    fun addValue(obj: Any?, obj2: Any?) {
        val map = this.delegate as ObjectScatterMap<Any?, Any?>
        // A negative index means the key is absent and its inverse is the free slot.
        val index = map.findInsertIndex(obj)
        val isNew = index < 0
        val existing: Any? = if (isNew) null else map.values[index]
        var value = obj2
        if (existing != null) {
            if (existing is ObjectScatterSet<*>) {
                (existing as ObjectScatterSet<Any?>).add(obj2)
                value = existing
            } else if (existing !== obj2) {
                val set = ObjectScatterSet<Any?>()
                set.add(existing)
                set.add(obj2)
                value = set
            } else {
                value = existing
            }
        }
        if (isNew) {
            // Turns the negative not-found index back into the free slot that findInsertIndex
            // reported.
            val slot = index.inv()
            map.keys[slot] = obj
            map.values[slot] = value
        } else {
            map.values[index] = value
        }
    }

    /**
     * Error-corrects one block of dataCount + ecCount codewords, starting at twoDDataBlockCount,
     * in place. A ReedSolomonException is rethrown as ChecksumException. With interleave 0 every
     * codeword is used. With interleave 1 or 2, only the even or the odd positions are used, and
     * the ec count is halved. For dataCount 4 and ecCount 6 with interleave 2, positions 1, 3, 5,
     * 7 and 9 fill a 5-int array and 3 ec codewords are corrected.
     */
    @Throws(ChecksumException::class)
    fun decodeReedSolomon(
        codewords: ByteArray,
        twoDDataBlockCount: Int,
        dataCount: Int,
        ecCount: Int,
        interleave: Int
    ) {
        val total: Int = dataCount + ecCount
        var step = 1
        if (interleave != 0) {
            step = 2
        }
        val codewordInts = IntArray((total / step))
        for (index in 0 until total) {
            if (interleave == 0 || index % 2 == interleave - 1) {
                // Masks with 0xff so negative signed bytes become 0 to 255 before decoding.
                codewordInts[index.div(step)] = codewords[index + twoDDataBlockCount].toInt() and 0xff
            }
        }
        try {
            (delegate as DecoderHolder).decode(codewordInts, ecCount.div(
                step
            ))
        } catch (e: ReedSolomonException) {
            throw ChecksumException.getChecksumInstance()
        }
        // Copy the corrected data codewords back in place.
        for (index in 0 until dataCount) {
            if (interleave == 0 || index % 2 == interleave - 1) {
                codewords[index + twoDDataBlockCount] = codewordInts[index.div(
                    step
                )].toByte()
            }
        }
    }

    /**
     * Always reports offset 0, and setOffset ignores its argument, so no offset is kept.
     */
    override fun getOffset(): Long {
        return 0
    }

    /**
     * Writes z as 1 or 0 into the object returned by O(), then passes it to S() with code 8; a
     * RemoteException becomes the unchecked RuntimeRemoteException.
     */
    fun sendBoolean(z: Boolean) {
        try {
            val obtainAndWriteInterfaceToken = (this.delegate as UiSettingsProxy).O()
            obtainAndWriteInterfaceToken.writeInt(if (z) 1 else 0)
            (this.delegate as UiSettingsProxy).S(
                obtainAndWriteInterfaceToken,
                8
            )
        } catch (e2: RemoteException) {
            throw RuntimeRemoteException(e2)
        }
    }

    /**
     * Runs the delegate Transform synchronously and wraps its result in an already-completed
     * future.
     */
    override fun apply(obj: Any?): com.google.common.util.concurrent.g_2 {
        return FutureResults.immediate(
            (this.delegate as Transform).apply(
                obj
            )
        )
    }

    override fun clear() {}

    /**
     * Passes the response code extracted from the result intent to x along with the intent extras.
     * It logs a message unless the result code is -1 and the response code is 0. It finishes the
     * activity in every case.
     */
    override fun onResult(obj: Any?) {
        val intent: Intent?
        val result: ActivityResult = obj as ActivityResult
        val proxyBillingActivity: ProxyBillingActivity = this.delegate as ProxyBillingActivity
        intent = result.data
        val responseCode = com.google.android.gms.internal.play_billing.n_2.b(
            intent,
            "ProxyBillingActivity"
        ).b
        proxyBillingActivity.x?.send(responseCode, intent?.extras)
        val resultCode: Int = result.resultCode
        if (resultCode != -1 || responseCode != 0) {
            com.google.android.gms.internal.play_billing.n_2.f(
                "ProxyBillingActivity",
                "Alternative billing only dialog finished with resultCode " + resultCode + " and billing's responseCode: " + responseCode
            )
        }
        proxyBillingActivity.finish()
    }

    /**
     * Returns the delegate map as the parameter map; kind 11 supplies an empty map.
     */
    override fun getParams(): Map<String, List<String>> {
        return this.delegate as Map<String, List<String>>
    }

    /**
     * Subtracts the top margin so the child's start includes its margin area; getChildEnd adds the
     * bottom margin for the same reason.
     */
    override fun getChildStart(view: View): Int {
        val layoutParams = view.layoutParams as RecyclerLayoutParams
        return a_2.F(view) - layoutParams.topMargin
    }

    override fun getParentStart(): Int {
        return (this.delegate as a_2).L()
    }

    override fun setOffset(j: Long) {}

    /**
     * Completes the deferred result with the billing result and list; a null result throws at the
     * non-null assertion.
     */
    override fun onPurchasesResponse(result: BillingResult?, purchasesList: ArrayList<*>) {
        (this.delegate as CompletableResult).complete(
            PurchasesResult(
                result!!,
                purchasesList
            )
        )
    }

    override fun getParentEnd(): Int {
        return (this.delegate as a_2).o - (this.delegate as a_2).I()
    }

    /**
     * Ignores the failure details and only posts a DispatchRunnable that holds this wrapper to the
     * UI thread.
     */
    fun onCommandFailed(command: RemoteCommand?, code: Int, message: String?) {
        UiThread.post(DispatchRunnable(10, this))
    }

    fun onCommandFinished(command: RemoteCommand?, code: Int, message: String?) {}

    /**
     * Checks.checkState fails on a second call, so the completer can be attached only once. The
     * returned string is only a label.
     */
    override fun attachCompleter(completer: Completer?): Any? {
        val listFuture = this.delegate as ListFuture
        Checks.checkState("The result can only set once!", listFuture.completer == null)
        listFuture.completer = completer
        return "ListFuture[$this]"
    }

    override fun getChildAt(i: Int): View? {
        return (delegate as a_2).v(i)
    }

    override fun onLoaded(key: LoadKey, info: SourceInfo, map: Map<String, String>, j: Long) {
        (this.delegate as LoadDispatcher).dispatchLoaded(key, info, map, j)
    }

    /**
     * Both branches store the new insets and request layout only when they differ from the stored
     * ones. Both return the insets unchanged.
     */
    override fun onApplyWindowInsets(
        view: View?,
        insets: ViewInsets
    ): ViewInsets {
        when (this.kind) {
            17 -> {
                val coordinatorLayout = this.delegate as CoordinatorLayout
                if (coordinatorLayout.n != insets) {
                    coordinatorLayout.n = insets
                    // A positive top inset is recorded in o, and the layout is set to skip drawing
                    // only when there is no top inset and no background.
                    val z = insets.topInset() > 0
                    coordinatorLayout.o = z
                    coordinatorLayout.setWillNotDraw(!z && coordinatorLayout.background == null)
                    val impl = insets.impl
                    if (!impl.isConsumed()) {
                        val childCount = coordinatorLayout.childCount
                        var i = 0
                        while (i < childCount) {
                            val child = coordinatorLayout.getChildAt(i)
                            if (child.fitsSystemWindows && (child.layoutParams as CoordinatorParams).behavior != null
                                && impl.isConsumed()
                            ) {
                                break
                            }
                            i++
                        }
                    }
                    coordinatorLayout.requestLayout()
                }
                return insets
            }
            else -> {
                val appBarLayout = this.delegate as AppBarLayout
                // Stores null instead of the insets when the AppBarLayout does not fit system
                // windows.
                val newInsets: ViewInsets? = if (appBarLayout.fitsSystemWindows) insets else null
                if (appBarLayout.g != newInsets) {
                    appBarLayout.g = newInsets
                    // Drawing is enabled only when v is set and the top inset is positive.
                    appBarLayout.setWillNotDraw(
                        !(appBarLayout.v != null && appBarLayout.topInset > 0)
                    )
                    appBarLayout.requestLayout()
                }
                return insets
            }
        }
    }

    override fun s(): x_2 {
        return this.delegate as x_2
    }

    override fun getChildEnd(view: View): Int {
        val layoutParams = view.layoutParams as RecyclerLayoutParams
        return a_2.z(view) + layoutParams.bottomMargin
    }

    override fun findEntry(key: LoadKey): LoadEntry? {
        return null
    }

    /**
     * Parses name with the JSON adapter; a null name gives null without parsing.
     */
    fun lookupList(name: String?): List<*>? {
        return if (name != null) (delegate as JsonAdapter).fromJson(name)
                as List<*>?
        else null
    }

    /**
     * Removes obj from every value in the multimap. A key is dropped when its single value is obj,
     * or when removing obj leaves its set empty.
     */
    fun removeScope(obj: Any?) {
        val map = this.delegate as ObjectScatterMap<Any?, Any?>

        val metadata: LongArray = map.metadata
        val lastGroup = metadata.size - 2
        if (lastGroup >= 0) {
            var group = 0
            while (true) {
                var slots = metadata[group]
                // Skip groups whose eight slots are all empty or deleted.
                if (slots.inv() shl 7 and slots and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                    // Equals 8 for every group before lastGroup and 7 for lastGroup; there the
                    // complemented difference is -1, whose top bit shifts down to 1.
                    val slotCount = 8 - (group - lastGroup).inv().ushr(
                        31
                    )
                    var slot = 0
                    while (slot < slotCount) {
                        // A metadata byte below 128 marks an occupied slot; shifting slots by 8
                        // each step moves the next slot's byte into the low bits.
                        if (slots and 255L < 128) {
                            val index = (group shl 3) + slot
                            val value = map.values[index]
                            val matches: Boolean
                            if (value is ObjectScatterSet<*>) {
                                val set = value as ObjectScatterSet<Any?>
                                set.remove(obj)
                                matches = set.isEmpty()
                            } else {
                                matches = value === obj
                            }
                            if (matches) {
                                map.removeValueAt(index)
                            }
                        }
                        slots = slots shr 8
                        slot++
                    }
                    if (slotCount != 8) {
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

    /**
     * Returns true only if obj2 was actually removed under key obj. A set that becomes empty, or a
     * single matching value, removes the whole key.
     */
    fun removeValue(obj: Any?, obj2: Any?): Boolean {
        val map = this.delegate as ObjectScatterMap<Any?, Any?>
        val remove: Any = map.get(obj) ?: return false
        if (remove is ObjectScatterSet<*>) {
            val set = remove as ObjectScatterSet<Any?>
            val removed = set.remove(obj2)
            if (removed && set.isEmpty()) {
                map.remove(obj)
            }
            return removed
        }
        // Uses equals here, while removeScope compares single values by identity.
        if (remove == obj2) {
            map.remove(obj)
            return true
        }
        return false
    }

    /**
     * notifyConnected, notifyDisconnected and notifyPaused differ only in the code given to S()
     * (2, 18 and 3), each after writing 0 into the object from O().
     */
    fun notifyConnected() {
        try {
            val obtainAndWriteInterfaceToken = (this.delegate as UiSettingsProxy).O()
            obtainAndWriteInterfaceToken.writeInt(0)
            (this.delegate as UiSettingsProxy).S(
                obtainAndWriteInterfaceToken,
                2
            )
        } catch (e2: RemoteException) {
            throw RuntimeRemoteException(e2)
        }
    }

    fun notifyDisconnected() {
        try {
            val obtainAndWriteInterfaceToken = (this.delegate as UiSettingsProxy).O()
            obtainAndWriteInterfaceToken.writeInt(0)
            (this.delegate as UiSettingsProxy).S(
                obtainAndWriteInterfaceToken,
                18
            )
        } catch (e2: RemoteException) {
            throw RuntimeRemoteException(e2)
        }
    }

    fun notifyPaused() {
        try {
            val obtainAndWriteInterfaceToken = (this.delegate as UiSettingsProxy).O()
            obtainAndWriteInterfaceToken.writeInt(0)
            (this.delegate as UiSettingsProxy).S(
                obtainAndWriteInterfaceToken,
                3
            )
        } catch (e2: RemoteException) {
            throw RuntimeRemoteException(e2)
        }
    }

    /**
     * Tracks the transport state from incoming packets. An open packet while OPENING marks the
     * transport open and writable, emits open, and is also emitted as a packet. A close packet
     * marks it closed, emits close and returns false. Every other packet is emitted and gets true.
     */
    fun onPacket(packet: Packet?): Boolean {
        val transport = this.delegate as SocketTransport
        if (transport.readyState == ReadyState.OPENING && "open" == packet!!.type) {
            transport.readyState = ReadyState.OPEN
            transport.writable = true
            transport.emit("open")
        }
        if ("close" == packet!!.type) {
            transport.readyState = ReadyState.CLOSED
            transport.emit("close")
            return false
        }
        transport.emit("packet", packet)
        return true
    }

    /**
     * Rejects an empty list and mixed product types. play_pass_subs is ignored in the check, so
     * subs together with play_pass_subs passes, while subs with inapp throws. On success delegate
     * is replaced by the value from d_2.w.
     */
    fun validateProducts(products: ArrayList<Product>) {
        if (products.isEmpty()) {
            throw IllegalArgumentException("Product list cannot be empty.")
        }
        val hashSet = HashSet<Any?>()
        val it: Iterator<Product> = products.iterator()
        while (it.hasNext()) {
            val product: Product = it.next()
            var productType = product.productType
            if ("play_pass_subs" != productType) {
                productType = product.productType
                hashSet.add(
                    productType
                )
            }
        }
        if (hashSet.size > 1) {
            throw IllegalArgumentException("All products should be of the same product type.")
        }
        this.delegate = com.google.android.gms.internal.play_billing.d_2.w(
            products
        )
    }
}
