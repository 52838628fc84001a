/*
 * Stores the given FirebaseTracker as the sender through which the explore screen's analytics
 * events go.
 */
package app.callbacks

import app.analytics.FirebaseTracker

/**
 * Holds the tracker through which the explore screen sends its analytics events.
 */
class ExploreAnalytics(sender: FirebaseTracker, lifecycleOwner: Int) {

val sender: FirebaseTracker

init {
    // Every branch, including else for values outside 1 to 14, assigns the same tracker, so
    // lifecycleOwner never changes what is stored; the val sender must be assigned on each path
    // for the class to compile.
    when (lifecycleOwner) {
        1 -> {
            this.sender = sender
        }

        2 -> {
            this.sender = sender
        }

        3 -> {
            this.sender = sender
        }

        4 -> {
            this.sender = sender
        }

        5 -> {
            this.sender = sender
        }

        6 -> {
            this.sender = sender
        }

        7 -> {
            this.sender = sender
        }

        8 -> {
            this.sender = sender
        }

        9 -> {
            this.sender = sender
        }

        10 -> {
            this.sender = sender
        }

        11 -> {
            this.sender = sender
        }

        12 -> {
            this.sender = sender
        }

        13 -> {
            this.sender = sender
        }

        14 -> {
            this.sender = sender
        }

        else -> {
            this.sender = sender
        }
    }
}

}
