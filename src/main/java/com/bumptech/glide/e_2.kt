/*
 * Collects unrelated top-level helpers. They cover ASCII case conversion and lenient message
 * formatting, blocking waits on and creation of TaskImpl tasks, Compose-style builders for a
 * badge, a participant card, a weather-alert section and a dashed line component, open-chat
 * preferences, matching views against a path, and chunked iteration over maps. The blocking
 * waiters g and h register one listener, wait on its latch, then let F turn the finished task into
 * a value or an exception. The composables a, b and c share one pattern: open a restart group,
 * pack per-parameter change bits, skip when nothing changed, otherwise emit a layout node and
 * close every group in order. m walks the view tree recursively and uses n to pick each level's
 * visible children.
 */
@file:JvmName("e_2")

package com.bumptech.glide

import android.content.Context
import android.content.pm.PackageManager
import android.hardware.camera2.CameraCharacteristics
import android.os.Build
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat
import androidx.camera.camera2.internal.u_2
import attribution.Attribution
import await.AwaitListener
import border.Borders
import cameracompat.CameraManagerCompat
import card.Cards
import cartesian.CartesianValueFormatter
import chartcontext.ChartContext
import codeless.PathComponent
import codeless.ViewHierarchy
import collection.ArrayMap
import collection.LongSparseArray
import collection.SimpleArrayMap
import com.facebook.appevents.codeless.internal.`PathComponent$MatchBitmaskType`
import com.patrykandpatrick.vico.core.common.shape.`DashedShape$FitStrategy`
import com.garnoro.close.utils.LogForCrashlyticsException
import common.Preconditions
import component.LineComponent
import composablelambda.ComposableLambdas
import display.DisplayInfo
import draw.ClipModifiers
import fill.Fill
import fill.Insets
import graphics.ColorCopy
import graphics.Shapes
import graphics.SolidColor
import holder.ValueHolder
import interop.NestedScrollInterop
import java.io.Closeable
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.logging.Level
import java.util.logging.Logger
import java.util.regex.Pattern
import jvm.JvmMemberSignature
import jvmsig.FieldSignature
import jvmsig.MethodSignature
import kotlin.reflect.jvm.internal.impl.load.kotlin.r_2
import lambdas.ClickCallback
import lambdas.IconBadgeRecompose
import layout.Arrangements
import layout.BoxLayout
import layout.ColumnLayout
import layout.Spacers
import lazylayout.Interval
import logging.LogConfig
import matching.MatchedView
import messaging.ProxyNotificationSetup
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.RaceState
import participant.ParticipantCardContent
import participant.ParticipantCardRecompose
import prefs.PreferenceProvider
import resources.PainterResources
import runner.CallableRunnable
import app.dispatch.Composer
import runtime.ComposerCompanion
import app.dispatch.ComposerImpl
import runtime.NodeUpdater
import segment.TextSegment
import shape.RoundedShapes
import shapes.DashShape
import shapes.ShapeDefaults
import status.Failure
import status.Idle
import status.Loading
import status.Status
import status.Success
import tasks.CanceledCompletion
import tasks.OnCanceledListener
import tasks.TaskCompletionSource
import tasks.TaskExecutors
import tasks.TaskImpl
import theme.ChartThemes
import ui.Alignments
import ui.Modifier
import ui.ModifierCompanion
import ui.ModifierMaterializer
import uistatus.UiFailure
import uistatus.UiIdle
import uistatus.UiLoading
import uistatus.UiStatus
import uistatus.UiSuccess
import utils.Utility
import vector.MutableVector
import weather.WeatherAlertListContent
import weather.WeatherAlertsRecompose
import widgets.WidgetFunctions

const val a: Int = 0
const val b: Int = 0

/**
 * Always throws IllegalStateException with the given message, so it never returns normally even
 * though its type is Unit; B below behaves the same way.
 */
fun A(message: String) {
    throw IllegalStateException(message)
}

fun B(message: String) {
    throw IllegalStateException(message)
}

/**
 * Maps each known Status subtype to its UiStatus counterpart and carries value and extra over for
 * Success and Failure; any other subtype reaches the else branch and throws
 * NoWhenBranchMatchedException.
 */
fun Status.C(): UiStatus =
    when (this) {
        is Idle -> UiIdle
        is Loading -> UiLoading
        is Success -> UiSuccess(value, extra)
        is Failure -> UiFailure(value, extra)
        else -> throw NoWhenBranchMatchedException()
    }

/**
 * Converts the ASCII upper case letters of [s] to lower case; other characters stay as they are.
 */
fun D(s: String): String {
    // Scans for the first 'A'..'Z'; if there is none, the same String instance comes back without
    // allocating. After the first hit, the copy is converted from that index on, because earlier
    // characters are known to hold no upper case letter. Example: "abC1" hits at index 2, and 'C'
    // (0x43) xor 0x20 gives 0x63 'c', so the result is "abc1". Letters outside ASCII such as 'Ä'
    // are left unchanged.
    for (index in 0 until s.length) {
        if (s[index] in 'A'..'Z') {
            val chars = s.toCharArray()
            for (i in index until chars.size) {
                if (chars[i] in 'A'..'Z') {
                    val upper = chars[i].code
                    // Flipping bit 0x20 turns an ASCII upper case letter into its lower case form
                    val lower = upper.xor(0x20).toChar()
                    chars[i] = lower
                }
            }
            return String(chars)
        }
    }
    return s
}

/**
 * Converts the ASCII lower case letters of [s] to upper case; other characters stay as they are.
 */
fun E(s: String): String {
    // Mirrors D for lower case letters. Example: "Hello" hits at index 1, and 'e' (0x65) xor 0x20
    // gives 0x45 'E', so the result is "HELLO"; digits and punctuation are copied unchanged.
    for (index in 0 until s.length) {
        if (s[index] in 'a'..'z') {
            val chars = s.toCharArray()
            for (i in index until chars.size) {
                if (chars[i] in 'a'..'z') {
                    val lower = chars[i].code
                    // Flipping bit 0x20 turns an ASCII lower case letter into its upper case form
                    val upper = lower.xor(0x20).toChar()
                    chars[i] = upper
                }
            }
            return String(chars)
        }
    }
    return s
}

