package nu.veldezo.event_core.feature.article;

import androidx.lifecycle.ViewModelProvider;

import nu.veldezo.event_core.R;
import nu.veldezo.event_core.feature.base.EventBaseBottomSheetFragment;

import viewmodel.ViewModelFactories;

/**
 * Hilt base of ArticleBottomSheetFragment: it inflates fragment_article_bottom_sheet, and its view
 * models come from the view-model component of the hosting activity.
 */
public abstract class Hilt_ArticleBottomSheetFragment extends EventBaseBottomSheetFragment {

    public Hilt_ArticleBottomSheetFragment() {
        super(R.layout.fragment_article_bottom_sheet);
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
