package participants

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import nu.veldezo.event_core.data.model.Participant
import timeline.subtitle

/** A participant row of the find and search lists: the name over start number and race; a tap gives [onClick] the participant. */
@Composable
fun ParticipantItem(participant: Participant, onClick: (Participant) -> Unit) {
    Column(Modifier.fillMaxWidth().clickable { onClick(participant) }.padding(16.dp)) {
        BasicText(participant.displayName())
        BasicText(participant.subtitle())
    }
}
