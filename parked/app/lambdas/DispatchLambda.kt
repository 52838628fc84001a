/*
 * Bundles many unrelated single-argument callbacks into one class, choosing the body by the
 * integer kind fixed at construction and switched on in invoke. Each call casts the three captured
 * values, and usually the argument, to the types that kind expects, so a wrong capture fails with
 * a ClassCastException only when the callback runs. Kinds 0 to 25 each have their own branch, and
 * any other kind runs the final branch. The branches cover lifecycle observer wiring, Compose
 * placement and drawing blocks, focus and drag-and-drop tree searches, scroll handling,
 * purchased-item image collection, and launching background sync and retry jobs. Kinds 1 to 4
 * return a value the caller uses, and every other branch returns Unit.
 */
package app.lambdas

import A0.g0_2
import R0.t_2
import T0.U_2
import T0.b0_2
import android.view.DragEvent
import android.view.ViewTreeObserver
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.material3.O_2
import androidx.compose.material3.T_2
import androidx.compose.material3.internal.u_2
import androidx.compose.material3.r0_2
import androidx.compose.ui.layout.I_2
import androidx.compose.ui.layout.Q_2
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import androidx.compose.ui.node.w0
import androidx.compose.ui.text.z_2
import androidx.fragment.app.H_2
import androidx.lifecycle.C_2
import androidx.lifecycle.I0_2
import androidx.lifecycle.J
import androidx.lifecycle.K_2
import androidx.lifecycle.`Lifecycle$State`
import androidx.lifecycle.W_2
import androidx.lifecycle.X_2
import androidx.lifecycle.y0_2
import app.callback.CollectorCallback
import app.channel.ChannelResultHandler
import app.channel.ChatController
import app.compare.ItemComparator
import app.content.ChatContent
import app.content.PurchasedItemFull
import app.failure.NetworkError
import app.failure.NetworkFailure
import app.image.ImageKey
import app.model.ApiRequest
import app.model.ImageResource
import app.purchase.PurchasedItemsCollector
import app.response.PurchasedItemCollectionFull
import app.response.PurchasedItemEntry
import app.response.PurchasedItemResponse
import app.response.ShopProductComplete
import app.response.TimetableComplete
import app.sync2.ImageRepository
import app.sync2.ImageUploader
import app.sync2.PurchaseRepository
import app.sync2.QueueService
import app.sync2.ResultCallback
import app.sync2.RetryFailure
import app.sync2.RetryRequest
import app.sync2.ShopProductRepository
import app.sync2.ShopProductSyncJob
import app.sync2.SyncTask
import app.sync2.TimetableLoader
import app.sync2.TimetableRepository
import app.types.PurchasedItemType
import com.garnoro.close.model.transfer.ImageData
import h0.d0_2
import app.ui.lambdas.e0_2
import l0.v0
import n0.Y_2
import n0.Z_2
import n0.a0_2
import n0.c0_2
import java.net.SocketTimeoutException
import java.nio.ByteBuffer
import java.util.TreeMap
import java.util.concurrent.Semaphore
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import app.coroutine2.V_2

