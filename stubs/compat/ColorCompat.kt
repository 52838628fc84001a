// Stand-in for the shrunk name under which the code calls AndroidX core's colour-state-list lookup
// (ContextCompat.getColorStateList, from the registry).
package compat

import android.content.Context
import android.content.res.ColorStateList
import androidx.core.content.ContextCompat

object ColorCompat {
    /** The colour state list of resource [id] in [context]'s theme. */
    @JvmStatic
    fun getColorStateList(context: Context, id: Int): ColorStateList? = ContextCompat.getColorStateList(context, id)
}
