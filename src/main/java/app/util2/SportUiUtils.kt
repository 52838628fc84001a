/*
 * Gathers UI and data helpers for a sports app in the companion of an abstract extender class. The
 * helpers cover LiveData combining and list updates, RecyclerView and binding click wiring, bitmap
 * and image conversion, formatting, packet byte reading, and a semantics-tree walk. Two
 * Compose-style functions drive a ComposerImpl by hand, and both must open and close their groups
 * and nodes in matching pairs. Shared state is the lazily built `instance`, created by
 * isExtenderVersionAtLeast, and the LayoutObserver.observers map keyed by activity hash code.
 * startLayoutTracking puts entries into that map and stopLayoutTracking removes them, so each stop
 * should pair with an earlier start for the same activity.
 */
package app.util2

import android.app.Activity
import android.app.ActivityOptions
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import android.media.Image
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.URLUtil
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.api.DataApi
import app.api.convert.ColorUtilsLegacy
import app.binding.BindingHolder
import app.collect.CollectRestartBlock
import app.collections.NodeStack
import app.colors.ColorUtils
import app.colorscheme.defaults.DefaultColors
import app.coroutines.Builders
import app.coroutines.EmptyContext
import app.coroutines.LaunchedJob
import app.crash.CrashGuard
import app.media.handlers.DimensionUtils
import app.dispatch.Composer
import app.dispatch.ComposerEmpty
import app.dispatch.ComposerImpl
import app.dispatch.ProvidableLocal
import app.dispatch.ScopeUpdateScope
import app.dispatch.Updater
import app.factories.ViewModelFactories
import app.flow.DataFlow
import app.geometry.Rect
import com.bumptech.glide.AppUtils
import app.image.ImageExecuteBlock
import app.image.ImageLoader
import app.image.factory.ImageLoaderFactory
import app.image.request.ImageRequest
import app.image.request.ImageRequestBuilder
import app.image.transform.Transformation
import app.koin.KoinContextGetter
import app.launcher.UrlLauncher
import app.layout.Arrangements
import app.layout.ColumnPolicies
import app.layout.RowPolicies
import app.layout.Spacers
import app.lifecycle.BindingClickListener
import app.lifecycle.LifecycleDispatchJob
import app.lifecycle.LifecycleRepeatBlockJob
import app.lifecycle.compose.LifecycleLocals
import app.media.handlers.DateTimeUtils
import app.modifier.Alignments
import app.modifier.EmptyModifier
import app.modifier.Modifier
import app.modifier.ModifierMaterializer
import app.nodes.NodeChecks
import app.observer.LayoutObserver
import app.observers.SourceObserver
import app.packet.BufferSource
import app.packet.unsafe.BufferSegment
import app.packet.unsafe.BufferUtils
import app.palette.BaseColors
import app.palette.ColorScheme
import app.prefs.AppPreferences
import app.progress.ProgressDrawable
import app.res.DetailCallback
import app.restart.RestartLambda
import app.scanner.BarcodeTransformation
import app.semantics.ScrollRange
import app.semantics.SemanticsActions
import app.semantics.SemanticsKeys
import app.semantics.SemanticsNode
import app.semantics.scan.SemanticsEntry
import app.semantics.scan.SemanticsVisitor
import app.sync.DispatchHolder
import app.text.TextUtils
import app.theme.ThemeColors
import app.theme.ThemeColorsHolder
import app.tuples.LiveDataTuple4
import app.ui.ColorStates
import app.race.fragments.ActionLambda
import app.util4.DateTimeConverter
import kotlinx.coroutines.CoroutineStart
import coil3.size.Scale
import com.google.android.exoplayer2.ParserException
import com.google.android.gms.internal.measurement.K1_2
import java.io.EOFException
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Locale
import kotlin.jvm.internal.Ref
import nu.veldezo.event_core.data.model.UnitDistance
import kotlin.math.max
import kotlin.math.min

/**
 * Base for version-aware extenders: a subclass reports its version and availability and reacts to
 * state changes; isExtenderVersionAtLeast picks one subclass instance and compares its version.
 */
abstract class SportUiUtils() {

    constructor(variant: Int) : this()

    abstract fun onStateChanged(active: Boolean)
    /**
     * Visibility changes are ignored unless a subclass overrides this no-op default.
     */
    open fun onVisibilityChanged(visible: Boolean) {}

    /**
     * Read by isExtenderVersionAtLeast, which compares only its major and minor parts.
     */
    abstract fun getVersion(): ExtenderVersion

    abstract fun isAvailable(): Boolean

    companion object {

        /**
         * The latest profile and event as one pair, sent again whenever either changes; a profile
         * response gives its data (null while none is loaded).
         */
        @JvmStatic
        fun transform(
            profile: androidx.lifecycle.LiveData<network.ApiResponse<nu.veldezo.event_core.data.model.Profile>>,
            event: androidx.lifecycle.LiveData<nu.veldezo.event_core.data.model.Event?>,
        ): androidx.lifecycle.LiveData<Pair<nu.veldezo.event_core.data.model.Profile?, nu.veldezo.event_core.data.model.Event?>> =
            livedata.combine(profile, event).map { (response, current) -> Pair(response?.data, current) }

        /**
         * All five defaults are zero; with DEFAULT_MODE at 0, isBlockingMode(DEFAULT_MODE) is
         * true.
         */
        const val DEFAULT_FLAGS: Int = 0
        const val DEFAULT_OFFSET: Int = 0
        const val DEFAULT_INDEX: Int = 0
        const val DEFAULT_COUNT: Int = 0
        const val DEFAULT_MODE: Int = 0

        @Volatile
        @JvmField
        var instance: SportUiUtils? = null

        /** The image shown while an article's picture loads. */
        @JvmStatic
        fun placeholder(context: Context): android.graphics.drawable.Drawable? =
            androidx.core.content.ContextCompat.getDrawable(context, nu.veldezo.event_core.R.drawable.ic_events_placeholder)

        /**
         * Makes a tap on [holder]'s row call [onClick] with the holder's adapter position; taps
         * while the holder has no position are ignored.
         */
        @JvmStatic
        fun setViewClickListener(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, onClick: (Int) -> Unit) =
            views.setViewClickListener(holder, onClick)

        /** race: a tap on [holder]'s row calls [onClick] with its position (as [setViewClickListener]). */
        @JvmStatic
        fun setOnItemClick(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, onClick: (Int) -> Unit) =
            views.setViewClickListener(holder, onClick)

        /** race: a tap on [view] of [holder]'s row calls [onClick] with the row's position. */
        @JvmStatic
        fun setOnViewClick(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, view: android.view.View, onClick: (Int) -> Unit) =
            view.setOnClickListener {
                // Read at tap time rather than at bind time, so a row that has moved since binding
                // reports where it is now.
                val position = holder.bindingAdapterPosition
                // NO_POSITION is reported while the holder is not bound to an adapter position,
                // for example during removal, and such taps are dropped.
                if (position != androidx.recyclerview.widget.RecyclerView.NO_POSITION) onClick(position)
            }

        /**
         * Themes a bottom navigation: the selected item in [primaryColor], the others dimmed, on
         * [backgroundColor].
         */
        fun styleBottomNavigation(navView: com.google.android.material.navigation.NavigationBarView, primaryColor: Int, backgroundColor: Int) {
            // ColorStateList takes the first state set that matches, and the empty set matches
            // every state, so it must stay last: checked items get primaryColor and all others get
            // gray.
            val states = arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf())
            val colors = android.content.res.ColorStateList(states, intArrayOf(primaryColor, android.graphics.Color.GRAY))
            // The same list tints icons and labels, so both follow the checked state together.
            navView.itemIconTintList = colors
            navView.itemTextColor = colors
            navView.setBackgroundColor(backgroundColor)
        }

