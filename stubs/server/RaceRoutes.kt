// Stand-in for the race and schedule endpoints of the event API (https://api.race-service.example/v1/):
// an event's program, and a race's timetable, records and teams, from the data this server holds; a change
// shows in the next GET.
package server

import java.util.Collections
import org.json.JSONArray

class RaceRoutes {
    /** Each event's program by event id: items with time, title and description. */
    val programs: MutableMap<Long, JSONArray> = Collections.synchronizedMap(HashMap())

    /** Each race's records by race id: items with type ("distance", "duration") and result. */
    val records: MutableMap<Long, JSONArray> = Collections.synchronizedMap(HashMap())

    /** Each race's teams by race id: items with id, name, join_url and register_url. */
    val teams: MutableMap<Long, JSONArray> = Collections.synchronizedMap(HashMap())

    /** Each race's timetable by race id: items with time, title and description. */
    val timetables: MutableMap<Long, JSONArray> = Collections.synchronizedMap(HashMap())

    /** plus: each race's sport splits by race id: items with sport, splits (name, time, distance) and transition. */
    val splits: MutableMap<Long, JSONArray> = Collections.synchronizedMap(HashMap())

    /** replay: each participant's recorded passings by participant id: items as the replay reads them. */
    val replays: MutableMap<Long, JSONArray> = Collections.synchronizedMap(HashMap())

    fun handles(method: String, path: List<String>): Boolean =
        method == "GET" && path.size == 3 &&
            ((path[0] == "replay" && path[2] == "passings") || (path[0] == "events" && path[2] == "program") || (path[0] == "races" && path[2] in setOf("timetable", "records", "teams", "splits")))

    /** The body for a GET of [path], or null (not found) when the server holds nothing there. */
    fun serve(path: List<String>): String? {
        val id = path[1].toLongOrNull() ?: return null
        val held = when (path[2]) {
            "program" -> programs
            "records" -> records
            "teams" -> teams
            "splits" -> splits
            "passings" -> replays
            else -> timetables
        }
        return held[id]?.toString()
    }
}
