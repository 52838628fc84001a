package layouts

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.github.lzyzsd.circleprogress.DonutProgress
import nu.veldezo.event_core.components.EventProfileStateButton

/**
 * The views of a finished participant's row (list_item_update_participant_finished): the result
 * line, the divider, the participant's subtitle, the follow button, the avatar, the name, the
 * progress donut, the time and the update's title.
 */
class ParticipantFinishedBinding(
    val root: ConstraintLayout,
    val captionText: TextView,
    val divider: View,
    val subText: TextView,
    val button: EventProfileStateButton,
    val imageView: ImageView,
    val titleText: TextView,
    val progress: DonutProgress,
    val timeText: TextView,
    val nameText: TextView,
)
