package nu.veldezo.event_core.feature.newsletter;

import androidx.lifecycle.ViewModelProvider;

import nu.veldezo.event_core.R;
import nu.veldezo.event_core.feature.base.EventBaseBottomSheetFragment;

import viewmodel.ViewModelFactories;

/**
 * Hilt base of NewsletterBottomSheetFragment: it inflates fragment_newsletter_bottom_sheet, and its
 * view models come from the view-model component of the hosting activity.
 */
public abstract class Hilt_NewsletterBottomSheetFragment extends EventBaseBottomSheetFragment {

    public Hilt_NewsletterBottomSheetFragment() {
        super(R.layout.fragment_newsletter_bottom_sheet);
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
