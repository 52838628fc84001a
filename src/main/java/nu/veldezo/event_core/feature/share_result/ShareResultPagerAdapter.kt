package nu.veldezo.event_core.feature.share_result

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/** The share result pages: the event overlay page and the selfie page, at their VIEW_TYPE positions. */
class ShareResultPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment =
        if (position == ShareResultRVAdapter.VIEW_TYPE_EVENT) ScreenSlideShareResultEventFragment()
        else ScreenSlideShareResultSelfieFragment()
}
