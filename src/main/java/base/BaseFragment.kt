package base

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.analytics2.AnalyticsTracker

/**
 * Base of the chat library's full-screen fragments (the media pager and the purchased-items pager
 * that the viewer activities host).
 */
open class BaseFragment : Fragment() {

    /** Logs the screen's analytics; made from the hosting activity when the fragment attaches. */
    var tracker: AnalyticsTracker? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        tracker = AnalyticsTracker(requireActivity())
    }

    override fun onDetach() {
        super.onDetach()
        tracker = null
    }

    /**
     * Shows the failures that [viewModel]'s background work reports, as a short message, while the
     * fragment's view lives. Each failure is shown once.
     */
    fun subscribeUi(viewModel: BaseViewModel) {
        viewModel.error.observe(viewLifecycleOwner) { error ->
            if (error != null) {
                Toast.makeText(requireContext(), error.localizedMessage ?: error.toString(), Toast.LENGTH_SHORT).show()
                viewModel.error.value = null
            }
        }
    }
}
