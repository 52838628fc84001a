package app.participant

/** How a participant is tracked: by the timing chip's passings or by the phone's GPS. */
enum class TrackingType { TIMING, GPS }
