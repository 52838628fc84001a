package empty

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import db.CardBinding

/** The row shown when a list has nothing yet; its button (the binding's second view) runs [onButtonClick]. */
class EmptyViewHolder(val binding: CardBinding, onButtonClick: () -> Unit) : RecyclerView.ViewHolder(binding.root) {
    init {
        (binding.seekBar as View).setOnClickListener { onButtonClick() }
    }
}
