// Stand-in for the shrunk name of RecyclerView's snap helper for a horizontal carousel
// (LinearSnapHelper, from the registry) under the name the code calls.
package I2

typealias e0_2 = androidx.recyclerview.widget.LinearSnapHelper
