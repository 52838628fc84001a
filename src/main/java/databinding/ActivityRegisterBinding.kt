package databinding

import android.view.LayoutInflater
import android.view.View
import binding.LayoutBinding
import nu.veldezo.sportid.R

/** View binding of activity_register: the container the registration form goes in. */
class ActivityRegisterBinding(val root: View) : LayoutBinding {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityRegisterBinding =
            ActivityRegisterBinding(inflater.inflate(R.layout.activity_register, null, false))
    }
}
