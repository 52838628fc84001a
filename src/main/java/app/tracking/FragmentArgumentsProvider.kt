/*
 * Returns a value chosen by kind: the fragment's arguments for kind 0, otherwise the fragment
 * itself.
 */
package app.tracking

import nu.veldezo.event_core.feature.tracking.TrackingMapFragment

class FragmentArgumentsProvider(private val fragment: TrackingMapFragment, private val kind: Int) :
    () -> Any? {
    override fun invoke(): Any? {
return when (kind) {
            // Null arguments throw rather than returning null.
            0 -> fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
            1 -> fragment
            else -> fragment
        }
    }
}