/**
 * Reads the outcome of a finished task, and the order of checks matters: success is tested first,
 * then cancellation (CancellationException), and anything else is taken as failure and wrapped in
 * ExecutionException with the task's exception as cause. g and h call it only after isComplete was
 * true or their latch wait has returned.
 */
@Throws(ExecutionException::class)
fun F(task: TaskImpl<*>): Any? {
    return when {
        task.isSuccessful() -> task.getResult()
        task.canceled -> throw CancellationException("Task is already canceled")
        else -> throw ExecutionException(task.getException())
    }
}

/**
 * Formats the fixed message "expected a non-null reference", substituting the arguments for its
 * placeholders in order. Arguments left over are appended after the message, in square brackets.
 * Arguments are converted to strings leniently; they can be null.
 */
fun G(vararg args: Any?): String {
    // The template holds no "%s", so the placeholder loop stops at once and every argument goes
    // into the bracketed tail. Example: G("id", null) gives "expected a non-null reference [id,
    // null]", while G() gives the bare message.
    var tmplParam = "expected a non-null reference"
    var actualParams = args as Array<Any?>?
    for (i in actualParams!!.indices) {
        val o = actualParams[i]
        // Each slot of the args array is overwritten with its string form, so after the call the
        // caller's array holds strings. Null becomes "null". When toString throws, a WARNING is
        // logged and the marker "<ClassName@hexIdentityHash threw ExceptionClass>" is used
        // instead, so the exception never leaves G.
        actualParams[i] =
            if (o == null) {
                "null"
            } else {
                try {
                    o.toString()
                } catch (e: Exception) {
                    // Default toString() behavior - see Object.toString()
                    val objectToString =
                        o.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(o))
                    Logger.getLogger("com.google.common.base.Strings")
                        .logp(
                            Level.WARNING,
                            "com.google.common.base.Strings",
                            "lenientToString",
                            "Exception during lenientFormat for $objectToString",
                            e
                        )
                    "<" + objectToString + " threw " + e.javaClass.name + ">"
                }
            }
    }

    // Capacity is only a sizing guess of the template length plus 16 characters per argument; the
    // builder grows if the strings are longer.
    val builder = StringBuilder(tmplParam!!.length + 16 * actualParams!!.size)
    var templateStart = 0
    var i = 0
    while (i < actualParams!!.size) {
        // Each "%s" consumes one argument in order, and templateStart then skips the two
        // placeholder characters so the next search starts after them.
        val placeholderStart = tmplParam!!.indexOf("%s", templateStart)
        if (placeholderStart == -1) {
            break
        }
        builder.append(tmplParam!!.substring(templateStart, placeholderStart))
        builder.append(actualParams!![i++])
        templateStart = placeholderStart + 2
    }
    // Appends the template text after the last used placeholder, or the whole template when none
    // was found.
    builder.append(tmplParam!!.substring(templateStart))

    // if we run out of placeholders, append the extra args in square braces
    if (i < actualParams!!.size) {
        builder.append(" [")
        // The first leftover argument is written without a separator and each further one is
        // preceded by ", ", giving for example " [a, b, c]".
        builder.append(actualParams!![i++])
        while (i < actualParams!!.size) {
            builder.append(", ").append(actualParams!![i++])
        }
        builder.append(']')
    }

    return builder.toString()
}

/**
 * Icon inside a bordered, rounded box filled with [backgroundColor].
 */
fun a(modifier: Modifier, iconRes: Int, backgroundColor: Long, composer: Composer, changed: Int) {
    val composerImpl = composer as ComposerImpl
    // Restart group: on every path it is closed by endRestartGroup below, whose returned scope is
    // given a block that can call this function again.
    composerImpl.startRestartGroup(1303635565)
    // Recomposition flags for each parameter
    var dirty: Int
    // Each parameter owns a slot of bits: modifier uses 2/4 (mask 6), iconRes uses 16/32 (0x30)
    // and backgroundColor uses 128/256 (0x180). The higher value means changed and the lower means
    // same. A slot is computed through composerImpl.changed only when the caller left it zero;
    // otherwise the caller's bits are kept.
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.changed(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changed(iconRes)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.changed(backgroundColor)) 256 else 128)
    }
    // 0x93 selects the three "same" bits plus bit 1, and 146 equals 2+16+128. The body is skipped
    // only when every parameter reports same, bit 1 is clear and the composer allows skipping.
    // Example: changed=0 with no argument changed gives dirty=146, so the body is skipped.
    if ((dirty and 0x93) == 146 && composerImpl.getSkipping()) {
        composerImpl.skipToGroupEnd()
    } else {
        // The same fully rounded shape is passed to both Borders.border and ClipModifiers.clip.
        // The border colour comes from the colours consumed through localColors.
        val borderWidth = 1.5f
        val localColors = androidx.compose.material.k_2.a
        val borderColor = (composerImpl.consume(localColors) as androidx.compose.material.i_2).b()
        val shape = RoundedShapes.fullyRounded
        val boxModifier =
            androidx.compose.foundation.a_2.b(
                ClipModifiers.clip(Borders.border(modifier, borderWidth, SolidColor(borderColor), shape), shape),
                backgroundColor,
                Shapes.RECTANGLE
            )
        val measurePolicy = BoxLayout.measurePolicy(Alignments.topStart, false)
        val keyHash = composerImpl.compoundKeyHash
        val localMap = composerImpl.currentCompositionLocalMap()
        val materializedModifier = ModifierMaterializer.materialize(composerImpl, boxModifier)
        val nodeFactory = androidx.compose.ui.node.j_2.b
        // The node is created only while inserting; otherwise the existing node is reused. The
        // measure policy, local map and materialized modifier are each applied through
        // NodeUpdater.set. The key hash is written only when inserting or when the remembered
        // value differs from compoundKeyHash.
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        NodeUpdater.set(composerImpl, measurePolicy, androidx.compose.ui.node.j_2.g)
        NodeUpdater.set(composerImpl, localMap, androidx.compose.ui.node.j_2.f)
        val setKeyHash = androidx.compose.ui.node.j_2.j
        if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
            u_2.u(keyHash, composerImpl, keyHash, setKeyHash)
        }
        NodeUpdater.set(composerImpl, materializedModifier, androidx.compose.ui.node.j_2.d)
        val iconModifier = androidx.compose.foundation.layout.a_2.f(ModifierCompanion.INSTANCE, 4f)
        // The shift "dirty shr 3 and 0xe" moves the iconRes slot (bits 0x70) down into the first
        // slot (0xe), because iconRes is painterResource's first argument. Example: iconRes
        // changed sets 32, and 32 shr 3 = 4.
        androidx.compose.material.E_2.a(
            PainterResources.painterResource(iconRes, dirty shr 3 and 0xe, composerImpl),
            iconModifier,
            (composerImpl.consume(localColors) as androidx.compose.material.i_2).f(),
            composerImpl,
            432,
            0
        )
        // Closes the node opened by startReusableNode. This must happen before endRestartGroup so
        // that groups close in the reverse order they were opened.
        composerImpl.end(true)
    }
    // When a scope is returned, its block is set to IconBadgeRecompose holding the original
    // arguments and the caller's changed value, not dirty, so a restart starts the comparison
    // afresh.
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.block = IconBadgeRecompose(modifier, iconRes, backgroundColor, changed)
    }
}

