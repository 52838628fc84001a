package nu.veldezo.event_core.data.model

/**
 * The role of a timing loop on the course.
 */
enum class TimingLoopType {
    START,
    SPLIT,
    FINISH
}
