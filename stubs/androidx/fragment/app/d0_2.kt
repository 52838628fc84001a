// Stand-in for the shrunk AndroidX activity-result contracts merged under one name the code calls:
// kind 5 is StartIntentSenderForResult, which the Play update flow launches with an
// IntentSenderRequest and which delivers an ActivityResult. The merged class is typed by its input
// only: its results reach callbacks that take any value. The other kinds (4: StartActivityForResult)
// are registered by the screens' bases from [kind], which they read.
package androidx.fragment.app

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

class d0_2(@JvmField val kind: Int) : ActivityResultContract<IntentSenderRequest, Any?>() {
    private val contract: ActivityResultContract<IntentSenderRequest, ActivityResult> by lazy {
        when (kind) {
            5 -> ActivityResultContracts.StartIntentSenderForResult()
            else -> throw IllegalArgumentException("Contract kind $kind takes no IntentSenderRequest")
        }
    }

    override fun createIntent(context: Context, input: IntentSenderRequest): Intent =
        contract.createIntent(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): Any? =
        contract.parseResult(resultCode, intent)
}
