/*
 * Writes values from the start-number fragment's view models into its binding, with caseId
 * choosing what the incoming value means. Cases 0 and 2 take Boolean flags for loading and button
 * enablement, and case 4 picks the connect button's label. Case 3 renders a StartNumberState into
 * the status title, message and icon. Case 1 ignores its argument and reads the shared
 * StartupViewModel's profile. Any other id forwards a String into viewModel.startNumber.
 */
package startnumber.ui

import android.view.View
import android.widget.TextView
import app.startup.StartupViewModel
import datetime.DateTimeUtils
import event.state.EventState
import java.time.format.FormatStyle
import nu.veldezo.event_core.feature.settings.editprofile.startnumber.SettingsEditProfileStartNumberFragment
import profile.startnumber.ErrorState
import profile.startnumber.EventLinkedState
import profile.startnumber.FailedState
import profile.startnumber.LinkedState
import profile.startnumber.MessageBinding
import profile.startnumber.StartNumberState

// caseId selects which of the fragment's observers this instance acts as
internal class StartNumberObserver(
    private val fragment: SettingsEditProfileStartNumberFragment,
    private val caseId: Int
) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        when (caseId) {
            // The argument must be a Boolean: true picks the first label, false the second.
            4 -> fragment.binding.connectButton.setText(if (arg as Boolean) 2132017552 else 2132018144)

            // The when has no else branch, so a state matching none of these types leaves the
            // views unchanged.
            3 -> when (val state = arg as StartNumberState) {
                is EventLinkedState -> {
                    // This is the only branch that does not call setFinished(true).
                    fragment.binding.statusTitle.text = ""
                    (fragment.binding.input.message as TextView).setText(2132018157)
                    fragment.binding.input.icon.visibility = View.GONE
                }

                is LinkedState -> {
                    fragment.binding.statusTitle.setText(2132018146)
                    // If race is null, both format arguments become empty strings, so the message
                    // still formats without throwing.
                    val race = state.participant.race
                    (fragment.binding.input.message as TextView).text =
                        fragment.getString(
                            2132018145,
                            race?.name ?: "",
                            if (race != null) DateTimeUtils.formatDate(race.date, FormatStyle.LONG) else ""
                        )
                    fragment.binding.input.icon.apply {
                        setImageResource(2131231456)
                        imageTintList = EventState.accentColorStateList
                        visibility = View.VISIBLE
                    }
                    // Here the participant is also pushed to the shared StartupViewModel's
                    // participantUpdates, after finished is set.
                    fragment.viewModel.setFinished(true)

                    (fragment.sharedViewModel.value as StartupViewModel).participantUpdates.l(state.participant)
                }

                is FailedState -> {
                    fragment.binding.statusTitle.setText(2132018152)
                    (fragment.binding.input.message as TextView).setText(2132018151)
                    fragment.binding.input.icon.apply {
                        setImageResource(2131231568)
                        imageTintList = EventState.primaryColorStateList
                        visibility = View.VISIBLE
                    }
                    fragment.viewModel.setFinished(true)
                }

                is MessageBinding -> {
                    // Only codes 409 and 422 change the title, the message and the icon and call
                    // resetStartNumber. Any other code keeps the previous texts but still reaches
                    // setFinished(true) below.
                    when (state.code) {
                        409 -> {
                            fragment.binding.statusTitle.setText(2132018143)
                            (fragment.binding.input.message as TextView).setText(2132018142)
                            fragment.binding.input.icon.visibility = View.GONE
                            fragment.viewModel.resetStartNumber()
                        }

                        422 -> {
                            fragment.binding.statusTitle.setText(2132018150)
                            (fragment.binding.input.message as TextView).setText(2132018157)
                            fragment.binding.input.icon.visibility = View.GONE
                            fragment.viewModel.resetStartNumber()
                        }
                    }
                    fragment.viewModel.setFinished(true)
                }

                is ErrorState -> {
                    // Unlike the other states, ErrorState leaves the icon's visibility as it was.
                    fragment.binding.statusTitle.setText(2132018160)
                    (fragment.binding.input.message as TextView).setText(2132018157)
                    fragment.viewModel.setFinished(true)
                }
            }

            // The connect button is enabled exactly when the observed flag is true.
            2 -> fragment.binding.connectButton.isEnabled = arg as Boolean

            1 -> {
                fragment.binding.input.icon.visibility = View.GONE
                // The safe calls yield null when the profile has no value, no eventSettings or no
                // startNumber.
                val link = (fragment.sharedViewModel.value as StartupViewModel).profileLiveData.d()?.eventSettings?.startNumber

                // INVISIBLE keeps the button's layout space, whereas GONE would collapse it.
                fragment.binding.disconnectButton.visibility = if (link == null) View.INVISIBLE else View.VISIBLE

                // finished mirrors whether the profile already holds a start number.
                fragment.viewModel.setFinished(link != null)
            }

            0 -> {
                // True means loading: both buttons are hidden and the loader is shown, and false
                // reverses all three.
                fragment.binding.connectButton.visibility = if (arg as Boolean) View.GONE else View.VISIBLE
                fragment.binding.disconnectButton.visibility = if (arg) View.GONE else View.VISIBLE
                fragment.binding.loader.visibility = if (arg) View.VISIBLE else View.GONE
            }

            else -> fragment.viewModel.startNumber.l(arg as String)
        }
    }
}
