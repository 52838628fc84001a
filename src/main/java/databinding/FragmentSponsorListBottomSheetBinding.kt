package databinding

/** The sponsor sheet's view binding, under the package its binding factory imports. */
typealias FragmentSponsorListBottomSheetBinding = nu.veldezo.event_core.databinding.FragmentSponsorListBottomSheetBinding
