/*
 * Routes one callback value into SelfieViewModel by kind. Kind 0 fetches a selfie by id from
 * selfieSource. Kind 1 stores a Uri as the selfie URI, and any other kind stores it as the overlay
 * URI.
 */
package selfie

import android.net.Uri

class SelfieViewModelCallback(
    private val viewModel: SelfieViewModel,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (this.kind) {
            0 -> {
                // A null id falls back to -1L before the lookup.
                val id = (value as Long?) ?: -1L
                return viewModel.selfieSource.getSelfie(id)
            }

            1 -> {
                val uri = value as Uri
                viewModel.mutableSelfieUri.value = uri
                return Unit
            }

            else -> {
                val uri = value as Uri
                viewModel.mutableOverlay.value = uri
                return Unit
            }
        }
    }
}
