/*
 * Shows the pop-up for reaching the finish line. In onCreate it hands the navigation argument
 * preferences to the view model before any view exists. In onViewCreated it clips the view to a
 * rounded outline and tracks a "race_finish_view" event. The close and secondary buttons dismiss
 * the dialog, and the primary button calls onActionClicked. It captures the result card as a
 * bitmap for the view model and follows the view model's navigation directions.
 */
package nu.veldezo.event_core.feature.race_finish

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.analytics.AnalyticsParams
import app.input.BitmapUtils
import app.ixlavia.IxlaViaDialogFragmentProvider
import app.ixlavia.RacePromoModalViewModel
import dagger.hilt.android.AndroidEntryPoint
import delegates.viewBinding
import event.state.EventState
import nu.veldezo.event_core.databinding.FragmentIxlaViaDialogBinding
import nu.veldezo.event_core.util.UrlLauncher
import app.dispatch.AnalyticsEvent
import view.RoundedOutlineProvider

/**
 * Dialog fragment used to show a pop-up once the user reached the finish line
 */
@AndroidEntryPoint
class IxlaViaDialogFragment : Hilt_IxlaViaDialogFragment() {

    private val binding by viewBinding(FragmentIxlaViaDialogBinding::bind)

    private val viewModel by viewModels<RacePromoModalViewModel>()

    private val navController by UrlLauncher.lazyNavController(this)

    private val args by navArgs<IxlaViaDialogFragmentProvider>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set the preferences before the view is created
        viewModel.preferences.l(args.preferences)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Clip the dialog to its rounded outline
        val outlineProvider = RoundedOutlineProvider(1, view)
        // An outline provider alone only shapes the shadow; clipToOutline is what makes drawing
        // stop at the rounded edge.
        view.clipToOutline = true
        view.outlineProvider = outlineProvider

        // Tracked in onViewCreated, so a view recreated on the same fragment records the event
        // again.
        viewModel.analytics.client.track(AnalyticsEvent("race_finish_view", AnalyticsParams(null)))

        /* Button listeners */
        binding.closeButton.setOnClickListener { dismiss() }
        binding.secondaryButton.apply {
            setTextColor(EventState.getPrimaryColor())
            setOnClickListener { dismiss() }
        }
        binding.primaryButton.apply {
            // Only the primary button takes its label from the current overlay data; the secondary
            // button keeps its layout text.
            setText(EventState.getOverlayData().buttonTextRes)
            setOnClickListener { viewModel.onActionClicked() }
        }

        // The rendered result card is turned into a bitmap and handed to the view model through
        // the callback.
        BitmapUtils.captureBitmap(binding.resultCard) { bitmap -> viewModel.onImageCaptured(bitmap) }

        /* Viewmodel observers */
        viewModel.navigation.observe(viewLifecycleOwner) { direction ->
            navController.navigate(direction)
        }
    }
}
