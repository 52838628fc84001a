/*
 * Holds shared chart styling and the entry point that builds the forecast sheet. forecastBarStyle
 * is assembled once in init from two gradient-shaded layers. WeatherForecastSection checks each
 * argument against the composer and packs the results into two flag words, and it skips the body
 * only when both words match their patterns and x() returns true. Otherwise it keeps a chart model
 * keyed on dataPoints and context and a value formatter keyed on the temperature format and extra
 * key, then passes everything to WeatherForecastDayContent inside s8.b_2.h. Finally it stores a
 * WeatherForecastSectionRestart built from the original arguments in the scope returned by r().
 */
package app.weather

import A0.b0_2
import A0.y0_2

import android.content.Context
import android.graphics.PorterDuff

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

import app.ui.lambdas.K_2

import java.time.ZonedDateTime

import nu.veldezo.event_core.data.model.UnitTemperature
import nu.veldezo.event_core.feature.weather.WeatherForecastOption
import nu.veldezo.event_core.feature.weather.WeatherForecastSport

/**
 * Property initializers and the init block run in textual order, so valueTransformer and
 * dataPointFormatter exist before forecastBarStyle is assigned.
 */
object WeatherForecastScreen {
    @JvmField
    val valueTransformer = ChartExtraStoreTransformer()

    @JvmField
    val dataPointFormatter = Sd.a_2(1)

    @JvmField
    val forecastBarStyle: Y9.j_2

    /**
     * Both layers are built the same way from a fill of baseColor, a shape, margins, a da.f_2.a
     * wrapper and a two-stop gradient blended with DST_IN. The gradient stops are given in
     * opposite order for the two layers.
     */
    init {
        val baseColor = T0.v_2.g
        val topFill = N4.e_2.v(baseColor)
        val topShape = ea.e_2.e
        val topMargin = 1f
        // The top layer has 1f on all four margins. The bottom layer uses 2f for the first and
        // third margins and 0f for the second and fourth.
        val topMargins = aa.d_2(topMargin, topMargin, topMargin, topMargin)
        val topComponent = da.f_2.a(ba.b_2(topFill, topShape, topMargins), 6.0f, 28)
        val topGradient = da.e_2(intArrayOf(-16777216, 0), null, false)
        val mode = PorterDuff.Mode.DST_IN
        val topBlend = da.c_2(mode)
        val topShaded = da.d_2(topComponent, topGradient, topBlend)
        val topLayer = aa.b_2(-16777216, topShaded)

        val bottomFill = N4.e_2.v(baseColor)
        val bottomShape = ea.l_2.a
        val horizontalMargin = 2f
        val verticalMargin = 0f
        val bottomMargins = aa.d_2(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin)
        val bottomComponent = da.f_2.a(ba.b_2(bottomFill, bottomShape, bottomMargins), 5.0f, 24)
        val bottomGradient = da.e_2(intArrayOf(0, -16777216), null, false)
        // Each layer gets its own da.c_2 blend object even though both use the same mode.
        val bottomBlend = da.c_2(mode)
        val bottomShaded = da.d_2(bottomComponent, bottomGradient, bottomBlend)
        val bottomLayer = aa.b_2(-16777216, bottomShaded)

        // The two layers are combined with Rd.n_2(20) into the single style shared through this
        // object.
        forecastBarStyle = Y9.j_2(topLayer, bottomLayer, Rd.n_2(20))
    }

