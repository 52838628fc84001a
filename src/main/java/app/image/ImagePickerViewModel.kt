package app.image

import app.di.handlers.MutableLiveEvent
import viewmodel.ScopedViewModel

/** The events of the profile image screen that its buttons (the Java click listeners) send and the screen observes. */
abstract class ImagePickerViewModel : ScopedViewModel() {
    /** The user is done with the image (it was kept or skipped). */
    @JvmField val successEvent = MutableLiveEvent<Boolean>()

    /** The screen is closed without an image. */
    @JvmField val closeEvent = MutableLiveEvent<Boolean>()

    /** The user asked for a new picture from the camera or from the gallery. */
    val takePictureEvent = MutableLiveEvent<Boolean>()
    val pickImageEvent = MutableLiveEvent<Boolean>()
}
