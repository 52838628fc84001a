// Stand-in for the followers endpoints of the event API (https://api.race-service.example/v1/),
// served by server.EventServer: the followers at an event, paged as the API sends lists, and the
// followers whose name holds a query, a follower removed from an event (DELETE), and each
// participant's splits (participants/{id}/splits). It holds the followers and splits it is loaded
// with; a change shows in the next GET.
package server

import java.io.File
import java.util.Collections
import org.json.JSONArray
import org.json.JSONObject

class ParticipantRoutes(private val pageSize: Int, private val participants: Map<Long, JSONObject> = emptyMap()) {
    /** Each event's followers by event id: items with id, name, subtitle and avatar_url. */
    val followers: MutableMap<Long, MutableList<JSONObject>> = Collections.synchronizedMap(HashMap())

    /** Each participant's splits by participant id: sports with their splits, as the API sends them. */
    val splits: MutableMap<Long, JSONArray> = Collections.synchronizedMap(HashMap())

    /** Adds the "followers" of a JSON object file: arrays of followers by event id. */
    fun load(file: File): ParticipantRoutes {
        val byEvent = JSONObject(file.readText()).getJSONObject("followers")
        byEvent.keys().forEach { key ->
            val array: JSONArray = byEvent.getJSONArray(key)
            followers.getOrPut(key.toLong()) { Collections.synchronizedList(ArrayList()) }
                .addAll((0 until array.length()).map { array.getJSONObject(it) })
        }
        return this
    }

    fun handles(method: String, path: List<String>): Boolean =
        (method == "DELETE" && path.size == 4 && path[0] == "events" && path[2] == "followers") ||
        method == "GET" && (path.size == 3 && path[0] == "participants" && path[2] == "splits" || path == listOf("followers") || path == listOf("participants") || (path.size == 3 && path[0] == "events" && path[2] == "followers"))

    /** The body for a GET of [path] with [query], or null (not found). */
    fun serve(path: List<String>, query: Map<String, String>): String? {
        // participants/{id}/splits: the splits held for the participant; none held is a 404.
        if (path[0] == "participants" && path.size == 3) return path[1].toLongOrNull()?.let { splits[it] }?.toString()
        if (path.size == 4) {
            // DELETE events/{id}/followers/{followerId}: the follower leaves the event's list; the removed one is answered.
            val list = path[1].toLongOrNull()?.let { followers[it] } ?: return null
            val removed = synchronized(list) { list.firstOrNull { "${it.optLong("id")}" == path[3] }?.also { list.remove(it) } }
            return removed?.toString()
        }
        if (path == listOf("participants")) {
            // participants: the held ones whose name or start number holds the query, in the race
            // race_id when given, [pageSize] a page; a page's next link names the following page.
            val text = java.net.URLDecoder.decode(query["query"].orEmpty(), "UTF-8")
            val page = query["page"]?.toIntOrNull() ?: 1
            val found = synchronized(participants) { participants.values.toList() }.filter {
                ("${it.optString("first_name")} ${it.optString("last_name")}".contains(text, true) || it.optString("start_number").contains(text)) &&
                    (query["race_id"] == null || it.optLong("race_id").toString() == query["race_id"])
            }
            val next = if (page * pageSize < found.size) "participants?" + query.plus("page" to "${page + 1}").entries.joinToString("&") { "${it.key}=${it.value}" } else null
            return pagedBody(found, page, pageSize, next)
        }
        if (path == listOf("followers")) {
            val text = java.net.URLDecoder.decode(query["query"].orEmpty(), "UTF-8")
            val all = synchronized(followers) { followers.values.flatMap { it.toList() } }
            return pagedBody(all.filter { it.optString("name").contains(text, true) }.distinctBy { it.getLong("id") }, 1, pageSize, null)
        }
        val held = path[1].toLongOrNull()?.let { followers[it] } ?: return null
        return pagedBody(synchronized(held) { held.toList() }, 1, pageSize, null)
    }
}
