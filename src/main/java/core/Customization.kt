package core

import android.os.Bundle
import app.auth.CustomizationArgs

/**
 * How the app customizes a SportID screen: its [color] and its enter and exit
 * [transitionAnimation], from the "extra_customization" that the opener puts on the intent.
 */
class Customization(val color: Int?, val transitionAnimation: IntArray?) {
    companion object {
        /** Whether the registration shows the terms and privacy links. */
        const val EXTRA_SHOW_LEGAL_LINKS = "extra_show_legal_links"

        /** Whether the registration leaves out the country (nationality) choice. */
        const val EXTRA_HIDE_COUNTRY = "extra_hide_nationality"

        fun fromBundle(bundle: Bundle?): Customization =
            CustomizationArgs.from(bundle).let { Customization(it.primaryColor, it.transitionAnimation) }
    }
}