        /**
         * Wraps onClick in a BindingClickListener tied to this holder with the value 0;
         * setRootClickListener builds the same listener with 1 and attaches it to the root view
         * instead.
         */
        fun BindingHolder.setClickListener(view: View, onClick: (View) -> Unit) {
            view.setOnClickListener(BindingClickListener(this, onClick, 0))
        }

        fun BindingHolder.setRootClickListener(onClick: (View) -> Unit) {
            val listener = BindingClickListener(this, onClick, 1)
            root.setOnClickListener(listener)
        }

        /**
         * Returning Nothing lets callers use this inside expressions, as in `x ?:
         * throwIllegalArgument("...")`.
         */
        fun throwIllegalArgument(message: String): Nothing {
            throw IllegalArgumentException(message)
        }

        /**
         * Only 0 counts as blocking; every other value gives false.
         */
        fun isBlockingMode(value: Int): Boolean = value == 0

        /**
         * Center-crops into a 1024×1024 ARGB_8888 bitmap. The larger of the two ratios is used, so
         * the shorter side fills the square and the longer side spills past it and is clipped by
         * the canvas. For a 2048×1024 source, scale = max(0.5, 1.0) = 1.0, left = (1024 − 2048) /
         * 2 = −512 and top = 0, so the rect is −512..1536 and 512 pixels are cut from each side.
         */
        fun Bitmap.fitBitmapTo1024(): Bitmap {
            val size: Float = 1024f
            val sourceWidth: Float = this.width.toFloat()
            val sourceHeight: Float = this.height.toFloat()
            val scale: Float = max(size / sourceWidth, size / sourceHeight)
            val scaledWidth: Float = sourceWidth * scale
            val scaledHeight: Float = scale * sourceHeight
            val left: Float = (size - scaledWidth) / 2
            val top: Float = (size - scaledHeight) / 2
            val rectF: RectF = RectF(
                left,
                top,
                scaledWidth + left,
                scaledHeight + top
            )

            val argb_8888: Bitmap.Config = Bitmap.Config.ARGB_8888
            val result: Bitmap = Bitmap.createBitmap(1024, 1024, argb_8888)
            // The source is first copied into ARGB_8888 so the drawn pixels match the target
            // config; the receiver itself is left untouched.
            Canvas(result).drawBitmap(this.copy(argb_8888, false), null, rectF, null)
            return result
        }

        /**
         * Registers a global-layout listener on the activity's root view, reusing the observer
         * already stored for this activity. Each step runs only while CrashGuard has not flagged
         * the LayoutObserver class or the observer, and any throwable goes to
         * CrashGuard.handleThrowable instead of reaching the caller.
         */
        fun startLayoutTracking(activity: Activity) {
            val key: Int = activity.hashCode()
            val trackedObservers = LayoutObserver.observers
            var map: HashMap<Int, LayoutObserver>? = null
            if (!CrashGuard.isObjectCrashing(LayoutObserver::class.java)) {
                try {
                    map = LayoutObserver.observers
                } catch (e: Throwable) {
                    CrashGuard.handleThrowable(e, LayoutObserver::class.java)
                }
            }
            // A null map means the guard skipped the read or the read threw, so nothing is
            // tracked.
            if (map == null) return
            var observer: LayoutObserver? = map!![key]
            if (observer == null) {
                observer = LayoutObserver(activity)
                // The observer is stored before tracking starts so that stopLayoutTracking can
                // find and detach it later.
                map[key] = observer
            }
            if (!CrashGuard.isObjectCrashing(LayoutObserver::class.java)) {
                try {
                    if (!CrashGuard.isObjectCrashing(observer)) {
                        try {
                            // getAndSet(true) makes a second start for the same observer a no-op,
                            // so the listener is added at most once while tracking.
                            if (!observer.isTracking.getAndSet(true)) {
                                val view: View? = DateTimeUtils.getRootView(observer.activityRef.get() as Activity?)
                                if (view != null) {
                                    val viewTreeObserver = view.viewTreeObserver
                                    // A ViewTreeObserver that is no longer alive throws when
                                    // listeners are added, so registration is skipped in that
                                    // case.
                                    if (viewTreeObserver.isAlive) {
                                        viewTreeObserver.addOnGlobalLayoutListener(observer)
                                        // Runs one pass right away instead of waiting for the next
                                        // layout.
                                        observer.process()
                                    }
                                }
                            }
                        } catch (e: Throwable) {
                            CrashGuard.handleThrowable(e, observer)
                        }
                    }
                } catch (e: Throwable) {
                    CrashGuard.handleThrowable(e, LayoutObserver::class.java)
                }
            }
        }

