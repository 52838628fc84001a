package databinding

/** The selfie create-profile sheet's binding under the name that `app.ui.callbacks.ViewBindingFunction` imports. */
typealias FragmentSelfieCreateProfileBottomSheetBinding = nu.veldezo.event_core.databinding.FragmentSelfieCreateProfileBottomSheetBinding
