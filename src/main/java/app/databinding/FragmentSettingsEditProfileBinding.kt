package app.databinding

/** The edit-profile screen's view binding, under the package the edit-profile handlers name it in. */
typealias FragmentSettingsEditProfileBinding = databinding.FragmentSettingsEditProfileBinding
