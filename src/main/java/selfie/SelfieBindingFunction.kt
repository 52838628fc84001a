/*
 * Builds FragmentSelfieBinding by looking up each required child of the fragment's root view by
 * ID. A missing view fails fast with the ID's resource name in the message. The resultView subtree
 * is resolved first and wrapped in ViewSelfieBinding, which is then passed into the outer binding
 * with the root-level views. Several lookups only check that a view exists with the expected type,
 * and their results are dropped.
 */
package selfie

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.camera.view.PreviewView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import views.ViewLookup
import nu.veldezo.event_core.R
import nu.veldezo.event_core.components.EventActionButton
import nu.veldezo.event_core.components.EventButton
import nu.veldezo.event_core.databinding.FragmentSelfieBinding
import nu.veldezo.event_core.databinding.ViewSelfieBinding

// Binds FragmentSelfieBinding from its root view, including the nested result layout.
class SelfieBindingFunction : (View) -> FragmentSelfieBinding {
    override fun invoke(view: View): FragmentSelfieBinding {
        val id = R.id.btnBack
        val btnBack = view.requireChild<EventActionButton>(id)
        val id2 = R.id.ibMirror
        val ibMirror = view.requireChild<ImageView>(id2)
        val id3 = R.id.ibPhoto
        val ibPhoto = view.requireChild<ImageView>(id3)
        val id4 = R.id.ibGallery
        val ibGallery = view.requireChild<ImageView>(id4)
        val id5 = R.id.layoutCamera
        // The result is discarded. The call only enforces that layoutCamera is present and
        // castable to ConstraintLayout.
        view.requireChild<ConstraintLayout>(id5)
        val id6 = R.id.previewView
        val previewView = view.requireChild<PreviewView>(id6)
        val id7 = R.id.resultView
        // Lookups from here through btnSecondAction use resultView as the receiver, not the root.
        // IDs also found at root level, such as btnBack and optionsContainer, are therefore
        // searched from this subtree.
        val scrollView = view.requireChild<View>(id7)
        val id8 = R.id.btnBack
        val btnBack2 = scrollView.requireChild<EventActionButton>(id8)
        val id9 = R.id.optionsContainer
        scrollView.requireChild<ConstraintLayout>(id9)
        val id10 = R.id.checkBox
        val checkBox = scrollView.requireChild<AppCompatCheckBox>(id10)
        val id11 = R.id.checkBoxContainer
        scrollView.requireChild<LinearLayout>(id11)
        val id12 = R.id.ivPreview
        val ivPreview = scrollView.requireChild<ImageView>(id12)
        val id13 = R.id.previewCard
        scrollView.requireChild<CardView>(id13)
        val id14 = R.id.btnAction
        val btnAction = scrollView.requireChild<EventButton>(id14)
        val id15 = R.id.tvTimestamp
        scrollView.requireChild<TextView>(id15)
        val id16 = R.id.uploadingView
        scrollView.requireChild<LinearLayout>(id16)
        val id17 = R.id.btnSecondAction
        val btnSecondAction = scrollView.requireChild<EventButton>(id17)
        // resultView must really be a ScrollView. The cast throws ClassCastException otherwise.
        val viewSelfie = ViewSelfieBinding(scrollView as ScrollView, btnBack2, checkBox, ivPreview, btnAction, btnSecondAction)
        val id18 = R.id.optionsContainer
        // optionsContainer is looked up again, this time from the root, for the outer binding.
        val optionsContainer = view.requireChild<ConstraintLayout>(id18)
        val id19 = R.id.pbLoading
        val pbLoading = view.requireChild<ProgressBar>(id19)
        val id20 = R.id.preserveAspectFrameLayout
        val preserveAspectFrameLayout = view.requireChild<FrameLayout>(id20)
        val id21 = R.id.viewPager
        val viewPager = view.requireChild<ViewPager2>(id21)
        val id22 = R.id.selfieRecyclerView
        val selfieRecyclerView = view.requireChild<RecyclerView>(id22)
        val id23 = R.id.uploadingView
        // uploadingView is checked here from the root as a FrameLayout, while inside resultView it
        // was checked as a LinearLayout.
        view.requireChild<FrameLayout>(id23)
        // The root view itself must be a ScrollView, or this cast throws.
        return FragmentSelfieBinding(view as ScrollView, btnBack, ibMirror, ibPhoto, ibGallery, previewView, viewSelfie, optionsContainer, pbLoading, preserveAspectFrameLayout, viewPager, selfieRecyclerView)
    }

    /**
     * Because T is reified, the cast checks the real view type, so a view of the wrong type throws
     * ClassCastException. A missing view throws NullPointerException naming the ID through
     * getResourceName.
     */
    private inline fun <reified T : View> View.requireChild(@IdRes id: Int): T {
        return ViewLookup.findChild<View>(id, this) as T?
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(id)}")
    }

    companion object {
        /**
         * The function holds no state, so this single instance can serve every call.
         */
        val Instance: SelfieBindingFunction = SelfieBindingFunction()
    }
}
