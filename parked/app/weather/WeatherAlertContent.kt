/*
 * Renders one of two screens from the same six constructor slots, each of which means something
 * different depending on variant. With variant 0 the slots hold the selected forecast option, its
 * change callback, the marker and data-label formatters, the marker x values and a chart model
 * producer; these feed a tab row above a scrollable line chart. With any other variant every slot
 * but the fifth is cast to a String and shown as an alert's title and detail lines, and the fifth
 * becomes the close handler. A slot holding the wrong type for the active variant makes its cast
 * throw during composition.
 */
package app.weather

import alert.AlertComposables
import android.graphics.Paint
import android.text.Layout
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.h0_2
import androidx.compose.material.i0_2
import androidx.compose.material.i_2
import androidx.compose.material.k_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import buttons.ActionButton
import chart.ChartValueProvider
import com.patrykandpatrick.vico.compose.cartesian.CartesianChartHost
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberBottom
import com.patrykandpatrick.vico.compose.cartesian.layer.rememberLine
import com.patrykandpatrick.vico.compose.cartesian.layer.rememberLineCartesianLayer
import com.patrykandpatrick.vico.compose.cartesian.marker.rememberDefaultCartesianMarker
import com.patrykandpatrick.vico.compose.cartesian.rememberCartesianChart
import com.patrykandpatrick.vico.compose.cartesian.rememberVicoScrollState
import com.patrykandpatrick.vico.compose.common.component.rememberLineComponent
import com.patrykandpatrick.vico.compose.common.component.rememberShapeComponent
import com.patrykandpatrick.vico.compose.common.component.rememberTextComponent
import com.patrykandpatrick.vico.compose.common.fill
import com.patrykandpatrick.vico.core.cartesian.Scroll
import com.patrykandpatrick.vico.core.cartesian.axis.HorizontalAxis
import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModelProducer
import com.patrykandpatrick.vico.core.cartesian.data.CartesianValueFormatter
import com.patrykandpatrick.vico.core.cartesian.decoration.HorizontalLine
import com.patrykandpatrick.vico.core.cartesian.layer.LineCartesianLayer
import com.patrykandpatrick.vico.core.cartesian.marker.DefaultCartesianMarker
import com.patrykandpatrick.vico.core.common.Fill
import com.patrykandpatrick.vico.core.common.Insets
import com.patrykandpatrick.vico.core.common.Position
import com.patrykandpatrick.vico.core.common.component.TextComponent
import com.patrykandpatrick.vico.core.common.shape.CorneredShape
import forecast.SelectionCallback
import forecast.SelectionContent
import java.time.ZonedDateTime
import markers.PersistentMarkerSetter
import nu.veldezo.event_core.feature.weather.WeatherForecastOption
import options.TabItems
import palette.horizontalLineColor
import selector.TabSwitcher
import tabs.TabItem
import theme.ChartColors
import theme.LocalAppColors

/**
 * Composable content with two variants: 0 shows the forecast chart with its option selector,
 * any other value shows the details of a weather alert.
 */