/**
 * Clickable card showing a participant of a race.
 */
fun b(
    onClick: () -> Unit,
    title: String?,
    fullName: String,
    subtitle: String?,
    caption: String?,
    detail: String?,
    raceTime: String,
    highlighted: Boolean,
    progress: Float,
    color: Long,
    showBadge: Boolean,
    display: DisplayInfo?,
    extraLabel: String?,
    extraValue: String?,
    iconRes: Int,
    startColor: Long,
    endColor: Long,
    raceState: RaceState,
    participant: Participant,
    live: Boolean,
    composer: Composer,
    changed: Int,
) {
    val composerImpl = composer as ComposerImpl
    // Restart group for the card; it is closed by endRestartGroup near the end on both the skip
    // path and the compose path.
    composerImpl.startRestartGroup(1950626295)
    // Recomposition flags for each parameter
    var dirty = changed or (if (composerImpl.changedInstance(onClick)) 4 else 2)
    dirty = dirty or (if (composerImpl.changed(title)) 32 else 16)
    dirty = dirty or (if (composerImpl.changed(fullName)) 256 else 128)
    dirty = dirty or (if (composerImpl.changed(subtitle)) 2048 else 1024)
    dirty = dirty or (if (composerImpl.changed(caption)) 16384 else 8192)
    dirty = dirty or (if (composerImpl.changed(detail)) 131072 else 65536)
    dirty = dirty or (if (composerImpl.changed(raceTime)) 1048576 else 524288)
    dirty = dirty or (if (composerImpl.changed(highlighted)) 8388608 else 4194304)
    dirty = dirty or (if (composerImpl.changed(progress)) 67108864 else 33554432)
    dirty = dirty or (if (composerImpl.changed(color)) 536870912 else 268435456)
    val dirty1 =
        (if (composerImpl.changed(showBadge)) 4 else 2) or
            (if (composerImpl.changed(display)) 32 else 16) or
            (if (composerImpl.changed(extraLabel)) 256 else 128) or
            (if (composerImpl.changed(extraValue)) 2048 else 1024) or
            (if (composerImpl.changed(iconRes)) 16384 else 8192) or
            (if (composerImpl.changed(startColor)) 131072 else 65536) or
            (if (composerImpl.changed(endColor)) 1048576 else 524288) or
            (if (composerImpl.changed(raceState.ordinal)) 8388608 else 4194304) or
            (if (composerImpl.changedInstance(participant)) 67108864 else 33554432) or
            (if (composerImpl.changed(live)) 536870912 else 268435456)
    // Skipping needs both words to show only "same" bits and a clear bit 1. When all ten
    // parameters in a word are unchanged, the lower bits sum to
    // 2+16+128+1024+8192+65536+524288+4194304+33554432+268435456 = 306783378, which is the value
    // compared. A single changed argument in either word forces recomposition.
    if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x12492493) == 306783378 && composerImpl.getSkipping()) {
        composerImpl.skipToGroupEnd()
    } else {
        val modifierCompanion = ModifierCompanion.INSTANCE
        val fillMaxWidth = androidx.compose.foundation.layout.c_2.c
        val horizontalPadding = 32f
        val boxModifier =
            androidx.compose.foundation.layout.a_2.j(fillMaxWidth, horizontalPadding, 8f, horizontalPadding, 0.0f, 8)
        val measurePolicy = BoxLayout.measurePolicy(Alignments.topStart, false)
        val keyHash = composerImpl.compoundKeyHash
        val localMap = composerImpl.currentCompositionLocalMap()
        val materializedModifier = ModifierMaterializer.materialize(composerImpl, boxModifier)
        val nodeFactory = androidx.compose.ui.node.j_2.b
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        NodeUpdater.set(composerImpl, measurePolicy, androidx.compose.ui.node.j_2.g)
        NodeUpdater.set(composerImpl, localMap, androidx.compose.ui.node.j_2.f)
        val setKeyHash = androidx.compose.ui.node.j_2.j
        if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
            u_2.u(keyHash, composerImpl, keyHash, setKeyHash)
        }
        NodeUpdater.set(composerImpl, materializedModifier, androidx.compose.ui.node.j_2.d)
        // Remember block: a new ClickCallback is built only when the onClick slot reads 4
        // (changed) or nothing is stored yet (EMPTY). Otherwise the stored callback is reused, so
        // the clickable modifier receives the same instance across recompositions.
        composerImpl.startReplaceGroup(5004770)
        val onClickChanged = (dirty and 0xe) == 4
        var remembered = composerImpl.rememberedValue()
        if (onClickChanged || remembered == ComposerCompanion.EMPTY) {
            remembered = ClickCallback(onClick, 5)
            composerImpl.updateRememberedValue(remembered)
        }
        val clickAction = remembered as () -> Unit
        composerImpl.end(false)
        // The card content is a remembered composable lambda wrapping ParticipantCardContent with
        // all display arguments. Changes to those values reach the card through that lambda.
        Cards.card(
            androidx.compose.foundation.a_2.e(modifierCompanion, clickAction),
            RoundedShapes.rounded(14),
            0L,
            null,
            ComposableLambdas.rememberComposableLambda(
                -1583045330,
                ParticipantCardContent(
                    highlighted, progress, color, iconRes, startColor, detail, title, subtitle, fullName,
                    raceTime, raceState, participant, display, endColor, live, extraValue, showBadge, caption,
                    extraLabel
                ),
                composerImpl
            ),
            composerImpl,
            1572864,
            60
        )
        // Closes the box node opened above before the restart group is ended.
        composerImpl.end(true)
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        // Stores every original argument and the caller's changed in ParticipantCardRecompose, so
        // a restart can repeat this call exactly.
        scope.block =
            ParticipantCardRecompose(
                onClick, title, fullName, subtitle, caption, detail, raceTime, highlighted, progress, color,
                showBadge, display, extraLabel, extraValue, iconRes, startColor, endColor, raceState, participant,
                live, changed
            )
    }
}

