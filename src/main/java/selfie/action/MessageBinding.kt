package selfie.action

import androidx.recyclerview.widget.RecyclerView
import db.RoleSelectionBinding
import views.setViewClickListener

/**
 * A row of [SelfieActionAdapter]: [viewType] holds its icon, title and separator, and a tap hands
 * the row's position to [onClick].
 */
class MessageBinding(
    val viewType: RoleSelectionBinding,
    onClick: (Int) -> Unit,
) : RecyclerView.ViewHolder(viewType.rootView) {

    init {
        setViewClickListener(this, onClick)
    }
}
