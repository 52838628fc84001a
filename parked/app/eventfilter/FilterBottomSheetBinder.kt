/*
 * Turns the root view of the filter bottom sheet into a FragmentEventFilterBottomSheetBinding. It
 * calls i_2.p for each required id in a fixed order, casts each result and stops at the first
 * null. The binding is built only when all six ids resolve; otherwise a NullPointerException names
 * the id that failed. The class holds no state, so one shared instance serves every caller.
 */
package app.eventfilter

import B4.i_2
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import nu.veldezo.event_core.R
import nu.veldezo.event_core.components.EventActionTextButton
import nu.veldezo.event_core.components.EventButton
import nu.veldezo.event_core.databinding.FragmentEventFilterBottomSheetBinding

internal class FilterBottomSheetBinder : (View) -> FragmentEventFilterBottomSheetBinding {

    override fun invoke(p0: View): FragmentEventFilterBottomSheetBinding {
        // Tracks the view that is looked up, for the error message
        var id = R.id.searchBtn
        val searchBtn = i_2.p(id, p0) as EventButton?

        if (searchBtn != null) {
            id = R.id.progressBar
            val progressBar = i_2.p(id, p0) as ProgressBar?

            if (progressBar != null) {
                id = R.id.recyclerView
                val recyclerView = i_2.p(id, p0) as RecyclerView?

                if (recyclerView != null) {
                    id = R.id.yearBtn
                    val yearBtn = i_2.p(id, p0) as EventActionTextButton?

                    if (yearBtn != null) {
                        // The root must itself be a LinearLayout. Any other root type throws
                        // ClassCastException here rather than the missing-view error.
                        val root = p0 as LinearLayout
                        id = R.id.sliderLabel

                        // sliderLabel is only required to exist; it is not passed to the binding.
                        if ((i_2.p(id, p0) as TextView?) != null) {
                            id = R.id.sliderTags
                            val sliderTags = i_2.p(id, p0) as LinearLayout?

                            if (sliderTags != null) {
                                return FragmentEventFilterBottomSheetBinding(root, searchBtn, progressBar, recyclerView, yearBtn, sliderTags)
                            }
                        }
                    }
                }
            }
        }

        // id still holds the last id tried, which is the one whose result was null.
        val resourceName = p0.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    companion object {
        val BINDER: (View) -> FragmentEventFilterBottomSheetBinding = FilterBottomSheetBinder()
    }
}
