package base

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** How the opener styles the profile image screen ("style" extra): its [tintColor] and its enter and exit [transition]. */
@Parcelize
class StyleOptions(val tintColor: Int?, val transition: IntArray?) : Parcelable
