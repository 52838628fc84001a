/*
 * Holds either a marker colour or a participant id in one packed `value`, with `source` as the
 * matching marker type or tracking map fragment. The colour form draws a small rounded badge with
 * the marker icon in Compose. The id form is a `(ViewPager2, Int, Int)` callback that moves the
 * pager to that participant's page.
 */
package app.participant

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.viewpager2.widget.ViewPager2
import app.markers.MarkerType
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment

class ParticipantDetailAction private constructor(
    private val kind: Int,
    private val value: Long,
    private val source: Any,
) : (ViewPager2, Int, Int) -> Unit {

    // Kinds 0 to 2: pulsar icon content with [value] as background colour
    constructor(color: Color, marker: MarkerType, kind: Int) : this(kind, color.value.toLong(), marker)

    // Kind 3: selects the page of the participant with [value] as id
    constructor(fragment: TrackingMapFragment, participantId: Long) : this(3, participantId, fragment)

    @Composable
    fun BoxScope.PulsarIconContent() {
        // An 18dp box clipped to 10% rounded corners, filled with the colour and inset 3dp for the
        // icon; `toULong()` undoes the constructor's `toLong()`, so the colour bits come back
        // unchanged.
        Box(
            Modifier
                .size(18.dp)
                .clip(RoundedCornerShape(10))
                .background(Color(value.toULong()), RectangleShape)
                .padding(3.dp)
        ) {
            // Works only on instances built with the colour constructor; on an id instance the
            // cast throws ClassCastException.
            Icon(painterResource((source as MarkerType).iconRes), null, tint = Color.White)
        }
    }

    /**
     * `position` and `offset` are ignored; only `value` decides the target page.
     */
    override fun invoke(pager: ViewPager2, position: Int, offset: Int) {
        val iterator = (source as TrackingMapFragment).participantAdapter.currentList.iterator()
        var index = 0
        while (true) {
            if (!iterator.hasNext()) {
                // Nothing matched, so -1 marks "not found". Example: ids [7, 9, 12] with value 9
                // give index 1 and the pager moves to page 1; value 5 gives -1 and the pager stays
                // where it is.
                index = -1
                break
            }
            if (iterator.next().participant.id == value) {
                break
            }
            index++
        }
        if (index != -1) pager.setCurrentItem(index)
    }
}
