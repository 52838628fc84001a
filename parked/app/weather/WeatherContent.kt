/*
 * Draws one of two weather panels: a sport picker with a 0–10 rating control and three scale
 * labels, or a coloured label above a title, subtitle and description. Each public constructor
 * sets a mode and packs its arguments into the shared untyped slots first, second and third,
 * beside number and color. The public invoke casts the slots back and calls the matching private
 * overload.
 */
package app.weather

import android.support.v4.media.session.b_2
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material3.Text as Material3Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import brushes.gradientBrush
import callbacks.ValueChangeCallback
import com.github.krottv.compose.sliders.MaterialSliderDefaults
import com.github.krottv.compose.sliders.SliderBrushColor
import images.ImageLoader
import labels.IconLabel
import nu.veldezo.event_core.feature.weather.WeatherForecastSport
import palette.TextGray
import selection.SelectionItems
import sportui.SelectedSportContent
import strings.getStringRes
import theme.appTypography

/**
 * Private, so only the two secondary constructors can set mode, and each slot's runtime type
 * matches the casts in invoke.
 */
class WeatherContent private constructor(
    private val mode: Int,
    private val color: Color,
    private val number: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
) {

    /**
     * Mode 0: number carries the slider value, and the slots hold the sport list, the selected
     * sport and its callback, in that order.
     */
    constructor(
        value: Int,
        sports: List<WeatherForecastSport>,
        selectedSport: WeatherForecastSport,
        onSportSelected: (WeatherForecastSport) -> Unit,
        color: Color,
    ) : this(0, color, value, sports, selectedSport, onSportSelected)

    /**
     * Mode 1: number carries the label's string resource id, and title, subtitle and description
     * fill the slots.
     */
    constructor(title: String, color: Color, subtitle: String, description: String, labelRes: Int) :
        this(1, color, labelRes, title, subtitle, description)

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        // Any mode other than 0 takes the text branch, and the constructors set only 0 or 1.
        when (mode) {
            0 -> invoke(
                number,
                first as List<WeatherForecastSport>,
                second as WeatherForecastSport,
                third as (WeatherForecastSport) -> Unit,
                color,
            )
            else -> invoke(first as String, color, second as String, third as String, number)
        }
    }

    // Sport selector, a 0–10 slider and the three scale labels below it
    @Composable
    private operator fun invoke(
        value: Int,
        sports: List<WeatherForecastSport>,
        selectedSport: WeatherForecastSport,
        onSportSelected: (WeatherForecastSport) -> Unit,
        color: Color,
    ) {
        Column(Modifier.padding(16.dp)) {
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Takes the remaining row width. The text is the resource string, a colon and the
                // value, so 7 shows as that string followed by ": 7".
                Text(
                    getStringRes(2132018251) + ": " + value,
                    Modifier.weight(1f),
                    style = MaterialTheme.typography.body1,
                )
                val items = SelectionItems(sports.map { IconLabel(getStringRes(it.stringRes), it.resId) })
                // indexOf gives -1 when selectedSport is not in sports, and that index is passed
                // on unchanged.
                val selectedIndex = sports.indexOf(selectedSport)
                // Keyed on the callback and the list, so the mapper is rebuilt only when either
                // changes. It maps index i to sports[i] and reports that sport.
                val onIndexSelected = remember(onSportSelected, sports) { SportListItems(onSportSelected, sports) }
                ImageLoader(items, onIndexSelected, selectedIndex) { SelectedSportContent(3, selectedSport)() }
            }
            // The integer value becomes the float position, so 7 becomes 7f inside the 0f..10f
            // range.
            val sliderValue = value.toFloat()
            val valueRange = 0f..10f
            val sliderColors = MaterialSliderDefaults.materialColors(
                inactiveTrackColor = SliderBrushColor(brush = gradientBrush()),
                activeTrackColor = SliderBrushColor(brush = gradientBrush()),
            )
            val border = BorderStroke(2.dp, gradientBrush())
            // No keys, so the same callback object is kept across recompositions at this call
            // site.
            val onValueChange = remember { ValueChangeCallback(14) }
            // Passes the position, range, 10.dp, the gradient colours and border, and draws
            // SliderThumb in the panel colour as the trailing content.
            b_2.a(null, sliderValue, onValueChange, false, valueRange, 10.dp, sliderColors, border, false) {
                SliderThumb(color)()
            }
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text(getStringRes(2132018408), style = MaterialTheme.typography.subtitle1)
                Text(getStringRes(2132017850), style = MaterialTheme.typography.subtitle1)
                Text(getStringRes(2132018024), style = MaterialTheme.typography.subtitle1)
            }
        }
    }

    // Coloured label on top, followed by title, subtitle and description
    @Composable
    private operator fun invoke(title: String, color: Color, subtitle: String, description: String, labelRes: Int) {
        Column {
            // The label spans the full width with the panel colour as its background. Background
            // is applied before padding, so the 4.dp inset lies inside the coloured area.
            Material3Text(
                getStringRes(labelRes),
                Modifier.fillMaxWidth().background(color).padding(4.dp),
                color = MaterialTheme.colors.onBackground,
                textAlign = TextAlign.Center,
                style = appTypography().title,
            )
            // A Spacer with only padding has no content, so padding(16.dp) on all sides gives a
            // 32.dp vertical gap. The later 8.dp and 4.dp spacers give 16.dp and 8.dp.
            Spacer(Modifier.padding(16.dp))
            Material3Text(
                title,
                Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                color = MaterialTheme.colors.onBackground,
                style = appTypography().bodyLarge.copy(fontWeight = FontWeight.SemiBold),
            )
            Spacer(Modifier.padding(8.dp))
            Material3Text(
                subtitle,
                Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                color = MaterialTheme.colors.onBackground,
                style = appTypography().bodyMedium.copy(fontWeight = FontWeight.SemiBold),
            )
            Spacer(Modifier.padding(4.dp))
            Material3Text(
                description,
                Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                color = TextGray,
                style = appTypography().bodySmall,
            )
            Spacer(Modifier.padding(16.dp))
        }
    }
}