/**
 * Section listing the weather alerts, followed by the data attribution.
 */
fun c(
    weatherAlerts: List<*>,
    onMoreDetailsClicked: (Any?) -> Unit,
    onDataAttributionUrlClicked: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    val composerImpl = composer as ComposerImpl
    // Restart group for the weather-alert section; it is closed by endRestartGroup on both paths.
    composerImpl.startRestartGroup(-171913690)
    // Recomposition flags for each parameter
    val dirty =
        changed or (if (composerImpl.changedInstance(weatherAlerts)) 4 else 2) or
            (if (composerImpl.changedInstance(onMoreDetailsClicked)) 32 else 16) or
            (if (composerImpl.changedInstance(onDataAttributionUrlClicked)) 256 else 128)
    // Same skip rule as in a: 146 = 2+16+128 means all three slots report same and bit 1 is clear.
    if ((dirty and 0x93) == 146 && composerImpl.getSkipping()) {
        composerImpl.skipToGroupEnd()
    } else {
        val modifierCompanion = ModifierCompanion.INSTANCE
        // The background colour is the theme colour from c() passed through ColorCopy.copy with
        // 0.12f. The result is applied on top of a nested-scroll connection remembered for this
        // composer.
        val backgroundModifier =
            androidx.compose.foundation.a_2.b(
                androidx.compose.ui.input.nestedscroll.a_2.a(
                    modifierCompanion,
                    NestedScrollInterop.rememberConnection(composerImpl)
                ),
                ColorCopy.copy(
                    (composerImpl.consume(androidx.compose.material.k_2.a) as androidx.compose.material.i_2).c(),
                    0.12f,
                    14
                ),
                Shapes.RECTANGLE
            )
        // The 16 padding is used both around the column and for the spacer under the title.
        val padding = 16f
        val columnModifier = androidx.compose.foundation.layout.a_2.f(backgroundModifier, padding)
        val measurePolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composerImpl, 0)
        val keyHash = composerImpl.compoundKeyHash
        val localMap = composerImpl.currentCompositionLocalMap()
        val materializedModifier = ModifierMaterializer.materialize(composerImpl, columnModifier)
        val nodeFactory = androidx.compose.ui.node.j_2.b
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        NodeUpdater.set(composerImpl, measurePolicy, androidx.compose.ui.node.j_2.g)
        NodeUpdater.set(composerImpl, localMap, androidx.compose.ui.node.j_2.f)
        val setKeyHash = androidx.compose.ui.node.j_2.j
        if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
            u_2.u(keyHash, composerImpl, keyHash, setKeyHash)
        }
        NodeUpdater.set(composerImpl, materializedModifier, androidx.compose.ui.node.j_2.d)
        // Header text "Weather Alerts", styled with the typography value consumed from the
        // composition locals.
        androidx.compose.material.g0_2.b(
            "Weather Alerts", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            (composerImpl.consume(androidx.compose.material.i0_2.b) as androidx.compose.material.h0_2).a,
            composerImpl, 6, 0, 65534
        )
        Spacers.spacer(composerImpl, androidx.compose.foundation.layout.a_2.f(modifierCompanion, padding))
        val itemSpacing = 32f
        val arrangement = Arrangements.spacedBy(itemSpacing)
        // The list content lambda is rebuilt when weatherAlerts is a different instance or the
        // onMoreDetailsClicked slot reads 32. Otherwise the remembered WeatherAlertListContent is
        // passed to lazyColumn again.
        composerImpl.startReplaceGroup(-1633490746)
        val invalid = composerImpl.changedInstance(weatherAlerts) or ((dirty and 0x70) == 32)
        var remembered = composerImpl.rememberedValue()
        if (invalid || remembered == ComposerCompanion.EMPTY) {
            remembered = WeatherAlertListContent(weatherAlerts, onMoreDetailsClicked)
            composerImpl.updateRememberedValue(remembered)
        }
        val listContent = remembered as (Any?) -> Unit
        composerImpl.end(false)
        // Items are spaced by 32, and the same 32 is used for the spacer before the attribution
        // row.
        WidgetFunctions.lazyColumn(null, null, null, arrangement, null, null, false, listContent, composerImpl, 24576, 239)
        Spacers.spacer(composerImpl, androidx.compose.foundation.layout.a_2.f(modifierCompanion, itemSpacing))
        // The shift "dirty shr 3 and 0x70" moves the onDataAttributionUrlClicked slot (0x380) into
        // attributionRow's second slot, for example 256 becomes 32. The value 6 fills the first
        // slot, which belongs to the modifier argument.
        Attribution.attributionRow(
            androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f),
            onDataAttributionUrlClicked,
            composerImpl,
            (dirty shr 3 and 0x70) or 6
        )
        composerImpl.end(true)
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        // When a scope is returned, its block captures the three arguments and the original
        // changed so the section can be recomposed with the same inputs.
        scope.block = WeatherAlertsRecompose(weatherAlerts, onMoreDetailsClicked, onDataAttributionUrlClicked, changed, 2)
    }
}

/**
 * Clears the shared preferences of the open chat screen
 */
