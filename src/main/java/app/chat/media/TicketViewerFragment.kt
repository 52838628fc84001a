package app.chat.media

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.garvizo.close.channel.sdk.CloseChannelController
import relation.ChatMessageWithItems

/**
 * Shows the tickets bought through one chat message, one page each, with the name and the code to
 * show at the entrance. Its arguments give the message ("ARGS_CHAT_MESSAGE_UUID"), the chat
 * ("ARGS_CHAT_ID") and the ticket shown first ("ARGS_SELECTED_ITEM").
 */
class TicketViewerFragment : Fragment() {
    private var pager: ViewPager? = null
    private val tickets = ArrayList<Ticket>()
    private val adapter = TicketPagerAdapter()

    /** One ticket: its name and its readable and scannable codes. */
    class Ticket(val name: String?, val humanReadableCode: String?, val scanCode: String?)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewPager = ViewPager(inflater.context)
        viewPager.id = View.generateViewId()
        viewPager.adapter = adapter
        pager = viewPager
        return viewPager
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val messageUuid = arguments?.getString("ARGS_CHAT_MESSAGE_UUID").orEmpty()
        val selected = arguments?.getInt("ARGS_SELECTED_ITEM") ?: 0
        // The tickets of the purchased item collections attached to the message, in their order.
        val collections = CloseChannelController.graph.database().purchasedItemCollectionDao()
        collections.observeChatMessageLinks(messageUuid).observe(viewLifecycleOwner) { found ->
            val items = (found as ChatMessageWithItems?)?.collections.orEmpty()
                .flatMap { it.purchasedItems }.map { it.purchasedItem }.sortedBy { it.sortOrder }
            tickets.clear()
            tickets.addAll(items.map { Ticket(it.name, it.humanReadableCode, it.scanCode) })
            adapter.notifyDataSetChanged()
            if (selected in tickets.indices) pager?.setCurrentItem(selected, false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        pager = null
    }

    /** One page per ticket: its name above its codes, centred. */
    private inner class TicketPagerAdapter : PagerAdapter() {
        override fun getCount(): Int = tickets.size

        override fun isViewFromObject(view: View, item: Any): Boolean = view === item

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val ticket = tickets[position]
            val page = LinearLayout(container.context)
            page.orientation = LinearLayout.VERTICAL
            page.gravity = Gravity.CENTER
            for (text in listOf(ticket.name, ticket.humanReadableCode, ticket.scanCode)) {
                if (text.isNullOrEmpty()) continue
                val line = TextView(container.context)
                line.gravity = Gravity.CENTER
                line.text = text
                page.addView(line)
            }
            container.addView(page)
            return page
        }

        override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
            container.removeView(item as View)
        }

        override fun getItemPosition(item: Any): Int = POSITION_NONE
    }
}
