package app.dispatch2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Y_2
import androidx.lifecycle.p0_2
import androidx.lifecycle.s0_2
import viewmodel.ScopedViewModel
import app.event.refresh.ProfileRepository
import callbacks.ValueMapper
import app.setup.BoundValueMapper
import app.util.asLiveData
import app.di.handlers.MutableLiveEvent
import nu.veldezo.event_core.data.model.ProfileRole
import androidx.navigation.NavDirections
import nu.veldezo.event_core.R

class ProfileSetupViewModel(handle: p0_2, val profileRepository: ProfileRepository) :
    ScopedViewModel(), ProfileSetupHostViewModel {

    val sessionState = profileRepository.observeProfile()

    /**
     * If extra_is_last_page is absent from the handle, this is false.
     */
    val lastPage = (handle.b("extra_is_last_page") as Boolean?) ?: false

    val pageIndexData = Y_2<Int?>(null)
    /**
     * pageIndex starts as null. The title, subtitle, help and next-enabled values below all derive
     * from it.
     */
    val pageIndex = pageIndexData
    val pageTitle = s0_2.o(pageIndex, ValueMapper(17))
    val pageSubtitle = s0_2.o(pageIndex, ValueMapper(18))
    /**
     * This is the only page mapper that is also given this view model.
     */
    val pageHelpVisible = s0_2.o(pageIndex, BoundValueMapper(21, this))

    val pageNextEnabled = s0_2.o(pageIndex, ValueMapper(19))

    private val selectedRoleData = Y_2<ProfileRole>()
    val selectedRole = selectedRoleData.asLiveData()

    /** Destinations (navigation ids) the setup host opens, each delivered once. */
    val navigationEvents = MutableLiveEvent<Int>(1)

    private val profileSetupData = Y_2<Boolean>()
    val profileSetup = profileSetupData.asLiveData()

    /** The page to show: each page index once it is set (never null). */
    val currentSetupStep: LiveData<Int> = MediatorLiveData<Int>().apply {
        addSource(pageIndexData) { index -> if (index != null && index != value) value = index }
    }

    private val closeEvent = MutableLiveEvent<Unit>(1)

    /** Fires once when the setup is done and its host should close. */
    val closeEvents: LiveData<Unit> = closeEvent

    /** The pager moved to [position] (a button or the back button); a repeat is ignored. */
    fun setCurrentStep(position: Int) {
        if (pageIndexData.value != position) pageIndexData.value = position
    }

    /** profile: the page the setup's first-commit click listener steps back to; the same as [setCurrentStep]. */
    fun setCurrentPage(page: Int) = setCurrentStep(page)

    /** Moves on to the page after the current one (the first page when none is shown yet). */
    fun goNext() {
        pageIndexData.value = (pageIndexData.value ?: -1) + 1
    }

    /** A setup page is done: the last page ends the setup, any other moves on to the next page. */
    fun nextPage(isLastPage: Boolean) = if (isLastPage) finishProfileSetup() else goNext()

    /** Whether the user takes part as a supporter (any role but participant), as the role page says on continue. */
    val supporter = androidx.lifecycle.MutableLiveData(false)

    override fun setSupporter(supporter: Boolean) {
        this.supporter.value = supporter
    }

    /** profile: whether the profile is being changed: set by [refreshProfile] and cleared by [notifyProfileChanged] around an image upload. */
    val profileUpdating = androidx.lifecycle.MutableLiveData(false)

    fun refreshProfile() {
        profileUpdating.value = true
    }

    fun notifyProfileChanged() {
        profileUpdating.value = false
    }

    /** Same as [goNext]; the setup pages call it when they are done. */
    fun next() = goNext()

    /** The share step to open once the setup is done, delivered once. */
    val shareEvents = MutableLiveEvent<NavDirections>(1)

    /**
     * Ends the setup: it is marked as done and the share step opens in its place, with the
     * participant and privacy of a participant's profile (a participant with no record passes -1).
     */
    fun finishProfileSetup() {
        profileSetupData.value = true
        val profile = sessionState.value
        if (profile?.eventSettings?.role == ProfileRole.PARTICIPANT) {
            shareEvents.value = ProfileSetupToShareProfileAction(profile.isPrivate, profile.participant?.id ?: -1L)
        } else {
            navigationEvents.value = R.id.action_profileSetup_to_share
        }
    }
}

/** The setup host's view model as the role page's first-commit click listener reaches it. */
interface ProfileSetupHostViewModel {
    fun setSupporter(supporter: Boolean)
}
