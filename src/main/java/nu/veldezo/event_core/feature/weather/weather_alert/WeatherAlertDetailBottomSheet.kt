/*
 * Hosts WeatherAlertDetailContent in a Compose Column inside a bottom sheet dialog that opens
 * expanded. The forecast sheet turns off isFitToContents, but this one keeps the Material default,
 * so the sheet's height follows its content.
 */
package nu.veldezo.event_core.feature.weather.weather_alert

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import weatheralert.WeatherAlertViewModel

/**
 * Bottom sheet for showing the details of a weather alert.
 */
@AndroidEntryPoint
class WeatherAlertDetailBottomSheet : Hilt_WeatherAlertDetailBottomSheet() {

    private val viewModel by viewModels<WeatherAlertViewModel>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast throws ClassCastException if the superclass returns a dialog that is not a
        // BottomSheetDialog.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.behavior.apply {
            // Setting skipCollapsed means dragging down goes past the peek height rather than
            // resting there.
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // The composition lives until the fragment's view lifecycle is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // navigationBarsPadding keeps the alert details clear of the navigation bar inset.
                Column(modifier = Modifier.navigationBarsPadding()) {
                    WeatherAlertDetailContent()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
