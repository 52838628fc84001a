package nu.veldezo.event_core.feature.event_detail

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.animation.doOnEnd
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import nu.veldezo.event_core.databinding.FragmentEventDetailBottomSheetBinding

/**
 * The sheet with an event's details. Its list of details is spaced by the shared item decoration
 * (kind 3), which reads the sheet's resources.
 */
class EventDetailBottomSheetFragment : BottomSheetDialogFragment() {

    /** The sheet's views; set when the view is created. */
    lateinit var binding: FragmentEventDetailBottomSheetBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEventDetailBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    companion object {
        /**
         * Expands or collapses [textView] to [maxLines] lines by animating its height to
         * [targetHeight] px. Growing text gets its new line limit first, so the lines appear as the
         * view grows; shrinking text keeps its lines until the view has shrunk. The height goes
         * back to wrapping its content at the end.
         */
        @JvmStatic
        fun animateMaxLines(textView: TextView, maxLines: Int, targetHeight: Int) {
            val expanding = maxLines > textView.maxLines
            if (expanding) textView.maxLines = maxLines
            val animator = ValueAnimator.ofInt(textView.measuredHeight, targetHeight)
            animator.addUpdateListener { update ->
                textView.layoutParams.height = update.animatedValue as Int
                textView.requestLayout()
            }
            animator.doOnEnd {
                textView.maxLines = maxLines
                textView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                textView.requestLayout()
            }
            animator.start()
        }
    }
}
