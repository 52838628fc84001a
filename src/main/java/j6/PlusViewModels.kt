package j6

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.di2.AppComponent
import repository.InAppProductsRepository
import subscribe.TracxPlusSubscribeViewModel

/** The view models of the Tracx+ screens that the view-model component builds. */
internal val PLUS_VIEW_MODEL_KEYS: List<String> = listOf(
    TracxPlusSubscribeViewModel::class.java.name,
)

/** Builds the Tracx+ view model whose class name is [key]. */
@Suppress("UNUSED_PARAMETER")
internal fun buildPlusViewModel(appComponent: AppComponent, key: String, handle: SavedStateHandle): ViewModel =
    when (key) {
        TracxPlusSubscribeViewModel::class.java.name ->
            TracxPlusSubscribeViewModel(appComponent.provider26.get() as InAppProductsRepository)
        else -> throw IllegalArgumentException("No Tracx+ view model bound under $key")
    }
