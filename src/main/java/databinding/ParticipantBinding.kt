package databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.github.lzyzsd.circleprogress.DonutProgress

/** A race list's participant row: avatar, name, status, speed and the progress donut (`app.race.ParticipantViewHolder`). */
class ParticipantBinding(
    val root: View,
    val image: ImageView,
    val name: TextView,
    val status: TextView,
    val speed: TextView,
    val progress: DonutProgress,
)