fun d(context: Context?) {
    // With a context, both open-chat keys are removed through one editor and apply commits them
    // together. With a null context nothing is touched.
    context?.let {
        val sharedPrefs = PreferenceProvider.sharedPreferences(context)
        val sharedPreferencesEditor = sharedPrefs.edit()
        sharedPreferencesEditor.remove("com.garnoro.close.OPEN_CHAT_ID")
        sharedPreferencesEditor.remove("com.garnoro.close.OPEN_CHAT_IS_IN_INFO_SPACE")
        sharedPreferencesEditor.apply()
    } ?: run {
        // For a null context, a LogForCrashlyticsException is constructed with a message and a
        // null cause, and LogConfig.level is read. Neither value is used further.
        LogForCrashlyticsException("No context for shared preference save", null)
        LogConfig.level
    }
}

/**
 * Saves the open chat screen to shared preferences, or clears it when [chatId] is null
 */
fun e(context: Context?, chatId: Long?, isInInfoSpace: Boolean?) {
    context?.let {
        val sharedPrefs = PreferenceProvider.sharedPreferences(context)

        // A non-null chatId stores the id and either stores or removes the info-space flag, so a
        // flag left from an earlier chat does not remain. A null chatId removes only OPEN_CHAT_ID
        // and leaves OPEN_CHAT_IS_IN_INFO_SPACE as it was, unlike d, which removes both.
        if (chatId != null) {
            val sharedPreferencesEditor = sharedPrefs.edit()
            sharedPreferencesEditor.putLong("com.garnoro.close.OPEN_CHAT_ID", chatId)
            if (isInInfoSpace != null) {
                sharedPreferencesEditor.putBoolean("com.garnoro.close.OPEN_CHAT_IS_IN_INFO_SPACE", isInInfoSpace)
            } else {
                // Clear old setting if isInInfoSpace is null
                sharedPreferencesEditor.remove("com.garnoro.close.OPEN_CHAT_IS_IN_INFO_SPACE")
            }
            sharedPreferencesEditor.apply()
        } else {
            val sharedPreferencesEditor = sharedPrefs.edit()
            sharedPreferencesEditor.remove("com.garnoro.close.OPEN_CHAT_ID")
            sharedPreferencesEditor.apply()
        }
    } ?: run {
        // Same null-context handling as in d: nothing is saved, and a LogForCrashlyticsException
        // is only constructed.
        LogForCrashlyticsException("No context for shared preference save", null)
        LogConfig.level
    }
}

/**
 * Binary searches the intervals in [array] for [key] and returns the index of the last interval
 * whose start index is not greater than [key].
 */
fun f(key: Int, array: MutableVector<*>): Int {
    // Requires the intervals to be sorted by ascending startIndex. An empty vector gives right =
    // -1, so the loop is skipped and 0 is returned. Example with starts [0, 5, 12]: key 7 probes
    // index 1 (5 < 7), sees 12 > 7 and returns 1; key 12 moves left to 2, ending the loop with 2.
    val arraySize = array.size

    var left = 0
    var right = arraySize - 1
    while (left < right) {
        val index = (right - left) / 2 + left

        val keyAtIndex = (array.content[index] as Interval).startIndex
        if (keyAtIndex == key) {
            left = index
            break
        } else if (keyAtIndex < key) {
            // Since index < right inside the loop, index + 1 never exceeds right, so the lookahead
            // read stays in bounds.
            val maybeFoundIndex = index + 1
            val keyAtMaybeFoundIndex = (array.content[maybeFoundIndex] as Interval).startIndex
            if (key < keyAtMaybeFoundIndex) {
                left = index
                break
            } else {
                left = maybeFoundIndex
                continue
            }
        } else {
            // A start greater than key rules out this index and everything after it. A key below
            // the first start ends with left = 0.
            right = index - 1
            continue
        }
    }
    return left
}

/**
 * Blocks for the task result from the current thread. If the task completes in error, then the
 * Exception is wrapped in an [ExecutionException] and rethrown. If the thread is interrupted, the
 * [InterruptedException] is rethrown immediately.
 */
@Throws(InterruptedException::class, ExecutionException::class)
fun g(task: TaskImpl<*>): Any? {
    // Blocking is refused on the main thread and on any thread whose looper thread is named
    // "GoogleApiHandler"; check throws IllegalStateException there.
    Preconditions.checkNotMainThread("Must not be called on the main application thread")
    Looper.myLooper()?.let {
        check(it.thread.name != "GoogleApiHandler") {
            "Must not be called on GoogleApiHandler thread."
        }
    }
    Preconditions.checkNotNull(task, "Task must not be null")
    // Fast path: a finished task is read immediately, with no listener registered.
    if (task.isComplete()) {
        return F(task)
    }
    // One AwaitListener is registered for success, failure and cancellation, all on
    // TaskExecutors.DIRECT. The cancel hook is added to listenerQueue directly as a
    // CanceledCompletion wrapping the same listener.
    val awaitListener = AwaitListener(12)
    val executor = TaskExecutors.DIRECT
    task.addOnSuccessListener(executor, awaitListener)
    task.addOnFailureListener(executor, awaitListener)
    val canceledCompletion = CanceledCompletion(executor, awaitListener as OnCanceledListener)
    task.listenerQueue.add(canceledCompletion)
    // Called only after all three registrations, then the current thread waits on the listener's
    // CountDownLatch. F reads the outcome once the wait returns.
    task.flushIfComplete()
    (awaitListener.latch as CountDownLatch).await()
    return F(task)
}

/**
 * Blocks for the task result from the current thread. If the task completes in error, then the
 * Exception is wrapped in an [ExecutionException] and rethrown. If the thread is interrupted,
 * the [InterruptedException] is rethrown immediately. If the task does not complete before the timeout
 * has elapsed, [TimeoutException] is thrown
 */
