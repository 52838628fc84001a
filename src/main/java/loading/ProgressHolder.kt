package loading

import android.view.ViewGroup
import I2.y0_2
import viewholders.ViewHolderFactory

/** The loading row of a paged list below this parent: see [ViewHolderFactory.createProgressHolder]. */
fun ViewGroup.createProgressHolder(): y0_2 = ViewHolderFactory.createProgressHolder(this)
