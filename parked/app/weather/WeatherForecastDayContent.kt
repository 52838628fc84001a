/*
 * Lays out one forecast day as a single vertical block. The block holds a handle row, a day title,
 * an hour selector that is left out for today, an hourly chart card, an alert summary shown only
 * when alerts exist, a sport picker, a summary card, a conditions grid and an attribution row. The
 * class keeps every value and callback as a field and does its work when invoked with a composer
 * and a changed value. Fields flow into child calls unchanged. The only derived values are the
 * title, built from isToday and day, and the most severe alert, built from alerts. The hour-list
 * and alert-click lambdas are stored in composer slots and rebuilt only when their inputs report a
 * change or the slot holds the empty marker.
 */
package app.weather

import A0.b0_2
import A0.d1_2
import A0.s0_2

import T0.S_2

import Xd.z0_2

import androidx.compose.material.h0_2
import androidx.compose.material.i0_2

import java.time.ZonedDateTime
import java.time.format.TextStyle
import java.util.Locale

import n0.f0_2
import n0.g0_2

import nu.veldezo.event_core.data.model.WeatherAlertSeverity
import nu.veldezo.event_core.feature.weather.WeatherForecastOption
import nu.veldezo.event_core.feature.weather.WeatherForecastSport

/**
 * Implements a two-argument function so it can be wrapped by I0.c_2.c as content. The first
 * argument must be an A0.m_2 that is also an A0.r_2, and the second must be a Number, or the casts
 * in invoke throw ClassCastException.
 */
