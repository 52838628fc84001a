package nu.veldezo.event_core.feature.ranking

import android.content.res.ColorStateList
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import app.startup.StartupViewModel
import event.state.EventState
import nu.veldezo.event_core.data.model.Event

/** The primary colour of the selected event as a tint list. */
val EventState.primaryColorStateList: ColorStateList
    get() = getPrimaryColorStateList()

/** The selected event, as the screens of the main activity see it change. */
val StartupViewModel.events: LiveData<Event?>
    get() = EventState.currentEvent

/**
 * Would open the role info page of [event] in [fragmentManager]; no such page exists in this
 * build, so nothing is routed.
 */
@Suppress("UNUSED_PARAMETER")
fun y2.H_2.routeToRoleInfoPage(fragmentManager: FragmentManager, event: Event?) = Unit
