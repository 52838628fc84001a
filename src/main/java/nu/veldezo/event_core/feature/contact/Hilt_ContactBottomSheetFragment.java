package nu.veldezo.event_core.feature.contact;

import androidx.lifecycle.ViewModelProvider;

import nu.veldezo.event_core.R;
import nu.veldezo.event_core.feature.base.EventBaseBottomSheetFragment;

import viewmodel.ViewModelFactories;

/**
 * Hilt base of ContactBottomSheetFragment: it inflates fragment_contact_bottom_sheet, and its view
 * models come from the view-model component of the hosting activity.
 */
public abstract class Hilt_ContactBottomSheetFragment extends EventBaseBottomSheetFragment {

    public Hilt_ContactBottomSheetFragment() {
        super(R.layout.fragment_contact_bottom_sheet);
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
