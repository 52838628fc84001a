package di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf

/** The view model of type [T] that [owner] keeps, made by the SportID container the first time. */
inline fun <reified T : ViewModel> getViewModel(owner: () -> ViewModelStoreOwner): T =
    ViewModelProvider(owner(), object : ViewModelProvider.Factory {
        override fun <V : ViewModel> create(modelClass: Class<V>, extras: CreationExtras): V =
            GlobalContext.get().get(modelClass.kotlin, null) { parametersOf(extras.createSavedStateHandle()) }
    })[T::class.java]
