package gallery

import androidx.viewpager.widget.ViewPager
import app.chat.media.ChatMediaFragment
import app.chat.media.MediaPagerFragment
import content.ChatMessageContent
import content.HeaderContent

/**
 * Follows the page a media pager lands on. [kind] 0: [owner] is the chat media screen, which marks
 * the page in its strip, keeps it as the selection (so a refreshed list stays on it) and shows its
 * content. [kind] 1: [owner] is the purchases viewer, which marks the page in its strip and starts
 * there again after a refresh.
 */
class PageChangeListener(val owner: Any, val kind: Int) : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageSelected(position: Int) {
        when (kind) {
            0 -> {
                val fragment = owner as ChatMediaFragment
                if (position !in fragment.messageContents.indices || fragment.selectedIndex == position) return
                val content = fragment.messageContents[position]
                fragment.selectedIndex = position
                val viewModel = fragment.chatViewModel
                if (viewModel != null) {
                    if (content is ChatMessageContent) {
                        viewModel.messageUuid = content.message.uuid
                        viewModel.queueItemId = null
                    } else if (content is HeaderContent) {
                        viewModel.messageUuid = null
                        viewModel.queueItemId = content.item.id
                    }
                }
                fragment.pagingSelector.select(position)
                fragment.showContent(content)
            }
            else -> {
                val fragment = owner as MediaPagerFragment
                fragment.startPosition = position
                fragment.pagingSelector?.select(position)
            }
        }
    }
}
