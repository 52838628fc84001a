// Stand-in for the content endpoints of the event API (https://api.race-service.example/v1/),
// served by server.EventServer: an event's notifications (paged; marked read, the unread counted), shortcuts, articles and contact details,
// from the data this server holds; a change shows in the next GET.
package server

import java.io.File
import java.time.Instant
import java.util.Collections
import org.json.JSONArray
import org.json.JSONObject

class ContentRoutes(var pageSize: Int) {
    /** Each event's notifications by event id, newest first, as the API sends them. */
    val notifications: MutableMap<Long, MutableList<JSONObject>> = Collections.synchronizedMap(HashMap())

    /** Each event's shortcut list by event id: items with id, title, url, type, subtitle. */
    val shortcuts: MutableMap<Long, JSONArray> = Collections.synchronizedMap(HashMap())

    /** Each event's articles by event id, then by article id. */
    val articles: MutableMap<Long, MutableMap<Long, JSONObject>> = Collections.synchronizedMap(HashMap())

    /** Each event's sponsor categories by event id: id, title, description, items (sponsors). */
    val sponsors: MutableMap<Long, JSONArray> = Collections.synchronizedMap(HashMap())

    /** Each event's newsletter subscriptions by event id: the bodies POSTed, oldest first. */
    val newsletter: MutableMap<Long, MutableList<JSONObject>> = Collections.synchronizedMap(HashMap())

    /** Each event's contact details by event id. */
    val contacts: MutableMap<Long, JSONObject> = Collections.synchronizedMap(HashMap())

    /**
     * Adds the data of a JSON object file: "notifications", "shortcuts" and "contacts", each an
     * object keyed by event id (arrays of notifications and shortcuts, a contact object).
     */
    fun load(file: File): ContentRoutes {
        val data = JSONObject(file.readText())
        data.optJSONObject("notifications")?.let { byId ->
            byId.keys().forEach { key ->
                val array = byId.getJSONArray(key)
                notifications[key.toLong()] = Collections.synchronizedList((0 until array.length()).map { array.getJSONObject(it) }.toMutableList())
            }
        }
        data.optJSONObject("shortcuts")?.let { byId -> byId.keys().forEach { shortcuts[it.toLong()] = byId.getJSONArray(it) } }
        data.optJSONObject("sponsors")?.let { byId -> byId.keys().forEach { sponsors[it.toLong()] = byId.getJSONArray(it) } }
        data.optJSONObject("contacts")?.let { byId -> byId.keys().forEach { contacts[it.toLong()] = byId.getJSONObject(it) } }
        data.optJSONObject("articles")?.let { byId ->
            byId.keys().forEach { key ->
                val array = byId.getJSONArray(key)
                articles[key.toLong()] = Collections.synchronizedMap((0 until array.length()).associate { array.getJSONObject(it).let { a -> a.getLong("id") to a } }.toMutableMap())
            }
        }
        return this
    }

    fun handles(method: String, path: List<String>): Boolean =
        (method == "GET" && path == listOf("notifications", "unread")) || (method == "POST" && path.size == 3 && path[0] == "notifications" && path[2] == "read") ||
        (method == "GET" && path.size == 4 && path[0] == "events" && path[2] == "articles") || path.size == 3 && path[0] == "events" && path[2] in setOf("notifications", "shortcuts", "contact", "sponsors", "newsletter") &&
            (method == "GET" || (method == "POST" && path[2] in setOf("notifications", "newsletter")))

    /** The body for [path], or null (not found) when the server holds nothing there. */
    fun serve(method: String, path: List<String>, query: Map<String, String>, origin: String, body: () -> String): String? {
        if (path[0] == "notifications") {
            val all = synchronized(notifications) { notifications.values.flatMap { synchronized(it) { it.toList() } } }
            // notifications/unread: how many of the held notifications have no read_at; notifications/{id}/read: that one is read now.
            if (path[1] == "unread") return JSONObject().put("count", all.count { it.isNull("read_at") }).toString()
            return all.firstOrNull { it.optLong("id") == path[1].toLongOrNull() }?.put("read_at", Instant.now().toString())?.toString()
        }
        val id = path[1].toLongOrNull() ?: return null
        if (path.size == 4) return articles[id]?.get(path[3].toLongOrNull())?.toString()
        return when (path[2]) {
            "notifications" -> {
                val held = notifications.getOrPut(id) { Collections.synchronizedList(ArrayList()) }
                // A POST adds a notification in front (the newest).
                if (method == "POST") return JSONObject(body()).also { held.add(0, it) }.toString()
                val all = synchronized(held) { held.toList() }
                val page = query["page"]?.toIntOrNull() ?: 1
                val lastPage = maxOf(1, (all.size + pageSize - 1) / pageSize)
                pagedBody(all, page, pageSize, if (page < lastPage) "$origin/v1/events/$id/notifications?page=${page + 1}" else null)
            }
            "newsletter" -> {
                // A POST keeps the subscription; a GET lists those kept.
                val held = newsletter.getOrPut(id) { Collections.synchronizedList(ArrayList()) }
                if (method == "POST") JSONObject(body()).also { held.add(it) }.toString() else synchronized(held) { JSONArray(held).toString() }
            }
            "shortcuts" -> shortcuts[id]?.toString()
            "sponsors" -> sponsors[id]?.toString()
            else -> contacts[id]?.toString()
        }
    }
}
