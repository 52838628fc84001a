package nu.veldezo.sportid.data.model

/** A SportID location (a venue), as the server answers a picture upload for it. */
data class Location(val id: Long)
