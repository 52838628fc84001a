/*
 * Shows the subscription screen by placing TracxPlusSubscribeScreen in a ComposeView backed by a
 * view model owned by this fragment. SubscribeTracker is provided by Hilt field injection.
 */
package nu.veldezo.event_core.feature.plus.subscribe

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import app.ui.lambdas.j0_2
import javax.inject.Inject
import navigation.lazyNavController
import subscribe.TracxPlusSubscribeViewModel
import subscription.SubscribeTracker

@AndroidEntryPoint
class TracxPlusSubscribeFragment : Hilt_TracxPlusSubscribeFragment() {

    /**
     * Filled in by Hilt when the fragment attaches; reading it earlier throws because the property
     * is lateinit.
     */
    @Inject
    lateinit var subscribeTracker: SubscribeTracker

    /**
     * Scoped to this fragment alone, so it is kept across configuration changes but discarded when
     * the fragment is finally removed.
     */
    private val viewModel: TracxPlusSubscribeViewModel by viewModels()
    private val navController by lazyNavController(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(j0_2.b)
            setContent {
                TracxPlusSubscribeScreen(viewModel)
            }
        }
    }
}
