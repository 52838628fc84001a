package followers

import I2.y0_2
import db.ChatDetailBinding
import views.setViewClickListener

/**
 * A follower row of [FollowersAdapter]; a tap hands the row's position to [onClick]. [isEditable]
 * is the adapter's editing mode, which decides whether the row shows its subtitle.
 */
class FollowerViewHolder(
    val binding: ChatDetailBinding,
    val isEditable: Boolean,
    onClick: (Int) -> Unit,
) : y0_2(binding.rootView) {

    init {
        setViewClickListener(this, onClick)
    }
}
