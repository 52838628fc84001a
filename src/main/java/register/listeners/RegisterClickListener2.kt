/*
 * Handles clicks on the register screen, with the index given at construction choosing the action:
 * 0 asks the view model to register, 1 finishes the host activity, and any other value logs an
 * analytics event, hides the keyboard and opens a date picker seeded with the stored date of
 * birth.
 */
package register.listeners

import app.dispatch.AnalyticsEvent
import app.media.handlers.DimensionUtils
import android.view.View
import java.util.Date
import nu.veldezo.sportid.register.VeldezoRegisterFragment
import utils.BitmapUtils
import pickers.DatePickerDialogs

class RegisterClickListener2(
    private val fragment: VeldezoRegisterFragment,
    private val index: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                fragment.viewModel.register()
            }
            1 -> {
                // activity is null when the fragment is not attached, in which case this click
                // does nothing.
                fragment.activity?.finish()
            }
            else -> {
                fragment.analytics.track(AnalyticsEvent("registration_click_date_of_birth"))
                DimensionUtils.hideKeyboard(fragment, v!!)
                // Falls back to today when no parsable date of birth is stored
                DatePickerDialogs.show(
                    fragment.requireContext(),
                    fragment,
                    (fragment.viewModel.dateOfBirth.getValue() as String?)?.let { BitmapUtils.parseDate(it) } ?: Date(),
                    DateSelectedListener(fragment, 1)
                )
            }
        }
    }
}
