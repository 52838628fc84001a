package timeline

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.google.android.material.button.MaterialButton
import nu.veldezo.event_core.databinding.FragmentProfileQrBottomSheetBinding
import nu.veldezo.event_core.databinding.FragmentProfileSetupRoleBinding

// The views of the profile sheets under the names the shared profile callbacks read.

/** The profile QR sheet's code image. */
val FragmentProfileQrBottomSheetBinding.qrCode: ImageView get() = qr

/** The profile QR sheet's progress shown while the code loads. */
val FragmentProfileQrBottomSheetBinding.loader: ProgressBar get() = progress

/** The profile QR sheet's content, shown once the code is loaded. */
val FragmentProfileQrBottomSheetBinding.content: LinearLayout get() = parent

/** The role step's button that moves on to the next setup step. */
val FragmentProfileSetupRoleBinding.nextButton: MaterialButton get() = continueBtn
