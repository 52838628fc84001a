package nu.veldezo.event_core.feature.shortcut;

import androidx.lifecycle.ViewModelProvider;

import nu.veldezo.event_core.R;
import nu.veldezo.event_core.feature.base.EventBaseBottomSheetFragment;

import viewmodel.ViewModelFactories;

/**
 * Hilt base of ShortcutDetailBottomSheetFragment: it inflates fragment_shortcut_detail_bottom_sheet,
 * and its view models come from the view-model component of the hosting activity.
 */
public abstract class Hilt_ShortcutDetailBottomSheetFragment extends EventBaseBottomSheetFragment {

    public Hilt_ShortcutDetailBottomSheetFragment() {
        super(R.layout.fragment_shortcut_detail_bottom_sheet);
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
