/*
 * Plain direction enum with forward and backward values.
 */
package nu.veldezo.event_core.util

class LocationUtils {

    enum class Direction {
        FORWARD,
        BACKWARD,
        ;
    }
}
