// Stand-in for the shrunk AndroidX Navigation NavDirections under the name generated directions
// implement, with the shrunk names of its members: a() gives the arguments, b() the action id.
package y2

import android.os.Bundle
import androidx.navigation.NavDirections

interface D_2 : NavDirections {
    fun a(): Bundle

    fun b(): Int

    override val arguments: Bundle
        get() = a()

    override val actionId: Int
        get() = b()
}
