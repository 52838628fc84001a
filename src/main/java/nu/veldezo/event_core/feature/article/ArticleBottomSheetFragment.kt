package nu.veldezo.event_core.feature.article

import android.app.Dialog
import android.os.Bundle
import android.view.View
import article.ArticleViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import androidx.fragment.app.viewModels
import nu.veldezo.event_core.databinding.FragmentArticleBottomSheetBinding
import event.state.EventState
import util.observeWithLifecycle
import util.viewBinding

/**
 * Bottom sheet for the current article of an ArticleViewModel scoped to this fragment.
 */
@AndroidEntryPoint
class ArticleBottomSheetFragment : Hilt_ArticleBottomSheetFragment() {

    val binding by viewBinding(FragmentArticleBottomSheetBinding::bind) {}

    val viewModel: ArticleViewModel by viewModels()

    /**
     * Opens fully expanded and fitted to content, skipping the collapsed peek state.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        dialog.behavior.apply {
            isFitToContents = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }

        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keep layout transitions of binding.layoutArticle from animating the parent hierarchy
        binding.layoutArticle.layoutTransition.setAnimateParentHierarchy(false)
        // Set the color of progressbar
        binding.progressBar.indeterminateTintList = EventState.getPrimaryColorStateList()
        // Observe article and update UI
        with(viewModel) {
            observeWithLifecycle(currentArticle, viewLifecycleOwner) { article ->
                // Assign the data from current viewModel variable
                article?.let {
                    // A null article leaves whatever article was bound before in place.
                    binding.article = it
                }
            }
        }
        // Each state updates the loading visibility and the bound uiState together. Observation
        // ends with the view's lifecycle, not the fragment's.
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            with(binding) {
                // Change visibility based on the loading state
                setLoadingState(state)
                // Assign the uiState from current viewModel variable
                uiState = state
            }

        }
    }
}
