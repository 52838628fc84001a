package nu.veldezo.event_core.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import binding.LayoutBinding
import nu.veldezo.event_core.components.EventActionButton
import nu.veldezo.event_core.components.EventButton
import selfie.SelfieBindingFunction

/**
 * View binding of fragment_selfie: the camera's preview and buttons, the overlay pager and list,
 * and the taken selfie's view ([viewSelfie]). The screen names the buttons by what their listeners
 * do: [switchCameraButton] takes the picture, [captureButton] the flash, [galleryButton] the camera switch.
 */
class FragmentSelfieBinding(
    val root: ScrollView,
    val btnBack: EventActionButton,
    val ibMirror: ImageView,
    val ibPhoto: ImageView,
    val ibGallery: ImageView,
    val previewView: PreviewView,
    val viewSelfie: ViewSelfieBinding,
    val optionsContainer: ConstraintLayout,
    val pbLoading: ProgressBar,
    val preserveAspectFrameLayout: FrameLayout,
    val viewPager: ViewPager2,
    val selfieRecyclerView: RecyclerView,
) : LayoutBinding {
    val container get() = root
    val contentContainer get() = optionsContainer
    val closeButton get() = btnBack
    val switchCameraButton get() = ibPhoto
    val captureButton get() = ibGallery
    val flashButton get() = ibGallery
    val galleryButton get() = ibMirror
    val progressBar get() = pbLoading
    val loadingOverlay get() = pbLoading
    val overlayList get() = selfieRecyclerView
    val overlayPager get() = viewPager
    val preview get() = viewSelfie
    val actions get() = viewSelfie

    companion object {
        @JvmStatic
        fun bind(view: View) = SelfieBindingFunction.Instance(view)
    }
}

/** The taken selfie: its image, the consent box and the share buttons. */
class ViewSelfieBinding(
    val root: ScrollView,
    val btnBack: EventActionButton,
    val checkBox: AppCompatCheckBox,
    val ivPreview: ImageView,
    val btnAction: EventButton,
    val btnSecondAction: EventButton,
) {
    val image get() = ivPreview
    val groupContainer get() = root
    val actionButton get() = btnBack
    val secondaryButton get() = btnAction
    val tertiaryButton get() = btnSecondAction
}
