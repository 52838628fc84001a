package nu.veldezo.sportid.databinding

import android.view.LayoutInflater
import android.view.View
import binding.LayoutBinding
import nu.veldezo.sportid.R

/** View binding of activity_change_password: the container the change password form goes in. */
class ActivityChangePasswordBinding(val root: View) : LayoutBinding {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityChangePasswordBinding =
            ActivityChangePasswordBinding(inflater.inflate(R.layout.activity_change_password, null, false))
    }
}
