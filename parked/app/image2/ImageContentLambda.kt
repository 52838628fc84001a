/*
 * Holds a cache key, optional placeholder, error and success slots and changed flags as a
 * composable function; invoke ignores p2 and passes them, flag bit 1 set, with the composer to
 * d_2.i.
 */
package app.image2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.bumptech.glide.d_2
import slots.ErrorSlot
import slots.Slot

internal class ImageContentLambda(
    private val cacheKey: Long,
    private val placeholder: Slot?,
    private val errorContent: ErrorSlot,
    private val successContent: Slot,
    private val changedFlags: Int
) : Function2<Composer?, Int, Unit> {

    override fun invoke(p1: Composer?, p2: Int) {
        d_2.i(cacheKey, placeholder, errorContent, successContent, p1, updateChangedFlags(changedFlags or 1))
    }
}
