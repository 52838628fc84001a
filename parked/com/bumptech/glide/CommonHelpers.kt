/*
 * Collects stateless helpers in the companion object of an abstract class: directional focus
 * geometry, Android tracing, show-based color tinting, menu-driven navigation, HTTP request and
 * header helpers, a Compose chart configuration, and small math utilities. The focus helpers build
 * on each other: isBetterFocusCandidate calls isInBeamOfDirection and getGapInDirection, and every
 * focus helper takes the same FOCUS_* direction and throws IllegalArgumentException on any other
 * value. Color tinting goes through parseHexColor and then resolveShowColor.
 * onNavDestinationSelected checks its result with containsDestination. The only shared mutable
 * state is the pair of reflection fields that isTraceEnabled fills lazily on older platforms.
 */
package com.bumptech.glide

import A4.ChatMessageQuery
import A4.ContextProvider
import A4.HttpClient
import A4.RelationLoaderLambda
import B4.NavControllerUtils
import B4.ViewBindings
import E4.InsertAdapter
import K0.SlotHost
import N1.themeAttrColor
import N4.ColorConversions
import Pe.NewsletterCardContent
import Q8.Converters
import S9.AppTheme
import T2.TraceSupport
import V.ChannelProviderX
import V9.ChartConfig
import V9.FloatValue
import V9.ItemPlacer
import V9.ProviderFactory
import W9.PluginHost
import W9.PluginRegistry
import W9.ProfileSetupImageFragmentFactory
import W9.TimetableRepository
import Zc.DescriptorFqNames
import aa.AxisPadding
import aa.AxisSpec
import ad.ClassIds
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Rect
import android.graphics.Typeface
import android.media.ImageReader
import android.os.Build
import android.os.Bundle
import android.os.Trace
import android.text.Layout
import android.text.TextUtils
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View.FOCUS_DOWN
import android.view.View.FOCUS_LEFT
import android.view.View.FOCUS_RIGHT
import android.view.View.FOCUS_UP
import androidx.appcompat.widget.AppCompatButton
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import ui.chart.ChartStyle
import ui.chart.FixedWidth
import ea.AxisShapes
import hb.Show
import io.ktor.utils.io.s_2
import k4.ProfileSetupStepStyleBase
import o0.ContentHost
import qd.DestinationSequences
import network.http.HttpRequestBuilder
import ub.HttpResponse
import xb.ContentType
import y2.NavController
import y2.NavDestination
import y2.NavDestinations
import y2.NavGraph
import y2.NavOptions
import y2.NavigatorDestination
import zc.ClassDescriptor
import java.io.Serializable
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.nio.charset.Charset
import java.util.Locale
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.sqrt

abstract class CommonHelpers {

