/*
 * Renders a chat row in one of two layouts, chosen by which constructor builds the holder: a plain
 * text row, or a show header with artwork, title and subtitle. Each constructor inflates its
 * layout, records viewType as 0 or 1 and wraps the views in the matching binding. bind later
 * switches on that viewType and casts both content and binding, so the content passed in must
 * match the constructor used. The header branch sizes the container from the screen height,
 * overlaps it with the next row by half the artwork height, and loads the artwork through Glide.
 */
package app.chat.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import bindings.ItemChatItemBinding
import bindings.ItemChatShowHeaderBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.garnoro.close.ui.chat.ChatController
import imageloading.GlideRequestBuilder
import transformations.CornerRadiusTransform
import content.ChatMessageContent
import content.MessageContent
import message.ShowHeaderMessageContent
import theme.ThemeColors
import app.ui.overlay.AppUiHelpers
import views.ViewFinder

class ChatItemViewHolder : BaseChatViewHolder {
  /**
   * Set only by the constructors: 0 means the text layout and 1 means the header layout.
   */
  val viewType: Int
  val binding: ViewBinding
  constructor (inflater: LayoutInflater, container: ViewGroup): super(
    inflater.inflate(
      2131558684,
      container,
      false
    )
  ) {
    viewType = 0
    val root = itemView as TextView
    // The inflated root is itself the text view, so it is passed as both the root and the content
    // view.
    binding = ItemChatItemBinding(root, root, 0)
  }
  constructor (inflater: LayoutInflater, container: ViewGroup, type: ChatController): super(
    inflater.inflate(
      2131558743,
      container,
      false
    )
  ) {
    // Makes bind take the header branch.
    viewType = 1
    // Every child view is required; a missing one fails with its resource name
    val image = ViewFinder.findChildViewById(2131363287, itemView) as ImageView?
      ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(2131363287))
    val root = itemView as ConstraintLayout
    val title = ViewFinder.findChildViewById(2131363298, itemView) as TextView?
      ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(2131363298))
    val subtitle = ViewFinder.findChildViewById(2131363301, itemView) as TextView?
      ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(2131363301))
    binding = ItemChatShowHeaderBinding(
      root,
      image,
      root,
      title,
      subtitle,
      0
    )
  }
  /**
   * The branch comes from the constructor's viewType, not from itemType; content of the other kind
   * fails its cast.
   */
  override fun bind(itemType: Int, content: MessageContent, isFirst: Boolean, isLast: Boolean) {
    when (viewType) {
      0 -> {
        val textContent = content as ChatMessageContent
        AppUiHelpers.setTextOrHide((binding as ItemChatItemBinding).content, textContent.message.text)
      }

      else -> {
        val headerContent = content as ShowHeaderMessageContent
        val headerBinding = binding as ItemChatShowHeaderBinding

        // The header takes a fraction of the screen height
        val lp = (headerBinding.backgroundImageView as ConstraintLayout).layoutParams
        val res = context.resources
        val attrHeight = ThemeColors.floatResource(res, 2131165312)
        // For example, a 2000 px tall screen and a factor of 0.4 give an 800 px container.
        lp.height = (res.displayMetrics.heightPixels * attrHeight).toInt()

        // Half the artwork height, derived from the available width
        val spaceWidthFactor = 0.45714286f
        val maxContentWidth = res.displayMetrics.widthPixels - (avatarMarginStart + avatarMarginEnd)
        // For example, a 1080 px width with margins of 40 and 40 leaves 1000; 0.45714286 × 1000 ×
        // 0.5 gives about 228.6 px.
        val maxContainerArt = spaceWidthFactor * maxContentWidth * 0.5f

        // The margin is negative, so the following row is pulled up by the artwork half plus the
        // spacing: with a spacing of 16, -228.6 - 16 = -244.6 before rounding.
        val imageMargin = AppUiHelpers.roundFloatToInt(-maxContainerArt - itemSpacing)

        var lpContainer = (headerBinding.backgroundImageView as ConstraintLayout).layoutParams as RecyclerView.LayoutParams
        lpContainer.bottomMargin = imageMargin

        // The title sits above the overlapped half, one dimension step plus the same rounded half
        // height.
        val titleMargin = resources.getDimensionPixelSize(2131165313) + AppUiHelpers.roundFloatToInt(maxContainerArt)

        var lpTitle = (headerBinding.artistNameTextView as TextView).layoutParams as ConstraintLayout.LayoutParams
        lpTitle.bottomMargin = titleMargin

        AppUiHelpers.setTextOrHide(headerBinding.subtitle as TextView?, headerContent.show?.title)

        val itemContext = itemView.context
        val imageView = headerBinding.title as ImageView
        val showImage = headerContent.bitmap
        val currentPriority = Priority.NORMAL
        // Loading happens only when both a context and a bitmap exist; otherwise the image view is
        // left untouched.
        if (itemContext != null && showImage != null) {
          (Glide.with(itemContext) as GlideRequestBuilder)
            .load(showImage.url)
            .transform(CornerRadiusTransform(showImage.cornerRadius))
            .priority(currentPriority)
            .into(imageView)
        }
      }
    }
  }
}