        /**
         * Undoes startLayoutTracking for this activity under the same CrashGuard wrapping. The
         * observer is removed from the map first, so a later start builds a fresh one.
         */
        fun stopLayoutTracking(activity: Activity) {
            val key: Int = activity.hashCode()
            val trackedObservers = LayoutObserver.observers
            var map: HashMap<Int, LayoutObserver>? = null
            if (!CrashGuard.isObjectCrashing(LayoutObserver::class.java)) {
                try {
                    map = LayoutObserver.observers
                } catch (e: Throwable) {
                    CrashGuard.handleThrowable(e, LayoutObserver::class.java)
                }
            }
            if (map == null) return
            val observer: LayoutObserver? = map!!.remove(key)
            if (observer != null && !CrashGuard.isObjectCrashing(LayoutObserver::class.java)) {
                try {
                    if (!CrashGuard.isObjectCrashing(observer)) {
                        try {
                            // The listener is removed only if the flag was set, so stopping twice
                            // detaches once.
                            if (observer.isTracking.getAndSet(false)) {
                                val view: View? = DateTimeUtils.getRootView(observer.activityRef.get() as Activity?)
                                if (view != null) {
                                    val viewTreeObserver = view.viewTreeObserver
                                    if (viewTreeObserver.isAlive) {
                                        viewTreeObserver.removeOnGlobalLayoutListener(observer)
                                    }
                                }
                            }
                        } catch (e: Throwable) {
                            CrashGuard.handleThrowable(e, observer)
                        }
                    }
                } catch (e: Throwable) {
                    CrashGuard.handleThrowable(e, LayoutObserver::class.java)
                }
            }
        }

        /**
         * Walks the semantics tree below node depth first and reports to visitor only scroll
         * containers: visible, not hidden, with positive-area bounds, a scrollBy action and a
         * vertical range whose max is above 0. Each container is reported at depth + 1 and its
         * subtree is walked recursively at that depth. Called with depth 0, a scrolling column
         * inside a scrolling screen gives entries at depths 1 and 2.
         */
        fun collectSemanticsNodes(
            node: SemanticsNode,
            depth: Int,
            visitor: SemanticsVisitor
        ) {
            // Explicit stack with room for 16 nodes at the start; popping from the end makes the
            // walk last-in-first-out.
            val stack: NodeStack =
                NodeStack(
                    arrayOfNulls<SemanticsNode>(
                        16
                    )
                )
            // Children are fetched with both flags false, for the root here and for each descended
            // node below.
            var children = node.getChildren(
                false,
                false
            )
            // Each pass of the outer loop pushes a batch of children on top of the siblings still
            // waiting, so the newest children are visited first. The walk ends when the stack
            // empties.
            outer@ while (true) {
                stack.insertAt(
                    children,
                    stack.size
                )
                while (stack.isNotEmpty()) {
                    val currentNode: SemanticsNode =
                        stack.pop(
                            stack.size - 1
                        ) as SemanticsNode
                    // Nodes that fail the visibility check, or whose bounds have no area, fall
                    // through without pushing children, so their whole subtree is skipped.
                    if (NodeChecks.isVisible(currentNode)) {
                        val hiddenKey = SemanticsKeys.hidden
                        val config = currentNode.config
                        val props = config.props
                        // Hidden nodes are dropped together with their subtree.
                        if (props.containsKey(hiddenKey)) {
                            continue
                        }
                        val coordinator: androidx.compose.ui.node.g0_2? = currentNode.coordinator()
                        // A visible node without a coordinator stops the walk with
                        // NullPointerException.
                        if (coordinator == null) {
                            com.bumptech.glide.B(
                                "Expected semantics node to have a coordinator."
                            )
                            throw NullPointerException()
                        }
                        val bounds: Rect =
                            UrlLauncher.toRect(
                                androidx.compose.ui.layout.M_2.e(coordinator)
                            )
                        // Requires positive width and height; bounds with left = right = 10 are
                        // skipped.
                        if (bounds.left < bounds.right && bounds.top < bounds.bottom) {
                            val scrollBy: Function2<*, *, *>? =
                                config.props[SemanticsActions.scrollBy] as Function2<*, *, *>?

                            val scrollRange: ScrollRange? =
                                props[SemanticsKeys.verticalScrollRange] as ScrollRange?
                            if (scrollBy != null && scrollRange != null &&
                                ((scrollRange.maxValue as () -> Any?)() as Number).toFloat() > 0.0f
                            ) {
                                val childDepth: Int = depth + 1
                                visitor.invoke(
                                    SemanticsEntry(
                                        currentNode,
                                        childDepth,
                                        bounds,
                                        coordinator
                                    )
                                )
                                collectSemanticsNodes(
                                    currentNode,
                                    childDepth,
                                    visitor
                                )
                                // The recursive call has already covered this subtree, so its
                                // children are not pushed again at this level.
                                continue
                            }
                            // A non-scrollable node with area is not reported, but its children
                            // become the next batch, so containers nested inside it are still
                            // found at the same depth.
                            children = currentNode.getChildren(
                                false,
                                false
                            )
                            continue@outer
                        }
                    }
                }
                // Reached once the inner loop has drained the stack.
                return
            }
        }

        // Zig-zag decoding: 0, 1, 2, 3, ... maps back to 0, -1, 1, -2, ...
        fun decodeZigZagInt(i: Int): Int {
            // Unsigned shift drops the sign bit, and −(i and 1) is either all zeros or all ones.
            // For i = 3: 1 xor −1 = −2; for i = 4: 2 xor 0 = 2.
            return (i ushr 1) xor -(i and 1)
        }

        /**
         * Same mapping for 64-bit values; 1L keeps the mask in Long width.
         */
        fun decodeZigZagLong(j: Long): Long {
            return (j ushr 1) xor -(1L and j)
        }

        fun describeMode(): String {
            // isBlockingMode(0) is true, so the first branch is taken and "Blocking" is returned.
            return when {
                isBlockingMode(0) -> "Blocking"
                isBlockingMode(1) -> "Optional"
                isBlockingMode(2) -> "Async"
                else -> "Invalid(value=0)"
            }
        }

