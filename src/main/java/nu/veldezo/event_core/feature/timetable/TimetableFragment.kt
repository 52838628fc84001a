/*
 * Shows an event's timetable as a list beside an embedded map. onCreate hands the navigation
 * argument's event id to the view model and starts its load and refresh. onViewCreated then wires
 * the buttons, window insets and theme colors, and observes the view model's item, loading, empty
 * and navigation streams to drive the adapter, progress bar, list visibility and navigation. It
 * also launches initMap, which suspends until the map is delivered and loaded, configures it, and
 * only then stores it in map.
 */
package nu.veldezo.event_core.feature.timetable

import A7.e_2
import A7.o
import android.animation.LayoutTransition
import android.os.Bundle
import android.os.Parcel
import android.os.RemoteException
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.android.gms.maps.model.i_2
import extensions.observeEvent
import extensions.viewBinding
import features.showForFeatures
import fragments.fragmentScope
import fragments.lazyValueOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import nu.veldezo.event_core.databinding.FragmentTimetableBinding
import nu.veldezo.event_core.global.Feature
import event.state.EventState
import app.timetable.TimetableAdapter
import app.timetable.TimetableArgs
import app.timetable.TimetableViewModel
import app.util2.SportUiUtils
import app.race.replay.i
import w7.g_2
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class TimetableFragment : Hilt_TimetableFragment() {
    /**
     * The trailing lambda sets map back to null whenever viewBinding invokes it, so the map
     * reference is not kept past that point.
     */
    val binding: FragmentTimetableBinding by viewBinding(FragmentTimetableBinding::bind) { map = null }

    val viewModel: TimetableViewModel by viewModels()
    val lazyValue = lazyValueOf(this)
    val args: TimetableArgs by navArgs()


    val adapter = TimetableAdapter(TimetableAdapter.DIFF_CALLBACK)

    /**
     * Stays null until initMap has fully finished, so a non-null value means a configured map.
     */
    var map: e_2? = null


    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        val eventId = args.eventId
        // The id is stored before either coroutine is launched.
        viewModel.eventId.set(eventId)
        // Load and refresh are separate launches in viewModelScope, so they run concurrently with
        // no ordering between them and survive view recreation until the view model is cleared.
        viewModel.viewModelScope.launch { viewModel.load(eventId) }
        viewModel.viewModelScope.launch { viewModel.refresh(eventId) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            container.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
            // Only the top system-bar inset becomes padding; the insets are returned unconsumed so
            // child views still receive them.
            ViewCompat.setOnApplyWindowInsetsListener(root) { v, insets ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.updatePadding(top = systemBars.top)
                insets
            }

            backButton.setOnClickListener {
                findNavController().navigateUp()
            }

            liveTrackingButton.showForFeatures(arrayOf(Feature.LIVE_TRACKING), true) {
                mapContainer.isVisible = true
            }

            actionButton.apply {
                iconTint = EventState.getPrimaryColorStateList()
                setTextColor(EventState.getPrimaryColor())
                setOnClickListener {
                    // This toggle can be overridden, because the isEmpty observer below also sets
                    // the list's visibility on each emission.
                    recyclerView.isVisible = !recyclerView.isVisible
                }
            }

            progressBar.indeterminateTintList = EventState.getPrimaryColorStateList()

            recyclerView.adapter = adapter
            liveTrackingButton.setTextColor(SportUiUtils.createPressedColorStateList(EventState.getPrimaryColor()))

            viewModel.items.observe(viewLifecycleOwner) { list ->
                adapter.submitList(list)
            }
            viewModel.isLoading.observe(viewLifecycleOwner) { loading ->
                progressBar.isVisible = loading
            }
            viewModel.isEmpty.observe(viewLifecycleOwner) { empty ->
                recyclerView.isVisible = !empty
            }
            viewModel.navigation.observeEvent(viewLifecycleOwner) { directions ->
                findNavController().navigate(directions)
            }
            // Map setup runs in a coroutine so its suspensions do not hold up the rest of view
            // setup.
            fragmentScope(this@TimetableFragment).launch {
                initMap()
            }
        }
    }

    suspend fun initMap() {
        val mapFragment = binding.mapContainer.getFragment<SupportMapFragment>()
        // Callback-based steps are turned into suspensions: the first resumes with the map
        // instance, the second waits for the map's loaded callback before any configuration is
        // applied.
        val googleMap = suspendCancellableCoroutine<e_2> { continuation ->
            mapFragment.i { continuation.resume(it) }
        }
        // Waits until the map has finished loading
        suspendCancellableCoroutine<Unit> { continuation ->
            googleMap.k { continuation.resume(Unit) }
        }
        // Skipped when the fragment has no context, for example after detaching.
        context?.let {
            googleMap.g(i_2.e(it, 2131952112))
        }
        // Returning false keeps the map's default marker-click behaviour.
        googleMap.l(com.google.android.gms.maps.GoogleMap.OnMarkerClickListener { false })
        // Registers the info window click listener directly on the map delegate
        val delegate = googleMap.a
        try {
            val listener = o("com.google.android.gms.maps.internal.IOnInfoWindowClickListener", 5)
            val parcel: Parcel = delegate.O()
            g_2.d(parcel, listener)
            delegate.S(parcel, 32)
        } catch (e: RemoteException) {
            // The checked RemoteException is rethrown unchecked, so initMap ends early and map
            // stays null.
            throw RuntimeRemoteException(e)
        }
        googleMap.e().I(false)
        googleMap.e().J()
        googleMap.e().L()
        // Assigned last, after every configuration call has succeeded.
        map = googleMap
    }

}