class WeatherForecastDayContent(
    @JvmField val isToday: Boolean,
    @JvmField val day: ZonedDateTime,
    @JvmField val hourlyItems: List<*>,
    @JvmField val onHourClicked: (Any?) -> Unit,
    @JvmField val alerts: List<z0_2>,
    @JvmField val onAlertClicked: (Any?) -> Unit,
    @JvmField val selectedIndex: Int,
    @JvmField val onSportSelected: (Any?) -> Unit,
    @JvmField val sport: WeatherForecastSport,
    @JvmField val sports: List<*>,
    @JvmField val onAttributionClicked: () -> Unit,
    @JvmField val chartModel: Z9.c_2,
    @JvmField val selectedHourlyOption: WeatherForecastOption,
    @JvmField val valueFormatter: W9.x_2,
    @JvmField val dates: List<*>,
    @JvmField val chartModelProducer: W9.n_2,
    @JvmField val onWeatherOptionClicked: (Any?) -> Unit,
    @JvmField val summaryText: String?,
    @JvmField val conditions: List<*>,
) : (Any?, Any?) -> Any? {

    override fun invoke(
        composerArgument: Any?,
        changed: Any?
    ): Any? {
        val composer = composerArgument as A0.m_2
        val composerImpl = composer as A0.r_2
        // Only the low two bits of changed are tested: with changed = 6 the result is 6 and 3 = 2,
        // so the body is skipped through L() when x() also returns true. With changed = 1 the
        // result is 1, so the body always runs.
        if (((changed as Number).toInt() and 3) == 2 && composerImpl.x()) {
            composerImpl.L()
        } else {
            // Every child modifier below starts from this base rather than from the scroll and
            // background chain, so only the outer column carries that chain.
            val modifier = N0.j_2.a
            val scrollModifier = B4.i_2.H(androidx.compose.foundation.layout.c_2.c, B4.i_2.D(composer))
            val colorsLocal: d1_2 = androidx.compose.material.k_2.a
            val backgroundModifier = androidx.compose.foundation.a_2.b(
                scrollModifier,
                T0.v_2.b((composerImpl.k(colorsLocal) as androidx.compose.material.i_2).c(), 0.12f, 14),
                S_2.a
            )
            // The 16f value is used for the outer padding and for the larger gaps between
            // sections. The smallSpacing value of 8f separates each heading from its content.
            val padding = 16f
            val paddedModifier = androidx.compose.foundation.layout.a_2.f(backgroundModifier, padding)

            // Column node holding the whole day section
            val columnPolicy = n0.s_2.a(n0.h_2.b, N0.a_2.l, composer, 0)
            // The key is read before the node is emitted and compared with G() at the key-hash
            // step, so it must be captured at this point.
            val columnKey = composerImpl.P
            val columnLocals: s0_2 = composerImpl.m()
            val columnModifier = N0.n_2.d(composer, paddedModifier)
            val nodeConstructor = androidx.compose.ui.node.j_2.b
            // U() opens the node, and then either l(nodeConstructor) runs when O is true or d0()
            // runs otherwise. This column is closed by the p(true) at the end of the else branch.
            composerImpl.U()
            if (composerImpl.O) {
                composerImpl.l(nodeConstructor)
            } else {
                composerImpl.d0()
            }
            val setMeasurePolicy = androidx.compose.ui.node.j_2.g
            // Measure policy, locals, key hash and modifier are applied through R in this order,
            // and the row below repeats the same order.
            A0.d_2.R(composer, columnPolicy, setMeasurePolicy)
            val setLocals = androidx.compose.ui.node.j_2.f
            A0.d_2.R(composer, columnLocals, setLocals)
            val setKeyHash = androidx.compose.ui.node.j_2.j
            // The key hash is written only when O is true or when the stored value differs from
            // columnKey.
            if (composerImpl.O || composerImpl.G() != columnKey) {
                androidx.camera.camera2.internal.u_2.u(columnKey, composerImpl, columnKey, setKeyHash)
            }
            val setModifier = androidx.compose.ui.node.j_2.d
            A0.d_2.R(composer, columnModifier, setModifier)

            // Row node with the drag handle
            val rowModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
            val rowPolicy: g0_2 = f0_2.b(n0.h_2.c, N0.a_2.j, composer, 6)
            val rowKey = composerImpl.P
            val rowLocals: s0_2 = composerImpl.m()
            val rowMaterializedModifier = N0.n_2.d(composer, rowModifier)
            // The row uses the same open sequence as the column and is closed by the p(true) after
            // the handle.
            composerImpl.U()
            if (composerImpl.O) {
                composerImpl.l(nodeConstructor)
            } else {
                composerImpl.d0()
            }
            A0.d_2.R(composer, rowPolicy, setMeasurePolicy)
            A0.d_2.R(composer, rowLocals, setLocals)
            if (composerImpl.O || composerImpl.G() != rowKey) {
                androidx.camera.camera2.internal.u_2.u(rowKey, composerImpl, rowKey, setKeyHash)
            }
            A0.d_2.R(composer, rowMaterializedModifier, setModifier)
            val handleModifier = androidx.compose.foundation.layout.c_2.k(
                androidx.compose.foundation.layout.c_2.d(modifier, 4f),
                32f
            )
            val handleColor = T0.v_2.b((composerImpl.k(colorsLocal) as androidx.compose.material.i_2).c(), 0.2f, 14)
            val smallSpacing = 8f
            n0.m_2.a(androidx.compose.foundation.a_2.b(handleModifier, handleColor, s0.e_2.a(smallSpacing)), composer, 0)
            // Closes the row opened above. Without this call, the title and everything after it
            // would be emitted inside the row instead of the column.
            composerImpl.p(true)

            n0.q_2.b(composer, androidx.compose.foundation.layout.a_2.f(modifier, smallSpacing))

            val titleModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
            // This group surrounds only the title branch and is closed by p(false) right after it.
            composerImpl.Q(-1856035594)
            // Today uses a string resource. Other days use the full weekday name in the default
            // locale, uppercased, so a Friday date gives "FRIDAY" under an English locale.
            val title: String = if (isToday) {
                s8.b_2.B(composer, 2132017960)
            } else {
                day.dayOfWeek.getDisplayName(
                    TextStyle.FULL,
                    Locale.getDefault()
                ).uppercase()
            }
            composerImpl.p(false)
            val typography: d1_2 = i0_2.b
            val titleStyle = (composerImpl.k(typography) as h0_2).b
            androidx.compose.material.g0_2.b(
                title, titleModifier, 0L, 0L, null, 0L, null, y1.f_2(3), 0L, 0, false, 0, 0, null,
                titleStyle, composer, 48, 0, 65020
            )

            n0.q_2.b(composer, androidx.compose.foundation.layout.a_2.f(modifier, padding))

            // The hour selector is only shown for days other than today
            composerImpl.Q(-1856020438)
            // Slots are compared to this marker by identity to tell an unfilled slot from a stored
            // lambda.
            val empty: b0_2 = A0.l_2.a
            if (!isToday) {
                val listModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                val listArrangement = n0.h_2.g(smallSpacing)
                composerImpl.Q(-1746271574)
                // These checks use a non-short-circuit `or`, so all three h() and f() checks run
                // on every pass even after one has already reported a change.
                val itemsChanged = composerImpl.h(hourlyItems) or composerImpl.h(day)
                val listChanged = itemsChanged or composerImpl.f(onHourClicked)
                var listContent = composerImpl.G()
                // Ae.o rebuilds the list content only on a reported change or an empty slot, and
                // a0 stores the result. Otherwise the earlier lambda is reused.
                if (listChanged || listContent === empty) {
                    listContent = Ae.o(hourlyItems, day, onHourClicked, 1)
                    composerImpl.a0(listContent)
                }
                val hourListContent = listContent as Function1<*, *>
                composerImpl.p(false)
                N4.e_2.d(listModifier, null, null, listArrangement, null, null, false, hourListContent, composer, 24582, 238)
                // This trailing gap belongs to the list, so on today the title gap is followed
                // directly by the hourly heading.
                n0.q_2.b(composer, androidx.compose.foundation.layout.a_2.f(modifier, padding))
            }
            // Closes the group opened before the isToday check in both branches, so the group
            // count stays the same whether or not the list is shown.
            composerImpl.p(false)

            val hourlyTitle = s8.b_2.B(composer, 2132017660).uppercase()
            androidx.compose.material.g0_2.b(
                hourlyTitle, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                (composerImpl.k(typography) as h0_2).g, composer, 0, 0, 65534
            )

            n0.q_2.b(composer, androidx.compose.foundation.layout.a_2.f(modifier, smallSpacing))

            // A new WeatherChartCardContent is built from the chart fields on every pass and
            // handed to I0.c_2.c under a fixed key.
            n5.l_2.a(
                null, null, 0L, null,
                I0.c_2.c(
                    2133459521,
                    WeatherChartCardContent(
                        chartModel,
                        selectedHourlyOption,
                        valueFormatter,
                        dates,
                        chartModelProducer,
                        onWeatherOptionClicked,
                        0
                    ),
                    composer
                ),
                composer, 1572864, 63
            )

            n0.q_2.b(composer, androidx.compose.foundation.layout.a_2.f(modifier, padding))

            composerImpl.Q(-1855779966)
            // The whole section is skipped for an empty list. This also guards the minBy call
            // below, which throws NoSuchElementException when there are no alerts.
            if (alerts.isNotEmpty()) {
                val alertsTitle = s8.b_2.B(composer, 2132017183).uppercase()
                androidx.compose.material.g0_2.b(
                    alertsTitle, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    (composerImpl.k(typography) as h0_2).g, composer, 0, 0, 65534
                )

                n0.q_2.b(composer, androidx.compose.foundation.layout.a_2.f(modifier, smallSpacing))

                val alertModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                composerImpl.Q(-1633490746)
                // The click lambda depends on both the callback and day, and Cf.m_2 rebuilds it
                // when either check reports a change.
                val clickChanged = composerImpl.f(onAlertClicked) or composerImpl.h(day)
                var onClick = composerImpl.G()
                if (clickChanged || onClick === empty) {
                    onClick = Cf.m_2(onAlertClicked, 6, day)
                    composerImpl.a0(onClick)
                }
                val alertClick = onClick as Function0<*>
                composerImpl.p(false)
                val clickableModifier = androidx.compose.foundation.a_2.e(alertModifier, alertClick)
                // The lowest rank is the most severe alert
                val mostSevere: WeatherAlertSeverity = alerts.map { it.k }.minBy { it.rankOfSeverity }
                // L4.t_2.a receives the alert count and the lowest-ranked severity read from each
                // alert's k. For example, three alerts ranked 2, 0 and 1 pass the severity with
                // rank 0 and a count of 3.
                L4.t_2.a(clickableModifier, alerts.size, mostSevere, composer, 0)

                n0.q_2.b(composer, androidx.compose.foundation.layout.a_2.f(modifier, padding))
            }
            // Closes the alerts group whether or not the section was emitted.
            composerImpl.p(false)

            val sportsTitle = s8.b_2.B(composer, 2132018483).uppercase()
            // Reads the same i0_2.b local as typography above, so the section headings share its g
            // style with the hourly heading.
            val sectionTypography: d1_2 = i0_2.b
            androidx.compose.material.g0_2.b(
                sportsTitle, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                (composerImpl.k(sectionTypography) as h0_2).g, composer, 0, 0, 65534
            )

            n0.q_2.b(composer, androidx.compose.foundation.layout.a_2.f(modifier, smallSpacing))

            composerImpl.Q(993647072)
            // The theme value is read inside its own group, and only its b is passed to the sport
            // picker.
            val themeColors = composerImpl.k(lg.g_2.c) as lg.d_2
            composerImpl.p(false)
            // a.a_2.c receives the selected index, the theme color, the selection callback, the
            // current sport and the sport list, in that order.
            a.a_2.c(selectedIndex, themeColors.b, onSportSelected, sport, sports, composer, 0)

            n0.q_2.b(composer, androidx.compose.foundation.layout.a_2.f(modifier, padding))

            val summaryTitle = s8.b_2.B(composer, 2132017367).uppercase()
            androidx.compose.material.g0_2.b(
                summaryTitle, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                (composerImpl.k(sectionTypography) as h0_2).g, composer, 0, 0, 65534
            )

            n0.q_2.b(composer, androidx.compose.foundation.layout.a_2.f(modifier, smallSpacing))

            // summaryText may be null and is passed as is to Rd.r_2 together with 11.
            n5.l_2.a(
                null, null, 0L, null,
                I0.c_2.c(689121464, Rd.r_2(11, summaryText), composer),
                composer, 1572864, 63
            )

            n0.q_2.b(composer, androidx.compose.foundation.layout.a_2.f(modifier, padding))

            val conditionsTitle = s8.b_2.B(composer, 2132017345).uppercase()
            androidx.compose.material.g0_2.b(
                conditionsTitle, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                (composerImpl.k(sectionTypography) as h0_2).g, composer, 0, 0, 65534
            )

            n0.q_2.b(composer, androidx.compose.foundation.layout.a_2.f(modifier, smallSpacing))

            // Both arrangements use smallSpacing, and the horizontal one also takes N0.a_2.m.
            val horizontalArrangement = n0.h_2.h(smallSpacing, N0.a_2.m)
            val verticalArrangement = n0.h_2.g(smallSpacing)
            n0.E_2.a(
                null, horizontalArrangement, verticalArrangement, 2, 0, null,
                I0.c_2.c(288743363, Rf.J(conditions, 1), composer),
                composer, 1576368, 49
            )

            n0.q_2.b(composer, androidx.compose.foundation.layout.a_2.f(modifier, padding))

            // The attribution row spans the full width, and only the fourth padding value is set
            // to smallSpacing.
            V.e_2.a(
                androidx.compose.foundation.layout.a_2.j(
                    androidx.compose.foundation.layout.c_2.c(modifier, 1.0f),
                    0.0f, 0.0f, 0.0f, smallSpacing, 7
                ),
                onAttributionClicked,
                composer,
                6
            )
            // Closes the outer column opened at the top of the else branch.
            composerImpl.p(true)
        }
        // The result is always Unit, whether or not the body was skipped.
        return Unit
    }
}
