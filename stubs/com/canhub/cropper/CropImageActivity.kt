// Stand-in for the Android Image Cropper library's crop activity (com.canhub.cropper) under the name
// the code calls; the code reaches only the platform Activity members through it.
package com.canhub.cropper

import android.app.Activity

/** The activity that picks an image and crops it. */
open class CropImageActivity : Activity()
