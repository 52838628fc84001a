package features

import java.util.concurrent.CopyOnWriteArraySet
import nu.veldezo.event_core.global.Feature

/**
 * The features switched on in this app. None is on until it is added; additions and removals are
 * seen at once by every thread.
 */
object FeatureManager {
    val enabledFeatures: MutableSet<Feature> = CopyOnWriteArraySet()

    /** Whether [feature] is switched on. */
    fun isEnabled(feature: Feature): Boolean = feature in enabledFeatures
}