@Throws(InterruptedException::class, ExecutionException::class, TimeoutException::class)
fun h(task: TaskImpl<*>, timeout: Long, units: TimeUnit): Any? {
    Preconditions.checkNotMainThread("Must not be called on the main application thread")
    Looper.myLooper()?.let {
        check(it.thread.name != "GoogleApiHandler") {
            "Must not be called on GoogleApiHandler thread."
        }
    }
    Preconditions.checkNotNull(task, "Task must not be null")
    // Both task and units are checked before any listener is attached, so a null argument fails
    // before registration.
    Preconditions.checkNotNull(units, "TimeUnit must not be null")
    if (task.isComplete()) {
        return F(task)
    }
    val awaitListener = AwaitListener(12)
    val executor = TaskExecutors.DIRECT
    task.addOnSuccessListener(executor, awaitListener)
    task.addOnFailureListener(executor, awaitListener)
    val canceledCompletion = CanceledCompletion(executor, awaitListener as OnCanceledListener)
    task.listenerQueue.add(canceledCompletion)
    task.flushIfComplete()
    // CountDownLatch.await with a timeout returns false when the time runs out first, which is
    // turned into TimeoutException. The listeners stay registered on the task.
    if (!(awaitListener.latch as CountDownLatch).await(timeout, units)) {
        throw TimeoutException("Timed out waiting for Task")
    }
    return F(task)
}

/**
 * Creates a task whose result is set by running [callable] on [executor]
 *
 * @param executor an executor used to invoke the callable
 * @param callable a callable producing a result or exception that sets the result of the returned task
 * @return A task containing the callable results or exception
 */
fun i(executor: Executor, callable: Callable<*>): TaskImpl<Any?> {
    Preconditions.checkNotNull(executor, "Executor must not be null")
    // The task is returned at once, and its outcome is set by CallableRunnable when the executor
    // runs it. An executor that runs work inline leaves the task already settled at return.
    val task = TaskImpl<Any?>()
    executor.execute(CallableRunnable(task, 4, callable))
    return task
}

/**
 * Closes the given [Closeable] instance. If [throwable] is not null, an exception thrown while
 * closing is added to it with [Throwable.addSuppressed]
 *
 * @param closeable [Closeable] instance to close
 * @param throwable An exception already caught when trying to use [closeable]
 */
fun j(closeable: Closeable?, throwable: Throwable?) {
    // A null closeable does nothing. Without a prior throwable, an exception from close propagates
    // to the caller. With one, anything thrown by close is attached as suppressed and swallowed,
    // so the original stays the primary error.
    if (closeable != null) {
        if (throwable == null) {
            closeable.close()
        } else {
            try {
                closeable.close()
            } catch (closeException: Throwable) {
                throwable.addSuppressed(closeException)
            }
        }
    }
}

/**
 * Only the IDs "0" and "1" are considered, and each one's LENS_FACING is read through
 * getCameraCharacteristics, which may throw CameraAccessExceptionCompat.
 */
@Throws(CameraAccessExceptionCompat::class)
fun k(
    camerasFactory: CameraManagerCompat,
    lensFacing: Int?,
    cameraIds: List<String>
): String? {
    var cameraId: String? = null
    // A null lensFacing returns null before any camera is queried.
    if (lensFacing == null) {
        return null
    }

    // When the list lacks either "0" or "1", nothing is queried and null is returned.
    if (cameraIds.contains("0") && cameraIds.contains("1")) {
        // For lensFacing 1 (LENS_FACING_BACK), "1" is returned only when camera "0" itself reports
        // 1. Any other lensFacing value, such as 2, falls through to null.
        if (lensFacing == 1) {
            if ((camerasFactory.getCameraCharacteristics("0").get(CameraCharacteristics.LENS_FACING) as Int) == 1) {
                cameraId = "1"
            }
        } else if (lensFacing == 0 &&
            (camerasFactory.getCameraCharacteristics("1").get(CameraCharacteristics.LENS_FACING) as Int) == 0
        ) {
            // For lensFacing 0 (LENS_FACING_FRONT), "0" is returned only when camera "1" reports
            // 0.
            cameraId = "0"
        }
    }

    return cameraId
}

/**
 * Calculates the cube root of a [Float] value. This function uses the bit-twiddling hack for fast
 * computation of the cube root of a [Float] value.
 */
fun Float.l(): Float {
    // The starting guess is the raw bits divided by three plus a fixed constant; it is only
    // approximate and is refined by the steps below.
    var y1 = Float.fromBits(((toRawBits().toLong() and 0x1ffffffffL) / 3).toInt() + 709952852)
    // Newton-Raphson iterations to improve accuracy.
    y1 -= 1f / 3f * (y1 - (this / (y1 * y1)))
    // Each step is the Newton update y − (y³ − x)/(3y²) rearranged, so an exact root is a fixed
    // point. Example for x = 27 and y = 3: 3 − (3 − 27/9)/3 = 3.
    y1 -= 1f / 3f * (y1 - (this / (y1 * y1)))
    return y1
}

/**
 * Return the list of views in the UI tree that match the given path.
 */
