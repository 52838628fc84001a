// Stand-in for the shrunk CameraX default of the dynamic ranges helper
// (DynamicRangesCompatBaseImpl's shared instance: standard dynamic range only) under the name the
// code calls.
package dynamicrange

import Id.survey.MultiTypeHandler

object DynamicRangeDefaults {
    /** The helper for cameras that report no dynamic range profiles: standard range only. */
    @JvmField
    val fallback: MultiTypeHandler = MultiTypeHandler(11, ProfilesWrapper(null))
}
