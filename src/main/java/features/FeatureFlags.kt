package features

import nu.veldezo.event_core.global.Feature

/**
 * The features of the selected event.
 */
object FeatureFlags {
    /**
     * The enabled features; this is [FeatureManager.enabledFeatures], so a change here is what
     * [Feature.isEnabled] sees.
     */
    val features: MutableSet<Feature>
        get() = FeatureManager.enabledFeatures
}
