package nu.veldezo.sportid.databinding

import android.view.LayoutInflater
import android.view.View
import binding.LayoutBinding
import nu.veldezo.sportid.R

/** View binding of activity_forgot_password: the container the form goes in. */
class ActivityForgotPasswordBinding(val root: View) : LayoutBinding {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityForgotPasswordBinding =
            ActivityForgotPasswordBinding(inflater.inflate(R.layout.activity_forgot_password, null, false))
    }
}
