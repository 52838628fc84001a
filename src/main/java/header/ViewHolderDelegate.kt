package header

/**
 * The header of a list screen outside the list itself: its [itemView] shows the header content
 * bound last, and [onReload] asks for that content again.
 */
class ViewHolderDelegate(val onReload: () -> Unit) {
    val itemView = HeaderContentView()

    /** The content the header shows. */
    class HeaderContentView {
        var content: Any? = null
            private set

        fun bind(content: Any?) {
            this.content = content
        }
    }
}
