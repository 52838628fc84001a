package app.image

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.d0_2
import app.parcel2.i_2
import base.BaseActivity

/**
 * The activity as the image picker uses it (the shrunk `g.j_2` class; `g.j_2` here is the
 * view-model owner role): a screen that registers result launchers ([q]) for the merged contract's kinds.
 */
abstract class j_2 : BaseActivity() {
    /** registerForActivityResult: kind 1 gets content, 3 asks a permission, 4 starts an activity, 6 takes a picture. */
    @Suppress("UNCHECKED_CAST")
    fun q(contract: d0_2, callback: ActivityResultCallback<Any?>): i_2 {
        val real = when (contract.kind) {
            1 -> ActivityResultContracts.GetContent()
            3 -> ActivityResultContracts.RequestPermission()
            4 -> ActivityResultContracts.StartActivityForResult()
            6 -> ActivityResultContracts.TakePicture()
            else -> contract
        } as ActivityResultContract<Any?, Any?>
        return i_2(registerForActivityResult(real, callback))
    }
}
