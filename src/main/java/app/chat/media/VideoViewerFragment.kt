/*
 * Plays a video in a VideoView held in a nullable field: onViewCreated attaches the controls and
 * starts loading, onPause pauses it, and onDestroyView stops playback and drops the view.
 */
package app.chat.media

import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.MediaController
import android.widget.VideoView
import androidx.fragment.app.Fragment

/**
 * Plays the video of a chat message full screen, with the platform's playback controls. Its
 * arguments give the video's address ("ARGS_KEY_URL") and the chat ("ARGS_KEY_CHAT_ID").
 */
class VideoViewerFragment : Fragment() {
    private var videoView: VideoView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = FrameLayout(context)
        val video = VideoView(context)
        // Full width with wrapped height and centre gravity keeps the video vertically centred on
        // screen.
        root.addView(
            video,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER),
        )
        videoView = video
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without a URL the view stays blank, with no controller attached.
        val url = arguments?.getString("ARGS_KEY_URL") ?: return
        val video = videoView ?: return
        val controller = MediaController(view.context)
        controller.setAnchorView(video)
        video.setMediaController(controller)
        video.setVideoURI(Uri.parse(url))
        // Playback starts only once the media is prepared, since loading runs in the background.
        video.setOnPreparedListener { it.start() }
    }

    override fun onPause() {
        super.onPause()
        videoView?.pause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        videoView?.stopPlayback()
        // The fragment outlives its view, so the reference is cleared here.
        videoView = null
    }
}
