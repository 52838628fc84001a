package nu.veldezo.event_core.feature.article;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import nu.veldezo.event_core.R;

import viewmodel.ViewModelFactories;

/**
 * Hilt base of FeaturedArticleFragment: it inflates article_featured, and its view models come from the
 * view-model component of the hosting activity.
 */
public abstract class Hilt_FeaturedArticleFragment extends Fragment {

    public Hilt_FeaturedArticleFragment() {
        super(R.layout.article_featured);
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
