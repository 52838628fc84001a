package features

import nu.veldezo.event_core.global.Feature

/** The selected event's enabled features (the same set as [FeatureManager.enabledFeatures]). */
object FeatureRegistry {
    @JvmField
    val enabledFeatures: Set<Feature> = FeatureManager.enabledFeatures
}
