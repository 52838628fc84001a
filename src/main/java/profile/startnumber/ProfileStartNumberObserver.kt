/*
 * Reacts to values observed for the sheet, with kind picking the handler. Kind 0 copies typed text
 * into the view model, 1 adjusts the status icon, secondary button and loading from the event
 * settings, 2 sets whether submit is enabled, 3 renders a LinkState, and any other kind picks the
 * submit label. The state renderer supplies most of the screen text. It also pushes a linked
 * participant into the shared eventViewModel and sets loading per outcome, which decides what the
 * next submit click does.
 */
package profile.startnumber

import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import event.state.EventState
import format.formatDate
import java.time.format.FormatStyle
import nu.veldezo.event_core.feature.profile.start_number.ProfileStartNumberBottomSheetFragment

/**
 * Observer callbacks of [ProfileStartNumberBottomSheetFragment]; [kind] selects the callback.
 */
class ProfileStartNumberObserver(
    private val fragment: ProfileStartNumberBottomSheetFragment,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            // value must be a non-null String, or the cast throws.
            0 -> {
                // Refresh the entered start number
                fragment.viewModel.startNumberInput.value = value as String
            }
            // Ignores value. When the profile has no start-number pattern, the secondary button is
            // hidden but keeps its layout space. Loading is set to true exactly when a pattern
            // exists.
            1 -> {
                fragment.binding.startNumberLayout.statusIcon.isVisible = false
                val hasStartNumberSetting =
                    fragment.eventViewModel.profileLiveData.value?.eventSettings?.startNumberPattern != null
                fragment.binding.secondaryButton.isInvisible = !hasStartNumberSetting
                fragment.viewModel.setLoading(hasStartNumberSetting)
            }
            2 -> {
                // value must be a non-null Boolean, which becomes the button's enabled flag.
                fragment.binding.submitButton.isEnabled = value as Boolean
            }
            3 -> {
                when (val state = value as LinkState) {
                    is NotLinked -> {
                        // Not linked: the title is cleared to an empty string and the status icon
                        // is hidden.
                        fragment.binding.titleText.text = ""
                        (fragment.binding.startNumberLayout.statusText as TextView).setText(2132018157)
                        fragment.binding.startNumberLayout.statusIcon.isVisible = false
                    }
                    is Linked -> {
                        fragment.binding.titleText.setText(2132018146)
                        val statusText = fragment.binding.startNumberLayout.statusText as TextView
                        val race = state.participant.race
                        // A missing race gives an empty name and date, so the format string still
                        // gets its two arguments, e.g. getString(id, "", "").
                        val raceName = race?.name ?: ""
                        var raceDate = ""
                        if (race != null) {
                            // The race date is rendered in the long localized style.
                            raceDate = formatDate(race.date, FormatStyle.LONG)
                        }
                        statusText.text = fragment.getString(2132018145, raceName, raceDate)
                        fragment.binding.startNumberLayout.statusIcon.apply {
                            setImageResource(2131231456)
                            imageTintList = EventState.getAccentColorStateList()
                            isVisible = true
                        }
                        // Setting loading to true here makes the next submit click call
                        // navController.o() instead of linking again.
                        fragment.viewModel.setLoading(true)
                        // The linked participant is shared through eventViewModel so other screens
                        // can read it.
                        fragment.eventViewModel.participant.value = state.participant
                    }
                    is NoParticipant -> {
                        fragment.binding.titleText.setText(2132018152)
                        (fragment.binding.startNumberLayout.statusText as TextView).setText(2132018151)
                        fragment.binding.startNumberLayout.statusIcon.apply {
                            setImageResource(2131231568)
                            imageTintList = EventState.getPrimaryColorStateList()
                            isVisible = true
                        }
                        fragment.viewModel.setLoading(true)
                    }
                    is ServerError -> {
                        // Codes other than 409 and 422 change no text and leave submit as it is,
                        // but still reset loading below.
                        when (state.code) {
                            409 -> {
                                fragment.binding.titleText.setText(2132018143)
                                (fragment.binding.startNumberLayout.statusText as TextView).setText(2132018142)
                                fragment.binding.startNumberLayout.statusIcon.isVisible = false
                                // enableSubmit sets submitEnabledInput to true, so the user can
                                // try another number.
                                fragment.viewModel.enableSubmit()
                            }
                            422 -> {
                                fragment.binding.titleText.setText(2132018150)
                                (fragment.binding.startNumberLayout.statusText as TextView).setText(2132018157)
                                fragment.binding.startNumberLayout.statusIcon.isVisible = false
                                fragment.viewModel.enableSubmit()
                            }
                        }
                        // With loading false, the next click on submit sends the start number
                        // again.
                        fragment.viewModel.setLoading(false)
                    }
                    is ProfileFound -> {
                        fragment.binding.titleText.setText(2132018160)
                        (fragment.binding.startNumberLayout.statusText as TextView).setText(2132018157)
                        fragment.binding.startNumberLayout.statusIcon.isVisible = false
                        // After the profile refresh, loading is false, so submit sends a link
                        // request.
                        fragment.viewModel.setLoading(false)
                    }
                }
            }
            else -> {
                // value must be a non-null Boolean; true selects the first label and false the
                // second.
                fragment.binding.submitButton.setText(if (value as Boolean) 2132017552 else 2132018144)
            }
        }
    }
}
