// Stand-in for Hilt's shrunk HiltViewModelFactory under the name the code calls: view models whose
// class name is among the keys are built by the view-model component builder with their
// SavedStateHandle; every other class goes to the wrapped default factory.
package Sa

import androidx.lifecycle.C0_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras

class g_2(
    private val keys: dagger.internal.b_2,
    private val delegate: ViewModelProvider.Factory,
    private val builder: j6.o,
) : C0_2(delegate) {
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        if (!keys.a(modelClass.name)) return delegate.create(modelClass, extras)
        return modelClass.cast(builder.a(modelClass.name, extras.createSavedStateHandle()))!!
    }
}
