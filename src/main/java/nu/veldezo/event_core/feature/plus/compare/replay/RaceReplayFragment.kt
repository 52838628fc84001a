package nu.veldezo.event_core.feature.plus.compare.replay

import androidx.fragment.app.Fragment
import app.crop.DetailField

/** The Plus race replay screen, as far as its callers reach it: its delegated properties (it has none yet). */
class RaceReplayFragment : Fragment() {
    companion object {
        @JvmField
        val delegates: Array<DetailField> = arrayOf()
    }
}