fun m(
    rootView: View?,
    path: List<PathComponent>,
    index: Int,
    leftIndex: Int,
    currentMapKey: String
): ArrayList<Any?> {
    // Keys record the position path. Example: currentMapKey "0" and leftIndex 2 give "0.2", and
    // that view's first visible child is keyed "0.2.0".
    val mapKey = currentMapKey + "." + leftIndex

    val result = ArrayList<Any?>()

    // If `rootView` is `null`, the view is not available in the view tree.
    if (rootView == null) return result

    // If `index` is smaller than `path.size`, then it has not reached the bottom of the path.
    if (index < path.size) {
        // index is the path element to match at this depth and advances by one per level of
        // recursion.
        val pathSection = path[index]

        if (".." == pathSection.className) {
            // It is configured to match in the parent level.
            val parentView = rootView.parent

            // For "..", each visible child of the parent, including rootView itself, is tried
            // against the next element with its position among the visible children. This branch
            // returns without descending into rootView's own children.
            if (parentView is ViewGroup) {
                val brothers = n(parentView)
                val bSize = brothers.size

                for (i in 0 until bSize) {
                    result.addAll(
                        m((brothers[i] as View), path, index + 1, i, mapKey)
                    )
                }
            }

            return result
        } else if ("." == pathSection.className) {
            // It is currently on the same level.
            result.add(MatchedView(rootView, mapKey))
            // "." matches the current view and stops here, without checking attributes or visiting
            // children.
            return result
        }

        // An index of -1 accepts any position; otherwise the view's position among its visible
        // siblings must equal it.
        if (pathSection.index != -1 && leftIndex != pathSection.index)
            // The index in the same level doesn't match.
            return result

        // Class names are compared exactly first. Example: a path class "android.widget.Button"
        // and a view whose class is "com.app.Button" fail the canonical check, match
        // ".*android\\..*", and pass because the simple name "Button" equals the last segment.
        if (rootView.javaClass.canonicalName != pathSection.className) {
            // Fall back to the simple class name for android classes.
            val p = Pattern.compile(".*android\\..*")

            if (!p.matcher(pathSection.className).matches()) return result

            val classNames = pathSection.className.split(".")
            if (classNames.isEmpty()) return result

            if (rootView.javaClass.simpleName != classNames[classNames.size - 1]) return result
        }

        // Each flag set in matchBitmask adds one more requirement, and all of them must hold. For
        // the text-like flags, the stored value may equal either the raw text or the hash of its
        // normalized form.
        if ((`PathComponent$MatchBitmaskType`.ID.value and pathSection.matchBitmask) > 0) {
            if (pathSection.id != rootView.id) return result
        }

        if ((`PathComponent$MatchBitmaskType`.TEXT.value and pathSection.matchBitmask) > 0) {
            val text = ViewHierarchy.getTextOfView(rootView)
            val hashedText = Utility.hashString(Utility.normalizeString(text))

            if (pathSection.text != text && pathSection.text != hashedText)
                return result
        }

        if ((`PathComponent$MatchBitmaskType`.DESCRIPTION.value and pathSection.matchBitmask) > 0) {
            // A missing contentDescription is compared as the empty string, as is a null tag
            // below.
            val text = rootView.contentDescription?.toString() ?: ""
            val hashedText = Utility.hashString(Utility.normalizeString(text))

            if (pathSection.description != text && pathSection.description != hashedText)
                return result
        }

        if ((`PathComponent$MatchBitmaskType`.HINT.value and pathSection.matchBitmask) > 0) {
            val text = ViewHierarchy.getHintOfView(rootView)
            val hashedText = Utility.hashString(Utility.normalizeString(text))

            if (pathSection.hint != text && pathSection.hint != hashedText)
                return result
        }

        if ((`PathComponent$MatchBitmaskType`.TAG.value and pathSection.matchBitmask) > 0) {
            val text = if (rootView.tag != null) rootView.tag.toString() else ""
            val hashedText = Utility.hashString(Utility.normalizeString(text))

            if (pathSection.tag != text && pathSection.tag != hashedText)
                return result
        }

        // The view is recorded only when this is the last path element; its children are still
        // visited below.
        if (index == path.size - 1) {
            // Reach the bottom of the path, it is a matched node
            result.add(MatchedView(rootView, mapKey))
        }
    } else {
        // Past the end of the path every view reaching this point is added, and its children are
        // visited with a still larger index. So every visible descendant of a full match is added
        // as well.
        result.add(MatchedView(rootView, mapKey))
    }

    // Descends only after the view passed every check at this level; a failed check returns before
    // this point.
    if (rootView is ViewGroup) {
        val children = n(rootView)
        val cSize = children.size

        for (i in 0 until cSize) {
            result.addAll(
                m((children[i] as View), path, index + 1, i, mapKey)
            )
        }
    }

    return result
}

/**
 * Get the visible children of the view group being passed.
 */
fun n(viewGroup: ViewGroup): ArrayList<*> {
    // Only children that are View.VISIBLE are kept, so INVISIBLE and GONE ones are dropped.
    // Positions in the result are what m uses as sibling indices.
    val result = ArrayList<View>()
    val childrenCount = viewGroup.childCount

    for (i in 0 until childrenCount) {
        val child = viewGroup.getChildAt(i)

        if (child.visibility == View.VISIBLE) {
            result.add(child)
        }
    }

    return result
}

/**
 * Returns a task already failed with the given exception, so F on it throws ExecutionException.
 */
fun o(exception: java.lang.Exception): TaskImpl<Any?> {
    val task = TaskImpl<Any?>()
    task.setException(exception)
    return task
}

/**
 * Returns a task already completed successfully with the given result, which may be null.
 */
fun p(result: Any?): TaskImpl<Any?> {
    val task = TaskImpl<Any?>()
    task.setResult(result)
    return task
}

/**
 * Returns the formatted text unchanged, but check throws IllegalStateException when the formatter
 * produced an empty string.
 */
fun CartesianValueFormatter.q(context: ChartContext, value: Double): CharSequence =
    format(context, value).also {
        check(it.isNotEmpty()) {
            "`CartesianValueFormatter.format` returned an empty string. Use " +
                "`HorizontalAxis.ItemPlacer` and `VerticalAxis.ItemPlacer`, not empty strings, to " +
                "control which x and y values are labeled."
        }
    }

/**
 * Builds a member key. Example: method "foo" with desc "(I)V" gives "foo(I)V", while field "bar"
 * with desc "I" gives "bar#I".
 */
fun r(signature: JvmMemberSignature): r_2 =
    when (signature) {
        is MethodSignature -> r_2(signature.name + signature.desc)
        is FieldSignature -> r_2(signature.name + "#" + signature.desc)
        else -> throw NoWhenBranchMatchedException()
    }

fun s(context: Context) {
    val sharedPreferences = f_2.q(context)
    val isProxyNotificationInitialized =
        sharedPreferences.getBoolean("proxy_notification_initialized", false)
    // Once the stored "proxy_notification_initialized" flag is true, the function returns without
    // reading the manifest.
    if (isProxyNotificationInitialized) {
        return
    }

    // Defaults to true when the metadata key is absent, when metaData or packageManager is null,
    // or when NameNotFoundException is thrown.
    val isProxyNotificationEnabled: Boolean =
        try {
            val appContext = context.applicationContext
            val packageManager = appContext.packageManager
            if (packageManager != null) {
                val info =
                    packageManager.getApplicationInfo(
                        appContext.packageName,
                        PackageManager.GET_META_DATA
                    )
                info
                    ?.metaData
                    ?.takeIf { it.containsKey("firebase_messaging_notification_delegation_enabled") }
                    ?.getBoolean("firebase_messaging_notification_delegation_enabled")
                    ?: true
            } else {
                true
            }
        } catch (e: PackageManager.NameNotFoundException) {
            true
        }

    // From API 29, ProxyNotificationSetup runs synchronously on the calling thread with a new
    // TaskCompletionSource that is not returned. Below 29, only a completed null task is created
    // and discarded.
    if (Build.VERSION.SDK_INT >= 29) {
        val completionSource = TaskCompletionSource<Any?>()
        ProxyNotificationSetup(context, isProxyNotificationEnabled, completionSource).run()
    } else {
        p(null)
    }
}

