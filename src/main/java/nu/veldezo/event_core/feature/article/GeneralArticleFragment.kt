package nu.veldezo.event_core.feature.article

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import article.ArticleViewModel
import dagger.hilt.android.AndroidEntryPoint
import nu.veldezo.event_core.databinding.ArticleGeneralBinding
import event.state.EventState
import util.viewBinding

@AndroidEntryPoint
class GeneralArticleFragment : Hilt_GeneralArticleFragment() {

    val binding by viewBinding(ArticleGeneralBinding::bind) {}

    /**
     * viewModels() scopes this instance to the fragment, so it is not shared with other article
     * fragments.
     */
    val viewModel: ArticleViewModel by viewModels()

    /**
     * Colors are read from EventState once per view creation and are not reapplied if they change
     * later.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set the link color for binding.articleContent
        binding.articleContent.setLinkTextColor(EventState.accentColor)
        // Set the text and icon color for binding.articleOpenMoreButton
        with(binding.articleOpenMoreButton) {
            iconTint = EventState.primaryColorStateList
            setTextColor(EventState.primaryColor)
        }
        // Observe uiState and update UI
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            // Assign the uiState from current viewModel variable
            binding.uiState = state
        }
    }
}
