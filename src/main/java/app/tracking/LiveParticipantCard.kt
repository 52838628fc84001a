package app.tracking

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * What the live map's participant card shows (com.bumptech.glide.e_2.b draws it): [title] (start
 * number and name), [label], [subtitle], [statusText] and [distanceText], with [progress] as a bar
 * in [color]; a tap runs [onClick].
 */
class LiveParticipantCard(
    val onClick: () -> Unit,
    val title: String,
    val label: String,
    val subtitle: String,
    val statusText: String,
    val distanceText: String,
    val progress: Float,
    val color: Color,
) {
    companion object {
        /** The card's body, a composable of the card's values. */
        @JvmField
        val body: @Composable (LiveParticipantCard) -> Unit = { card ->
            Card(Modifier.fillMaxWidth().padding(horizontal = 32.dp, vertical = 8.dp).clickable(onClick = card.onClick)) {
                Column(Modifier.padding(12.dp)) {
                    Text(card.title)
                    Text(card.subtitle)
                    Text(card.label)
                    if (card.statusText.isNotEmpty()) Text(card.statusText)
                    Text(card.distanceText)
                    LinearProgressIndicator(progress = { card.progress }, modifier = Modifier.fillMaxWidth(), color = card.color)
                }
            }
        }
    }
}
