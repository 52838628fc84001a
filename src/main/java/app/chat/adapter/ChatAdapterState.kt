package app.chat.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garnoro.close.R
import com.garnoro.close.ui.chat.ChatController
import content.ChatMessageContent

/**
 * What a chat list keeps across the binds of its rows, by message uuid: whether a row's own
 * scrolling content is held still ([disableScrollFlags]; a row without an entry counts as held),
 * and the [adapter] that binds a row again once its state changed. A timetable row keeps its
 * expanded state here ([expandedStates], the same flags: held still means expanded), and registers
 * its view and content so a later toggle finds them.
 */
class ChatAdapterState(
    val adapter: ChatMessageListAdapter<*>,
    /** The chat screen the list belongs to: its show gives the rows their time zone. */
    val controller: ChatController,
) {

    val disableScrollFlags = HashMap<String, Boolean>()

    /** Whether a timetable row shows all its receipts, by message uuid. */
    val expandedStates: HashMap<String, Boolean> get() = disableScrollFlags

    /** The row view last bound to each message, by uuid. */
    val itemViews = HashMap<String, View>()

    /** The content last bound to each message, by uuid. */
    val messageContents = HashMap<String, ChatMessageContent>()

    /** Called once a timetable row's receipts were rebuilt; none by default. */
    var onChanged: (() -> Unit)? = null

    val context: Context get() = controller.requireContext()

    /** The card colour of a timetable without its own. */
    val defaultColor: Int get() = context.getColor(R.color.chat_timetable_background)

    /** The text, divider and icon colour of a timetable without its own. */
    val fallbackColor: Int get() = context.getColor(R.color.chat_timetable_text)

    /** The name colour of a timetable without its own. */
    val defaultNameColor: Int get() = context.getColor(R.color.chat_timetable_name)

    /** Where the expand button's shade starts: clear, fading into the card colour. */
    val gradientEnd: Int get() = Color.TRANSPARENT

    /** The height of the expand button's shade while the receipts show in full. */
    val collapsedHeight: Int get() = context.resources.getDimensionPixelSize(R.dimen.chat_timetable_shade_short)

    /** The height of the expand button's shade while the receipts show as a strip. */
    val expandedHeight: Int get() = context.resources.getDimensionPixelSize(R.dimen.chat_timetable_shade_tall)

    /** Lays the registered rows out again, as their receipt lists changed size. */
    fun updateLayout() {
        itemViews.values.forEach { it.requestLayout() }
    }

    /** Tells [onChanged] that a row changed. */
    fun notifyChanged() {
        onChanged?.invoke()
    }
}

/** A list of chat messages that can bind the row of one message again, found by its uuid. */
abstract class ChatMessageListAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    /** The position of the message with [uuid], or [RecyclerView.NO_POSITION] when not shown. */
    abstract fun positionOf(uuid: String): Int

    /** Binds the row of the message with [uuid] again; nothing happens when the list lacks it. */
    fun notifyMessageChangedIfPossible(uuid: String) {
        val position = positionOf(uuid)
        if (position != RecyclerView.NO_POSITION) notifyItemChanged(position)
    }
}
