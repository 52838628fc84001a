package composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.timeline.UpdateHeaderType
import timeline.PartnersHeaderComposables
import timeline.UpdatesHeaderComposables

/**
 * The section header of the event's home list that switches its race updates on and off, composed
 * by the first-commit header lambdas in the list row's ComposeView.
 */
object TimelineHeaderComposables {

    /** Text colour of a header that sits over the list (not sticky): white. */
    private const val WHITE = 0xFFFFFFFF00000000UL

    /**
     * The header of [headerType]: its title and, in the packed [color], whether the updates are on
     * ([expanded]). A tap hands the switched value to [onToggle]. A [sticky] header stays over the
     * list and shows its title in [color] too. Beside them, the section's own content: the updates
     * header's button (UpdatesHeaderComposables), the other sections' action (PartnersHeaderComposables).
     */
    @JvmStatic
    @Composable
    fun TimelineHeader(headerType: UpdateHeaderType, expanded: Boolean, color: Long, onToggle: (Boolean) -> Any?, sticky: Boolean) {
        val context = LocalContext.current
        val titleColor = if (sticky) color.toULong() else WHITE
        Row(
            modifier = Modifier.fillMaxWidth().clickable { onToggle(!expanded) }.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(modifier = Modifier.weight(1f)) {
                BasicText(context.getString(headerType.titleRes), style = TextStyle(color = Color(titleColor)))
                BasicText(
                    context.getString(if (expanded) R.string.timeline_updates_on else R.string.timeline_updates_off),
                    style = TextStyle(color = Color(color.toULong())),
                )
            }
            val section = if (headerType == UpdateHeaderType.UPDATES) UpdatesHeaderComposables.updatesHeaderLambda
            else PartnersHeaderComposables.partnersHeaderLambda
            section.invoke(currentComposer, 0)
        }
    }

    /** The drawable [id] as a painter, loaded in [composer]'s composition. */
    @JvmStatic
    fun loadPainter(id: Int, changed: Int, composer: Composer): Painter {
        val load: @Composable () -> Painter = { painterResource(id) }
        @Suppress("UNCHECKED_CAST")
        return (load as Function2<Composer, Int, Painter>).invoke(composer, changed)
    }
}
