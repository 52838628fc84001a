package shortcut

import androidx.recyclerview.widget.RecyclerView
import ee.ListShortcutItemBinding
import views.setViewClickListener

/**
 * A row of [ShortcutListAdapter]: [binding] holds the shortcut's views, and a tap hands the row's
 * position to [onClick].
 */
class InsertAdapter(
    val binding: ListShortcutItemBinding,
    onClick: (Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        setViewClickListener(this, onClick)
    }
}
