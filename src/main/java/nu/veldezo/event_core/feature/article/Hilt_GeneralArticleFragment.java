package nu.veldezo.event_core.feature.article;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import nu.veldezo.event_core.R;

import viewmodel.ViewModelFactories;

/**
 * Hilt base of GeneralArticleFragment: it inflates article_general, and its view models come from the
 * view-model component of the hosting activity.
 */
public abstract class Hilt_GeneralArticleFragment extends Fragment {

    public Hilt_GeneralArticleFragment() {
        super(R.layout.article_general);
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
