package app.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.dispatch2.ProfileSetupViewModel
import app.filter.FilterAdapter
import app.filter.FilterItem
import app.filter.FilterViewModel
import databinding.FragmentProfileSetupBinding
import nu.veldezo.event_core.data.model.FilterOption
import nu.veldezo.event_core.data.model.FilterScreenType
import nu.veldezo.event_core.data.model.Timeline
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupFragment
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import timeline.EventViewModel

/*
 * What the branches of LambdaDispatcher reach on their screens, under the names the dispatcher
 * uses.
 */

/** The event home's view model. */
val TimelineFragment.viewModel: EventViewModel
    get() = timelineViewModel

/** The home's timeline as shown. */
val EventViewModel.timeline: LiveData<Timeline?>
    get() = timelineState

/** The home's timeline as shown; a value set here replaces it until the repository emits again. */
val EventViewModel.mutableTimeline: MutableLiveData<Timeline?>
    get() = timelineState

/** The shared view model of the profile setup pages. */
val ProfileSetupFragment.viewModel: ProfileSetupViewModel
    get() = profileViewModel

/** The setup page being shown. */
val ProfileSetupViewModel.currentStep: LiveData<Int>
    get() = currentSetupStep

/** The flag of the profile setup: whether the page shown is its last one. */
private class LastStepFlag : AutoCloseable {
    val data = MutableLiveData(false)
    override fun close() {}
}

private const val LAST_STEP_KEY = "app.settings.LastStepFlag"

private fun ProfileSetupViewModel.lastStepFlag(): LastStepFlag =
    getCloseable(LAST_STEP_KEY) ?: LastStepFlag().also { addCloseable(LAST_STEP_KEY, it) }

/** Records whether the page shown is the setup's last one. */
fun ProfileSetupViewModel.setLastStep(isLast: Boolean) {
    lastStepFlag().data.value = isLast
}

/** The pager's adapter of the setup pages. */
val FragmentProfileSetupBinding.stepAdapter: RecyclerView.Adapter<*>
    get() = vpSetupPages.adapter ?: throw IllegalStateException("The setup pager has no adapter")

/** How many setup pages there are. */
fun RecyclerView.Adapter<*>.stepCount(): Int = itemCount

/**
 * The values set in the ranking filter, by filter key: the stored filter of the ranking as the
 * screen last showed or changed it.
 */
@Suppress("UNCHECKED_CAST")
val FilterViewModel.filters: MutableLiveData<Map<String, String>?>
    get() = results as MutableLiveData<Map<String, String>?>

/** The filter option of a row. */
val FilterItem.filter: FilterOption
    get() = filterOption

/** The value set in a row, null when none is set. */
val FilterItem.value: String?
    get() = filterValue

/** Opens the picker of a filter; the adapter's option callback. */
class FilterOpener(private val callback: (Any?, Any?, Any?) -> Unit) {

    /** Opens the picker of the filter [key], on [value], in the form [screen]. */
    fun openFilter(key: String, value: String?, screen: FilterScreenType) {
        callback(key, value, screen)
    }
}

/** Who opens a filter's picker when its button is pressed. */
val FilterAdapter.listener: FilterOpener
    get() = FilterOpener(onOptionClicked)