/**
 * Linearly interpolate between [start] and [end]
 *
 * @param start Start value
 * @param end End value
 * @param fraction Fraction of interpolation
 * @return Interpolated value
 */
fun t(start: Float, end: Float, fraction: Float): Float {
    // The fraction is not clamped. Example: start 0 and end 8 give 2 at 0.25, 8 at 1, and 16 at 2.
    return (1f - fraction) * start + fraction * end
}

fun u(holder: ValueHolder, s: String, startIndex: Int, endIndex: Int, key: String) {
    // y trims the slice, and an all-blank slice is skipped. Example: "a  bc " from 1 to 6 gives "
    // bc ", which trims to "bc" and is added with key. holder.value must hold an ArrayList.
    val text = y(startIndex, endIndex, s)
    if (text.length == 0) return
    (holder.value as ArrayList<Any?>).add(TextSegment(text, key))
}

fun v(map: ArrayMap<*, *>, action: (SimpleArrayMap<Any?, Any?>) -> Unit) {
    // Entries are handed to action in batches of at most 999. Example: 2000 entries give calls
    // with 999, 999 and 2 entries, while an empty map never calls action.
    val chunkSize = 999
    val chunk: SimpleArrayMap<Any?, Any?> = ArrayMap(chunkSize)
    var chunkId = 0
    for (index in 0 until map.size) {
        chunk.put(map.keyAt(index), map.valueAt(index))
        ++chunkId
        if (chunkId == chunkSize) {
            action(chunk)
            // The same chunk object is cleared and refilled after each call, so action must not
            // keep a reference to it beyond the call.
            chunk.clear()
            chunkId = 0
        }
    }
    // Passes the final partial batch. When the size is an exact multiple of 999, the counter is
    // already 0 and no extra call occurs.
    if (chunkId > 0) action(chunk)
}

fun <V> w(
    map: LongSparseArray<V>,
    action: (LongSparseArray<V>) -> Unit
) {
    // Same batching as v for LongSparseArray, with long keys copied in index order into a reused
    // chunk of up to 999 entries.
    val chunkSize = 999
    val chunk = LongSparseArray<V>(chunkSize)
    var chunkId = 0
    for (index in 0 until map.size()) {
        chunk.put(map.keyAt(index), map.valueAt(index))
        ++chunkId
        if (chunkId == chunkSize) {
            action(chunk)
            chunk.clear()
            chunkId = 0
        }
    }
    if (chunkId > 0) action(chunk)
}

/**
 * Line component with a dashed rectangular shape; bit 1 of [defaults] selects the theme's line
 * fill, bit 2 a thickness of 1.
 */
fun x(fill: Fill?, thickness: Float, composer: Composer, changed: Int, defaults: Int): LineComponent {
    val composerImpl = composer as ComposerImpl
    // Replace group, closed by end(false) below before the component is returned.
    composerImpl.startReplaceGroup(-694104067)
    // Bit 1 of defaults replaces fill with the current chart theme's line colour.
    val resolvedFill = if ((defaults and 1) != 0) WidgetFunctions.fillOf(ChartThemes.current(composerImpl).lineColor) else fill
    val resolvedThickness = if ((defaults and 2) != 0) 1.0f else thickness
    val shape = ShapeDefaults.rectangle
    val strategy = `DashedShape$FitStrategy`.Resize
    // The component uses a rectangle inside DashShape with the Resize strategy, Insets.ZERO and
    // Fill.CLEAR. Masking changed with 0x3ffffe clears its lowest bit before passing it on.
    val component =
        com.google.common.reflect.e_2.F(
            resolvedFill,
            resolvedThickness,
            DashShape(shape, strategy),
            Insets.ZERO,
            Fill.CLEAR,
            0,
            composerImpl,
            changed and 0x3ffffe,
            0
        )
    composerImpl.end(false)
    return component
}

/**
 * Slices from startIndex inclusive to endIndex exclusive, then trims whitespace at both ends.
 * Indices outside the string throw an index-out-of-bounds exception.
 */
fun y(startIndex: Int, endIndex: Int, s: String): String =
    s.substring(startIndex, endIndex).trim()

/**
 * Always throws, like A and B, but with IllegalArgumentException instead of IllegalStateException.
 */
fun z(message: String) {
    throw IllegalArgumentException(message)
}

/**
 * tracking: the live map's participant card under the runtime's own composer (the list's
 * app.tracking.ParticipantCardContent calls it): start number and name, [label] (the status or
 * the distance at the next loop), [subtitle], [statusText] (the race time) and [distanceText],
 * clickable while the card is shown; [progress] fills its bar in [primaryColor].
 */
fun b(
    onClick: () -> Unit,
    code: String?,
    name: String,
    label: String,
    subtitle: String,
    avatarUrl: String?,
    showHint: Boolean,
    showTime: Boolean,
    progress: Float,
    primaryColor: androidx.compose.ui.graphics.Color,
    rankingsEnabled: Boolean,
    status: metadata.version.ChartLineStyle,
    statusText: String,
    distanceText: String,
    iconRes: Int,
    tintColor: androidx.compose.ui.graphics.Color,
    minutesRemaining: Long,
    raceState: RaceState,
    participant: Participant,
    isDefaultStatus: Boolean,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
) {
    // The composable body is a composable lambda: it is called with the composer as its third argument.
    (app.tracking.LiveParticipantCard.body as androidx.compose.runtime.internal.ComposableLambda).invoke(
        app.tracking.LiveParticipantCard(onClick, listOfNotNull(code, name).joinToString(" "), label, subtitle, statusText, distanceText, progress, primaryColor),
        composer,
        changed,
    )
}
