package startnumber

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import nu.veldezo.shared.data.network.Status
import profile.startnumber.NoParticipant
import profile.startnumber.ProfileStartNumberViewModel

/**
 * The confirmed removal of the profile's start number, run in the view model's scope by the
 * positive button of the removal dialog: in the profile settings ([settingsViewModel]) or on the
 * profile's start number sheet ([sheetViewModel]). The continuation of the launch is not used.
 */
class StartNumberDialogAction private constructor(
    private val settingsViewModel: StartNumberViewModel?,
    private val sheetViewModel: ProfileStartNumberViewModel?,
) : suspend (CoroutineScope) -> Unit {

    constructor(viewModel: StartNumberViewModel, continuation: Continuation<*>?) : this(settingsViewModel = viewModel, sheetViewModel = null)

    constructor(viewModel: ProfileStartNumberViewModel, continuation: Continuation<*>?) : this(settingsViewModel = null, sheetViewModel = viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        settingsViewModel?.removeStartNumber()
        val sheet = sheetViewModel ?: return
        sheet.setLoading(true)
        val response = sheet.profileRepository.updateEventSettings(
            mapOf("event_settings" to mapOf("start_number" to null))
        )
        sheet.setLoading(false)
        // A removed number leaves the profile without a linked participant.
        if (response.status == Status.SUCCESS) {
            sheet.startNumberInput.value = null
            sheet.stateEvents.value = NoParticipant
        }
    }
}
