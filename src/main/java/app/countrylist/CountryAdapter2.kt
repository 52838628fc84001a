/*
 * Shows a RecyclerView list that mixes continent header rows and country rows. The item's class
 * picks the view type. onCreateViewHolder checks the matching layout and attaches a
 * CountryClickListener of the same type. onBindViewHolder fills each row from the item at its
 * position, and a click sends that item back through the listener to itemClickListener.
 */
package app.countrylist

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.camera.camera2.internal.u_2
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import bindings.ViewBindings
import app.callbacks.FollowerDiffCallback
import nu.veldezo.event_core.data.model.CountryCount
import nu.veldezo.event_core.databinding.ItemContinentBinding
import nu.veldezo.event_core.databinding.ItemCountryBinding
import app.recycler.BaseListAdapter
import recycler.BaseViewHolder
import viewholders.ItemViewHolder
import viewholders.SheetViewHolder

/**
 * Items are typed as Any because the list holds both ExpandingContinent and CountryCount values.
 */
class CountryAdapter2(
    val itemClickListener: CountryListListener
) : BaseListAdapter<Any, BaseViewHolder>(DIFF_CALLBACK) {

    companion object {
        val DIFF_CALLBACK = FollowerDiffCallback<Any>(23)
    }


    /**
     * ExpandingContinent items get view type 0 and every other item gets 1; onCreateViewHolder and
     * CountryClickListener rely on the same two numbers.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ExpandingContinent -> 0
            else -> 1
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        when (holder) {
            is SheetViewHolder -> {
                // The cast holds because a SheetViewHolder is only created for view type 0, which
                // only ExpandingContinent items get.
                val item = getItem(position) as ExpandingContinent

                holder.binding.apply {
                    name.setText(item.continent.nameRes)

                    // The icon switches on expanded, so replacing the item after a toggle changes
                    // the icon the row shows.
                    icon.setImageResource(if (item.expanded) 2131231535 else 2131231562)
                }
            }
            is ItemViewHolder -> {
                val item = getItem(position) as CountryCount

                holder.binding.apply {
                    flag.setImageResource(item.country.flagResource)
                    title.text = item.country.countryName
                    // item.count is passed twice, once to choose the plural form and once as the
                    // format argument, so a count of 3 selects the form for 3 and prints 3.
                    races.text = root.resources.getQuantityString(2131886083, item.count, item.count)
                }
            }
        }


    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): BaseViewHolder {
        when (viewType) {
            0 -> {
                val clickListener = CountryClickListener(this, 0)
                val view = u_2.f(parent, 2131558650, parent, false)
                // id always holds the lookup in progress, so the exception below names the first
                // required child that was missing.
                var id = 2131362261
                val name = ViewBindings.findChildViewById(2131362261, view) as TextView?
                if (name != null) {
                    id = 2131363011
                    val icon = ViewBindings.findChildViewById(2131363011, view) as ImageView?
                    if (icon != null) {
                        val binding = ItemContinentBinding(view as ConstraintLayout, name, icon)
                        return SheetViewHolder(binding, clickListener)
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
            else -> {
                val clickListener = CountryClickListener(this, 1)
                val view = u_2.f(parent, 2131558652, parent, false)
                var id = 2131362040
                // This child and the CardView below must be present for the row to be built, but
                // neither is passed to the binding.
                if (ViewBindings.findChildViewById(2131362040, view) as ImageView? != null) {
                    id = 2131362424
                    val races = ViewBindings.findChildViewById(2131362424, view) as TextView?
                    if (races != null) {
                        id = 2131362534
                        val flag = ViewBindings.findChildViewById(2131362534, view) as ImageView?
                        if (flag != null) {
                            id = 2131362535
                            if (ViewBindings.findChildViewById(2131362535, view) as CardView? != null) {
                                id = 2131362878
                                val title = ViewBindings.findChildViewById(2131362878, view) as TextView?
                                if (title != null) {
                                    val binding = ItemCountryBinding(view as ConstraintLayout, races, flag, title, 0)
                                    return ItemViewHolder(binding, clickListener)
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
        }
    }
}
