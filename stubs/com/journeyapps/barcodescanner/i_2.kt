// Stand-in for the shrunk CaptureManager of the barcode library (zxing-android-embedded) under the
// name the code calls: the scanner's capture manager, over the published CaptureManager, with its
// activity under the shrunk field name a.
package com.journeyapps.barcodescanner

import android.app.Activity

class i_2(activity: Activity, barcodeView: DecoratedBarcodeView) : CaptureManager(activity, barcodeView) {
    /** The scanning activity (activity); the camera error dialog's button finishes it. */
    @JvmField
    val a: Activity = activity
}
