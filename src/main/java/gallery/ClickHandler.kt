package gallery

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.View
import app.chat.media.ChatMediaFragment
import com.garnoro.close.ui.chat.viewer.VideoViewerActivity
import content.ChatMessageContent
import types.MessageKind

/**
 * The chat media screen's controls, by [kind]: 0 closes the screen, 1 saves the shown message's
 * image or video to the device's pictures, 2 shares its link, 3 opens it (a video in the video
 * viewer, anything else in the browser). 1 to 3 do nothing while a queued upload is shown.
 */
class ClickHandler(val fragment: ChatMediaFragment, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        if (kind == 0) {
            fragment.activity?.finish()
            return
        }
        val index = fragment.selectedIndex ?: return
        val content = fragment.messageContents.getOrNull(index) as? ChatMessageContent ?: return
        val message = content.message
        val url = message.url ?: return
        val context = fragment.context ?: return
        when (kind) {
            1 -> {
                // Asks for the permission first; the user taps again once it is granted.
                if (!fragment.ensureStoragePermission()) return
                val uri = Uri.parse(url)
                val request = DownloadManager.Request(uri)
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    .setDestinationInExternalPublicDir(
                        Environment.DIRECTORY_PICTURES,
                        uri.lastPathSegment ?: (message.uuid ?: "chat_media"),
                    )
                (context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
            }
            2 -> {
                val send = Intent(Intent.ACTION_SEND)
                    .setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, url)
                fragment.startActivity(Intent.createChooser(send, null))
            }
            else -> {
                if (message.type == MessageKind.VIDEO) {
                    fragment.startActivity(
                        Intent(context, VideoViewerActivity::class.java)
                            .putExtra("com.garnoro.close.VIDEO_URL", url)
                            .putExtra("com.garnoro.close.CHAT_ID", message.chatId)
                    )
                } else {
                    links.UrlLauncher.openUrl(fragment, url)
                }
            }
        }
    }
}
