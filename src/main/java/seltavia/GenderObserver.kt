/*
 * Updates the gender screen by type code. Type 0 swaps the save button for the loader, and type 1
 * shows the chosen Gender's translated name. Any other type sets or clears the input error from a
 * string resource id or null.
 */
package seltavia

import androidx.core.view.isGone
import androidx.core.view.isVisible
import nu.veldezo.event_core.feature.settings.editprofile.gender.SettingsSeltaViaFragment
import nu.veldezo.shared.data.model.Gender

/** Observes the loading state, the chosen gender and the input error of the gender screen */
class GenderObserver(val fragment: SettingsSeltaViaFragment, val type: Int) :
    Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? {
        when (type) {
            0 -> {
                p as Boolean
                fragment.binding.saveButton.isGone = p
                fragment.binding.loader.isVisible = p
            }

            1 -> {
                // A null value fails this cast, so type 1 must only receive non-null genders.
                p as Gender
                fragment.binding.input.setText(p.translatedName)
            }

            else -> {
                p as Int?
                fragment.binding.input.setError(p)
            }
        }
        return Unit
    }
}
