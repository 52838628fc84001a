package nu.veldezo.sportid.databinding

import android.view.LayoutInflater
import android.view.View
import binding.LayoutBinding
import nu.veldezo.sportid.R

/** View binding of activity_login: the container the login form goes in. */
class ActivityLoginBinding(val root: View) : LayoutBinding {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityLoginBinding =
            ActivityLoginBinding(inflater.inflate(R.layout.activity_login, null, false))
    }
}
