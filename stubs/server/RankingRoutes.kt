// Stand-in for the ranking endpoints of the event API (https://api.race-service.example/v1/), served by
// server.EventServer: a race's rankings, and a ranking's standings a page at a time, narrowed by a
// name query and by filter values (each a participant field that must equal the value), with the
// page that holds the user's own participant; from the data this server holds, a change shows in
// the next GET.
package server

import java.io.File
import java.net.URLDecoder
import java.util.Collections
import org.json.JSONArray
import org.json.JSONObject

class RankingRoutes(private val pageSize: Int, private val origin: () -> String) {
    /** Each race's rankings by race id: items with id, name, race_id, status, filterable, timingType. */
    val rankings: MutableMap<Long, JSONArray> = Collections.synchronizedMap(HashMap())

    /** Each ranking's participants by ranking id, in ranking order, as the API sends them. */
    val standings: MutableMap<Long, MutableList<JSONObject>> = Collections.synchronizedMap(HashMap())

    /** Adds a JSON object file's "rankings" (by race id) and "standings" (by ranking id). */
    fun load(file: File): RankingRoutes {
        val data = JSONObject(file.readText())
        data.optJSONObject("rankings")?.let { byRace -> byRace.keys().forEach { rankings[it.toLong()] = byRace.getJSONArray(it) } }
        data.optJSONObject("standings")?.let { byRanking ->
            byRanking.keys().forEach { key ->
                val array = byRanking.getJSONArray(key)
                standings[key.toLong()] = Collections.synchronizedList((0 until array.length()).mapTo(ArrayList()) { array.getJSONObject(it) })
            }
        }
        return this
    }

    fun handles(method: String, path: List<String>): Boolean =
        method == "GET" && ((path.size == 3 && path[0] == "races" && path[2] == "rankings") || (path.size == 2 && path[0] == "rankings"))

    /** The body for a GET of [path] with [query], or null (not found) when the server holds nothing there. */
    fun serve(path: List<String>, query: Map<String, String>): String? {
        val id = path[1].toLongOrNull() ?: return null
        if (path.size == 3) return rankings[id]?.toString()
        val all = standings[id]?.let { synchronized(it) { it.toList() } } ?: return null
        val params = query.mapValues { URLDecoder.decode(it.value, "UTF-8") }
        val text = params["query"].orEmpty()
        val filters = params - setOf("page", "query")
        val found = all.filter { participant ->
            "${participant.optString("first_name")} ${participant.optString("last_name")}".contains(text, true) &&
                filters.all { (key, value) -> participant.optString(key) == value }
        }
        val page = params["page"]?.toIntOrNull() ?: 1
        val lastPage = maxOf(1, (found.size + pageSize - 1) / pageSize)
        val others = filters + (if (text.isEmpty()) emptyMap() else mapOf("query" to text))
        fun link(p: Int) = "${origin()}/v1/rankings/$id?" + (others + ("page" to "$p")).entries
            .joinToString("&") { "${it.key}=${java.net.URLEncoder.encode(it.value, "UTF-8")}" }
        val body = JSONObject(pagedBody(found, page, pageSize, if (page < lastPage) link(page + 1) else null))
        val meta = body.getJSONObject("meta")
        meta.getJSONObject("pagination").getJSONObject("links").put("previous", if (page > 1) link(page - 1) else JSONObject.NULL)
        val linked = found.indexOfFirst { it.optBoolean("is_linked_participant") }
        if (linked >= 0) meta.put("linked_participant_link", link(linked / pageSize + 1))
        return body.toString()
    }
}
