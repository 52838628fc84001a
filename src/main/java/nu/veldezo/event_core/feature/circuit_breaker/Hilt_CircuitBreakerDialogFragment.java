package nu.veldezo.event_core.feature.circuit_breaker;

import androidx.lifecycle.ViewModelProvider;

import nu.veldezo.event_core.R;
import nu.veldezo.event_core.feature.base.EventBaseDialogFragment;

import viewmodel.ViewModelFactories;

/**
 * Hilt base of CircuitBreakerDialogFragment: it inflates fragment_circuit_breaker_dialog, and its
 * view models come from the view-model component of the hosting activity.
 */
public abstract class Hilt_CircuitBreakerDialogFragment extends EventBaseDialogFragment {

    public Hilt_CircuitBreakerDialogFragment() {
        super(R.layout.fragment_circuit_breaker_dialog);
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
