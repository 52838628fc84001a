/*
 * Coordinates the share-result screen against the activity-scoped RaceViewModel. The parts are a
 * ViewPager2 of share pages, checkable buttons that follow and drive the current page, a Compose
 * hashtag selector, and back and share buttons. The query navigation argument is written to the
 * view model in onCreate, before the view and its pages exist. Share-text events open the system
 * chooser with a plain-text ACTION_SEND intent, and error events show as long toasts.
 */
package nu.veldezo.event_core.feature.share_result

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import dagger.hilt.android.AndroidEntryPoint
import extensions.observeEvent
import extensions.viewBinding
import navigation.navigator
import nu.veldezo.event_core.databinding.FragmentShareResultBinding
import event.state.EventState

@AndroidEntryPoint
class ShareResultFragment : Hilt_ShareResultFragment() {

    /**
     * Set from the binding in onViewCreated. Because it is lateinit, reading it before then
     * throws.
     */
    lateinit var viewPager: ViewPager2

    private val binding: FragmentShareResultBinding by viewBinding(FragmentShareResultBinding::bind) { }
    val viewModel: RaceViewModel by activityViewModels()
    val navigator = navigator()
    private val args by navArgs<ShareResultFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Done in onCreate rather than onViewCreated, so it runs once per fragment instance and
        // not again each time the view is recreated.
        viewModel.queryInput.value = args.query
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Pads the content by the system bar insets
        ViewCompat.setOnApplyWindowInsetsListener(binding.content) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(top = systemBars.top, bottom = systemBars.bottom)
            insets
        }

        viewPager = binding.viewPager

        val updateAdapterState = run {

            // Pages belong to this screen's child fragment manager and view lifecycle; the page
            // fragments use activity view models and listeners.
            ShareResultPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
        }
        viewPager.adapter = updateAdapterState

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Pager positions are compared directly with ShareResultRVAdapter's view-type
                // constants, so those constants must match page positions. If they are distinct,
                // at most one button ends up checked.
                binding.statsButton.isChecked = position == ShareResultRVAdapter.VIEW_TYPE_STATS
                binding.eventButton.isChecked = position == ShareResultRVAdapter.VIEW_TYPE_EVENT
                binding.selfieButton.isChecked = position == ShareResultRVAdapter.VIEW_TYPE_SELFIE
            }
        })

        binding.selfieButton.setOnClickListener {
            // Moves the pager only if the button reads as checked when the listener runs, so a
            // click that leaves it unchecked does nothing.
            if (binding.selfieButton.isChecked) viewPager.currentItem = ShareResultRVAdapter.VIEW_TYPE_SELFIE
        }
        binding.statsButton.setOnClickListener {
            if (binding.statsButton.isChecked) viewPager.currentItem = ShareResultRVAdapter.VIEW_TYPE_STATS
        }

        binding.eventButton.run {
            // The event button gets the event's primary color whichever page is showing.
            iconTint = EventState.primaryColorStateList
            setTextColor(EventState.primaryColor)
        }

        binding.eventButton.setOnClickListener {
            if (binding.eventButton.isChecked) viewPager.currentItem = ShareResultRVAdapter.VIEW_TYPE_EVENT
        }

        binding.hashtagSelector.run {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val currentHashtag by viewModel.currentHashtag.collectAsState()
                HashtagSelector(
                    currentHashtag = currentHashtag,
                    selectHashtag = {
                        viewModel.setCurrentHashtag(it)
                    }
                )
            }
        }

        viewModel.event.observe(viewLifecycleOwner) { event ->
            binding.hashtagSelector.isVisible = event != null
        }

        observeEvent(viewModel.shareText, viewLifecycleOwner) { text ->
            Intent(Intent.ACTION_SEND).run {
                putExtra(Intent.EXTRA_TEXT, text)
                type = "text/plain"
                // A null title leaves the chooser with its default heading.
                startActivity(Intent.createChooser(this, null))
            }
        }

        // share: the back and share buttons (a share asks the shown page for its image)
        binding.backButton.setOnClickListener(app.race.ui.ShareResultClickListener(this, 0))
        binding.shareButton.setOnClickListener(app.race.ui.ShareResultClickListener(this, 1))

        observeEvent(viewModel.errorMessage, viewLifecycleOwner) { message ->
            Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
        }
    }
}
