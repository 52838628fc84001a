package nu.veldezo.event_core.feature.tracking.bottomsheet.race_detail

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import nu.veldezo.event_core.R

/** One record row of the race detail sheet: its title and its value (views title and record_value). */
class RecordContainerLayout(context: Context) : LinearLayout(context) {
    init {
        orientation = HORIZONTAL
        LayoutInflater.from(context).inflate(R.layout.race_detail_record, this, true)
    }
}
