package app.crop

import kotlin.reflect.KProperty

/**
 * One delegated property of a screen (its view model, binding or navigation helper), as a screen's
 * static array of them keeps it: the app's map marker layer's supplier reads those arrays.
 */
class DetailField(@JvmField val property: KProperty<*>)
