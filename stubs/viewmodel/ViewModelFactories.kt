// Stand-in for the Hilt runtime's default view model factories (DefaultViewModelFactories), under the name the code calls.
package viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.di2.ActivityComponent

/**
 * Factories a Hilt screen uses by default: the view models whose keys the hosting activity's
 * component holds are built by the view-model component, any other class by the screen's own
 * default factory.
 */
object ViewModelFactories {

    @JvmStatic
    fun createFactory(fragment: Fragment, delegate: ViewModelProvider.Factory): ViewModelProvider.Factory {
        val activityComponent = (fragment.requireActivity() as Va.b_2).b() as ActivityComponent
        val builder = j6.o(activityComponent.appComponent, 16, activityComponent.retainedComponent)
        return Sa.g_2(activityComponent.buildFeatureFlags(), delegate, builder)
    }
}
