/*
 * Click handler for the share result screen, where kind picks the action: navigate up, post a
 * fragment result, or rewrite the view model's query input.
 */
package app.race.ui

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.share_result.ShareResultFragment

class ShareResultClickListener(
    private val fragment: ShareResultFragment, private val kind: Int
) : View.OnClickListener {
    override fun onClick(p1: View) {
        when (kind) {
            0 -> fragment.navigator.value.navigateUp()
            // Posts the result on the activity's fragment manager, so a listener registered there
            // receives it. Page 0 uses the key "shareEventOverlay" and any other page uses
            // "requestKey", both with bundleKey set to "result".
            1 -> if (fragment.viewPager.currentItem == 0) {
                val supportFragmentManager = fragment.requireActivity().supportFragmentManager
                val args = bundleOf("bundleKey" to "result")
                supportFragmentManager.setFragmentResult("shareEventOverlay", args)
            } else {
                val supportFragmentManager = fragment.requireActivity().supportFragmentManager
                val args = bundleOf("bundleKey" to "result")
                supportFragmentManager.setFragmentResult("requestKey", args)
            }
            else -> {
                val viewModel = fragment.viewModel
                // Writes queryInput's own current value back to it, inside viewModelScope.
                viewModel.viewModelScope.launch {
                    viewModel.queryInput.value = viewModel.queryInput.value
                }
            }
        }
    }

}