// One single-argument function body per kind; what the three captured values hold depends on the kind.
class DispatchLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Fixes kind 4: node is the search's starting node, which the filter rejects, and onFound
     * decides for every other node.
     */
    constructor(node: t_2, focusOwner: androidx.compose.ui.focus.a_2, onFound: (t_2) -> Boolean) :
        this(node, focusOwner, onFound, 4)

    // The flag is not stored.
    constructor(placeables: ArrayList<*>, last: o0.p_2?, flag: Boolean, state: g0_2) :
        this(placeables, last, state, 17)

    /**
     * Kinds 1, 2, 9 and 24 ignore p1, and every other kind casts it to the type its branch
     * expects.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val owner = p1 as K_2?
                val navigator = first as A2.g_2
                val pendingOps = navigator.g as ArrayList<*>
                val fragment = second as H_2
                // A pending pair whose first element equals the fragment's tag makes this call do
                // nothing, as does a null owner.
                val matchedLifecycleOwner = pendingOps.any { (it as Pair<*, *>).first == fragment.tag }
                if (owner == null || matchedLifecycleOwner) {
                    return Unit
                }
                val lifecycle = fragment.viewLifecycleOwner.lifecycle as C_2
                // The result of navigator.i for the captured entry is handed to lifecycle.a only
                // once the view lifecycle has reached at least CREATED.
                if (lifecycle.b().isAtLeast(`Lifecycle$State`.CREATED)) {
                    val entry = third as y2.n_2
                    lifecycle.a(navigator.i.invoke(entry) as J)
                }
                return Unit
            }
            1 -> {
                val state = third as g0_2
                // The observer wraps the captured state and is registered on liveData with the
                // captured owner before the pair is returned.
                val observer = Eg.b_2(6, state)
                val owner = second as K_2
                val liveData = first as androidx.lifecycle.S_2
                liveData.f(owner, observer)
                // The returned object holds the same liveData and observer instance that were just
                // registered.
                return J0.a_2(liveData, 0, observer)
            }
            2 -> {
                val parent = first as K0.h_2
                val k = second
                // A key already present in parent.b throws IllegalArgumentException before either
                // map changes. Otherwise the key is removed from parent.a and then mapped in
                // parent.b.
                require(parent.b.containsKey(k) == false) { "Key $k was used multiple times " }
                parent.a.remove(k)
                val map = parent.b
                val v = third as K0.f_2
                map.put(k, v)
                return K0.g_2(v, parent, k)
            }
            3 -> {
                val node = p1 as w0
                val target = node as P0.f_2
                val owner = androidx.compose.ui.node.f_2.w(second as P0.f_2) as j1.q_2
                // Only nodes contained in the drag-and-drop manager's set b are hit-tested, and
                // every other node lets the traversal go on.
                if ((owner.dragAndDropManager as e0_2).b.contains(target)) {
                    val event = (third as P0.b_2).a as DragEvent
                    val offset = B4.n_2.b(event.x, event.y)
                    // The event's x and y are combined into one offset value before being tested
                    // against the target.
                    if (ni.f_2.f(target, offset)) {
                        (first as Ref.ObjectRef<Any?>).element = node
                        // The first hit is stored in the ref and stops the traversal, so the ref
                        // holds the earliest matching node in traversal order.
                        return TraverseDescendantsAction.CancelTraversal
                    }
                }
                return TraverseDescendantsAction.ContinueTraversal
            }
            4 -> {
                val node = p1 as t_2
                // The starting node is rejected with false so the search never returns where it
                // began.
                return if (node == first as t_2) {
                    false
                } else if (node == (second as androidx.compose.ui.focus.a_2).d) {
                    // Reaching the captured root d throws IllegalStateException rather than
                    // returning a result.
                    error("Focus search landed at the root.")
                } else {
                    (third as (Any?) -> Any?)(node) as Boolean
                }
            }
            5 -> {
                val drawScope = p1 as U_2
                val holder = second as d0_2
                // The same value from holder.g is passed to both e and g, while b takes the third
                // capture's g and m takes the a of the first capture's value.
                drawScope.e((holder.g.value as Number).toFloat())
                drawScope.g((holder.g.value as Number).toFloat())
                drawScope.b(((third as d0_2).g.value as Number).toFloat())
                drawScope.m(((first as g0_2).value as b0_2).a)
                return Unit
            }
            6 -> {
                val delta = (p1 as Number).toFloat()
                val holder = second as r0_2
                // The block captures the holder and this call's delta and is launched in the first
                // capture's scope.
                val block = O_2(holder, delta, null)
                val job = ud.y_2.A(first as zd.c_2, null, null, block, 3)
                // After launching, an N_2 built from the holder and the third capture is passed to
                // the job's p.
                job.p(
                    androidx.compose.material3.N_2(holder, third as lc.a_2, 1)
                )
                return Unit
            }
            7 -> {
                val placementScope = p1 as Q_2
                val isLookingAhead = (first as I_2).S()
                val state = second as u_2
                // When the first capture's S() is true, the value is derived from state.n.h
                // through d(). Otherwise it comes from state.n.f().
                val value = if (isLookingAhead) {
                    state.n.d().d(state.n.h.value)
                } else {
                    state.n.f()
                }
                val orientation = state.p
                // Only the axis matching the orientation receives the value. For example,
                // Horizontal with value 12.5 places at E(12.5) on x and E(0f) on y.
                val offset = if (orientation == Orientation.Horizontal) {
                    value
                } else {
                    0f
                }
                val offsetY = if (orientation == Orientation.Vertical) {
                    value
                } else {
                    0f
                }
                val x = nc.a_2.E(offset)
                val y = nc.a_2.E(offsetY)
                Q_2.d(placementScope, third as androidx.compose.ui.layout.S_2, x, y)
                return Unit
            }
            8 -> {
                val newValue = (first as (Any?) -> Any?)(p1) as androidx.lifecycle.S_2?
                val holder = second as Ref.ObjectRef<Any?>
                val oldValue = holder.element
                // An identical instance changes nothing. A different one first detaches the old
                // source found through mediator.l, then records and attaches the new one.
                if (oldValue !== newValue) {
                    val mediator = third as X_2
                    if (oldValue != null) {
                        val source = mediator.l.g(oldValue as androidx.lifecycle.S_2) as W_2?
                        if (source != null) {
                            // The old source's own a is told to remove it, so the old input stops
                            // feeding the mediator before the new one is added.
                            source.a.k(source)
                        }
                    }
                    holder.element = newValue
                    if (newValue != null) {
                        val onChanged = y0_2(mediator, 0)
                        // A null new value leaves the mediator with no source and the ref set to
                        // null.
                        mediator.m(newValue, Fa.k_2(onChanged, 1))
                    }
                }
                return Unit
            }
            9 -> {
                val key = cc.j_2.a
                val dispatcher = first as vd.d_2
                // When c0 reports that no dispatch is needed, lifecycle.c runs immediately on the
                // current thread. Otherwise it is posted through dispatcher.E.
                val dispatchNeeded = dispatcher.c0(key)
                val observer = third as I0_2
                val lifecycle = second as C_2
                if (!dispatchNeeded) {
                    lifecycle.c(observer)
                    return Unit
                }
                dispatcher.E(key, com.google.common.util.concurrent.d_2(lifecycle, 17, observer))
                return Unit
            }
            10 -> {
                val data = p1 as PurchasedItemResponse?
                if (data == null) return Unit
                val repo = (first as com.bugsnag.android.s_2).b as PurchaseRepository
                // Only the first collection is used, and an empty items() fails at index 0.
                val items = data.items()[0] as PurchasedItemCollectionFull
                val purchased = second as List<Any?>
                val collector = PurchasedItemsCollector()
                collector.repository = repo
                collector.types = purchased
                collector.requestedKeys = ArrayList<Any?>()
                collector.images = HashMap<Any?, Any?>()
                collector.purchasedItemFullMap = TreeMap<Any?, Any?>()
                // The callbacks are set before any loading starts, so they are ready when images
                // arrive.
                collector.successCallBack = CollectorCallback(collector, 0)
                val mediator = third as X_2
                collector.onComplete = y0_2(mediator, 1)
                val keys = ArrayList<ImageKey>()
                for (entry in items.purchasedItems) {
                    val itemFull = PurchasedItemFull(entry as PurchasedItemEntry)
                    val invoice = entry.item()
                    val types = collector.types as List<Any?>
                    val keyList = collector.requestedKeys as ArrayList<Any?>
                    val map = collector.images as HashMap<Any?, Any?>
                    val uuid = invoice.uuid
                    // A proof key needs at least one image, an artwork key at least two, and a
                    // ticket key at least one ticket image. For example, imageCount 1 and
                    // ticketImageCount 0 with all types requested queues only the proof key.
                    if (types.contains(PurchasedItemType.PURCHASED_ITEM_PROOF) && invoice.imageCount > 0) {
                        val key = ImageKey("PURCHASED_ITEM_PROOF", uuid)
                        if (key in keyList) {
                            (map.get(key) as ImageResource?)?.let {
                                itemFull.images[PurchasedItemType.PURCHASED_ITEM_PROOF] = it
                            }
                        } else {
                            keys.add(key)
                        }
                    }
                    if (types.contains(PurchasedItemType.PURCHASED_ITEM_ARTWORK) && invoice.imageCount > 1) {
                        val key2 = ImageKey("PURCHASED_ITEM_ARTWORK", uuid)
                        if (key2 in keyList) {
                            (map.get(key2) as ImageResource?)?.let {
                                itemFull.images[PurchasedItemType.PURCHASED_ITEM_ARTWORK] = it
                            }
                        } else {
                            keys.add(key2)
                        }
                    }
                    if (types.contains(PurchasedItemType.TICKET_ARTWORK) && invoice.ticketImageCount > 0) {
                        val key3 = ImageKey("TICKET_ARTWORK", uuid)
                        if (key3 in keyList) {
                            (map.get(key3) as ImageResource?)?.let {
                                itemFull.images[PurchasedItemType.TICKET_ARTWORK] = it
                            }
                        } else {
                            keys.add(key3)
                        }
                    }
                    (collector.purchasedItemFullMap as TreeMap<Any?, Any?>).put(uuid, itemFull)
                }
                // With images to fetch, the keys are recorded as requested and loading is started.
                // This branch then returns without calling onComplete.
                if (keys.isNotEmpty()) {
                    (collector.requestedKeys as ArrayList<Any?>).addAll(keys)
                    val completion = CollectorCallback(collector, 1)
                    val repository = collector.repository as PurchaseRepository
                    val onSuccess = collector.successCallBack as CollectorCallback
                    repository.imageService.loadImages(keys, onSuccess, completion)
                    return Unit
                }
                val values = (collector.purchasedItemFullMap as TreeMap<*, *>).values
                // With nothing to load, the result is built from the map's values and
                // ItemComparator(2) and handed to onComplete straight away.
                val sorted = Zb.q_2.I0(Zb.q_2.D0(values, ItemComparator(2)))
                (collector.onComplete as y0_2?)?.invoke(sorted)
                return Unit
            }
            11 -> {
                val data = p1 as h0.j_2
                val parent = first as h0.c_2
                // h0.d_2.o runs on the data with parent.c first, so the new value is computed from
                // that updated state.
                h0.d_2.o(data, parent.c)
                val current = data.e
                val updated = h0.c_2.a(parent, current.value)
                // State is written, data.i cleared and data.d notified only when the value
                // changed. The BooleanRef lets the caller see that a change happened.
                if (updated != current.value) {
                    parent.c.b.value = updated
                    (second as h0.l_2).b.value = updated
                    data.i.value = false
                    (data.d as lc.a_2).b()
                    (third as Ref.BooleanRef).element = true
                }
                return Unit
            }
            12 -> {
                val delta = (p1 as Number).toFloat()
                val holder = first as l0.l_2
                // The sign mirrors the delta when holder.p is false. For example, delta 10 becomes
                // -10 here, and consumed is multiplied back by the same sign so it is compared in
                // the caller's direction.
                val sign = if (holder.p) 1.0f else -1.0f
                val adjusted = sign * delta
                val state = holder.o
                val needed = state.d(state.g(adjusted))
                val scrollState = (third as v0).a
                val offset = l0.y0_2.a(scrollState, scrollState.h, needed, 1)
                val consumed = state.f(state.d(offset)) * sign
                // Any shortfall in the consumed amount is passed to second's g as an exception
                // carrying both numbers.
                if (Math.abs(consumed) < Math.abs(delta)) {
                    (second as ud.b0_2).g(
                        ud.y_2.a("Scroll animation cancelled because scroll was not consumed ($consumed < $delta)", null)
                    )
                }
                return Unit
            }
            13 -> {
                val pos = p1 as Q_2
                val size = first as Y_2
                val contentPadding = second as androidx.compose.ui.layout.S_2
                val layout: z1.b_2 = third as I_2
                // The flag picks Q_2.f or Q_2.d. Both take x and y converted by e0 from size.n and
                // size.o.
                if (size.p) {
                    Q_2.f(pos, contentPadding, layout.e0(size.n), layout.e0(size.o))
                } else {
                    Q_2.d(pos, contentPadding, layout.e0(size.n), layout.e0(size.o))
                }
                return Unit
            }
            14 -> {
                val pos = p1 as Q_2
                val size = first as Z_2
                val padding = (size.n.invoke(second as I_2) as z1.g_2).a
                val placeable = third as androidx.compose.ui.layout.S_2
                // Two ints are packed into one long: the high 32 bits give start and the low 32
                // bits give top. For example, 0x0000000A00000014 gives start 10 and top 20.
                val start = (padding shr 32).toInt()
                val top = (padding and 0xFFFFFFFFL).toInt()
                // The flag picks Q_2.g, or Q_2.h with a null fourth argument and 12 as the last
                // argument.
                if (size.o) {
                    Q_2.g(pos, placeable, start, top)
                } else {
                    Q_2.h(pos, placeable, start, top, null, 12)
                }
                return Unit
            }
            15 -> {
                val pos = p1 as Q_2
                val size = first as a0_2
                val wrapper: z1.b_2 = third as I_2
                val end = second as androidx.compose.ui.layout.S_2
                // The flag picks Q_2.f or Q_2.d for the second capture, with offsets converted
                // from size.n and size.o through e0.
                if (size.r) {
                    Q_2.f(pos, end, wrapper.e0(size.n), wrapper.e0(size.o))
                } else {
                    Q_2.d(pos, end, wrapper.e0(size.n), wrapper.e0(size.o))
                }
                return Unit
            }
            16 -> {
                val pos = p1 as Q_2
                val node = third as c0_2
                val measureScope = second as I_2
                // The horizontal offset depends on the current layout direction, while the
                // vertical one comes from node.n.b.
                val start = measureScope.e0(node.n.a(measureScope.layoutDirection))
                val endPadding = measureScope.e0(node.n.b)
                Q_2.d(pos, first as androidx.compose.ui.layout.S_2, start, endPadding)
                return Unit
            }
            17 -> {
                val pos = p1 as Q_2
                val placeables = first as ArrayList<*>
                val last = second as o0.p_2?
                for (item in placeables) {
                    // Every item except last is placed first, skipped by identity. last is placed
                    // once at the end, even if it is not in the list, so it always comes after the
                    // others.
                    if (item !== last) {
                        (item as o0.p_2).b(pos)
                    }
                }
                last?.b(pos)
                (third as g0_2).value
                return Unit
            }
            18 -> {
                val data = p1 as ShopProductComplete
                val parent = first as ShopProductRepository
                // Launches the sync job with the data, repository and captured string through
                // ud.y_2.A.
                ud.y_2.A(
                    V_2.a,
                    ud.H_2.a,
                    null,
                    ShopProductSyncJob(data, parent, second as String, null),
                    2
                )
                (third as ResultCallback).invoke(data)
                return Unit
            }
            19 -> {
                val imageData = p1 as ImageData?
                if (imageData?.imageData != null) {
                    val parent = first as ImageRepository
                    // When uploading, the callback goes to the uploader rather than being called
                    // here.
                    ud.y_2.A(
                        V_2.a,
                        ud.H_2.a,
                        null,
                        ImageUploader(parent, second as ImageKey, imageData, third as (Any?) -> Any?, null),
                        2
                    )
                    return Unit
                }
                (third as (Any?) -> Any?).invoke(null)
                return Unit
            }
            20 -> {
                val data = p1 as TimetableComplete
                val parent = first as TimetableRepository
                // Launches the timetable job with the data, repository and captured string through
                // ud.y_2.A.
                ud.y_2.A(
                    V_2.a,
                    ud.H_2.a,
                    null,
                    TimetableLoader(data, parent, second as String, null),
                    2
                )
                (third as ResultCallback).invoke(data)
                return Unit
            }
            21 -> {
                val content = p1 as PurchasedItemCollectionFull
                val parent = first as PurchaseRepository
                // The queue job gets the repository, the collection and the captured string.
                ud.y_2.A(
                    V_2.a,
                    ud.H_2.a,
                    null,
                    QueueService(parent, content, second as String, null),
                    2
                )
                (third as ResultCallback).invoke(content)
                return Unit
            }
            22 -> {
                val failure = p1 as NetworkFailure
                // Only NetworkError failures start RetryRequest, which also receives the failure.
                // Every other failure starts RetryFailure without it, and both get the semaphore.
                val isNetworkError = failure is NetworkError
                val info = third as Semaphore
                if (isNetworkError) {
                    ud.y_2.A(
                        V_2.a,
                        ud.H_2.a,
                        null,
                        RetryRequest(first as ApiRequest, failure, second as SyncTask, info, null),
                        2
                    )
                    return Unit
                }
                ud.y_2.A(
                    V_2.a,
                    ud.H_2.a,
                    null,
                    RetryFailure(first as ApiRequest, second as SyncTask, info, null),
                    2
                )
                return Unit
            }
            23 -> {
                val buf = p1 as ByteBuffer
                val read = try {
                    (second as oh.j_2).read(buf)
                } catch (e: Throwable) {
                    // A SocketTimeoutException is passed with the third capture to qb.J.a, and the
                    // result is thrown instead. Any other error is rethrown unchanged.
                    throw if (e is SocketTimeoutException) {
                        qb.J.a(third as tb.e_2, e)
                    } else {
                        e
                    }
                }
                (first as Ref.IntRef).element = read
                return Unit
            }
            24 -> {
                val obs = third as r3.h_2
                val observer = second as ViewTreeObserver
                val resolver = first as r3.e_2
                // A ViewTreeObserver that is no longer alive throws IllegalStateException on any
                // call, so the view's current observer is used instead.
                if (!observer.isAlive) {
                    resolver.a.viewTreeObserver.removeOnPreDrawListener(obs)
                    return Unit
                }
                observer.removeOnPreDrawListener(obs)
                return Unit
            }
            25 -> {
                val content = p1 as ChatContent
                val chat = content.details.chat
                // Success goes to a T_2 wrapping the third capture. Errors go to a
                // ChannelResultHandler built from the controller and the second capture.
                val callback = T_2(third as lc.a_2, 3)
                val controller = first as ChatController
                val errorHandler = ChannelResultHandler(controller, second as (Any?) -> Any?, 2)
                val repository = controller.repository
                // The request is made by chat id through the controller's repository api.
                repository.api.leaveChat(chat.id, callback, errorHandler)
                return Unit
            }
            else -> {
                val scope = p1 as t0.j_2
                val selection = second as androidx.compose.ui.text.e_2
                val annotated = selection.a as androidx.compose.ui.text.j_2
                val main = annotated.a()
                val start: z_2? = main?.a
                val flags = (third as t0.h_2).a
                // Bits 1, 2 and 4 of flags.i() choose whether b, c and d take part. Each present
                // step is merged into the next with c, starting from main.a.
                var end: z_2? = if ((flags.i() and 1) != 0) annotated.a()?.b else null
                if (start != null) {
                    end = start.c(end)
                }
                // For example, flags 5 with a non-null start gives end = start.c(b), lead =
                // end.c(null) and caret = lead.c(d).
                var lead: z_2? = if ((flags.i() and 2) != 0) annotated.a()?.c else null
                if (end != null) {
                    lead = end.c(lead)
                }
                var caret: z_2? = if ((flags.i() and 4) != 0) annotated.a()?.d else null
                if (lead != null) {
                    caret = lead.c(caret)
                }
                // Only a non-null final result is applied, together with the selection's b and c.
                if (caret != null) {
                    scope.a.a(caret, selection.b, selection.c)
                }
                return Unit
            }
        }
    }
}
