/*
 * Holds the selfie action sheet's state: the repository used for deletion, the last saved image
 * URI, and mutable LiveData exposed read-only through LiveDataUtils.readOnly.
 */
package selfie.action

import android.net.Uri
import androidx.lifecycle.X_2
import androidx.lifecycle.Y_2
import livedata.LiveDataUtils
import app.event.refresh.SelfieRepository
import viewmodel.ScopedViewModel

class SelfieActionViewModel(
    val repository: SelfieRepository
) : ScopedViewModel() {

    /**
     * Written by SaveSelfieImageCoroutine before it posts the URI on the main thread.
     */
    var imageUri: Uri? = null
    /** The downloaded image's uri, to share. */
    val mutableImageUri = androidx.lifecycle.MutableLiveData<Uri?>()
    val mutableDeletedEvent = Y_2<Boolean>()
    val deletedEvent: X_2 = LiveDataUtils.readOnly(mutableDeletedEvent)
    val mutableActionState = Y_2<Any?>()
    val actionState: X_2 = LiveDataUtils.readOnly(mutableActionState)
}
