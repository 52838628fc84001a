package app.markers

import android.content.Context
import androidx.camera.core.impl.utils.executor.g_2
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.maps.android.ui.IconGenerator

/**
 * The label marker of a race on a map: the race's [name] in a bubble, in the blue style when
 * [highlighted], the white one otherwise.
 */
fun raceMarkerIcon(context: Context, name: String, highlighted: Boolean): BitmapDescriptor {
    val generator = IconGenerator(context)
    generator.setStyle(if (highlighted) IconGenerator.STYLE_BLUE else IconGenerator.STYLE_WHITE)
    return g_2.l(generator.makeIcon(name))
}
