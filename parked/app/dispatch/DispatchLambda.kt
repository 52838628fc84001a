/*
 * Bundles many unrelated two-argument callbacks into one function object. caseIndex picks the
 * branch that invoke runs, and captured is the single object that branch casts and works on. The
 * branches merge snapshot change sets into a repository or a pending queue, forward a Composer to
 * a captured Content function, fold and align modifiers, choose a bottom sheet's value, filter
 * HTTP headers, and start a shop product purchase. Each branch casts captured, p1 and p2 to fixed
 * types, so whoever builds the object must pair caseIndex with the matching captured object and
 * argument types, or the call throws ClassCastException.
 */
package app.dispatch

import analytics.AnalyticsEvent
import androidx.compose.material3.H_2
import androidx.compose.material3.Q_2
import androidx.compose.material3.SheetValue
import androidx.compose.material3.internal.t_2
import androidx.compose.material3.internal.y_2
import androidx.compose.material3.r0_2
import androidx.compose.material3.z_2
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.node.G_2
import androidx.compose.ui.node.e_2
import androidx.compose.ui.node.g0_2
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.LayoutDirection
import callbacks.BuyCallback
import channels.ChatSheetNavigator
import com.journeyapps.barcodescanner.h_2
import com.garnoro.close.api.facade.PaymentApiFacade
import com.garnoro.close.model.transfer.ShopProductForOrder
import com.garnoro.close.utils.LogForCrashlyticsException
import content.ContentHost
import errors.PaymentErrorCode
import failures.PaymentFailure
import fetch.ChannelFetchAction
import geometry.AlignmentHelper
import gestures.DeltaJob
import gestures.DeltaNode
import headers.Headers
import kotlin.coroutines.resume
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch
import lambdas.LayerDrawAction
import layout.Placeholder
import modifier.BoxAligner
import modifier.DelegatingModifier
import modifier.EmptyModifier
import modifier.HorizontalAligner
import folding.Modifier2
import modifier.ModifierElement
import folding.ModifierUtils
import modifier.VerticalAligner
import network.ShopProductNavigator
import payment.PaymentOption
import platform.ComposeViewBase
import platform.Owner
import prefs.defaultPreferences
import providers.ProviderHolder
import requests.HeaderHolder
import results.BuyResult
import results.ShopMessageContent
import shop.Chat
import shop.Show
import app.chat.shop.ShopProductMessageHolder
import snapshots.ChatMessageCallback
import app.coroutine2.CoroutineLauncher
import status.ResultStatus
import app.analytics2.EventParams
import units.Offset
import units.Position
import units.Size
import annotations.PlayerBase
import widgets.WidgetContent
import wrappers.ObjectSetView

/**
 * caseIndex is fixed at construction. Values 0 through 21 select a named branch, and any other
 * value runs the shop purchase branch, which expects captured to be a ShopProductMessageHolder.
 */
