package nu.veldezo.event_core.feature.event_detail

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.animation.doOnEnd
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavArgsLazy
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.event.detail.EventDetailButtonClickListener
import app.event.detail.EventDetailItemAdapter
import app.event.detail.EventDetailLinkClickListener
import app.event.detail.EventDetailStateHandler
import app.event.detail.EventDetailViewModel
import app.event.detail.FragmentValueSupplier
import app.event.detail.OwnerStoreSupplier
import app.event.detail.RaceListAdapter
import app.event.detail.resumedLifecycleCoroutine
import app.startup.StartupViewModel
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.databinding.FragmentEventDetailBottomSheetBinding
import viewmodel.ViewModelFactories

/**
 * The sheet with an event's details: its name, description and sports, the participants the user
 * follows in it, its races (listed and as start markers on the map), its links, and the buttons
 * that share it, follow it and open the events map. Its list of details is spaced by the shared
 * item decoration (kind 3), which reads the sheet's resources.
 */
class EventDetailBottomSheetFragment : BottomSheetDialogFragment() {

    /** The sheet's views; set when the view is created. */
    lateinit var binding: FragmentEventDetailBottomSheetBinding

    /** The navigation arguments: the event shown. */
    val navArgs: EventDetailBottomSheetFragmentArgs by NavArgsLazy(EventDetailBottomSheetFragmentArgs::class) {
        FragmentValueSupplier(this, 3).invoke() as Bundle
    }

    private val ownerLazy: Lazy<ViewModelStoreOwner> = lazy { this }

    /** The event, its followed participants and races. */
    val viewModel: EventDetailViewModel by createViewModelLazy(
        EventDetailViewModel::class,
        { OwnerStoreSupplier(ownerLazy, 0).invoke() as ViewModelStore },
        { OwnerStoreSupplier(ownerLazy, 1).invoke() as CreationExtras },
        { defaultViewModelProviderFactory },
    )

    /** The main screen's view model, which follows and unfollows events. */
    val sharedViewModel: StartupViewModel by createViewModelLazy(
        StartupViewModel::class,
        { FragmentValueSupplier(this, 0).invoke() as ViewModelStore },
        { FragmentValueSupplier(this, 1).invoke() as CreationExtras },
        { FragmentValueSupplier(this, 2).invoke() as ViewModelProvider.Factory },
    )

    /** The navigation of the screen the sheet is shown over. */
    val navigator: NavController
        get() = findNavController()

    /** The followed participants' list. */
    val itemAdapter = EventDetailItemAdapter()

    /** The races' list. */
    val raceAdapter = RaceListAdapter(RaceListAdapter.DIFF_CALLBACK)

    /** The map of the race starts, once it has loaded; null before and after the view. */
    var googleMap: GoogleMap? = null

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactories.createFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEventDetailBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.itemsRecycler.adapter = itemAdapter
        binding.raceRecycler.adapter = raceAdapter

        binding.shareButton.setOnClickListener(EventDetailButtonClickListener(this, 0))
        binding.followButton.setOnClickListener(EventDetailButtonClickListener(this, 1))
        binding.mapButton.setOnClickListener(EventDetailButtonClickListener(this, 2))

        viewModel.distinctEventLiveData.observe(viewLifecycleOwner) { event ->
            if (event != null) showEvent(event)
        }
        viewModel.followingsLiveData.observe(viewLifecycleOwner) { EventDetailStateHandler(this, 1).invoke(it) }

        // The races come once the sheet is resumed, after the map is set up.
        viewLifecycleOwner.lifecycleScope.launch { resumedLifecycleCoroutine(this@EventDetailBottomSheetFragment) }

        viewModel.eventIdTrigger.value = navArgs.eventId
    }

    private fun showEvent(event: Event) {
        binding.title.text = event.name
        binding.description.text = event.description
        binding.description.isVisible = !event.description.isNullOrBlank()
        binding.followButton.setText(if (event.isFollowing) R.string.event_detail_following else R.string.event_detail_follow)
        EventDetailStateHandler(this, 0).invoke(event.allSports)

        // One row a link the event has; each opens its address.
        binding.linksLayout.removeAllViews()
        val links = listOf(
            Triple(0, R.string.event_detail_website, event.website),
            Triple(1, R.string.event_detail_instagram, event.instagramProfileUrl),
            Triple(3, R.string.event_detail_store, event.application),
            Triple(4, R.string.event_detail_register, event.registerUrl),
        )
        for ((kind, label, url) in links) {
            if (url.isNullOrBlank()) continue
            val row = TextView(requireContext())
            row.setText(label)
            row.setPadding(0, 16, 0, 16)
            row.setOnClickListener(EventDetailLinkClickListener(this, event, kind))
            binding.linksLayout.addView(row)
        }
    }

    /**
     * Waits for the map of the race starts; the races are drawn on it once it is there. Without
     * Google Play services there is no map, and the races are only listed.
     */
    suspend fun setupMap() {
        val availability = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(requireContext())
        if (availability != ConnectionResult.SUCCESS) return
        val mapFragment = binding.mapContainer.getFragment<SupportMapFragment?>() ?: return
        googleMap = suspendCancellableCoroutine { continuation ->
            mapFragment.getMapAsync { continuation.resume(it) }
        }
    }

    /** Shows [races] in the list and their starts on the map. */
    fun setRaceList(races: List<Race>) {
        EventDetailStateHandler(this, 2).invoke(races)
        EventDetailStateHandler(this, 3).invoke(races)
    }

    override fun onDestroyView() {
        EventDetailStateHandler(this, 4).invoke(binding)
        super.onDestroyView()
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
