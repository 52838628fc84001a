package ee

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * View binding of list_shortcut_item, a row of the shortcut list: the shortcut's icon, title and
 * subtitle; [variant] is the layout variant the binding was made for.
 */
class ListShortcutItemBinding(
    override val root: ConstraintLayout,
    val icon: ImageView,
    val subtitle: TextView,
    val title: TextView,
    val variant: Int,
) : ViewBinding
