package app.race

import android.content.Context
import app.event.ui.ParticipantStats
import nu.veldezo.event_core.data.model.ParticipantState
import timeline.progress

/** A participant's progress as the race list's row shows it: its status text and the donut's percent. */
class RaceProgress(private val stats: ParticipantStats) {
    fun getShortStatusText(context: Context, state: ParticipantState?): String = stats.getShortStatusText(context, state)

    fun getProgress(): Float = stats.progress()
}
