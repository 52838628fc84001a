package header

import android.content.Context
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

/**
 * An adapter of one row, the header message [itemView], made when the adapter is set on its
 * list; a tap on the row calls [onClick].
 */
class ViewHolderDelegate(private val onClick: () -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    lateinit var itemView: HeaderMessageView
        private set

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        if (!::itemView.isInitialized) {
            itemView = HeaderMessageView(recyclerView.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                setOnClickListener { onClick() }
            }
        }
    }

    override fun getItemCount(): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        (itemView.parent as? ViewGroup)?.removeView(itemView)
        return object : RecyclerView.ViewHolder(itemView) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
}

/** The header row: the message it is bound to. */
class HeaderMessageView(context: Context) : AppCompatTextView(context) {
    init {
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
    }

    /** Shows the string resource [message]; null shows nothing. */
    fun bind(message: Int?) {
        text = message?.let { context.getString(it) }
    }
}
