// Stand-in for Hilt's shrunk factory of the activity-retained component view model under the name
// the code calls: kind 1 builds the retained component from the application's singleton component.
package Sa

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.di2.RetainedComponent
import di.SingletonComponentImpl

class d_2(private val kind: Int, private val activity: Any) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        require(kind == 1) { "No retained view-model factory of kind $kind" }
        val application = (activity as Activity).application as Va.b_2
        val singleton = application.b() as SingletonComponentImpl
        val retained = Ta.d_2(RetainedComponent(singleton.appComponent), T4.x_2())
        return modelClass.cast(retained)!!
    }
}
