/*
 * Emits one of nine Compose screens or rows, chosen by caseIndex, from a single two-argument
 * function object whose primary and secondary fields carry that case's data and its owning
 * fragment, sheet or view. invoke casts p1 to the composer type and p2 to an int of change flags,
 * then forwards to one private method per case. Every case first checks those flags for an early
 * skip, then reads or builds cached slot values (state flags, callbacks, effects), then calls the
 * screen composable. Each composer.Q call is matched by a later composer.p(false), and each
 * beginLayoutNode call by a composer.p(true), in nested order, so the pairs must stay balanced
 * when a step is added or removed.
 */
package app.participant

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.actions.ActionLambda
import app.avatar.AvatarModel
import app.categorycompare.CompareCategoryScreen
import app.colors.AppColors
import app.compare.ComparisonEntry
import app.compare.ComparisonState
import app.compare.category.CompareToCategoryFragmentArgs
import app.compare2.CompareToEventFragmentArgs
import app.compare.shared.CompareViewModel
import app.compare.tracx.CompareToTracxFragmentArgs
import app.handlers.HandlerLambda
import app.listeners.ListenerLambda
import app.model.DefaultMarkerStyle
import app.model.HighlightedMarkerStyle
import app.model.ParticipantMarkerStyle
import app.model.ProfileMarkerStyle
import app.model.RaceProgress
import app.model.TracxPlusPurchaseOption
import app.tracking.ParticipantPassingInfo
import app.prefs.AppPreferences
import app.row.ParticipantProgressEffect
import app.row.ParticipantRowContent
import app.row.ParticipantRowExpandEffect
import app.row.ParticipantRowView
import app.subscribe.TracxPlusSubscribeState
import app.subscribe.TracxPlusSubscribeViewModel
import app.subscription.SubscribeScreen
import app.theme.EventTheme
import app.tracxcompare.CompareTracxScreen
import app.weather.ForecastChartEffect
import app.weather.WeatherForecastArgs
import app.weather.WeatherForecastScreen
import app.weather.WeatherForecastUiState
import app.weather.WeatherForecastViewModel
import app.weather.alert.WeatherAlertDetailState
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlin.jvm.internal.Ref
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBottomSheetFragment
import nu.veldezo.event_core.feature.plus.compare.category.CompareToCategoryFragment
import nu.veldezo.event_core.feature.plus.compare.event.CompareToEventFragment
import nu.veldezo.event_core.feature.plus.compare.tracx.CompareToTracxFragment
import nu.veldezo.event_core.feature.plus.subscribe.TracxPlusSubscribeFragment
import nu.veldezo.event_core.feature.weather.WeatherForecastBottomSheet
import nu.veldezo.event_core.feature.weather.weather_alert.WeatherAlertDetailBottomSheet

