// Stand-in for the live tracking endpoints of the event API (https://api.race-service.example/v1/):
// a participant's GPS tracking started or stopped at a passing time, kept on the participant that
// server.RefreshRoutes holds (its "gps_enabled"), so the next GET of the participant shows it; and
// a participant's passing (its "passing_time"), kept the same way.
package server

import org.json.JSONObject

class TrackingRoutes(private val participants: MutableMap<Long, JSONObject>) {
    /** The start and stop times received, by participant id, in the order they came. */
    val trackingTimes: MutableMap<Long, MutableList<String>> = java.util.Collections.synchronizedMap(HashMap())

    /** gps: the passings received (their bodies: passing_time, reset, gunshot), by participant id, in order. */
    val passings: MutableMap<Long, MutableList<JSONObject>> = java.util.Collections.synchronizedMap(HashMap())

    fun handles(method: String, path: List<String>): Boolean =
        method == "POST" && path.size == 4 && path[0] == "participants" && path[2] == "tracking" && path[3] in setOf("start", "stop") ||
            method == "POST" && path.size == 3 && path[0] == "participants" && path[2] == "passing"

    /** The participant as now kept, or null (not found) when the server holds no such participant. */
    fun serve(path: List<String>, body: String): String? = synchronized(participants) {
        val id = path[1].toLongOrNull() ?: return null
        val participant = participants[id] ?: return null
        if (path[2] == "passing") {
            // gps: a passing is kept, and the participant's next GET shows its time.
            val passing = JSONObject(body)
            passings.getOrPut(id) { mutableListOf() }.add(passing)
            return participant.put("passing_time", passing.optString("passing_time")).toString()
        }
        participant.put("gps_enabled", path[3] == "start")
        trackingTimes.getOrPut(id) { mutableListOf() }.add("${path[3]} ${JSONObject(body).optString("passing_time")}")
        participant.toString()
    }
}
