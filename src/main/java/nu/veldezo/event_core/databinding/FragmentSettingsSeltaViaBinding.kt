package nu.veldezo.event_core.databinding

/** The gender page's view binding, under the name its first-commit binding adapter uses. */
typealias FragmentSettingsSeltaViaBinding = databinding.FragmentSettingsEditProfileGenderBinding
