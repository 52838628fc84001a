package app.lambdas

import app.tracking.ParticipantViewHolder

/** A row's click action: hands [item] to the click handler of [holder]; [kind] 5 is a participant card's. */
class HolderLambdas(
    private val holder: ParticipantViewHolder,
    private val kind: Int,
    private val item: Any?,
) : () -> Unit {
    override fun invoke() {
        holder.onItemClick(item)
    }
}
