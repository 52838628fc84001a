package gallery

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.chat.media.MediaPagerFragment
import entities.UserData
import purchase.PurchasedItem

/**
 * The pages of the purchases viewer: each purchased image of [fragment]'s items, with the item's
 * name and, when it was bought for a chat member, that member's nickname. The first time items
 * arrive the pager goes to the fragment's start position.
 */
class PageScrollListener(val fragment: MediaPagerFragment, val context: Context) : PagerAdapter() {
    private var users: Map<Long, UserData> = emptyMap()

    /** The chat's users by id, for the captions; the pages are redrawn with them. */
    fun setUsers(users: Map<Long, UserData>) {
        this.users = users
        notifyDataSetChanged()
    }

    override fun notifyDataSetChanged() {
        super.notifyDataSetChanged()
        val count = fragment.mediaItems.size
        if (fragment.itemCount == null && count > 0) {
            fragment.itemCount = count
            val start = fragment.startPosition ?: 0
            val pager = fragment.binding?.extraView as? ViewPager
            if (start in 0 until count) pager?.setCurrentItem(start, false)
        }
    }

    override fun getCount(): Int = fragment.mediaItems.size

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun getItemPosition(obj: Any): Int = POSITION_NONE

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item = fragment.mediaItems[position] as PurchasedItem
        val page = LinearLayout(context)
        page.orientation = LinearLayout.VERTICAL
        val image = ImageView(context)
        image.scaleType = ImageView.ScaleType.FIT_CENTER
        page.addView(image, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        loadMediaImage(image, item.imageKey)
        val caption = TextView(context)
        val receiver = item.receiver?.toLongOrNull()?.let { users[it]?.nickname }
        caption.text = listOfNotNull(item.name, receiver).joinToString(" · ")
        page.addView(caption, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
