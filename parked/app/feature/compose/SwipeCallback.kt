/*
 * Sets the inherited a to -1 and b to 4 on construction, starts lastPosition at -1, and forwards
 * a(recyclerView, viewHolder) to the holder's e().
 */
package app.feature.compose

import app.following.FollowingFunction
import app.following.FollowingListener
import I2.E_2
import I2.y0_2
import androidx.recyclerview.widget.RecyclerView

class SwipeCallback(
    followingFunction: FollowingFunction,
    @JvmField val callback: FollowingListener,
) : E_2() {

    init {
        a = -1
        b = 4
    }

    @JvmField
    var lastPosition: Int = -1

    override fun a(recyclerView: RecyclerView, viewHolder: y0_2) {
        viewHolder.e()
    }
}