@Suppress("UNCHECKED_CAST")
class WeatherAlertContent(
    private val markerValueFormatterOrSeverity: Any?,
    private val selectedOptionOrSource: Any?,
    private val dataLabelFormatterOrIssued: Any?,
    private val markerXValuesOrExpires: Any?,
    private val modelProducerOrOnClose: Any?,
    private val onOptionSelectedOrTitle: Any?,
    private val variant: Int
) : @Composable () -> Unit {
    /**
     * Each slot is cast only inside the branch that uses it, so a slot unused by the active
     * variant is never checked.
     */
    @Composable
    override fun invoke() {
        when (variant) {
            0 -> {
                Column(modifier = Modifier.padding(16.dp)) {
                    // The selected option decides the tab index, the line fill and the area fill
                    // below, so it is cast once and reused.
                    val selectedOption = selectedOptionOrSource as WeatherForecastOption
                    Row {
                        // The weighted spacer takes all free width in the row, pushing the tab
                        // switcher to its end.
                        Spacer(modifier = Modifier.weight(1f))
                        // Tabs follow enum declaration order, so positions in this list match
                        // indexes taken from entries.
                        val items = WeatherForecastOption.entries.map { option ->
                            TabItem(stringResource(option.stringRes), option.resId)
                        }
                        val tabItems = TabItems(items)
                        // Because entries holds every enum value, this index is never -1; for the
                        // third entry it is 2.
                        val selectedIndex = WeatherForecastOption.entries.indexOf(selectedOption)
                        val onOptionSelected = onOptionSelectedOrTitle as (WeatherForecastOption) -> Unit
                        // Keyed on the callback, so a new SelectionCallback is built only when a
                        // different lambda arrives; 13 is passed as it stands.
                        val onTabSelected = remember(onOptionSelected) { SelectionCallback(13, onOptionSelected) }
                        TabSwitcher(
                            tabItems,
                            onTabSelected,
                            selectedIndex,
                            rememberComposableLambda(-1209354643, true, SelectionContent(2, selectedOption))
                        )
                    }
                    Spacer(modifier = Modifier.padding(4.dp))
                    // The marker label sits above the touched point with 8 on every side, and its
                    // text comes from the formatter in the first slot.
                    val marker = rememberDefaultCartesianMarker(
                        label = rememberTextComponent(margins = Insets(8f, 8f, 8f, 8f)),
                        valueFormatter = markerValueFormatterOrSeverity as DefaultCartesianMarker.ValueFormatter,
                        labelPosition = DefaultCartesianMarker.LabelPosition.AbovePoint
                    )
                    // This rounded shape becomes the background of the data label below, so it
                    // must exist before that label is built.
                    val labelBackground = rememberShapeComponent(
                        fill = fill((k_2.a.current as i_2).d()),
                        shape = CorneredShape(CorneredShape.Corner.Rounded)
                    )
                    // Four options get one solid colour each; every other option falls through to
                    // the gradient branch.
                    val lineFill = when (selectedOption) {
                        WeatherForecastOption.PRECIPITATION -> LineCartesianLayer.LineFill.single(fill(T0.v_2.g))
                        WeatherForecastOption.WIND_SPEED -> LineCartesianLayer.LineFill.single(fill(T0.v_2.f))
                        WeatherForecastOption.HUMIDITY -> LineCartesianLayer.LineFill.single(fill(ChartColors.humidity))
                        WeatherForecastOption.UV_INDEX -> LineCartesianLayer.LineFill.single(fill(ChartColors.uvIndex))
                        else -> {
                            // The loop fills argbColors index by index from gradientColors, so
                            // gradientColors, positions and argbColors must keep the same length,
                            // here 2.
                            val gradientColors = arrayOf(T0.v_2.g, T0.v_2.e)
                            val positions = floatArrayOf(0f, 0.5f)
                            val argbColors = IntArray(2)
                            for (i in 0 until 2) {
                                argbColors[i] = T0.S_2.J(gradientColors[i].a)
                            }
                            LineCartesianLayer.LineFill.single(Fill(da.e_2(argbColors, positions, true)))
                        }
                    }
                    // Scroll the chart to the current time of day, in hours.
                    val now = ZonedDateTime.now()
                    // At 14:30 this gives 30 / 60 + 14 = 14.5.
                    val currentHour = (now.minute / 60.0f + now.hour.toFloat()).toDouble()
                    val scrollState = rememberVicoScrollState(initialScroll = Scroll.Absolute.x(currentHour))
                    // BUTT ends the 8-thick stroke flush at its end points instead of extending it
                    // past them.
                    val stroke = LineCartesianLayer.LineStroke.Continuous(thicknessDp = 8f, cap = Paint.Cap.BUTT)
                    // The fixed minimum width of 16 keeps labels for one-character values from
                    // shrinking below that width.
                    val dataLabel = rememberTextComponent(
                        color = LocalAppColors.current.textColor,
                        textAlignment = Layout.Alignment.ALIGN_CENTER,
                        padding = Insets(3f, 3f, 3f, 3f),
                        background = labelBackground,
                        minWidth = TextComponent.MinWidth.fixed(16f)
                    )
                    // Only precipitation draws an area under its line; null leaves the other
                    // options without one.
                    val areaFill = when (selectedOption) {
                        WeatherForecastOption.PRECIPITATION -> WeatherChartDefaults.precipitationAreaFill
                        else -> null
                    }
                    // One series, points 46dp apart, with the y range taken from
                    // WeatherChartDefaults.
                    val layer = rememberLineCartesianLayer(
                        lineProvider = LineCartesianLayer.LineProvider.series(
                            LineCartesianLayer.rememberLine(
                                fill = lineFill,
                                stroke = stroke,
                                areaFill = areaFill,
                                dataLabel = dataLabel,
                                dataLabelPosition = Position.Vertical.Center,
                                dataLabelValueFormatter = dataLabelFormatterOrIssued as CartesianValueFormatter
                            )
                        ),
                        pointSpacing = 46.dp,
                        rangeProvider = WeatherChartDefaults.rangeProvider
                    )
                    // Passing null for line drops the axis line and keeps only the hour labels.
                    val bottomAxis = HorizontalAxis.rememberBottom(
                        line = null,
                        valueFormatter = WeatherChartDefaults.hourValueFormatter
                    )
                    // Remembered without keys, so the same provider is kept for the life of this
                    // composition.
                    val lineY = remember { ChartValueProvider(11) }
                    val lineComponent = rememberLineComponent(fill = fill(horizontalLineColor()), thickness = 2.dp)
                    val decorations = listOf(HorizontalLine(lineY, lineComponent))
                    // Star projection accepts a list of any element type; PersistentMarkerSetter
                    // receives the list, 5 and the marker.
                    val markerXValues = markerXValuesOrExpires as List<*>
                    // Rebuilt whenever the list or the marker instance changes, so the persistent
                    // markers always use the current marker.
                    val persistentMarkers = remember(markerXValues, marker) {
                        PersistentMarkerSetter(markerXValues, 5, marker)
                    }
                    // The chart draws whatever the model producer supplies, starting at the scroll
                    // position computed above.
                    CartesianChartHost(
                        chart = rememberCartesianChart(
                            layer,
                            bottomAxis = bottomAxis,
                            decorations = decorations,
                            persistentMarkers = persistentMarkers
                        ),
                        modelProducer = modelProducerOrOnClose as CartesianChartModelProducer,
                        scrollState = scrollState
                    )
                }
            }
            else -> {
                // A 0.7 alpha keeps whatever lies behind the card partly visible.
                Column(
                    modifier = Modifier
                        .background(T0.v_2.e.copy(alpha = 0.7f))
                        .padding(16.dp)
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // A null contentDescription makes the icon decorative, so accessibility
                        // services skip it.
                        Icon(painter = painterResource(2131231507), contentDescription = null)
                        Text(
                            text = onOptionSelectedOrTitle as String,
                            style = (i0_2.b.current as h0_2).c
                        )
                    }
                    // Padding on an empty Spacer applies on both sides, so this one takes 24dp of
                    // height; the later 4dp and 8dp spacers take 8dp and 16dp.
                    Spacer(modifier = Modifier.padding(12.dp))
                    // Each detail line prepends a fixed English label to the String from its slot;
                    // a null slot fails the cast.
                    Text(
                        text = "Severity: " + (markerValueFormatterOrSeverity as String),
                        color = T0.v_2.d,
                        style = (i0_2.b.current as h0_2).d
                    )
                    Spacer(modifier = Modifier.padding(4.dp))
                    Text(
                        text = "Source: " + (selectedOptionOrSource as String),
                        color = T0.v_2.d,
                        style = (i0_2.b.current as h0_2).d
                    )
                    Spacer(modifier = Modifier.padding(4.dp))
                    Text(
                        text = "Issued: " + (dataLabelFormatterOrIssued as String),
                        color = T0.v_2.d,
                        style = (i0_2.b.current as h0_2).d
                    )
                    Spacer(modifier = Modifier.padding(4.dp))
                    Text(
                        text = "Expires: " + (markerXValuesOrExpires as String),
                        color = T0.v_2.d,
                        style = (i0_2.b.current as h0_2).d
                    )
                    Spacer(modifier = Modifier.padding(8.dp))
                    // The close button spans the full width and calls the handler held in the
                    // fifth slot.
                    ActionButton(
                        onClick = modelProducerOrOnClose as () -> Unit,
                        modifier = Modifier.fillMaxWidth(),
                        color = T0.v_2.d,
                        content = AlertComposables.closeButtonContent
                    )
                }
            }
        }
    }
}
