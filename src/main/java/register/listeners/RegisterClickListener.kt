/*
 * Handles three kinds of click, chosen by type. Type 0 finishes the host activity if the fragment
 * has one, and 1 starts registration through the view model. Any other type hides the keyboard and
 * opens a date picker.
 */
package register.listeners

import dates.toDate
import extensions.hideKeyboard
import nu.veldezo.sportid.register.MaterialRegisterFragment
import pickers.DatePickerDialogs
import android.view.View
import java.util.Date

class RegisterClickListener(
    private val fragment: MaterialRegisterFragment,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        when (type) {
            0 -> fragment.activity?.finish()
            1 -> fragment.viewModel.register()
            else -> {
                fragment.hideKeyboard(p0!!)
                DatePickerDialogs.show(
                    fragment.requireContext(),
                    fragment,
                    fragment.viewModel.dateOfBirth.value?.toDate() ?: Date(),
                    MaterialArgumentProvider(fragment, 4)
                )
            }
        }
    }
}