    companion object {
        const val NO_FLAGS = 0
        const val MODE_NONE = 0

        /**
         * Caches the value of Trace.TRACE_TAG_APP, read by reflection in isTraceEnabled. It stays
         * 0 until the first call below API 29.
         */
        @JvmField
        var traceTagApp: Long = 0

        /**
         * Caches the reflected Trace.isTagEnabled method; isTraceEnabled does the reflective
         * lookup only while this is null.
         */
        @JvmField
        var isTagEnabledMethod: Method? = null

        const val STATE_NONE = 0

        const val KIND_NONE = 0

        /**
         * Builds "<owner>.<descriptor>". The owner part is the internal name from a class-id
         * lookup on the descriptor's fully qualified name when that lookup is non-null; otherwise
         * a fallback computed from the class descriptor is used.
         */
        @JvmStatic
        fun qualifyWithInternalName(
            classDescriptor: ClassDescriptor,
            descriptor: String
        ): String =
            (kotlin.reflect.jvm.internal.impl.builtins.jvm.d_2.f(DescriptorFqNames.getFqNameSafe(classDescriptor).toUnsafe())
                ?.let { ClassIds.byClassId(it).internalName }
                ?: androidx.camera.core.impl.utils.executor.g_2.h(
                    classDescriptor,
                    kotlin.reflect.jvm.internal.impl.load.kotlin.h_2.d
                )) + "." + descriptor

        /**
         * Adds the values in array order. An empty array gives 0, and an Int sum that exceeds
         * Int.MAX_VALUE wraps around instead of failing.
         */
        @JvmStatic
        fun sum(values: IntArray): Int {
            var total = 0
            for (value in values) {
                total += value
            }
            return total
        }

        @JvmStatic
        suspend fun s_2.awaitBody(): Serializable =
            ChannelProviderX.readChunk((this as io.ktor.utils.io.o).x())

        @JvmStatic
        @Composable
        fun ActivateNewsletterButton(
            modifier: Modifier = Modifier,
            title: String? = null,
            description: String? = null,
            onActivateNewsletter: () -> Unit,
        ) {
            // The same theme color is passed to both the Card and its content, so the content can
            // match the card background.
            val containerColor = themeAttrColor(2130968681)
            // RoundedCornerShape with an Int argument takes a percentage, so each corner is
            // rounded by 12 percent of the card size.
            Card(
                modifier = modifier,
                shape = RoundedCornerShape(12),
                colors = CardDefaults.cardColors(containerColor = containerColor),
            ) {
                NewsletterCardContent(onActivateNewsletter, containerColor, title, description)
            }
        }

        /**
         * Returns the show's own color, or the default color when the show has none or it cannot be parsed.
         */
        @JvmStatic
        fun resolveShowColor(context: Context, show: Show): Int {
            val parsedColor = parseHexColor(show.color)?.toInt()
            // Falls back to a fixed color resource when the show color is missing or cannot be
            // parsed.
            return parsedColor ?: context.getColor(2131099812)
        }

        /**
         * Parses a hex color written without the leading '#', such as "ef473a".
         */
        @JvmStatic
        fun parseHexColor(value: String?): Int? {
            // Null and "" return null without calling the parser. The value gets a leading '#', so
            // both six-digit RGB and eight-digit ARGB strings are accepted, and parse failures
            // also return null.
            if (value.isNullOrEmpty()) return null
            return try {
                android.graphics.Color.parseColor("#$value")
            } catch (e: Exception) {
                null
            }
        }

        @JvmStatic
        fun AppCompatButton.tintButtonWithShow(show: Show) {
            val button = this
            val showColor = resolveShowColor(button.context, show)

            // ColorStateList takes the first state set that matches. The disabled set comes first,
            // and the empty set matches everything else, so enabled buttons use the show color.
            val backgroundStateList = ColorStateList(
                arrayOf(
                    intArrayOf(-android.R.attr.state_enabled),
                    intArrayOf()
                ),
                intArrayOf(
                    button.context.getColor(2131099702),
                    showColor
                )
            )
            button.backgroundTintList = backgroundStateList

            // Weighted sum of the 0..255 channels, divided by 255, which gives a value from 0 to
            // 1. For ef473a: 0.299*239 + 0.587*71 + 0.114*58 ≈ 119.7, and 119.7/255 ≈ 0.47.
            val luminance = (0.299 * android.graphics.Color.red(showColor) +
                0.587 * android.graphics.Color.green(showColor) +
                0.114 * android.graphics.Color.blue(showColor)) / 255

            // A luminance of exactly 0.5 still selects white text.
            val textColor = if (luminance <= 0.5) {
                // Dark background, use white text
                android.graphics.Color.WHITE
            } else {
                // Light background, use black text
                android.graphics.Color.BLACK
            }

            // Same state order as the background list: a fixed color when disabled, and the
            // contrast color otherwise.
            val textStateList = ColorStateList(
                arrayOf(
                    intArrayOf(-android.R.attr.state_enabled),
                    intArrayOf()
                ),
                intArrayOf(
                    button.context.getColor(2131099707),
                    textColor
                )
            )
            button.setTextColor(textStateList)

        }

        @JvmStatic
        @Composable
        fun renderOptionalContent(contentHost: ContentHost, slotHost: Any, index: Int, key: Any) {
            (slotHost as SlotHost).render(key) { contentHost.Item(index, key) }
        }

        @JvmStatic
        fun appendPlaceholders(count: Int, builder: StringBuilder) {
            // Builds a comma-separated list with no trailing comma, for example count 3 gives
            // "?,?,?". A count of 0 or less appends nothing.
            for (i in 0 until count) {
                builder.append("?")
                if (i < count - 1) builder.append(",")
            }
        }

        /**
         * A target rect is in the beam of the source rect in a given direction when the two overlap
         * or touch on the axis perpendicular to that direction.
         */
        @JvmStatic
        fun isInBeamOfDirection(
            direction: Int,
            rect: Rect,
            rect2: Rect
        ): Boolean {
            return when (direction) {
                // Touching edges count as overlap. For LEFT with a source spanning top 100 to
                // bottom 200 and a target spanning 200 to 300, 200 >= 100 and 200 <= 200, so the
                // target is in the beam.
                FOCUS_LEFT, FOCUS_RIGHT -> rect2.bottom >= rect.top && rect2.top <= rect.bottom
                FOCUS_UP, FOCUS_DOWN -> rect2.right >= rect.left && rect2.left <= rect.right
                else -> throw IllegalArgumentException("direction must be one of " + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
        }

        /**
         * Checks whether [targetRect] beats [otherCandidate] as the next focus from [focusedRect]
         * in the given direction.
         */
        @JvmStatic
        fun isBetterFocusCandidate(
            direction: Int,
            focusedRect: Rect,
            targetRect: Rect,
            otherCandidate: Rect
        ): Boolean {
            // Both candidates are tested against the same source rect, because only the beam
            // membership of each one decides the early exit below.
            val targetCandidateInBeam = isInBeamOfDirection(direction, focusedRect, targetRect)

            val otherCandidateInBeam = isInBeamOfDirection(direction, focusedRect, otherCandidate)

            // Only a target inside the beam can beat a candidate outside of it.
            if (otherCandidateInBeam || !targetCandidateInBeam) {
                return false
            }

            // The other candidate does not lie in the direction at all, so the target wins.
            when (direction) {
                // For RIGHT, if the other candidate's left edge is left of the source's right
                // edge, it is not fully to the right.
                FOCUS_RIGHT -> if (focusedRect.right > otherCandidate.left) {
                    return true
                }

                FOCUS_LEFT -> if (focusedRect.left < otherCandidate.right) {
                    return true
                }

                FOCUS_UP -> if (focusedRect.top < otherCandidate.bottom) {
                    return true
                }

                FOCUS_DOWN -> if (focusedRect.bottom > otherCandidate.top) {
                    return true
                }

                else -> throw IllegalArgumentException("direction must be one of " + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }

            // Horizontal moves prefer the in-beam target; vertical moves compare the distances.
            if (direction != FOCUS_RIGHT && direction != FOCUS_LEFT) {
                // For DOWN with a focused bottom of 100, a target top of 120 (gap 20) and another
                // candidate bottom of 300 (far-edge distance 200), 20 < 200, so the target wins.
                // max(1, ...) keeps the bound at least 1, so a zero gap still wins when the far
                // edge is at or behind the source edge.
                if (getGapInDirection(direction, focusedRect, targetRect) < max(
                        1,
                        when (direction) {
                            FOCUS_UP -> focusedRect.top - otherCandidate.top
                            FOCUS_DOWN -> otherCandidate.bottom - focusedRect.bottom
                            else -> throw IllegalArgumentException(
                                "direction must be one of " + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}."
                            )
                        }
                    )
                ) {
                    return true
                }
            } else {
                return true
            }
            return false
        }

        @JvmStatic
        fun beginTraceSection(sectionName: String) {
            // Android's Trace.beginSection rejects names longer than 127 characters, so longer
            // names are cut to their first 127.
            Trace.beginSection(if (sectionName.length > 127) sectionName.substring(0, 127) else sectionName)
        }

        @JvmStatic
        fun buildAppIndexingRequest(
            tree: String,
            client: HttpClient,
            baseUrl: String
        ): RelationLoaderLambda {
            // Locale.US keeps the formatting of the URL independent of the device locale; a base
            // of "base" gives "base/app_indexing".
            val requestBuilder = Converters.newRequest(client, String.format(Locale.US, "%s/app_indexing", baseUrl), null, null)

            // Reuses any bundle the builder already holds, so its existing entries stay and the
            // keys below are added or overwritten.
            val bundle = requestBuilder.bundle ?: Bundle()
            bundle.putString("tree", tree)

            val appContext = ContextProvider.getContext()
            var appVersionName = ""
            try {
                // If the package lookup fails, app_version is sent as an empty string instead of
                // the request failing.
                appVersionName = appContext.packageManager.getPackageInfo(appContext.packageName, 0).versionName
            } catch (e: PackageManager.NameNotFoundException) {
                // ignore
            }
            bundle.putString("app_version", appVersionName)
            bundle.putString("platform", "android")
            bundle.putString("request_type", "app_indexing")
            bundle.putString("device_session_id", InsertAdapter.getDeviceSessionId())

            // The bundle is assigned back because a new Bundle may have been created above.
            requestBuilder.bundle = bundle
            requestBuilder.attach(ChatMessageQuery(2))
            return requestBuilder
        }

        @JvmStatic
        fun HttpResponse.getResponseCharset(): Charset? {
            val responseHeaders = this.headers
            // Returns null when the response has no Content-Type header or when parsing the header
            // yields nothing.
            return responseHeaders.get("Content-Type")?.let {
                androidx.camera.core.impl.utils.executor.g_2.s(it)?.let { parsed ->
                    d_2.m(parsed)
                }
            }
        }

        @JvmStatic
        fun HttpRequestBuilder.getContentType(): ContentType? {
            // Only the first Content-Type header of the request is considered; with none set, the
            // result is null.
            return headers.getFirst("Content-Type")?.let {
                androidx.camera.core.impl.utils.executor.g_2.s(it)
            }
        }

        @JvmStatic
        fun createImageReader(width: Int, height: Int, format: Int, maxImages: Int): ProfileSetupStepStyleBase {

            // ImageReader.newInstance throws IllegalArgumentException for a width, height or
            // maxImages below 1, before any wrapping happens.
            return ProfileSetupStepStyleBase(
                ImageReader.newInstance(
                    width,
                    height,
                    format,
                    maxImages
                ),
            )
        }

        @JvmStatic
        fun floatDistance(x1: Float, y1: Float, x2: Float, y2: Float): Float {
            // The differences are squared in double to keep precision; (0,0) and (3,4) give 5.0.
            val dx = (x1 - x2).toDouble()
            val dy = (y1 - y2).toDouble()
            return sqrt(dy * dy + dx * dx).toFloat()
        }

        @JvmStatic
        fun intDistance(x1: Int, y1: Int, x2: Int, y2: Int): Float {
            // The differences are taken in Int before conversion, then squared in double like
            // floatDistance.
            val dx = (x1 - x2).toDouble()
            val dy = (y1 - y2).toDouble()
            return sqrt(dy * dy + dx * dx).toFloat()
        }

        @JvmStatic
        fun firstNonNull(first: Any?, second: Any?): Any {
            // Prefers first, then second, and throws NullPointerException only when both are null.
            return if (first != null) first else if (second == null) throw NullPointerException("Both parameters are null") else second
        }

        @JvmStatic
        fun getFirebaseMessagingPrefs(context: Context): SharedPreferences {
            // Falls back to the given context when it has no application context, so the lookup
            // never uses a null context.
            var applicationContext = context.applicationContext
            if (applicationContext == null) {
                applicationContext = context
            }
            // MODE_PRIVATE limits the "com.google.firebase.messaging" preferences file to this
            // app.
            return applicationContext.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE)
        }

        @JvmStatic
        fun isFullyBeyond(direction: Int, rect: Rect, rect2: Rect): Boolean {
            return when (direction) {
                // For RIGHT, rect2 must start right of rect, or begin at or after rect's right
                // edge, and must also end right of rect. For rect 0..10 and rect2 5..20 both hold,
                // so the result is true.
                FOCUS_RIGHT -> (rect.left < rect2.left || rect.right <= rect2.left) && rect.right < rect2.right
                FOCUS_LEFT -> (rect.right > rect2.right || rect.left >= rect2.right) && rect.left > rect2.left
                FOCUS_UP -> (rect.bottom > rect2.bottom || rect.top >= rect2.bottom) && rect.top > rect2.top
                FOCUS_DOWN -> (rect.top < rect2.top || rect.bottom <= rect2.top) && rect.bottom < rect2.bottom
                else -> throw IllegalArgumentException("direction must be one of " + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
        }

        @JvmStatic
        fun isTraceEnabled(): Boolean {
            // From API 29, the check is delegated directly and no reflection is used.
            if (Build.VERSION.SDK_INT >= 29) {
                return TraceSupport.isEnabled()
            }
            try {
                // The tag and the method are looked up once and then reused. If getMethod fails,
                // the method stays null and the lookup is tried again on the next call.
                if (isTagEnabledMethod == null) {
                    traceTagApp = Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
                    isTagEnabledMethod =
                        Trace::class.java.getMethod("isTagEnabled", Long::class.javaPrimitiveType)
                }
                // Calls the static isTagEnabled with the cached tag; the receiver is null because
                // the method is static.
                return isTagEnabledMethod!!.invoke(null, traceTagApp)!! as Boolean
            } catch (e: Exception) {
                // An exception thrown inside isTagEnabled is unwrapped. A RuntimeException cause
                // is rethrown as is, and any other cause is wrapped in a RuntimeException.
                if (e is InvocationTargetException) {
                    val cause: Throwable? = e.cause
                    if (cause is RuntimeException) {
                        throw cause
                    } else {
                        throw RuntimeException(cause)
                    }
                }
                // Lookup or access failures other than InvocationTargetException are logged at
                // verbose level and reported as tracing disabled.
                Log.v("Trace", "Unable to call isTagEnabled via reflection", e)
                return false
            }
        }

        @JvmStatic
        fun PluginRegistry.installPlugin(block: PluginHost.() -> Unit) {
            // The block configures the host before its impl is wrapped, so the registered plugin
            // sees the configured state.
            PluginHost().also(block).let {
                plugins.add(TimetableRepository(it.impl))
            }
        }

        @JvmStatic
        fun getGapInDirection(direction: Int, rect: Rect, rect2: Rect): Int {
            // Distance from the source's leading edge to the target's near edge. For RIGHT with a
            // source right of 100 and a target left of 130, the gap is 30; overlapping rects give
            // a negative value, which is clamped to 0.
            return max(
                0, when (direction) {
                    FOCUS_RIGHT -> rect2.left - rect.right
                    FOCUS_LEFT -> rect.left - rect2.right
                    FOCUS_UP -> rect.top - rect2.bottom
                    FOCUS_DOWN -> rect2.top - rect.bottom
                    else -> throw IllegalArgumentException("direction must be one of " + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
                }
            )
        }

        @JvmStatic
        fun NavDestination.containsDestination(destinationId: Int): Boolean {
            // Walks this destination and all of its parents.
            for (destination in DestinationSequences.generate(this, NavDestinations.parentOf)) {
                // Matches by id only, and the walk includes this destination itself, so its own id
                // returns true.
                if (destination.id == destinationId) {
                    return true
                }
            }
            return false
        }

        /**
         * Distance between the centers of the two rects along the axis perpendicular to the direction.
         */
        @JvmStatic
        fun getCenterOffset(direction: Int, rect: Rect, rect2: Rect): Int {
            return when (direction) {
                // Integer division rounds the centers down. For LEFT, a rect at top 0 with height
                // 100 (center 50) and a rect at top 80 with height 40 (center 100) give 50.
                FOCUS_RIGHT, FOCUS_LEFT -> abs(
                    rect.top + rect.height() / 2 - (rect2.top + rect2.height() / 2)
                )

                FOCUS_UP, FOCUS_DOWN -> abs(
                    rect.left + rect.width() / 2 - (rect2.left + rect2.width() / 2)
                )

                else -> throw IllegalArgumentException("direction must be one of " + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
        }

        @JvmStatic
        fun MenuItem.onNavDestinationSelected(navController: NavController): Boolean {
            val builder: NavOptions
            // Both `!!` assertions throw NullPointerException when there is no current destination
            // or that destination has no parent graph.
            val currentDestination: NavDestination = navController.currentDestination()!!
            val currentDestinationParentInfo: NavGraph = currentDestination.parent!!
            val currentDestinationMenuItemMatchingResId: Int = itemId

            // Looks up the menu item's id from the parent graph, searching parents as well; the
            // destination type chooses between the two sets of animation resources.
            val useOverlayAnimations =
                currentDestinationParentInfo.findNode(currentDestinationMenuItemMatchingResId, true) is NavigatorDestination

            val enterAnimation =
                if (useOverlayAnimations) 2130772019 else 2130837542
            val exitAnimation =
                if (useOverlayAnimations) 2130772020 else 2130837543
            val popEnterAnimation =
                if (useOverlayAnimations) 2130772021 else 2130837544
            val popExitAnimation =
                if (useOverlayAnimations) 2130772022 else 2130837545

            // Items without the CATEGORY_SECONDARY bit pop back to the root graph's id and save
            // that state. Secondary items navigate without popping.
            if ((order and Menu.CATEGORY_SECONDARY) == 0) {
                builder = NavOptions(
                    launchSingleTop = true,
                    restoreState = true,
                    popUpToId = NavControllerUtils.findRootGraph(navController.currentGraph()).id,
                    popUpToInclusive = false,
                    shouldPopUpToSaveState = true,
                    enterAnim = enterAnimation,
                    exitAnim = exitAnimation,
                    popEnterAnim = popEnterAnimation,
                    popExitAnim = popExitAnimation
                )
            } else {
                // Just build the default NavOptions
                builder = NavOptions(
                    launchSingleTop = true,
                    restoreState = true,
                    popUpToId = -1,
                    popUpToInclusive = false,
                    shouldPopUpToSaveState = false,
                    enterAnim = enterAnimation,
                    exitAnim = exitAnimation,
                    popEnterAnim = popEnterAnimation,
                    popExitAnim = popExitAnimation
                )
            }
            return try {
                // Navigation by an id unreachable from the current destination throws
                // IllegalArgumentException, which is logged below and reported as false.
                navController.navigate(itemId, null, builder)
                // Return true only if the destination we've navigated to matches the MenuItem
                navController.currentDestination()?.containsDestination(itemId) == true
            } catch (e: IllegalArgumentException) {
                Log.i(
                    "NavigationUI",
                    (
                        "Ignoring onNavDestinationSelected for MenuItem " + ViewBindings.getDisplayName(
                            navController.context,
                            itemId,
                        ) + " as it cannot be found from the current destination " + navController.currentDestination()
                        ).toString(),
                    e,
                )
                false
            }
        }

        @JvmStatic
        @Composable
        fun rememberColumnChart(
            label: ChartStyle = com.google.common.reflect.e_2.H(
                AppTheme.current().textColor,
                Typeface.DEFAULT,
                androidx.camera.core.c_2.r(12),
                Layout.Alignment.ALIGN_NORMAL,
                TextUtils.TruncateAt.END,
                AxisPadding(0f, 0f, 0f, 0f),
                AxisPadding(4f, 2f, 4f, 2f),
                null,
                FixedWidth(0.0f),
            ),
            valueFormatter: ProfileSetupImageFragmentFactory,
            itemPlacer: ItemPlacer = remember { ProviderFactory.create() },
        ): ChartConfig {
            // The axis line and tick specs are built from identical arguments, so both take the
            // theme line color and width 1.
            val line = com.google.common.reflect.e_2.F(
                ColorConversions.toColorInt(AppTheme.current().lineColor),
                1.0f,
                AxisShapes.DEFAULT,
                AxisPadding.DEFAULT,
                AxisSpec.DEFAULT,
                0,
            )
            val tick = com.google.common.reflect.e_2.F(
                ColorConversions.toColorInt(AppTheme.current().lineColor),
                1.0f,
                AxisShapes.DEFAULT,
                AxisPadding.DEFAULT,
                AxisSpec.DEFAULT,
                0,
            )
            val guideline = e_2.x()
            val sizeConstraint = FloatValue(0)
            // Rebuilt only when one of the axis parts changes.
            return remember(
                line, label, 0.0f, valueFormatter, tick, 4.0f, guideline, itemPlacer, sizeConstraint, null, null
            ) {
                ChartConfig(line, label, valueFormatter, tick, guideline, itemPlacer, sizeConstraint, null)
            }
        }

        @JvmStatic
        fun roundHalfAwayFromZero(value: Float): Int {
            // Adds half with the value's sign and truncates toward zero: 2.5 becomes 3, -2.5
            // becomes -3, and 2.4 becomes 2.9 and then 2.
            return (value + (if (value < 0.0f) -0.5f else 0.5f)).toInt()
        }
    }
}
