package fragments

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import logging.AppLogger

/**
 * Follows the fragments of an activity, child fragments included when registered recursively, and
 * logs each one as it is resumed and as it is destroyed, so the log shows the way the user went.
 */
class ChannelFetchAction : FragmentManager.FragmentLifecycleCallbacks() {
    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        AppLogger.debug("Fragment resumed: %s", f.javaClass.simpleName)
    }

    override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
        AppLogger.debug("Fragment destroyed: %s", f.javaClass.simpleName)
    }
}
