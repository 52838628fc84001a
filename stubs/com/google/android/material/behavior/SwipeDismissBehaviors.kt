// Stand-in for the shrunk name d under which the code reads Material's package-private swipe
// direction of a SwipeDismissBehavior (0 start to end, 1 end to start, 2 any).
package com.google.android.material.behavior

val SwipeDismissBehavior<*>.d: Int
    get() = swipeDirection
