/*
 * Shows the weather forecast as Compose content inside a bottom sheet dialog. The view model comes
 * from the activity, so forecast state is shared with other fragments of that activity that
 * request it the same way. The dialog opens expanded and reaches almost the full height of the
 * screen.
 */
package nu.veldezo.event_core.feature.weather

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import preferences.preferenceDataStore
import weather.WeatherForecastBottomSheetArgs
import weather.WeatherSharedViewModel

@AndroidEntryPoint
class WeatherForecastBottomSheet : Hilt_WeatherForecastBottomSheet() {

    /**
     * Scoping to requireActivity() keeps this view model alive after the sheet is dismissed.
     */
    private val viewModel by viewModels<WeatherSharedViewModel>(ownerProducer = { requireActivity() })
    private val settings by preferenceDataStore()
    private val args by navArgs<WeatherForecastBottomSheetArgs>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.behavior.apply {
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
            // When isFitToContents is false, the expanded state uses expandedOffset. The sheet's
            // top then sits 50 pixels below its parent's top, whatever the content height.
            isFitToContents = false
            expandedOffset = 50
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed, not
            // when the view is detached from the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // The padding keeps the forecast content above the navigation bar inset.
                WeatherForecastContent(
                    modifier = Modifier.navigationBarsPadding(),
                    viewModel = viewModel
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
