package app.ui.poi

import nu.veldezo.event_core.data.model.Icon

/** The points of interest that share [icon], named [name], each as a selectable item. */
data class PoiGroup(@JvmField val icon: Icon, @JvmField val name: String, @JvmField val items: List<Any?>)