class DispatchLambda(
    @JvmField val caseIndex: Int,
    @JvmField val captured: Any?
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Takes an extra leading Int and discards it, so three-argument callers get the same object as
     * the two-argument constructor.
     */
    constructor(ignored: Int, caseIndex: Int, captured: Any?) : this(caseIndex, captured)

    /**
     * Every branch returns a value: most return Unit, case 4 a modifier, case 6 a Pair, case 11
     * true, and cases 12, 14 and 15 alignment results. Branches that need only p1 ignore p2.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val message = p1 as Set<*>
                val repo = captured as RaceRepository
                // The target set is filled and updateStateLocked is called under repo.lock, but
                // its result is resumed only after the synchronized block ends, so the resumed
                // continuation never runs while repo.lock is held.
                val afters = synchronized(repo.lock) {
                    // When the state is below Idle, the change set is dropped and afters is null,
                    // so nothing is resumed.
                    if (repo.state.value >= Recomposer.State.Idle) {
                        val nd = repo.target
                        if (message is ObjectSetView) {
                            // Walk the backing hash set group by group; a metadata byte below 0x80 marks a full slot
                            val backing = message.set
                            val elements = backing.elements
                            val metadata = backing.metadata
                            // The final metadata word is never walked as a group: with 3 words,
                            // lastIndex is 1, so only groups 0 and 1 are visited.
                            val lastIndex = metadata.size - 2
                            if (lastIndex >= 0) {
                                var i = 0
                                while (true) {
                                    var slot = metadata[i]
                                    // When this test matches the mask, the whole group is skipped
                                    // without reading its elements.
                                    if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                        // count is 8 for every group before lastIndex and 7 for
                                        // the group at lastIndex, because i - lastIndex = 0 gives
                                        // inv() = -1, and -1 ushr 31 = 1.
                                        val count = 8 - ((i - lastIndex).inv() ushr 31)
                                        for (j in 0 until count) {
                                            if ((slot and 0xFFL) < 0x80L) {
                                                // Group i covers elements 8*i through 8*i + 7, so
                                                // byte 3 of group 2 reads elements[19].
                                                val value = elements[(i shl 3) + j]
                                                // A ChatMessageCallback is kept only when
                                                // isReadIn(1) holds; every other value is kept
                                                // unconditionally.
                                                if (value !is ChatMessageCallback || value.isReadIn(1)) {
                                                    nd.add(value)
                                                }
                                            }
                                            // Shifting right by 8 moves the next slot's byte into
                                            // the low bits tested above.
                                            slot = slot shr 8
                                        }
                                        // A count below 8 only occurs on the last group, so
                                        // breaking here ends the walk.
                                        if (count != 8) {
                                            break
                                        }
                                    }
                                    if (i == lastIndex) {
                                        break
                                    }
                                    i++
                                }
                            }
                        } else {
                            // Sets that are not ObjectSetView are iterated normally with the same
                            // filter.
                            for (value in message) {
                                if (value !is ChatMessageCallback || value.isReadIn(1)) {
                                    nd.add(value)
                                }
                            }
                        }
                        // Its result becomes afters, which is resumed once, outside the lock.
                        repo.updateStateLocked()
                    } else {
                        null
                    }
                }
                afters?.resume(Unit)
                return Unit
            }
            1 -> {
                // Offers the whole set to vm at most once, as soon as one element is not a
                // ChatMessageCallback or passes isReadIn(4). An empty set, or one holding only
                // failing callbacks, offers nothing.
                val requests = p1 as Set<*>
                val vm = captured as ChatSheetNavigator
                if (requests is ObjectSetView) {
                    // Walk the backing hash set group by group; a metadata byte below 0x80 marks a full slot
                    val backing = requests.set
                    val elements = backing.elements
                    val metadata = backing.metadata
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var i = 0
                        while (true) {
                            var slot = metadata[i]
                            if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                val count = 8 - ((i - lastIndex).inv() ushr 31)
                                for (j in 0 until count) {
                                    if ((slot and 0xFFL) < 0x80L) {
                                        val value = elements[(i shl 3) + j]
                                        if (value !is ChatMessageCallback || value.isReadIn(4)) {
                                            // Returning right after the offer stops the walk, so
                                            // later matching elements cannot cause a second offer.
                                            vm.offer(requests)
                                            return Unit
                                        }
                                    }
                                    slot = slot shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (i == lastIndex) {
                                break
                            }
                            i++
                        }
                    }
                    return Unit
                }
                // Sets that are not ObjectSetView use plain iteration, and the break keeps the
                // single-offer rule.
                for (value in requests) {
                    if (value !is ChatMessageCallback || value.isReadIn(4)) {
                        vm.offer(requests)
                        break
                    }
                }
                return Unit
            }
            2 -> {
                val notifications = p1 as Composer
                val dispatcherImpl = captured as ChannelFetchAction
                // Passes the Composer on to the captured Content. Cases 5, 8, 10, 18 and 19 follow
                // the same shape with other receivers.
                dispatcherImpl.Content(notifications, changedFlags(1))
                return Unit
            }
            3 -> {
                val notifications = p1 as Set<*>
                // Merge the new change set into the pending ones without locking
                while (true) {
                    val contr = captured as CoroutineLauncher
                    val value = contr.pendingChanges
                    val all = value.get()
                    // Anything other than null, a Set or a List in pendingChanges raises
                    // runtimeError instead of being merged.
                    val merged: Collection<Any?> = when (all) {
                        null -> notifications
                        is Set<*> -> listOf(all, notifications)
                        is List<*> -> all + listOf(notifications)
                        else -> runtimeError("Unexpected notification")
                    }
                    // If compareAndSet fails while the reference still holds all, it is retried
                    // with the same merged value. Once another thread has changed the reference,
                    // the outer loop rebuilds merged from the new contents.
                    do {
                        // Only the thread whose compareAndSet succeeds calls drainChanges. A
                        // SocketService task is handed to the scheduler only when drainChanges
                        // returns true.
                        if (value.compareAndSet(all, merged)) {
                            if (CoroutineLauncher.drainChanges(contr)) {
                                val task = SocketService(28, contr)
                                contr.scheduler.invoke(task)
                            }
                            return Unit
                        }
                    } while (value.get() === all)
                }
            }
            4 -> {
                // Works as a fold step: attributes is the accumulated modifier and p2 is the next
                // element to chain on.
                val attributes = p1 as Modifier2
                var modifier: Modifier2 = p2 as ModifierElement
                // A DelegatingModifier is expanded by calling its delegate with EmptyModifier, the
                // captured composer and 0, and the result is then materialized. The chained
                // element is therefore the produced modifier, not the wrapper.
                if (modifier is DelegatingModifier) {
                    val composer = captured as Composer
                    modifier = ModifierUtils.materialize(
                        composer,
                        (modifier.delegate as Function3<Modifier2, Composer, Int, Modifier2>).invoke(EmptyModifier, composer, 0)
                    )
                }
                // Elements that are not delegating are chained unchanged.
                return attributes.then(modifier)
            }
            5 -> {
                val j = p1 as Composer
                val drawBarcode = captured as z_2
                drawBarcode.a(j, changedFlags(1))
                return Unit
            }
            6 -> {
                // The packed size comes from p1, and the height used below is p2's maxHeight
                // converted to a float.
                val anchorChangeHandler = (p1 as Size).packedValue
                val information = (p2 as Offset).maxHeight.toFloat()
                val sheet = captured as r0_2
                // Q_2 receives the height, the packed size and the sheet, and is invoked on a
                // fresh t_2. That t_2's map a is then read and wrapped in y_2.
                val value = Q_2(information, anchorChangeHandler, sheet)

                val values = t_2()
                value.invoke(values)

                val values1 = values.a

                val create = y_2(values1)

                val currentValue = sheet.b.h.value as SheetValue
                // The sheet's current value is moved to a key present in the new map. Hidden stays
                // Hidden. PartiallyExpanded or Expanded becomes PartiallyExpanded if that key
                // exists, otherwise Expanded, otherwise Hidden. So an Expanded sheet becomes
                // PartiallyExpanded whenever that key exists, and a map holding only Hidden and
                // Expanded turns a PartiallyExpanded sheet into Expanded.
                val current = when (currentValue) {
                    SheetValue.Hidden -> SheetValue.Hidden
                    SheetValue.PartiallyExpanded, SheetValue.Expanded -> {
                        when {
                            values1.containsKey(SheetValue.PartiallyExpanded) -> SheetValue.PartiallyExpanded
                            values1.containsKey(SheetValue.Expanded) -> SheetValue.Expanded
                            else -> SheetValue.Hidden
                        }
                    }
                }
                // Returns the wrapped map paired with the chosen value.
                return Pair(create, current)
            }
            7 -> {
                val source = p1
                val dstSize = p2
                val ripple = captured as g0_2
                // When ripple.l.F() holds, a LayerDrawAction built from ripple, source and dstSize
                // runs through the owner's snapshot observer, and C is cleared. Otherwise C is
                // only set to true and nothing runs.
                if (ripple.l.F()) {
                    val observer = (G_2.a(ripple.l) as Owner).snapshotObserver
                    val value1 = LayerDrawAction(
                        ripple,
                        source,
                        dstSize,
                        5
                    )
                    observer.a(ripple, e_2.d, value1)
                    ripple.C = false
                } else {
                    ripple.C = true
                }
                return Unit
            }
            8 -> {
                val value = p1 as Composer
                val drawBarcode = captured as ContentHost
                drawBarcode.Content(value, changedFlags(1))
                return Unit
            }
            9 -> {
                val bubble = p1 as Composer
                // The low two bits of p2 equal 2 for values such as 2 or 6. In that case, if the
                // composer is skipping, the group is skipped instead of composing the content
                // again.
                if (((p2 as Number).toInt() and 3) == 2 && (bubble as ComposerImpl).isSkipping()) {
                    (bubble as ComposerImpl).skipToGroupEnd()
                } else {
                    val lantaViaContent = captured as ComposeViewBase
                    // Content is called with 0 here, unlike the other Content-forwarding cases,
                    // which pass changedFlags(1).
                    lantaViaContent.Content(bubble, 0)
                }
                return Unit
            }
            10 -> {
                val value = p1 as Composer
                val drawBarcode = captured as ComposeView
                drawBarcode.Content(value, changedFlags(1))
                return Unit
            }
            11 -> {
                val value1 = (p1 as Number).toFloat()
                val value2 = (p2 as Number).toFloat()
                val flow = captured as DeltaNode

                // launch returns at once, so true is reported before DeltaJob has run.
                flow.coroutineScope.launch(block = DeltaJob(flow, value1, value2, null))
                return true
            }
            12 -> {
                val ind = (p1 as Number).toInt()
                val dir = p2 as LayoutDirection
                // Aligns a zero-size item within a space of ind along the horizontal axis for the
                // given direction.
                return (captured as HorizontalAligner).align(
                    0,
                    ind,
                    dir
                )
            }
            13 -> {
                val positioned = p1 as Composer
                val drawShape = captured as Modifier2

                Placeholder(drawShape, positioned, changedFlags(1))
                return Unit
            }
            14 -> {
                // Only the low 32 bits of the packed size go to the vertical aligner. Its result
                // becomes the y of a Position whose x is 0.
                val access = (p1 as Size).packedValue
                val information = (captured as VerticalAligner).align(
                    0,
                    (access and 0xFFFFFFFFL).toInt()
                )

                return Position(AlignmentHelper.pack(0, information))
            }
            15 -> {
                val access = (p1 as Size).packedValue
                val value = p2 as LayoutDirection
                // Aligns a zero size inside the packed size for the given direction and wraps the
                // packed result as a Position.
                return Position(
                    (captured as BoxAligner).align(
                        0L,
                        access,
                        value
                    )
                )
            }
            16 -> {
                val name = p1 as String
                val values = p2 as List<String>

                // Content-Length and Content-Type are dropped here and never reach the captured
                // DispatchLambda.
                if (name != "Content-Length") {
                    if (name != "Content-Type") {
                        // Listed headers are passed on once per value, the others with their values joined
                        if (Headers.separateValueNames.contains(name)) {
                            // Each value is forwarded as its own call, so an empty list forwards
                            // nothing.
                            for (value in values) {
                                (captured as DispatchLambda)
                                    .invoke(
                                        name,
                                        value
                                    )
                            }
                        } else {
                            // For example, Accept with [a, b] becomes "a,b", and Cookie with [x=1,
                            // y=2] becomes "x=1; y=2".
                            val separator = if ("Cookie" == name) "; " else ","
                            val f0 = values.joinToString(separator)

                            (captured as DispatchLambda)
                                .invoke(
                                    name,
                                    f0,
                                )
                        }
                    }
                }
                return Unit
            }
            17 -> {
                val name = p1 as String
                val values = p2 as String
                // Content-Length is never added to the navigator; every other name is added once
                // with its value.
                if (name != "Content-Length") {
                    (captured as ShopProductNavigator).addHeader(
                        name,
                        values
                    )
                }
                return Unit
            }
            18 -> {
                val value = p1 as Composer
                val drawBarcode = captured as ProviderHolder
                drawBarcode.Content(value, changedFlags(1))
                return Unit
            }
            19 -> {
                val flow = p1 as Composer
                val drawBarcode = captured as WidgetContent
                drawBarcode.Content(flow, changedFlags(1))
                return Unit
            }
            20 -> {
                // Appends all values under name to the holder's headers in a single call.
                val name = p1 as String
                val values = p2 as List<String>
                (captured as HeaderHolder).headers.appendAll(
                    name,
                    values
                )
                return Unit
            }
            21 -> {
                // Same as case 20, but appends directly on the captured PlayerBase.
                val name = p1 as String
                val values = p2 as List<String>
                (captured as PlayerBase).appendAll(
                    name,
                    values
                )
                return Unit
            }
            else -> {
                // Starts a purchase for the product in the current message content. When the
                // content, its product or its chat message is null, nothing happens and Unit is
                // returned.
                val self = captured as ShopProductMessageHolder
                val viewModel = self.viewModel

                val context = self.activity
                val messageContent = viewModel.messageContent.d() as ShopMessageContent?
                val shopProductFull = messageContent?.product
                val chatMessage = messageContent?.chatMessage

                if (shopProductFull != null) {
                    if (chatMessage != null) {

                        val buyProductUseCase = viewModel.buyProductUseCase

                        val resultLiveData = viewModel.resultLiveData
                        // product and productInformation come from the same call, and the quantity
                        // is looked up by productInformation.
                        val product = shopProductFull.shopProduct()
                        val productInformation = shopProductFull.shopProduct()

                        val quantity = viewModel.quantities
                        val quantity1 = quantity.quantityOf(productInformation)

                        val tracker = viewModel.chatTracker

                        // Each option name maps to the PaymentOption of the same name, and an
                        // unknown name maps to UNSUPPORTED. Only the first mapped option is used,
                        // and an empty list also counts as UNSUPPORTED.
                        val loc = product.paymentOptions.map { optionName ->
                            val values = PaymentOption.values()
                            values.find {
                                it.name == optionName
                            } ?: PaymentOption.UNSUPPORTED
                        }
                        // The branches below match on ordinal, so they depend on PaymentOption's
                        // declaration order. An ordinal with no branch hands no BuyResult to
                        // resultLiveData, but analytics and preferences below still run.
                        val value3 = loc.firstOrNull()
                        // 0: checkout through the payment API, 1: offline confirmation, 2: unsupported option
                        when ((value3 ?: PaymentOption.UNSUPPORTED).ordinal) {
                            0 -> {
                                // resultLiveData.j receives a STARTED BuyResult before the payment
                                // API is called.
                                resultLiveData.j(
                                    BuyResult(
                                        ResultStatus.STARTED,
                                        null
                                    )
                                )

                                // The order ties the message's chatId and uuid to the product uuid
                                // and the looked-up quantity.
                                val orderForSign = ShopProductForOrder(
                                    chatMessage.chatId,
                                    chatMessage.uuid,
                                    product.uuid,
                                    quantity1
                                )

                                val callback = BuyCallback(
                                    buyProductUseCase,
                                    resultLiveData, 1
                                )

                                run {

                                    val value = buyProductUseCase.apiHolder as h_2

                                    val listener = H_2(context, orderForSign, value, callback)
                                    val servResp = callback

                                    val orderDto = orderForSign

                                    val chatUuid = orderDto.chatId
                                    val paymentApiFacade = value.b as PaymentApiFacade

                                    // clearOpenOrder gets the order's chatId, an H_2 built from
                                    // the context, the order, the api holder and the callback, and
                                    // the same callback again as its last argument.
                                    paymentApiFacade.clearOpenOrder(
                                        chatUuid,
                                        listener, servResp
                                    )
                                }
                            }
                            1 -> {
                                resultLiveData.j(
                                    BuyResult(
                                        ResultStatus.CONFIRM_OFFLINE,
                                        null
                                    )
                                )
                            }
                            2 -> {
                                // An unsupported option is logged with the product and ends in a
                                // FAILURE result carrying PAYMENT_OPTION_UNSUPPORTED.
                                LogForCrashlyticsException("Add product with an payment method that is unsupported for shopProduct:$product")

                                val paymentFailure = PaymentFailure(PaymentErrorCode.PAYMENT_OPTION_UNSUPPORTED)

                                resultLiveData.j(
                                    BuyResult(
                                        ResultStatus.FAILURE,
                                        paymentFailure
                                    )
                                )
                            }
                        }
// TRACK ANALYTICS
                        val value = tracker.currentContext
                        // currentContext is called as a function and its result cast to a Pair.
                        // Its first value must be a Show or null and its second a Chat or null, or
                        // the cast throws.
                        val value2 = (value as () -> Any?).invoke() as Pair<*, *>
                        val first = value2.first as Show?
                        val second = value2.second as Chat?
                        val analyticsTracker = tracker.analyticsTracker
                        // The start event is tracked only when a tracker exists and both context
                        // values are non-null. It runs after every payment branch, including the
                        // failure one.
                        if (analyticsTracker != null && first != null && second != null) {
                            val params = EventParams.build(
                                first,
                                second,
                                chatMessage,
                                product
                            )
                            // Adds the purchased quantity for this product to the event parameters
                            // before tracking.
                            EventParams.putQuantity(params, quantity1, product)
                            analyticsTracker.track(
                                AnalyticsEvent.SHOP_PRODUCT_BUY_START,
                                params
                            )
                        }

// SAVE LAST PURCHASE
                        val applicationPreference = context.defaultPreferences()

                        // The last chat message uuid, product uuid and quantity are stored
                        // whichever branch was taken, including the unsupported one.
                        val editor = applicationPreference.edit()
                        editor.putString(
                            "com.garnoro.close.SHOP_BUY_LAST_CHAT_MESSAGE_UUID",
                            chatMessage.uuid
                        )
                        editor.putString(
                            "com.garnoro.close.SHOP_BUY_LAST_SHOP_PRODUCT_UUID",
                            product.uuid
                        )
                        editor.putInt(
                            "com.garnoro.close.SHOP_BUY_LAST_QUANTITY",
                            quantity1
                        )
                        // apply() updates the in-memory preferences at once and writes to disk in
                        // the background, so this call does not block.
                        editor.apply()
                    }
                }

                return Unit
            }
        }
    }
}
