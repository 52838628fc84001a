package register.listeners

import nu.veldezo.sportid.register.VeldezoRegisterFragment

/** Runs when the Veldezo form's date-of-birth picker closes: the field stops being active. */
class DateSelectedListener(private val fragment: VeldezoRegisterFragment, private val kind: Int) : lc.a_2 {
    override fun b(): Any? {
        fragment.binding.dateOfBirth.clearFocus()
        return Unit
    }
}
