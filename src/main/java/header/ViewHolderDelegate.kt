package header

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The header of a list screen: its [itemView] holds the header content bound last and whether it
 * shows, and [onReload] asks for that content again. Set on a list, it is that list's one row
 * (none while hidden), showing the content's text; a tap on the row calls [onReload].
 */
class ViewHolderDelegate(val onReload: () -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val itemView = HeaderContentView()

    /** The content the header shows, and whether it shows. */
    inner class HeaderContentView {
        var content: Any? = null
            private set

        /** Whether the header row shows. */
        var isVisible: Boolean = true
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        fun bind(content: Any?) {
            this.content = content
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = if (itemView.isVisible) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val padding = (16 * parent.resources.displayMetrics.density).toInt()
        val row = TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setPadding(padding, padding, padding, padding)
            setOnClickListener { onReload() }
        }
        return object : RecyclerView.ViewHolder(row) {}
    }

    /** The row shows a string resource content as its text, any other content as written. */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val content = itemView.content
        (holder.itemView as TextView).text = if (content is Int) holder.itemView.context.getString(content) else content?.toString()
    }
}
