package widgets

import android.widget.CompoundButton
import nu.veldezo.event_core.feature.selfie.SelfieFragment

/** Kind 2: the selfie's consent box; checked means the event may use the uploaded selfie. */
class CheckedChangeListener(val kind: Int, val target: Any) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        (target as SelfieFragment).viewModel.allowedToUse = isChecked
    }
}
