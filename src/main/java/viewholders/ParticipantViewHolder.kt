package viewholders

import I2.y0_2
import app.race.list.ItemSelectionCallback
import db.ChatDetailBinding

/** A race list's participant row; [selectedId] is the participant whose card gets a stroke. A tap hands the row's position to [onClick]. */
class ParticipantViewHolder(val binding: ChatDetailBinding, val selectedId: Long, onClick: ItemSelectionCallback) : y0_2(binding.rootView) {
    init {
        views.setViewClickListener(this, onClick)
    }
}
