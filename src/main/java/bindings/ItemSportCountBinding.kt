package bindings

import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView

/**
 * View binding of a sport's event count card: item_sport_count ([variant] 0) or its summary form
 * item_sport_count_summary (1). The card is the root.
 */
class ItemSportCountBinding(
    @JvmField val root: CardView,
    @JvmField val countText: TextView,
    @JvmField val icon: ImageView,
    @JvmField val card: CardView,
    @JvmField val label: TextView,
    @JvmField val variant: Int,
)
