/*
 * Names the Maps utility library's bitmap generator for marker icons.
 */
package icons

typealias MarkerIconFactory = com.google.maps.android.ui.IconGenerator