// Composable content shared by several screens; caseIndex selects which one is emitted.
class ScreenContentLambda(
    @JvmField val primary: Any?,
    @JvmField val caseIndex: Int,
    @JvmField val secondary: Any?,
) : Function2<Any?, Any?, Any?> {
    /**
     * p1 is always cast to A0.m_2 and p2 to a Number truncated to Int, and a wrong type throws
     * ClassCastException before any case runs. Each case expects its own pair in primary and
     * secondary: 0 ParticipantPassingInfo and ParticipantDetailBottomSheetFragment, 1 Participant
     * and ParticipantRowView, 2, 3 and 7 a compare fragment and ComparisonState, 4 AvatarModel and
     * Participant, 5 and 6 a weather state and its bottom sheet. Any other caseIndex, including
     * negatives, reaches the subscribe case, which expects TracxPlusSubscribeState and
     * TracxPlusSubscribeFragment.
     */
    public override operator fun invoke(p1: Any?, p2: Any?): Any? = when (caseIndex) {
        0 -> this.invokeParticipantDetailHeader(p1 as A0.m_2, (p2 as Number).toInt())
        1 -> this.invokeParticipantRow(p1 as A0.m_2, (p2 as Number).toInt())
        2 -> this.invokeCompareCategory(p1 as A0.m_2, (p2 as Number).toInt())
        3 -> this.invokeCompareEvent(p1 as A0.m_2, (p2 as Number).toInt())
        4 -> this.invokeParticipantStats(p1 as A0.m_2, (p2 as Number).toInt())
        5 -> this.invokeWeatherForecast(p1 as A0.m_2, (p2 as Number).toInt())
        6 -> this.invokeWeatherAlerts(p1 as A0.m_2, (p2 as Number).toInt())
        7 -> this.invokeCompareTracx(p1 as A0.m_2, (p2 as Number).toInt())
        else -> this.invokeSubscribe(p1 as A0.m_2, (p2 as Number).toInt())
    }

    // Starts a layout node: applies measure policy, composition locals, key hash and modifier.
    private fun beginLayoutNode(it: A0.m_2, measurePolicy: Any, modifier: N0.m_2) {
        val composer = it as A0.r_2
        // keyHash from composer.P is captured first because it is compared at the end with
        // composer.G() to decide whether the key hash setter runs again.
        val keyHash = composer.P
        val locals = composer.m()
        val materialized = N0.n_2.d(it, modifier)
        val constructor = androidx.compose.ui.node.j_2.b
        composer.U()
        // Exactly one branch runs: composer.l receives the node constructor when composer.O is
        // true, otherwise composer.d0 is called and no constructor is passed.
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.d0()
        }
        // Measure policy, composition locals and the materialized modifier each go to A0.d_2.R
        // with their own setter from androidx.compose.ui.node.j_2, in this order: policy, locals,
        // then the modifier after the key hash.
        A0.d_2.R(it, measurePolicy, androidx.compose.ui.node.j_2.g)
        A0.d_2.R(it, locals, androidx.compose.ui.node.j_2.f)
        val setKeyHash = androidx.compose.ui.node.j_2.j
        // The key hash setter runs when composer.O is true or when composer.G() differs from
        // keyHash, so an unchanged hash on a later pass skips it.
        if (composer.O || composer.G() != keyHash) {
            androidx.camera.camera2.internal.u_2.u(keyHash, composer, keyHash, setKeyHash)
        }
        A0.d_2.R(it, materialized, androidx.compose.ui.node.j_2.d)
    }

    private fun invokeParticipantDetailHeader(it: A0.m_2, changed: Int): Unit {
        // Nothing changed and the composer may skip this group
        if ((changed and 3) == 2) {
            val skipping = it as A0.r_2
            if (skipping.x()) {
                skipping.L()
                return
            }
        }
        // Elapsed minutes use integer division, so 119 seconds gives 1 minute and 59 seconds gives
        // 0.
        val passing = primary as ParticipantPassingInfo
        val trackingKey = passing.participant.trackingKey()
        val elapsedMinutes = passing.progress.elapsedSeconds / 60
        val composer = it as A0.r_2
        composer.Q(1849434622)
        var expandedSlot = composer.G()
        // The expanded flag is created only when the slot holds the A0.l_2.a marker, and it starts
        // true only if the race state is DURING at that moment. Later changes of raceState do not
        // reset it, because the stored flag is reused.
        if (expandedSlot === A0.l_2.a) {
            expandedSlot = A0.d_2.K(passing.participant.state.raceState == RaceState.DURING, A0.b0_2.f)
            composer.a0(expandedSlot)
        }
        val expanded = expandedSlot as A0.g0_2
        composer.p(false)
        val fragment = secondary as ParticipantDetailBottomSheetFragment
        // EventTheme receives false and 48 alongside the content lambda from I0.c_2.c.
        // ParticipantDetailHeaderContent gets the same expanded object this method reads below, so
        // any value written through that object shows up in isExpanded.
        EventTheme(
            false,
            I0.c_2.c(
                -950811290,
                ParticipantDetailHeaderContent(expanded, trackingKey, elapsedMinutes, passing, fragment),
                composer,
            ),
            composer,
            48,
        )
        val isExpanded = expanded.value as Boolean
        composer.Q(-1746271574)
        // The effect is rebuilt when composer.h(passing) or composer.f(trackingKey) returns true,
        // or when the slot holds the marker. The non-short-circuit or makes both checks run every
        // time, so the sequence of composer calls is the same on every pass.
        val keysChanged = composer.h(passing) or composer.f(trackingKey)
        var effectSlot = composer.G()
        if (keysChanged || effectSlot === A0.l_2.a) {
            effectSlot = ParticipantDetailExpandEffect(passing, trackingKey, expanded, null)
            composer.a0(effectSlot)
        }
        val effect = effectSlot as Function2<Any?, Any?, Any?>
        composer.p(false)
        // A0.d_2.g receives the current isExpanded and trackingKey together with the cached
        // effect, and the flag is read before the call.
        A0.d_2.g(isExpanded, trackingKey, effect, composer)
    }

    private fun invokeParticipantRow(it: A0.m_2, changed: Int): Unit {
        if ((changed and 3) == 2) {
            val skipping = it as A0.r_2
            if (skipping.x()) {
                skipping.L()
                return
            }
        }
        val localContext = AndroidCompositionLocals_androidKt.b
        val composer = it as A0.r_2
        val context = composer.k(localContext) as Context
        // progressRef holds the computed RaceProgress in a Ref.ObjectRef. The same holder goes to
        // ParticipantRowContent and, during a race, to ParticipantProgressEffect, so an element
        // assigned by either one is seen by the other.
        val progressRef = Ref.ObjectRef<RaceProgress>()
        val participant = primary as Participant
        val progress = Participant.raceProgress(participant, null, 3)
        progressRef.element = progress
        // Integer division: 1859 seconds gives 30 minutes and 1860 gives 31.
        val elapsedMinutes = progress.elapsedSeconds / 60
        composer.Q(1849434622)
        var expandedSlot = composer.G()
        val state = participant.state
        if (expandedSlot === A0.l_2.a) {
            // The row starts expanded only if more than 30 whole minutes have passed and the race
            // is DURING. With 1859 seconds elapsed it starts collapsed, and with 1860 it starts
            // expanded. The flag is created once and then reused, so these conditions are not
            // evaluated again.
            expandedSlot = A0.d_2.K(elapsedMinutes > 30L && state.raceState == RaceState.DURING, A0.b0_2.f)
            composer.a0(expandedSlot)
        }
        val expanded = expandedSlot as A0.g0_2
        composer.p(false)
        val markerStyle: ParticipantMarkerStyle
        // Highlighting takes priority over the profile: a highlighted participant gets
        // HighlightedMarkerStyle even with a public profile. Otherwise a non-null public profile
        // gives ProfileMarkerStyle, and a null or non-public profile gives DefaultMarkerStyle.
        if (participant.isHighlighted) {
            markerStyle = HighlightedMarkerStyle
        } else {
            val profile = participant.profile
            markerStyle = if (profile != null && profile.isPublic) ProfileMarkerStyle else DefaultMarkerStyle
        }
        val rowView = secondary as ParticipantRowView
        EventTheme(
            false,
            I0.c_2.c(
                1116669744,
                ParticipantRowContent(participant, progressRef, context, markerStyle, rowView, elapsedMinutes, expanded),
                composer,
            ),
            composer,
            48,
        )
        // Both effects are attached only while raceState is DURING. In any other state, only the
        // themed row content is emitted.
        if (state.raceState == RaceState.DURING) {
            // A new ParticipantProgressEffect is built on every composition here, unlike the
            // expand effect below, which is cached against composer.h(participant).
            A0.d_2.f(composer, Unit, ParticipantProgressEffect(progressRef, participant, null))
            val isExpanded = expanded.value as Boolean
            val trackingKey = participant.trackingKey()
            composer.Q(-1633490746)
            val participantChanged = composer.h(participant)
            var effectSlot = composer.G()
            if (participantChanged || effectSlot === A0.l_2.a) {
                effectSlot = ParticipantRowExpandEffect(participant, expanded, null)
                composer.a0(effectSlot)
            }
            val effect = effectSlot as Function2<Any?, Any?, Any?>
            composer.p(false)
            A0.d_2.g(isExpanded, trackingKey, effect, composer)
        }
    }

    private fun invokeCompareCategory(it: A0.m_2, changed: Int): Unit {
        if ((changed and 3) == 2) {
            val skipping = it as A0.r_2
            if (skipping.x()) {
                skipping.L()
                return
            }
        }
        val composer = it as A0.r_2
        composer.Q(5004770)
        val fragment = primary as CompareToCategoryFragment
        val fragmentChanged = composer.h(fragment)
        var closeSlot = composer.G()
        // The close callback is a bound reference to fragment.close. It is rebuilt only when
        // composer.h(fragment) returns true or the slot holds the A0.l_2.a marker; otherwise the
        // earlier reference is passed on.
        if (fragmentChanged || closeSlot === A0.l_2.a) {
            val close = fragment::close
            composer.a0(close)
            closeSlot = close
        }
        composer.p(false)
        val onClose = closeSlot as () -> Unit
        val comparison = secondary as ComparisonState
        // Each entry becomes a ComparisonEntry of color, points and participant, in the same order
        // as comparison.entries, and an empty list yields an empty entries list.
        // fragment.args.value and the view model are read again for every entry.
        val entries = comparison.entries.map { entry ->
            val participant = entry.participant
            val participantId = participant.id
            val ownParticipantId = (fragment.args.value as CompareToCategoryFragmentArgs).participantId
            val viewModelLazy = fragment.compareViewModel
            // The own participant uses the own color, others their assigned color or black
            val color = if (participantId == ownParticipantId) {
                (viewModelLazy.value as CompareViewModel).participantColors.ownColor
            } else {
                (viewModelLazy.value as CompareViewModel).participantColors.colorById[entry.participant.id] ?: -16777216
            }
            ComparisonEntry(color, entry.points, participant)
        }
        CompareCategoryScreen(onClose, entries, composer, 0)
    }

    /**
     * Follows the same flow as the category comparison, but for CompareToEventFragment, and the
     * entries go to androidx.camera.core.c_2.a instead of CompareCategoryScreen.
     */
    private fun invokeCompareEvent(it: A0.m_2, changed: Int): Unit {
        if ((changed and 3) == 2) {
            val skipping = it as A0.r_2
            if (skipping.x()) {
                skipping.L()
                return
            }
        }
        val composer = it as A0.r_2
        composer.Q(5004770)
        val fragment = primary as CompareToEventFragment
        val fragmentChanged = composer.h(fragment)
        var closeSlot = composer.G()
        if (fragmentChanged || closeSlot === A0.l_2.a) {
            val close = fragment::close
            composer.a0(close)
            closeSlot = close
        }
        composer.p(false)
        val onClose = closeSlot as () -> Unit
        val comparison = secondary as ComparisonState
        val entries = comparison.entries.map { entry ->
            val participant = entry.participant
            val participantId = participant.id
            val ownParticipantId = (fragment.args.value as CompareToEventFragmentArgs).participantId
            val viewModelLazy = fragment.compareViewModel
            // Worked example: with own participant id 7 and colorById holding id 9, entries 7, 9
            // and 12 get ownColor, colorById[9] and the -16777216 fallback respectively.
            val color = if (participantId == ownParticipantId) {
                (viewModelLazy.value as CompareViewModel).participantColors.ownColor
            } else {
                (viewModelLazy.value as CompareViewModel).participantColors.colorById[entry.participant.id] ?: -16777216
            }
            ComparisonEntry(color, entry.points, participant)
        }
        androidx.camera.core.c_2.a(onClose, entries, composer, 0)
    }

    private fun invokeParticipantStats(it: A0.m_2, changed: Int): Unit {
        if ((changed and 3) == 2) {
            val skipping = it as A0.r_2
            if (skipping.x()) {
                skipping.L()
                return
            }
        }
        val boxScope = androidx.compose.foundation.layout.b_2.a
        val modifierCompanion = N0.j_2.a
        // rowModifier applies c_2.k with 120f and then a_2.f with 16f to the Modifier companion.
        // The outer row and the name row build their policies from the same arrangement and
        // alignment.
        val rowModifier = androidx.compose.foundation.layout.a_2.f(
            androidx.compose.foundation.layout.c_2.k(modifierCompanion, 120f),
            16f,
        )
        val verticalAlignment = N0.a_2.m
        val horizontalArrangement = n0.h_2.b
        val rowPolicy = n0.s_2.a(horizontalArrangement, verticalAlignment, it, 48)
        val composer = it as A0.r_2
        // The seven beginLayoutNode calls in this method pair with seven composer.p(true) calls.
        // The outer row opens first and is matched by the final call, and each inner cell is
        // matched before the next one begins.
        beginLayoutNode(it, rowPolicy, rowModifier)

        val nameRowModifier = androidx.compose.foundation.layout.c_2.d(modifierCompanion, 116f)
        val nameRowPolicy = n0.s_2.a(horizontalArrangement, verticalAlignment, it, 48)
        beginLayoutNode(it, nameRowPolicy, nameRowModifier)
        // The name row holds the avatar first, then an 8f spacer from n0.q_2.b, then the display
        // name text.
        com.google.common.reflect.e_2.a(0.0f, primary as AvatarModel, it, 0)
        n0.q_2.b(it, androidx.compose.foundation.layout.a_2.f(modifierCompanion, 8f))
        val participant = secondary as Participant
        val name = participant.displayName()
        val localTypography = androidx.compose.material.i0_2.b
        val typographyComposer = it as A0.r_2
        val nameStyle = (typographyComposer.k(localTypography) as androidx.compose.material.h0_2).j
        val textColor = T0.v_2.d
        androidx.compose.material.g0_2.b(
            name, null, textColor, 0L, null, 0L, null, y1.f_2(3), 0L, 0, false, 0, 0,
            null, nameStyle, it, 384, 0, 65018,
        )
        composer.p(true)

        // All five cells share cellWidth, so changing it resizes them together, while the name row
        // keeps its own 116f.
        val cellWidth = 56f
        val startNumberModifier = androidx.compose.foundation.layout.c_2.d(modifierCompanion, cellWidth)
        val topStart = N0.a_2.a
        // Each cell gets a fresh policy from n0.m_2.e(topStart, false) and centers its text
        // through boxScope.a with the center alignment.
        val startNumberPolicy = n0.m_2.e(topStart, false)
        beginLayoutNode(it, startNumberPolicy, startNumberModifier)
        val center = N0.a_2.e
        val startNumberTextModifier = boxScope.a(modifierCompanion, center)
        androidx.compose.material.g0_2.b(
            Participant.startNumber(participant), startNumberTextModifier, textColor, 0L, null, 0L, null, null, 0L,
            0, false, 0, 0, null, (typographyComposer.k(localTypography) as androidx.compose.material.h0_2).j,
            it, 384, 0, 65528,
        )
        composer.p(true)

        val genderModifier = androidx.compose.foundation.layout.c_2.d(modifierCompanion, cellWidth)
        val genderPolicy = n0.m_2.e(topStart, false)
        beginLayoutNode(it, genderPolicy, genderModifier)
        val genderTextModifier = boxScope.a(modifierCompanion, center)
        val positions = participant.positions
        val genderPosition = positions.gender
        // Missing positions are shown as "N/A"
        val genderText = genderPosition?.toString() ?: "N/A"
        androidx.compose.material.g0_2.b(
            genderText, genderTextModifier, textColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            (typographyComposer.k(localTypography) as androidx.compose.material.h0_2).j, it, 384, 0, 65528,
        )
        composer.p(true)

        val overallModifier = androidx.compose.foundation.layout.c_2.d(modifierCompanion, cellWidth)
        val overallPolicy = n0.m_2.e(topStart, false)
        beginLayoutNode(it, overallPolicy, overallModifier)
        val overallTextModifier = boxScope.a(modifierCompanion, center)
        val overallPosition = positions.overall
        // The same rule as for gender applies here: a null overall position shows "N/A", and a
        // position of 12 shows "12".
        val overallText = overallPosition?.toString() ?: "N/A"
        androidx.compose.material.g0_2.b(
            overallText, overallTextModifier, textColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            (typographyComposer.k(localTypography) as androidx.compose.material.h0_2).j, it, 384, 0, 65528,
        )
        composer.p(true)

        val distanceModifier = androidx.compose.foundation.layout.c_2.d(modifierCompanion, cellWidth)
        val distancePolicy = n0.m_2.e(topStart, false)
        beginLayoutNode(it, distancePolicy, distanceModifier)
        androidx.compose.material.g0_2.b(
            "21.032", boxScope.a(modifierCompanion, center), textColor, 0L, null, 0L, null, null, 0L, 0, false,
            0, 0, null, (typographyComposer.k(localTypography) as androidx.compose.material.h0_2).j, it, 390, 0, 65528,
        )
        composer.p(true)

        val timeModifier = androidx.compose.foundation.layout.c_2.d(modifierCompanion, cellWidth)
        val timePolicy = n0.m_2.e(topStart, false)
        beginLayoutNode(it, timePolicy, timeModifier)
        val timeTextModifier = boxScope.a(modifierCompanion, center)
        // Elapsed time is recomputed with Participant.raceProgress(participant, null, 3), the same
        // call the row case uses, and formatted by RaceProgress.formatElapsed.
        androidx.compose.material.g0_2.b(
            RaceProgress.formatElapsed(Participant.raceProgress(participant, null, 3)), timeTextModifier, textColor,
            0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            (typographyComposer.k(localTypography) as androidx.compose.material.h0_2).j, it, 384, 0, 65528,
        )
        composer.p(true)
        // This second p(true) pairs with the outer row's beginLayoutNode and comes after the time
        // cell's own p(true).
        composer.p(true)
    }

    private fun invokeWeatherForecast(it: A0.m_2, changed: Int): Unit {
        if ((changed and 3) == 2) {
            val skipping = it as A0.r_2
            if (skipping.x()) {
                skipping.L()
                return
            }
        }
        val boxScope = androidx.compose.foundation.layout.b_2.a
        val modifierCompanion = N0.j_2.a
        val fillModifier = androidx.compose.foundation.layout.c_2.c
        val boxPolicy = n0.m_2.e(N0.a_2.a, false)
        val composer = it as A0.r_2
        beginLayoutNode(it, boxPolicy, fillModifier)
        val state = primary as WeatherForecastUiState
        // An empty hourlyForecasts list is treated as the loading case, whatever the other state
        // fields hold.
        if (state.hourlyForecasts.isEmpty()) {
            // Still loading: show a centered progress indicator
            composer.Q(-909690310)
            androidx.compose.material.S_2.b(
                boxScope.a(modifierCompanion, N0.a_2.e), AppColors.primary(it), 0.0f, 0L, 0, it, 0,
            )
            composer.p(false)
        } else {
            composer.Q(-909328850)
            composer.Q(1849434622)
            var producerSlot = composer.G()
            // chartProducer and chartKey are created only when their slots hold the A0.l_2.a
            // marker, and they have no change check. The same instances are therefore reused for
            // as long as these slots hold them.
            if (producerSlot === A0.l_2.a) {
                producerSlot = W9.n_2()
                composer.a0(producerSlot)
            }
            val chartProducer = producerSlot as W9.n_2
            composer.p(false)
            composer.Q(1849434622)
            var keySlot = composer.G()
            if (keySlot === A0.l_2.a) {
                keySlot = ca.f_2()
                composer.a0(keySlot)
            }
            val chartKey = keySlot as ca.f_2
            composer.p(false)
            composer.Q(-1746271574)
            // The chart effect is rebuilt when composer.h returns true for state, chartProducer or
            // chartKey. All three checks run because of the non-short-circuit or.
            val keysChanged = composer.h(state) or composer.h(chartProducer) or composer.h(chartKey)
            var effectSlot = composer.G()
            if (keysChanged || effectSlot === A0.l_2.a) {
                effectSlot = ForecastChartEffect(state, chartProducer, chartKey, null)
                composer.a0(effectSlot)
            }
            val effect = effectSlot as Function2<Any?, Any?, Any?>
            composer.p(false)
            // The cached effect is passed after hourlyForecasts and selectedOption as the leading
            // arguments of A0.d_2.g.
            A0.d_2.g(state.hourlyForecasts, state.selectedOption, effect, it)
            val selectedDay = state.selectedDay
            val length = selectedDay.length
            val sheet = secondary as WeatherForecastBottomSheet
            // Falls back to the sheet's date when no day is selected yet
            val time = ZonedDateTime.parse(
                if (length == 0) (sheet.args.value as WeatherForecastArgs).date else selectedDay,
                DateTimeFormatter.ISO_OFFSET_DATE_TIME,
            )
            // sheet.viewModel.value is read once per callback. Each bound reference (sport, hourly
            // option, day) is rebuilt only when composer.h on that instance returns true or its
            // slot holds the marker.
            val viewModel = sheet.viewModel.value as WeatherForecastViewModel
            composer.Q(5004770)
            val viewModelChanged = composer.h(viewModel)
            var sportSlot = composer.G()
            if (viewModelChanged || sportSlot === A0.l_2.a) {
                sportSlot = viewModel::updateSelectedPerformanceForecastSport
                composer.a0(sportSlot)
            }
            composer.p(false)
            val viewModelLazy = sheet.viewModel
            val optionViewModel = viewModelLazy.value as WeatherForecastViewModel
            composer.Q(5004770)
            val optionViewModelChanged = composer.h(optionViewModel)
            var optionSlot = composer.G()
            if (optionViewModelChanged || optionSlot === A0.l_2.a) {
                optionSlot = optionViewModel::updateHourlyForecastSelection
                composer.a0(optionSlot)
            }
            composer.p(false)
            val preferences: SharedPreferences = AppPreferences.preferences
            // The temperature unit is read from AppPreferences on each composition and passed
            // straight to the screen.
            val temperature = AppPreferences.unitTemperature()
            val dayViewModel = viewModelLazy.value as WeatherForecastViewModel
            composer.Q(5004770)
            val dayViewModelChanged = composer.h(dayViewModel)
            var daySlot = composer.G()
            if (dayViewModelChanged || daySlot === A0.l_2.a) {
                daySlot = dayViewModel::updateSelectedDay
                composer.a0(daySlot)
            }
            composer.p(false)
            val args = sheet.args.value as WeatherForecastArgs
            val onSportSelected = sportSlot as (Any?) -> Unit
            val onOptionSelected = optionSlot as (Any?) -> Unit
            composer.Q(5004770)
            val sheetChanged = composer.h(sheet)
            var dismissSlot = composer.G()
            if (sheetChanged || dismissSlot === A0.l_2.a) {
                // The dismiss and alert callbacks are ActionLambda with 26 and HandlerLambda with
                // 12, both capturing the sheet. Each is rebuilt only when composer.h(sheet)
                // returns true or its slot holds the marker.
                dismissSlot = ActionLambda(26, sheet)
                composer.a0(dismissSlot)
            }
            val onDismiss = dismissSlot as () -> Unit
            composer.p(false)
            val onDaySelected = daySlot as (Any?) -> Unit
            composer.Q(5004770)
            val alertSheetChanged = composer.h(sheet)
            var alertSlot = composer.G()
            if (alertSheetChanged || alertSlot === A0.l_2.a) {
                alertSlot = HandlerLambda(12, sheet)
                composer.a0(alertSlot)
            }
            val onAlertClick = alertSlot as (Any?) -> Unit
            composer.p(false)
            val locationName = state.locationName
            val alerts = state.alerts
            // Arguments are positional, so the order of these state fields and callbacks must
            // match WeatherForecastScreen's parameter list exactly.
            WeatherForecastScreen(
                chartProducer, time, locationName, state.hourlyForecasts, state.dailyForecasts,
                state.performanceForecasts, onSportSelected, onOptionSelected, state.selectedSport,
                state.selectedOption, state.days, alerts, chartKey, temperature, onDismiss, onDaySelected,
                onAlertClick, args.mode, state.lastUpdated, it, 0,
            )
            composer.p(false)
        }
        // Pairs with the outer box's beginLayoutNode and runs in both branches, after each
        // branch's own p(false).
        composer.p(true)
    }

    private fun invokeWeatherAlerts(it: A0.m_2, changed: Int): Unit {
        if ((changed and 3) == 2) {
            val skipping = it as A0.r_2
            if (skipping.x()) {
                skipping.L()
                return
            }
        }
        // The alert list comes from primary, and the WeatherAlertDetailBottomSheet in secondary is
        // captured by both callbacks.
        val alerts = (primary as WeatherAlertDetailState).alerts
        val composer = it as A0.r_2
        composer.Q(5004770)
        val sheet = secondary as WeatherAlertDetailBottomSheet
        val sheetChanged = composer.h(sheet)
        var alertSlot = composer.G()
        // HandlerLambda with 15 and ActionLambda with 27 each capture the sheet. Each is rebuilt
        // only when composer.h(sheet) returns true or its slot holds the marker, with the two
        // checks made in separate groups.
        if (sheetChanged || alertSlot === A0.l_2.a) {
            alertSlot = HandlerLambda(15, sheet)
            composer.a0(alertSlot)
        }
        val onAlertClick = alertSlot as (Any?) -> Unit
        composer.p(false)
        composer.Q(5004770)
        val dismissSheetChanged = composer.h(sheet)
        var dismissSlot = composer.G()
        if (dismissSheetChanged || dismissSlot === A0.l_2.a) {
            dismissSlot = ActionLambda(27, sheet)
            composer.a0(dismissSlot)
        }
        val onDismiss = dismissSlot as () -> Unit
        composer.p(false)
        // The alert list and both cached callbacks go to com.bumptech.glide.e_2.c with the
        // composer and 0.
        com.bumptech.glide.e_2.c(alerts, onAlertClick, onDismiss, composer, 0)
    }

    private fun invokeCompareTracx(it: A0.m_2, changed: Int): Unit {
        if ((changed and 3) == 2) {
            val skipping = it as A0.r_2
            if (skipping.x()) {
                skipping.L()
                return
            }
        }
        val composer = it as A0.r_2
        composer.Q(5004770)
        val fragment = primary as CompareToTracxFragment
        val fragmentChanged = composer.h(fragment)
        var closeSlot = composer.G()
        if (fragmentChanged || closeSlot === A0.l_2.a) {
            // Here the bound reference is assigned to closeSlot before it is stored with a0. This
            // gives the same cached value as the two-step form in the other comparison cases.
            closeSlot = fragment::close
            composer.a0(closeSlot)
        }
        composer.p(false)
        val onClose = closeSlot as () -> Unit
        val comparison = secondary as ComparisonState
        // Colors follow the same rule as the other two comparison cases: ownColor for the own
        // participant id, otherwise the mapped color or the -16777216 fallback.
        val entries = comparison.entries.map { entry ->
            val participant = entry.participant
            val participantId = participant.id
            val ownParticipantId = (fragment.args.value as CompareToTracxFragmentArgs).participantId
            val viewModelLazy = fragment.compareViewModel
            val color = if (participantId == ownParticipantId) {
                (viewModelLazy.value as CompareViewModel).participantColors.ownColor
            } else {
                (viewModelLazy.value as CompareViewModel).participantColors.colorById[entry.participant.id] ?: -16777216
            }
            ComparisonEntry(color, entry.points, participant)
        }
        CompareTracxScreen(onClose, entries, composer, 0)
    }

    private fun invokeSubscribe(it: A0.m_2, changed: Int): Unit {
        if ((changed and 3) == 2) {
            val skipping = it as A0.r_2
            if (skipping.x()) {
                skipping.L()
                return
            }
        }
        val subscribeState = primary as TracxPlusSubscribeState
        val options = subscribeState.purchaseOptions
        val selectedOption = subscribeState.selectedOption
        // Without a selection the first purchase option is shown as selected
        val option = if (selectedOption == null) Zb.q_2.j0(options) as TracxPlusPurchaseOption else selectedOption
        val fragment = secondary as TracxPlusSubscribeFragment
        // The option and buy callbacks are bound references to the view model's
        // onPurchaseOptionSelected and buyProduct. Each is rebuilt only when composer.h on the
        // current view model instance returns true or the slot holds the marker.
        val viewModel = fragment.viewModel.value as TracxPlusSubscribeViewModel
        val composer = it as A0.r_2
        composer.Q(5004770)
        val viewModelChanged = composer.h(viewModel)
        var selectSlot = composer.G()
        if (viewModelChanged || selectSlot === A0.l_2.a) {
            selectSlot = viewModel::onPurchaseOptionSelected
            composer.a0(selectSlot)
        }
        composer.p(false)
        val onOptionSelected = selectSlot as (Any?) -> Unit
        val buyViewModel = fragment.viewModel.value as TracxPlusSubscribeViewModel
        composer.Q(5004770)
        val buyViewModelChanged = composer.h(buyViewModel)
        var buySlot = composer.G()
        if (buyViewModelChanged || buySlot === A0.l_2.a) {
            buySlot = buyViewModel::buyProduct
            composer.a0(buySlot)
        }
        composer.p(false)
        val onBuy = buySlot as () -> Unit
        composer.Q(5004770)
        val fragmentChanged = composer.h(fragment)
        var closeSlot = composer.G()
        if (fragmentChanged || closeSlot === A0.l_2.a) {
            // The close callback is ListenerLambda with 2 capturing the fragment, cached against
            // composer.h(fragment).
            closeSlot = ListenerLambda(2, fragment)
            composer.a0(closeSlot)
        }
        val onClose = closeSlot as () -> Unit
        composer.p(false)
        // SubscribeScreen receives the full option list and the resolved option, so an option is
        // passed as selected even when the state has no explicit selection.
        SubscribeScreen(options, option, onOptionSelected, onBuy, onClose, composer, 0)
    }
}
