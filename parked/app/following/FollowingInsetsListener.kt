/*
 * Serves FollowingFragment with two callbacks. i() reloads the followed participants. r0() sets
 * the app bar's left, right and top margins and the toggle's secondary button's bottom margin from
 * one set of insets, then returns the object it received.
 */
package app.following

import S2.i_2
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.viewModelScope
import app.api.handleApiResponse
import b2.w0
import b2.x_2
import kotlinx.coroutines.launch
import nu.veldezo.event_core.components.EventButton
import nu.veldezo.event_core.feature.following.FollowingFragment

class FollowingInsetsListener(private val fragment: FollowingFragment) : 
    x_2, i_2 {

    override fun i() {
        with(fragment.viewModel) {
            // The three calls run in order in one coroutine, so refreshSelection runs only after
            // handleApiResponse returns.
            viewModelScope.launch {
                syncParticipants()
                handleApiResponse(participantsRepository.fetchParticipants())
                refreshSelection()
            }
        }
    }

    override fun r0(view: View, windowInsetsCompat: w0): w0 {
        // 7 selects the system bar insets
        val insets = windowInsetsCompat.a.f(7)
        
        // updateLayoutParams throws if the layout params are not MarginLayoutParams.
        fragment.binding.appBar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            leftMargin = insets.a
            rightMargin = insets.c
            topMargin = insets.b
        }
        
        val secondaryView = fragment.binding.eventToggle.secondaryView as EventButton
        secondaryView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            bottomMargin = insets.d
        }

        return windowInsetsCompat
    }
}
