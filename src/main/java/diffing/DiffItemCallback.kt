package diffing

import androidx.recyclerview.widget.DiffUtil
import nu.veldezo.event_core.data.model.EventCategoryCollection

/**
 * Item comparison of the app's mixed lists, picked by [kind]. Kind 2, the events overview: a
 * header is the same item as an equal header, a category as the category of the same section,
 * a list (sports, countries) as a list of the same element type; contents are compared by value.
 */
class DiffItemCallback(private val kind: Int) : DiffUtil.ItemCallback<Any>() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = when (kind) {
        2 -> when {
            oldItem is EventCategoryCollection && newItem is EventCategoryCollection -> oldItem.category == newItem.category
            oldItem is List<*> && newItem is List<*> ->
                oldItem.firstOrNull()?.javaClass == newItem.firstOrNull()?.javaClass
            else -> oldItem == newItem
        }
        else -> throw IllegalStateException("Unknown item comparison kind $kind")
    }

    @Suppress("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
}
