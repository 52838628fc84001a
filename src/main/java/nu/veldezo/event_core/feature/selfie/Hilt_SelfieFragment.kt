package nu.veldezo.event_core.feature.selfie

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import nu.veldezo.event_core.R
import viewmodel.ViewModelFactories

/** The selfie screen's base: its layout, and view models built by the app's factories. */
abstract class Hilt_SelfieFragment : Fragment(R.layout.fragment_selfie) {
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactories.createFactory(this, super.defaultViewModelProviderFactory)
}