        /**
         * Hand-driven composable that lays out a centered column. The column holds a row with a
         * tinted icon and a title, then a small spacer, then an underlined link text that calls
         * onDataAttributionUrlClicked when tapped. changed carries per-parameter bits from the
         * caller, and this function compares any parameters the caller left unmarked itself.
         */
        fun DataAttributionSection(
            modifier: Modifier,
            onDataAttributionUrlClicked: () -> Unit,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as ComposerImpl
            // Opens the restart group that endRestartGroup closes at the end; the key must stay
            // stable across recompositions.
            composerImpl.startRestartGroup(
                -1094706861
            )
            val i2: Int
            // When the caller set neither of the modifier's bits (mask 6), the composer compares
            // it: 4 if it changed, 2 if it is the same.
            if ((changed and 6) == 0) {
                i2 = (if (composerImpl.changed(modifier))
                    4
                else
                    2) or changed
            } else {
                i2 = changed
            }
            val changed2: Int
            // The callback uses the next slot (mask 0x30): 32 if the instance changed, 16 if it is
            // the same.
            if ((changed and 0x30) == 0) {
                changed2 = i2 or if (composerImpl.changedInstance(onDataAttributionUrlClicked))
                    32
                else
                    16
            } else {
                changed2 = i2
            }
            // Mask 0x13 equals 18 only when the modifier reads 2, the callback reads 16 and bit 1
            // is clear; while the composer is skipping, the earlier output is kept as it is.
            if ((changed2 and 0x13) == 18 && composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd()
            } else {
                val horizontal = Alignments.centerHorizontally
                // Column measure policy with top arrangement and horizontal centering; the policy,
                // locals, key hash and modifier are written into the node just below.
                val columnPolicy = ColumnPolicies.column(Arrangements.top, horizontal, composerImpl, 48)
                val columnKeyHash: Int = composerImpl.compoundKeyHash
                val columnLocals = composerImpl.currentLocalMap()
                val columnModifier = ModifierMaterializer.materialize(composerImpl, modifier)
                val constructor = androidx.compose.ui.node.j_2.b
                // On first composition a node is created from the constructor; on later passes the
                // existing node is reused, and the Updater.set calls write only values that
                // differ.
                composerImpl.startNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = androidx.compose.ui.node.j_2.g
                Updater.set(composerImpl, columnPolicy, setMeasurePolicy)
                val setLocals = androidx.compose.ui.node.j_2.f
                Updater.set(composerImpl, columnLocals, setLocals)
                val setKeyHash = androidx.compose.ui.node.j_2.j
                // The key hash is written only when inserting or when the stored slot no longer
                // matches.
                if (composerImpl.inserting ||
                    composerImpl.nextSlot() != columnKeyHash
                ) {
                    androidx.camera.camera2.internal.u_2.u(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                }
                val setModifier = androidx.compose.ui.node.j_2.d
                Updater.set(composerImpl, columnModifier, setModifier)
                val vertical = Alignments.centerVertically
                val emptyModifier = EmptyModifier
                // The row is opened inside the column, so it must close before the spacer; the
                // endGroup(true) that follows the title closes it.
                val rowPolicy = RowPolicies.row(Arrangements.start, vertical, composerImpl, 48)
                val rowKeyHash: Int = composerImpl.compoundKeyHash
                val rowLocals = composerImpl.currentLocalMap()
                val rowModifier = ModifierMaterializer.materialize(composerImpl, emptyModifier)
                composerImpl.startNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                Updater.set(composerImpl, rowPolicy, setMeasurePolicy)
                Updater.set(composerImpl, rowLocals, setLocals)
                if (composerImpl.inserting ||
                    composerImpl.nextSlot() != rowKeyHash
                ) {
                    androidx.camera.camera2.internal.u_2.u(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                }
                Updater.set(composerImpl, rowModifier, setModifier)
                // Icon modifier built from the empty modifier with size value 12.
                val iconModifier = androidx.compose.foundation.layout.c_2.h(emptyModifier, 12f)
                val painter = DetailCallback.painterResource(2131231431, 0, composerImpl)
                // Theme colors are read inside their own replace group so this read is tracked
                // separately from the surrounding groups.
                composerImpl.startReplaceGroup(993647072)
                val themeColors: ThemeColorsHolder =
                    composerImpl.consume(ThemeColors.localColors) as ThemeColorsHolder
                composerImpl.endGroup(false)
                // Draws the painter tinted with the theme's primary color.
                androidx.compose.material.E_2.a(
                    painter,
                    iconModifier,
                    themeColors.primary,
                    composerImpl,
                    432,
                    0
                )
                val title: String = DateTimeConverter.getStringRes(
                    composerImpl,
                    2132018481
                )
                // Typography local shared by the title and the link; both use the same style field
                // of it.
                val typographyLocal: ProvidableLocal = androidx.compose.material.i0_2.b
                androidx.compose.material.g0_2.b(
                    title,
                    null,
                    0L,
                    0L,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    (composerImpl.consume(
                        typographyLocal
                    ) as androidx.compose.material.h0_2).h,
                    composerImpl,
                    0,
                    0,
                    65534
                )
                // Closes the row node; the spacer and link that follow belong to the column.
                composerImpl.endGroup(true)
                Spacers.spacer(
                    composerImpl,
                    androidx.compose.foundation.layout.a_2.f(
                        emptyModifier,
                        2f
                    )
                )
                // Remembers the click lambda in a slot. It is rebuilt only when the callback bits
                // read 32 (changed) or the slot is still empty, so the clickable modifier gets the
                // same instance across recompositions.
                composerImpl.startReplaceGroup(5004770)
                val invalid: Boolean = (changed2 and 0x70) == 32
                var lambdaHolder: Any? = composerImpl.nextSlot()
                if (invalid || lambdaHolder === ComposerEmpty.EMPTY) {
                    lambdaHolder = { onDataAttributionUrlClicked() }
                    composerImpl.updateRememberedValue(
                        lambdaHolder
                    )
                }
                val onClick = lambdaHolder as () -> Unit
                composerImpl.endGroup(false)
                // Makes the link text clickable with the remembered lambda.
                val linkModifier = androidx.compose.foundation.a_2.e(
                    emptyModifier,
                    onClick
                )
                val linkText: String = DateTimeConverter.getStringRes(
                    composerImpl,
                    2132018479
                )
                val linkStyle = (composerImpl.consume(
                    typographyLocal
                ) as androidx.compose.material.h0_2).h
                // Link text drawn underlined with the typography style plus an extra size value of
                // 8.
                androidx.compose.material.g0_2.b(
                    linkText,
                    linkModifier,
                    0L,
                    androidx.camera.core.c_2.r(
                        8
                    ),
                    null,
                    0L,
                    ColorUtilsLegacy.underline,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    linkStyle,
                    composerImpl,
                    100666368,
                    0,
                    65268
                )
                // Closes the column node opened near the top.
                composerImpl.endGroup(true)
            }
            // A non-null scope means this composition may be restarted; the block re-invokes this
            // function with the same modifier, callback and changed value.
            val endRestartGroup: ScopeUpdateScope? = composerImpl.endRestartGroup()
            if (endRestartGroup != null) {
                endRestartGroup.block = RestartLambda(
                    changed,
                    4,
                    modifier,
                    onDataAttributionUrlClicked
                )
            }
        }

        /**
         * Builds an ARGB_8888 bitmap from the first plane by reading width × height ints, so rows
         * must be packed with no padding between them. Each int's four bytes, lowest first, are
         * passed to ColorUtils.colorOf in that order and converted back with toArgb.
         */
        fun imageToBitmap(image: Image): Bitmap {
            val planes = image.planes
            val plane = planes[0]
            val width: Int = image.width
            val pixelsToRead: Int = image.height * width
            val iArr: IntArray = IntArray(pixelsToRead)
            // get advances the plane buffer's position, so the plane cannot be read a second time
            // from the start without rewinding.
            plane.buffer.asIntBuffer().get(iArr)
            for (i in 0 until pixelsToRead) {
                val pixel: Int = iArr[i]
                iArr[i] = ColorUtils.toArgb(
                    ColorUtils.colorOf(
                        pixel and 0xFF,
                        (pixel shr 8) and 0xFF,
                        (pixel shr 16) and 0xFF,
                        (pixel shr 24) and 0xFF
                    )
                )
            }
            return Bitmap.createBitmap(
                iArr,
                image.width,
                image.height,
                Bitmap.Config.ARGB_8888
            )
        }

        /**
         * Copies the current list, or an empty one when the value is null, appends items and
         * assigns the new list, so observers get a new instance: [a] plus [b, c] gives [a, b, c].
         * As a LiveData setter call, this belongs on the main thread.
         */
        fun <T> MutableLiveData<List<T>>.appendItems(items: List<T>) {
            val current: List<T>? = value
            val updated = (current ?: emptyList()).toMutableList()
            updated.addAll(items)
            value = updated
        }

        /**
         * Changes only the first character and only when it is lowercase, using Locale.ROOT. An
         * empty string or one starting with any other character comes back unchanged; "hello"
         * becomes "Hello".
         */
        fun capitalize(str: String): String {
            var result: String = str
            val locale: Locale = Locale.ROOT
            if (result.length > 0) {
                val builder = StringBuilder()
                val characterValue: Char = result[0]
                var head: String
                if (Character.isLowerCase(characterValue)) {
                    head = characterValue.toString().uppercase(locale)
                    if (head.length > 1) {
                        if (characterValue != '\u0149') {
                            val firstChar: Char = head[0]
                            val rest: String = head.substring(1).lowercase(locale)
                            head = firstChar + rest
                        }
                    } else {
                        val upperCase: String = characterValue.toString().uppercase(locale)
                        // head is the uppercase form, so this test passes and the title-case form
                        // of the original character is used; for most letters it equals the
                        // uppercase.
                        if (head == upperCase) {
                            head = Character.toTitleCase(characterValue).toString()
                        }
                    }
                } else {
                    head = characterValue.toString()
                }
                result = builder.append(head).append(result.substring(1)).toString()
            }
            return result
        }

        /**
         * Throws a malformed-container ParserException carrying str when z is false; true returns
         * normally.
         */
        @Throws(ParserException::class)
        fun checkParsed(str: String, z: Boolean) {
            if (!z) {
                throw ParserException.createForMalformedContainer(str, null)
            }
        }

        /**
         * Sets an empty list rather than null, so observers and appendItems see an empty value.
         */
        fun <T> MutableLiveData<List<T>>.clearList() {
            value = emptyList()
        }

        /**
         * Hand-driven composable that collects this flow while the lifecycle is at least
         * minActiveState. The defaults are the LifecycleOwner from LifecycleLocals and STARTED.
         * Every entry in keys restarts the collection when it changes, and a new collector
         * replaces the old one without a restart.
         */
        fun DataFlow.collectFlowWhenStarted(
            keys: Array<Any?>,
            lifecycle: Lifecycle?,
            minActiveState: Lifecycle.State?,
            collector: Function3<Any?, Any?, Any?, Any?>,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(
                1357829743
            )
            // The receiver adds 4 if changed and 2 if not, and the collector adds 16384 or 8192;
            // 0xc80 marks the lifecycle and state slots as settled.
            val i2: Int = changed or (if (composerImpl.changedInstance(this)) 4 else 2) or 0xc80 or
                (if (composerImpl.changedInstance(collector)) 16384 else 8192)
            // The variable-length keys get their own group sized to the array, so adding or
            // removing a key is treated as a change.
            composerImpl.startGroup(-795671744, 0, keys.size, null)
            // A change in the key count, or in any key instance, sets 32.
            var i3: Int = i2 or (if (composerImpl.changedInt(keys.size)) 32 else 0)
            for (key in keys) {
                i3 = i3 or (if (composerImpl.changedInstance(key)) 32 else 0)
            }
            composerImpl.endGroup(false)
            val activeLifecycle: Lifecycle?
            val activeState: Lifecycle.State?
            if (((if ((i3 and 0x70) == 0) i3 or 0x10 else i3) and 0x2493) == 9362 && composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd()
                activeLifecycle = lifecycle
                activeState = minActiveState
            } else {
                composerImpl.startDefaults()
                // Bit 1 of changed with valid defaults means the caller's lifecycle and state are
                // used as given; otherwise they are resolved here from the local owner and
                // STARTED.
                if ((changed and 1) != 0 && !composerImpl.defaultsInvalid()) {
                    composerImpl.skipToGroupEnd()
                    activeLifecycle = lifecycle
                    activeState = minActiveState
                } else {
                    // Default lifecycle comes from the current LifecycleOwner local; the value
                    // passed as lifecycle is not used on this path.
                    activeLifecycle = (composerImpl.consume(
                        LifecycleLocals.localLifecycleOwner
                    ) as LifecycleOwner).lifecycle
                    activeState = Lifecycle.State.STARTED
                }
                composerImpl.endDefaults()
                // Holding the collector in updated state lets the running job call the newest
                // collector without being recreated.
                val currentCollector = Updater.rememberUpdatedState(collector, composerImpl)
                // The effect restarts when the flow, lifecycle, state or any extra key differs
                // from the last composition.
                val effectKeys: Array<Any?> = arrayOf(this, activeLifecycle, activeState, *keys)
                composerImpl.startReplaceGroup(
                    -1224400529
                )
                // The job is rebuilt when the lifecycle, the flow or the state holder changes, or
                // when the slot is still empty.
                val booleanChanged: Boolean = composerImpl.changedInstance(
                    activeLifecycle
                ) or composerImpl.changedInstance(
                    this
                ) or composerImpl.changed(
                    currentCollector
                )
                var lambdaHolder: Any? = composerImpl.nextSlot()
                if (booleanChanged || lambdaHolder === ComposerEmpty.EMPTY) {
                    val job = LifecycleDispatchJob(
                        activeLifecycle,
                        activeState,
                        this,
                        currentCollector,
                        null
                    )
                    composerImpl.updateRememberedValue(
                        job
                    )
                    lambdaHolder = job
                }
                val effect = lambdaHolder as Function2<*, *, *>
                composerImpl.endGroup(false)
                // Launches the remembered job as an effect keyed on effectKeys; a change in any
                // key cancels the old run and starts a new one.
                Updater.launchedEffect(
                    effectKeys,
                    effect,
                    composerImpl
                )
            }
            val endRestartGroup: ScopeUpdateScope? = composerImpl.endRestartGroup()
            if (endRestartGroup != null) {
                // The restart block captures the resolved lifecycle and state, so a restart reuses
                // them instead of resolving the defaults again.
                endRestartGroup.block = CollectRestartBlock(
                    this,
                    keys,
                    activeLifecycle,
                    activeState,
                    collector,
                    changed
                )
            }
        }

        fun Double.celsiusToFahrenheit(): Double {
            // Multiplies before adding the offset: 100 gives 212, 0 gives 32, and −40 gives −40.
            return this * 9 / 5 + 32
        }

        /**
         * Returns the koin held by ViewModelFactories.koinApplication; before that value is set,
         * the call throws IllegalStateException.
         */
        fun getSportIdKoin(): DispatchHolder {
            val getter: KoinContextGetter? = ViewModelFactories.koinApplication
            if (getter != null) {
                return getter.koin
            }
            throw IllegalStateException(
                "SportIdKoinContext not initialized, initialize has not been called yet"
            )
        }

        // Converts a long read as unsigned into a double.
        fun unsignedToDouble(value: Long): Double {
            // The unsigned shift leaves at most 53 bits, which a double holds exactly; multiplying
            // by 2048 restores the scale, and the low 11 bits (0x7ff) are added last. For −1L, the
            // all-ones pattern, the result is (2^53 − 1) × 2048 + 2047, which rounds to about
            // 1.8446744073709552E19.
            return (value ushr 11).toDouble() * 2048 + (value and 0x7ffL)
        }

        /**
         * Seeds the mediator with a Pair of both current values, so readers have a value before
         * either source emits. Each source gets a SourceObserver tagged with its own index, 0 and
         * 1 here. MediatorLiveData observes its sources only while it has active observers.
         */
        fun combineTwoLiveData(
            a: LiveData<*>,
            b: LiveData<*>
        ): LiveData<Pair<*, *>> {
            val mediator = MediatorLiveData<Any?>()
            ViewModelFactories.setInitialValue(mediator, Pair(a.value, b.value))
            mediator.addSource(a, SourceObserver(mediator, 0))
            mediator.addSource(b, SourceObserver(mediator, 1))
            return mediator as LiveData<Pair<*, *>>
        }

        /**
         * Same pattern for four sources, seeded with a LiveDataTuple4 and using observer indexes 5
         * to 8.
         */
        fun combineFourLiveData(
            a: LiveData<*>,
            b: LiveData<*>,
            c: LiveData<*>,
            d: LiveData<*>
        ): MediatorLiveData<Any?> {
            val mediator = MediatorLiveData<Any?>()
            ViewModelFactories.setInitialValue(
                mediator,
                LiveDataTuple4(
                    a.value,
                    b.value,
                    c.value,
                    d.value
                )
            )
            mediator.addSource(a, SourceObserver(mediator, 5))
            mediator.addSource(b, SourceObserver(mediator, 6))
            mediator.addSource(c, SourceObserver(mediator, 7))
            mediator.addSource(d, SourceObserver(mediator, 8))
            return mediator
        }

        /**
         * Same pattern for three sources, seeded with a Triple and using observer indexes 2 to 4.
         */
        fun combineThreeLiveData(
            a: MutableLiveData<*>,
            b: MutableLiveData<*>,
            c: LiveData<*>
        ): MediatorLiveData<Any?> {
            val mediator = MediatorLiveData<Any?>()
            ViewModelFactories.setInitialValue(
                mediator,
                Triple(
                    a.value,
                    b.value,
                    c.value
                )
            )
            mediator.addSource(a, SourceObserver(mediator, 2))
            mediator.addSource(b, SourceObserver(mediator, 3))
            mediator.addSource(c, SourceObserver(mediator, 4))
            return mediator
        }

        /**
         * Needs a no-argument constructor the caller can access. A missing constructor, an
         * abstract class or denied access is rethrown as RuntimeException with the cause attached;
         * an exception thrown inside the constructor is not one of these and propagates as it is.
         */
        fun createViewModel(viewModel: Class<*>): ViewModel {
            try {
                return viewModel.getDeclaredConstructor().newInstance() as ViewModel
            } catch (e: NoSuchMethodException) {
                throw RuntimeException(
                    androidx.camera.camera2.internal.u_2.j(viewModel, "Cannot create an instance of "),
                    e
                )
            } catch (e: InstantiationException) {
                throw RuntimeException(
                    androidx.camera.camera2.internal.u_2.j(viewModel, "Cannot create an instance of "),
                    e
                )
            } catch (e: IllegalAccessException) {
                throw RuntimeException(
                    androidx.camera.camera2.internal.u_2.j(viewModel, "Cannot create an instance of "),
                    e
                )
            }
        }

        fun ContextWrapper.isDarkTheme(): Boolean {
            // 0x30 is the night-mode mask of Configuration.uiMode, and 32 is the night-yes value.
            return (resources.configuration.uiMode and 0x30) == 32
        }

        /**
         * Picks the extender once, using double-checked locking on the class. A
         * NoClassDefFoundError while building ExtenderV2Impl is logged, and DefaultExtender is
         * used instead. Minor versions are compared only when the majors match: 1.3 against 1.2
         * passes, 2.0 against 1.5 passes on the major, and 1.1 against 1.2 fails.
         */
        fun isExtenderVersionAtLeast(requiredVersion: ExtenderVersion): Boolean {
            val extender: SportUiUtils
            if (instance != null) {
                extender = instance!!
            } else {
                synchronized(SportUiUtils::class.java) {
                    if (instance == null) {
                        try {
                            instance = ExtenderV2Impl()
                        } catch (e: NoClassDefFoundError) {
                            com.google.common.reflect.e_2.l(
                                "ExtenderVersion",
                                "No versioning extender found. Falling back to default."
                            )
                            instance = DefaultExtender()
                        }
                    }
                }
                extender = instance!!
            }

            val currentVersion = extender.getVersion()

            val comparison = if (currentVersion.major == requiredVersion.major) {
                currentVersion.minor.compareTo(requiredVersion.minor)
            } else {
                currentVersion.major.compareTo(requiredVersion.major)
            }

            return comparison >= 0
        }

        fun LifecycleOwner.launchInLifecycleScope(
            state: Lifecycle.State,
            block: Function2<Any?, Any?, Any?>
        ): LaunchedJob {
            val context = EmptyContext
            val start: CoroutineStart = CoroutineStart.DEFAULT
            // Launches in the scope returned by s0_2.k for this owner, with the empty context and
            // default start; the returned job is how callers cancel the block.
            return Builders.launch(
                androidx.lifecycle.s0_2.k(this),
                context,
                start,
                LifecycleRepeatBlockJob(
                    this,
                    state,
                    block,
                    null
                )
            )
        }

        /**
         * An invalid URL shows a short toast and opens nothing. A valid URL opens in a custom tab
         * with a toolbar color and custom enter and exit animations, and if no activity can handle
         * the intent, a different short toast is shown.
         */
        fun openCustomTab(context: Context, url: String) {
            if (URLUtil.isValidUrl(url)) {
                // Setting the top byte forces the color opaque, so 0x3366CC becomes 0xFF3366CC.
                val toolbarColor: Int = ColorStates.primaryColor() or 0xff000000.toInt()
                val builder = app.customtabs.CustomTabsBuilder()
                val bundle = Bundle()
                bundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor)
                builder.defaultColorSchemeBundle = bundle
                // Enter animations are passed as the start options and exit animations as a bundle
                // extra on the intent; the intent itself comes from the builder.
                builder.startAnimationOptions = ActivityOptions.makeCustomAnimation(context, 2130771980, 2130771981)
                val exitAnimations: Bundle? =
                    ActivityOptions.makeCustomAnimation(context, 2130771982, 2130771983).toBundle()
                (builder.intent as Intent).putExtra(
                    "android.support.customtabs.extra.EXIT_ANIMATION_BUNDLE",
                    exitAnimations
                )
                val customTabsIntent: K1_2 = builder.build()
                try {
                    // The URI is parsed only after isValidUrl has accepted the string.
                    val uri: Uri = Uri.parse(url)
                    val intent = customTabsIntent.b as Intent
                    intent.data = uri
                    context.startActivity(intent, customTabsIntent.c as Bundle?)
                } catch (unused: ActivityNotFoundException) {
                    Toast.makeText(
                        context,
                        context.getString(2132017404),
                        0
                    ).show()
                }
            } else {
                Toast.makeText(
                    context,
                    context.getString(2132017403),
                    0
                ).show()
            }
        }

        /**
         * Builds a progress ring with a 24 dp radius, a 4 dp stroke and one color, the current
         * primary. The stroke is set on both the ring and its paint, each change is followed by
         * invalidateSelf, and start() runs last, so the drawable is already animating when
         * returned.
         */
        fun createProgressDrawable(context: Context): ProgressDrawable {
            val radius: Int = DimensionUtils.dpToPx(24)
            val stroke: Int = DimensionUtils.dpToPx(4)
            val colors: IntArray = intArrayOf(ColorStates.primaryColor())
            val progressDrawable: ProgressDrawable = ProgressDrawable(context)
            val ring = progressDrawable.ring
            ring.centerRadius = radius.toFloat()
            progressDrawable.invalidateSelf()
            val strokeWidth: Float = stroke.toFloat()
            ring.strokeWidth = strokeWidth
            ring.paint.strokeWidth = strokeWidth
            progressDrawable.invalidateSelf()
            ring.colors = colors.copyOf(colors.size)
            ring.setColorIndex(0)
            ring.setColorIndex(0)
            progressDrawable.invalidateSelf()
            progressDrawable.start()
            return progressDrawable
        }

        /**
         * Returns the factor that scales the source to the destination. FILL takes the larger
         * ratio so the destination is covered, and FIT takes the smaller so the source fits. For
         * 200×100 into 100×100, the ratios are 0.5 and 1.0, so FILL gives 1.0 and FIT gives 0.5.
         */
        fun scaleFactor(
            srcWidth: Int,
            srcHeight: Int,
            dstWidth: Int,
            dstHeight: Int,
            scale: Scale
        ): Double {
            val widthPercent: Double = dstWidth.toDouble() / srcWidth
            val heightPercent: Double = dstHeight.toDouble() / srcHeight
            return when (scale) {
                Scale.FILL -> max(widthPercent, heightPercent)
                Scale.FIT -> min(widthPercent, heightPercent)
            }
        }

        /**
         * Loads imageData through a new ImageLoader with the given transformation and suspends
         * until the loading scope completes. It returns whatever the request's target wrote into
         * result, which stays null if nothing was written.
         */
        suspend fun scanBarcode(
            imageData: String,
            application: Application,
            transformation: BarcodeTransformation
        ): Any? {
            val result: Ref.ObjectRef<Any?> = Ref.ObjectRef<Any?>()
            val imageLoader: ImageLoader = ImageLoaderFactory(application, 21).create()
            val requestBuilder: ImageRequestBuilder = ImageRequestBuilder(application)
            requestBuilder.allowHardware = true
            requestBuilder.allowConversion = true
            requestBuilder.transformations = UrlLauncher.toImmutableList(
                arrayOf<Transformation>(transformation).toList()
            )
            requestBuilder.data = imageData
            requestBuilder.target = com.journeyapps.barcodescanner.h_2(11, result)
            // Resolved values are reset after data and target change, before build reads them.
            requestBuilder.resetResolvedValues()
            val request: ImageRequest = requestBuilder.build()
            Builders.coroutineScope(ImageExecuteBlock(null, imageLoader, request))
            return result.element
        }

        /**
         * Converts meters using the unit from AppPreferences and formats with optional decimals,
         * rounding HALF_UP. Places of 1 give "0.#", 2 give "0.##", and 0 or fewer give "0"; '#'
         * drops trailing zeros. With a unit length of 1000 and one place, 1609.344 gives "1.6" and
         * 2000 gives "2".
         */
        fun formatDistance(
            distanceInMeters: Double,
            context: Context,
            includeUnit: Boolean,
            decimalPlaces: Int = 1
        ): String {
            val preferences: SharedPreferences =
                AppPreferences.preferences
            val unitDistance: UnitDistance = AppPreferences.unitDistance()
            val str = if (decimalPlaces > 0) androidx.camera.camera2.internal.u_2.m(
                "0.",
                TextUtils.repeat(decimalPlaces, "#")
            ) else "0"
            val df = DecimalFormat(str)
            df.roundingMode = RoundingMode.HALF_UP
            var result = df.format(distanceInMeters / unitDistance.length)
            if (includeUnit) {
                // The unit label comes from the unit's string resource and follows the number
                // after one space.
                result = String.format("%s %s", result, context.getString(unitDistance.unitResId))
            }
            return result
        }

        /**
         * In the pressed state the list uses AppUtils.applyAlpha(sec, 130), and in every other
         * state it uses sec unchanged.
         */
        fun createPressedColorStateList(sec: Int): ColorStateList {
            val initialValue = arrayOf(
                intArrayOf(android.R.attr.state_pressed),
                intArrayOf(-android.R.attr.state_pressed)
            )

            val det = intArrayOf(
                AppUtils.applyAlpha(sec, 130),
                sec
            )

            return ColorStateList(initialValue, det)
        }

        /**
         * Builds a ColorScheme from DefaultColors. The base colors place the scheme's primary
         * between two fixed values, and each palette entry is converted from its long value in
         * list order. Background and foreground are converted the same way.
         */
        fun toColorScheme(defaultColors: DefaultColors): ColorScheme {
            val baseColors: BaseColors = BaseColors(
                ColorUtils.colorFromLong(4278895237L),
                ColorUtils.colorFromLong(
                    defaultColors.primary
                ),
                ColorUtils.colorFromLong(4293406799L)
            )
            val palette = (defaultColors.palette as Iterable<Number>).map {
                ColorUtils.colorFromLong(it.toLong())
            }
            val background = ColorUtils.colorFromLong(
                defaultColors.background
            )
            val foreground = ColorUtils.colorFromLong(
                defaultColors.foreground
            )
            return ColorScheme(
                baseColors,
                palette,
                background,
                foreground
            )
        }

        suspend fun DataApi.fetchRange(
            start: Long,
            end: Long,
            name: String? = null,
            params: Map<String, String>
        ): Any? {
            // Adds the current event id from ColorStates, so callers pass only the range, the
            // optional name and the params.
            return fetch(start, end, ColorStates.currentEventId(), name, params)
        }

        /**
         * Copies every readable byte of the packet into a new array, segment by segment. The size
         * is the head segment's remaining bytes plus tailRemaining, and anything above
         * Int.MAX_VALUE is rejected. An empty packet returns the shared BufferUtils.EMPTY array.
         */
        fun readPacketBytes(bufferSource: BufferSource): ByteArray {
            val size: Long =
                bufferSource.headEnd - bufferSource.headPosition + bufferSource.tailRemaining
            if (size > 2147483647L) {
                throw IllegalArgumentException("Unable to convert to a ByteArray: packet is too big")
            }
            var length: Int = size.toInt()
            val components: ByteArray
            if (length != 0) {
                components = ByteArray(length)
                // Null means no segment has at least 1 readable byte; the loop is skipped, and the
                // EOF check below reports the full length.
                val first: BufferSegment? = BufferUtils.prepareReadFirst(bufferSource, 1)
                if (first != null) {
                    var currentBuffer: BufferSegment = first
                    var offset: Int = 0
                    while (true) {
                        // The segment is released on a failed copy, but not when fetching the next one fails.
                        val toCopy: Int = try {
                            // Copies only what this segment holds, up to the bytes still needed.
                            // For a 10-byte packet split into 6 and 4, the copies are 6 and then
                            // 4.
                            val count: Int = min(
                                length,
                                currentBuffer.writePosition - currentBuffer.readPosition
                            )
                            DateTimeUtils.readFully(
                                currentBuffer,
                                components,
                                offset,
                                count
                            )
                            count
                        } catch (e: Throwable) {
                            BufferUtils.completeRead(bufferSource, currentBuffer)
                            throw e
                        }
                        length -= toCopy
                        offset += toCopy
                        // When more bytes are needed, reading moves to the next segment; if there
                        // is none, the loop stops with length still above zero.
                        if (length > 0) {
                            currentBuffer = BufferUtils.prepareReadNext(
                                bufferSource,
                                currentBuffer
                            ) ?: break
                            continue
                        }
                        // The last segment is released only once every byte has been copied.
                        BufferUtils.completeRead(bufferSource, currentBuffer)
                        break
                    }
                }
                // Any shortfall ends in EOFException naming the missing byte count.
                if (length > 0) {
                    throw EOFException(
                        androidx.camera.camera2.internal.u_2.i(
                            length,
                            "Premature end of stream: expected ",
                            " bytes"
                        )
                    )
                }
            } else {
                components = BufferUtils.EMPTY
            }
            return components
        }
    }


}
