package nu.veldezo.event_core.feature.about

import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import config.ConfigBridge
import dagger.hilt.android.AndroidEntryPoint
import java.time.Year
import javax.inject.Inject
import nu.veldezo.event_core.R
import nu.veldezo.event_core.databinding.FragmentAboutBottomSheetBinding
import util.viewBinding

@AndroidEntryPoint
class AboutBottomSheetFragment : Hilt_AboutBottomSheetFragment() {

    private val binding by viewBinding(FragmentAboutBottomSheetBinding::bind) {}

    @Inject
    lateinit var configBridge: ConfigBridge

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast throws ClassCastException if the superclass returns any other Dialog type.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // Fit-to-contents together with STATE_EXPANDED opens the sheet at its full content height
        // at once.
        dialog.behavior.apply {
            isFitToContents = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }

        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Keeps layout changes inside the card from animating its parent views too.
        binding.cardAbout.layoutTransition.setAnimateParentHierarchy(false)

        binding.aboutVersion.text = getString(R.string.about_version, configBridge.versionName)

        val copyrightEvent = getString(R.string.about_copyright, configBridge.versionCode)
        binding.aboutCopyright.text = copyrightEvent

        // Year.now() reads the device clock in its default zone each time the view is created.
        val copyrightYear = getString(R.string.about_copyright_second, Year.now().value)
        binding.aboutCopyrightSecond.text = copyrightYear
    }
}
