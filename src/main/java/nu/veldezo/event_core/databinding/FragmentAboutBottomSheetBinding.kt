package nu.veldezo.event_core.databinding

/** The about sheet's view binding under the package the sheet imports it from. */
typealias FragmentAboutBottomSheetBinding = databinding.FragmentAboutBottomSheetBinding
