/*
 * Sets a participant's blink flag: tertiary-chart participants are switched on at once and stay
 * on, while others wait five seconds and then toggle it once per call.
 */
package participants

import androidx.compose.runtime.MutableState
import app.event.ui.ChartTertiaryStyle
import kotlinx.coroutines.delay
import nu.veldezo.event_core.data.model.Participant

suspend fun blinkParticipant(isBlinking: MutableState<Boolean>, participant: Participant){
    if(participant.chartStyle() is ChartTertiaryStyle){
        if(!isBlinking.value){
            isBlinking.value = true
        }
    }else {
        delay(5000)
        isBlinking.value = !isBlinking.value
    }
}
