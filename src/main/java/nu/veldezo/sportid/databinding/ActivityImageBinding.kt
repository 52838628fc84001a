package nu.veldezo.sportid.databinding

import android.view.LayoutInflater
import android.view.View
import binding.LayoutBinding
import nu.veldezo.sportid.R

/** View binding of activity_image: the container the profile image page goes in. */
class ActivityImageBinding(val root: View) : LayoutBinding {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityImageBinding =
            ActivityImageBinding(inflater.inflate(R.layout.activity_image, null, false))
    }
}
