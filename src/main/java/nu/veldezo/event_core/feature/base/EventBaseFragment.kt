package nu.veldezo.event_core.feature.base

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

/**
 * Base class for full-screen fragments.
 *
 * @param layoutRes Resource id of the layout to inflate.
 */
abstract class EventBaseFragment(@LayoutRes layoutRes: Int) : Fragment(layoutRes)