    @JvmStatic
    fun WeatherForecastSection(
        modelProducer: W9.n_2,
        dataTimeSelected: ZonedDateTime,
        sportSelected: String?,
        dataPoints: List<*>,
        selectedIndex: Int,
        displayDates: List<*>,
        onWeatherPerformanceForecastOptionClicked: (Any?) -> Unit,
        onHourlyForecastOptionClicked: (Any?) -> Unit,
        selectedPerformanceForecastSport: WeatherForecastSport,
        selectedHourlyForecastOption: WeatherForecastOption,
        weatherConditions: List<*>,
        weatherAlerts: List<Xd.z0_2>,
        extraSelectedWeatherForecastOptionKey: ca.f_2,
        temperatureFormat: UnitTemperature,
        onDataAttributionUrlClicked: () -> Unit,
        onNewDaySelected: (Any?) -> Unit,
        onWeatherAlertClicked: (Any?) -> Unit,
        isCurrentDay: Boolean,
        availableSports: List<*>,
        composer: A0.m_2,
        changed: Int
    ) {
        val composerImpl = composer as A0.r_2
        composerImpl.S(-643211100)
        // Each argument adds one of two values in its own bit pair: the higher value when the
        // composer check reports a change, the lower otherwise. For example, modelProducer adds 4
        // or 2 and dataTimeSelected adds 32 or 16. Enums are compared by ordinal through d(), and
        // changed is ORed in first.
        val dirty = changed or
            (if (composerImpl.h(modelProducer)) 4 else 2) or
            (if (composerImpl.h(dataTimeSelected)) 32 else 16) or
            (if (composerImpl.f(sportSelected)) 256 else 128) or
            (if (composerImpl.h(dataPoints)) 2048 else 1024) or
            (if (composerImpl.d(selectedIndex)) 16384 else 8192) or
            (if (composerImpl.h(displayDates)) 131072 else 65536) or
            (if (composerImpl.h(onWeatherPerformanceForecastOptionClicked)) 1048576 else 524288) or
            (if (composerImpl.h(onHourlyForecastOptionClicked)) 8388608 else 4194304) or
            (if (composerImpl.d(selectedPerformanceForecastSport.ordinal)) 67108864 else 33554432) or
            (if (composerImpl.d(selectedHourlyForecastOption.ordinal)) 536870912 else 268435456)
        // Unlike dirty, the second flag word does not include changed.
        val dirty1 = (if (composerImpl.h(weatherConditions)) 4 else 2) or
            (if (composerImpl.h(weatherAlerts)) 32 else 16) or
            (if (composerImpl.h(extraSelectedWeatherForecastOptionKey)) 256 else 128) or
            (if (composerImpl.d(temperatureFormat.ordinal)) 2048 else 1024) or
            (if (composerImpl.h(onDataAttributionUrlClicked)) 16384 else 8192) or
            (if (composerImpl.h(onNewDaySelected)) 131072 else 65536) or
            (if (composerImpl.h(onWeatherAlertClicked)) 1048576 else 524288) or
            (if (composerImpl.g(isCurrentDay)) 8388608 else 4194304) or
            (if (composerImpl.h(availableSports)) 67108864 else 33554432)
        // The body is skipped only when both masked words equal their fixed patterns and x()
        // returns true.
        if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x2492493) == 38347922 && composerImpl.x()) {
            composerImpl.L()
        } else {
            // The context is used both as a remember key and as a constructor argument for the
            // chart model.
            val context = composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context

            composerImpl.Q(-1633490746)
            // The chart model is rebuilt when dataPoints or context reports a change, or when the
            // slot holds the empty marker.
            val chartChanged = composerImpl.h(dataPoints) or composerImpl.h(context)
            var rememberedChart = composerImpl.G()
            val empty: b0_2 = A0.l_2.a
            if (chartChanged || rememberedChart === empty) {
                rememberedChart = WeatherChartModel(context, dataPoints)
                composerImpl.a0(rememberedChart)
            }
            val chartModel = rememberedChart as Z9.c_2
            composerImpl.p(false)

            composerImpl.Q(-1633490746)
            // The temperatureFormat pair in dirty1 holds 2048 when d() reported a change and 1024
            // otherwise. Masking with 0x1c00 and comparing to 2048 therefore tests that change
            // alone. The extra key is checked again through h() rather than through its flag bits.
            val formatterChanged = ((dirty1 and 0x1c00) == 2048) or
                composerImpl.h(extraSelectedWeatherForecastOptionKey)
            var rememberedFormatter = composerImpl.G()
            if (formatterChanged || rememberedFormatter === empty) {
                rememberedFormatter = WeatherValueFormatter(extraSelectedWeatherForecastOptionKey, temperatureFormat)
                composerImpl.a0(rememberedFormatter)
            }
            val valueFormatter = rememberedFormatter as W9.x_2
            composerImpl.p(false)

            // When the fields are mapped, sportSelected becomes summaryText, displayDates feed the
            // hour list, dataPoints become the chart dates, and onNewDaySelected handles hour
            // clicks.
            s8.b_2.h(
                androidx.compose.ui.input.nestedscroll.a_2.a(N0.j_2.a, K_2.B(composerImpl)),
                null, 0L, 0L, null, 0.0f,
                I0.c_2.c(
                    -395301656,
                    WeatherForecastDayContent(
                        isToday = isCurrentDay,
                        day = dataTimeSelected,
                        hourlyItems = displayDates,
                        onHourClicked = onNewDaySelected,
                        alerts = weatherAlerts,
                        onAlertClicked = onWeatherAlertClicked,
                        selectedIndex = selectedIndex,
                        onSportSelected = onWeatherPerformanceForecastOptionClicked,
                        sport = selectedPerformanceForecastSport,
                        sports = availableSports,
                        onAttributionClicked = onDataAttributionUrlClicked,
                        chartModel = chartModel,
                        selectedHourlyOption = selectedHourlyForecastOption,
                        valueFormatter = valueFormatter,
                        dates = dataPoints,
                        chartModelProducer = modelProducer,
                        onWeatherOptionClicked = onHourlyForecastOptionClicked,
                        summaryText = sportSelected,
                        conditions = weatherConditions
                    ),
                    composerImpl
                ),
                composerImpl, 1572864, 62
            )
        }
        val scope: y0_2? = composerImpl.r()
        if (scope != null) {
            // The restart object receives the original changed value rather than dirty or dirty1.
            scope.d = WeatherForecastSectionRestart(
                modelProducer, dataTimeSelected, sportSelected, dataPoints, selectedIndex, displayDates,
                onWeatherPerformanceForecastOptionClicked, onHourlyForecastOptionClicked,
                selectedPerformanceForecastSport, selectedHourlyForecastOption, weatherConditions, weatherAlerts,
                extraSelectedWeatherForecastOptionKey, temperatureFormat, onDataAttributionUrlClicked, onNewDaySelected,
                onWeatherAlertClicked, isCurrentDay, availableSports, changed
            )
        }
    }
}
