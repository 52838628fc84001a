// Stand-in for Bugsnag's FeatureFlags under the name the code calls: the feature flags an event carries.
package com.bugsnag.android

class Z_2
