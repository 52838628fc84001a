package adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.materialswitch.MaterialSwitch
import features.FeatureFlags
import nu.veldezo.event_core.global.Feature

/**
 * The rows of the features screen: one switch per feature, checked when the feature is enabled.
 * Toggling a switch turns its feature on or off in [FeatureFlags] and then calls [onChanged].
 */
class FeaturesAdapter(
    private val onChanged: (Feature) -> Unit,
) : RecyclerView.Adapter<FeaturesAdapter.FeatureHolder>() {

    /** The listed features; setting it redraws the whole list. */
    var data: List<Feature> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeatureHolder =
        FeatureHolder(MaterialSwitch(parent.context).apply {
            // The app's theme gives the switch no style, whose default shows on/off texts that it has none of.
            showText = false
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
        })

    override fun onBindViewHolder(holder: FeatureHolder, position: Int) {
        holder.bind(data[position])
    }

    /** One feature row: the feature's title beside its switch. */
    inner class FeatureHolder(private val switch: MaterialSwitch) : RecyclerView.ViewHolder(switch) {

        fun bind(feature: Feature) {
            switch.setOnCheckedChangeListener(null)
            switch.text = feature.title
            switch.isChecked = feature.isEnabled()
            switch.setOnCheckedChangeListener { _, checked ->
                if (checked) FeatureFlags.features.add(feature) else FeatureFlags.features.remove(feature)
                onChanged(feature)
            }
        }
    }
}
