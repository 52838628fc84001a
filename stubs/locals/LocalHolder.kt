// Stand-in for the shrunk file class holding a Compose composition local (staticCompositionLocalOf)
// under the name the map layer's supplier reads; its default is null, as the supplier's kind 1 gives.
package locals

import app.dispatch.LocalValue

object LocalHolder {
    @JvmField
    val value: LocalValue = LocalValue { null }
}
