package participants

import androidx.navigation.NavDirections
import app.startup.detailDirections
import nu.veldezo.event_core.data.model.Participant

/** The participant's sheet, as the participants callbacks name it ([detailDirections]). */
fun Participant.navDirections(): NavDirections = detailDirections()
