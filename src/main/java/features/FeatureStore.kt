package features

/** The in-memory set of enabled features as the first-commit callbacks name it: [FeatureManager]. */
typealias FeatureStore = FeatureManager
