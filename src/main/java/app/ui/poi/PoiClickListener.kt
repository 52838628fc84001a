package app.ui.poi

/** Called with the adapter position of the point-of-interest row the user tapped. */
interface PoiClickListener : (Int) -> Unit
