package profileqr

import android.app.Application
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.event.refresh.ProfileRepository
import com.squareup.moshi.Moshi
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.ProfileQr
import viewmodel.ScopedViewModel

/**
 * The profile's own QR code: the pin code and participant of the stored profile as the JSON that
 * the QR scanner reads back into a [ProfileQr]. [tracker] also carries the analytics of the sheet.
 */
class ProfileQrViewModel(
    val tracker: ProfileRepository,
    private val moshi: Moshi,
    private val application: Application,
) : ScopedViewModel() {

    private val qrData = MutableLiveData<Any?>(null)

    /** Null while the code is made, then its text, or the failure that kept it from being made. */
    val qr: LiveData<Any?> = qrData

    init {
        load()
    }

    /** Makes the code again after a failure. */
    fun onRetryClicked() = load()

    /** Offers the code's text to the apps that share text; does nothing before it is made. */
    fun onShareClicked() {
        val text = qrData.value as? String ?: return
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, text)
        application.startActivity(
            Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
        )
    }

    private fun load() {
        qrData.value = null
        viewModelScope.launch {
            qrData.value = try {
                val profile = tracker.getProfile() ?: throw IllegalStateException("No profile stored")
                val code = ProfileQr(profile.pincode, profile.participant?.id ?: -1L)
                moshi.adapter(ProfileQr::class.java).toJson(code)
            } catch (e: Exception) {
                e
            }
        }
    }
}
