package gallery

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import app.chat.media.ChatMediaFragment
import content.ChatMessageContent
import content.HeaderContent
import content.MessageContent
import types.MessageKind

/**
 * The pages of the chat media screen: one full-screen image per row of [contents], a video's still
 * with a play mark, a queued upload's photo dimmed with its status. Tapping a page shows or hides
 * the screen's overlay controls and the message's caption.
 */
class MediaPagerAdapter(
    val fragment: ChatMediaFragment,
    val contents: List<MessageContent>,
    val context: Context,
) : PagerAdapter() {

    override fun getCount(): Int = contents.size

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    /** Rows move when the list is refilled, so every page is rebuilt on a change. */
    override fun getItemPosition(obj: Any): Int = POSITION_NONE

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val content = contents[position]
        val page = FrameLayout(context)
        val image = ImageView(context)
        image.scaleType = ImageView.ScaleType.FIT_CENTER
        page.addView(image, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        loadMediaImage(image, mediaImageKey(content))
        if (content is ChatMessageContent && content.message.type == MessageKind.VIDEO) {
            val play = ImageView(context)
            play.setImageResource(android.R.drawable.ic_media_play)
            page.addView(play, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        } else if (content is HeaderContent) {
            image.alpha = 0.5f
            val status = TextView(context)
            status.text = content.item.status.name
            page.addView(status, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
        page.setOnClickListener { toggleOverlay(content) }
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    /** Shows the overlay controls when hidden, with [content]'s text as caption; hides them when shown. */
    private fun toggleOverlay(content: MessageContent) {
        val binding = fragment.binding ?: return
        val visibility = if (binding.badge.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        binding.badge.visibility = visibility
        binding.titleText.text = (content as? ChatMessageContent)?.message?.title
        binding.titleText.visibility = visibility
        binding.slider.visibility = visibility
        val caption = (content as? ChatMessageContent)?.message?.body
        binding.captionText.text = caption
        binding.captionText.visibility = if (caption.isNullOrEmpty()) View.GONE else visibility
    }
}
