// Stand-in for the live tracking endpoints of the event API (https://api.race-service.example/v1/):
// a participant's GPS tracking started or stopped at a passing time, kept on the participant that
// server.RefreshRoutes holds (its "gps_enabled"), so the next GET of the participant shows it.
package server

import org.json.JSONObject

class TrackingRoutes(private val participants: MutableMap<Long, JSONObject>) {
    /** The start and stop times received, by participant id, in the order they came. */
    val trackingTimes: MutableMap<Long, MutableList<String>> = java.util.Collections.synchronizedMap(HashMap())

    fun handles(method: String, path: List<String>): Boolean =
        method == "POST" && path.size == 4 && path[0] == "participants" && path[2] == "tracking" && path[3] in setOf("start", "stop")

    /** The participant as now kept, or null (not found) when the server holds no such participant. */
    fun serve(path: List<String>, body: String): String? = synchronized(participants) {
        val id = path[1].toLongOrNull() ?: return null
        val participant = participants[id] ?: return null
        participant.put("gps_enabled", path[3] == "start")
        trackingTimes.getOrPut(id) { mutableListOf() }.add("${path[3]} ${JSONObject(body).optString("passing_time")}")
        participant.toString()
    }
}
