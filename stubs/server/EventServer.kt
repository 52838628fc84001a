// Stand-in for the event API server (https://api.race-service.example/v1/), run on loopback by the
// start and the tests: it serves the event endpoints that the app calls from the events it holds.
// The app reaches it through the HTTP clients' host setting (see http.toConfiguredServer).
package server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.Collections
import org.json.JSONArray
import org.json.JSONObject

class EventServer(private val pageSize: Int = 20) : AutoCloseable {
    private val events = Collections.synchronizedList(ArrayList<JSONObject>())
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** Each event's timeline by event id, as the API sends it; a change shows in the next GET. */
    val timelines: MutableMap<Long, JSONObject> = Collections.synchronizedMap(HashMap())

    /** The ids of the events it holds. */
    val eventIds: List<Long>
        get() = synchronized(events) { events.map { it.getLong("id") } }

    /** Method and path with query of every request served, in order. */
    val received: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()

    /** The data refresh endpoints and the data they hold (participants, profile, devices...). */
    val refresh = RefreshRoutes(events, pageSize)

    /** races: the events' programs and the races' timetables, records and teams. */
    val raceRoutes = RaceRoutes()
    /** startup: the event a device follows for its notifications. */ val startupRoutes = StartupRoutes()
    /** tracking: GPS tracking started and stopped per participant. */ val trackingRoutes = TrackingRoutes(refresh.participants)
    /** settings: the settings a caller's switches change. */ val settingsRoutes = SettingsRoutes()
    /** rankings: the races' rankings and the rankings' standings. */ val rankingRoutes = RankingRoutes(pageSize) { origin }
    /** selfie: the selfies this server holds. */ val selfieRoutes = SelfieRoutes()
    val contentRoutes = ContentRoutes(pageSize)
    val participantRoutes = ParticipantRoutes(pageSize, refresh.participants)
    val profileRoutes = ProfileRoutes(refresh)

    /** Where it listens, as the `app.server.<host>` setting takes it. */
    val origin: String
        get() = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/v1/") { exchange -> exchange.use { serve(it) } }
    }

    /** Adds the events of a JSON array file (event objects as the API sends them). */
    fun load(file: File): EventServer {
        val array = JSONArray(file.readText())
        for (i in 0 until array.length()) {
            events.add(array.getJSONObject(i))
        }
        return this
    }

    fun start(): EventServer {
        server.start()
        return this
    }

    override fun close() = server.stop(0)

    private fun serve(exchange: HttpExchange) {
        // A call that failed before its answer is received all the same.
        try { handle(exchange, exchange.requestURI) } finally { if (exchange.responseCode == -1) log(exchange) }
    }

    /**
     * A call counts as received once it is handled and before it is answered: what the routes keep
     * is there when a test sees the call, and the call is there when the app shows the answer.
     */
    private fun log(exchange: HttpExchange) {
        val uri = exchange.requestURI
        received.add("${exchange.requestMethod} ${uri.rawPath}${uri.rawQuery?.let { "?$it" } ?: ""}")
    }

    private fun handle(exchange: HttpExchange, uri: java.net.URI) {
        val path = uri.path.removePrefix("/v1/").trimEnd('/').split('/')
        if (path == listOf("settings") && (!settingsRoutes.handles(exchange.requestMethod, path) || exchange.requestHeaders.getFirst("Authorization") == null)) {
            // The settings belong to a signed-in profile: a caller without a bearer token gets none.
            return respond(exchange, 401, "{\"message\":\"Unauthenticated\"}")
        }
        val body: String? = when {
            // explore: the participants the device follows, as the participants held here mark them.
            exchange.requestMethod == "GET" && path == listOf("participants", "followed") ->
                JSONArray(synchronized(refresh.participants) { refresh.participants.values.filter { it.optBoolean("is_following") } }).toString()
            participantRoutes.handles(exchange.requestMethod, path) -> participantRoutes.serve(path, query(uri.rawQuery))
            settingsRoutes.handles(exchange.requestMethod, path) -> settingsRoutes.serve(exchange, path, this) // settings: before the profile routes, whose profile it adds to
            profileRoutes.handles(exchange.requestMethod, path) -> profileRoutes.serve(exchange.requestMethod, path) { exchange.requestBody.readBytes().decodeToString() }
            trackingRoutes.handles(exchange.requestMethod, path) -> trackingRoutes.serve(path, exchange.requestBody.readBytes().decodeToString()) // tracking (before the participants of refresh)
            // Data refresh: participants, profile, shortcuts, devices and event lookups.
            refresh.handles(exchange.requestMethod, path, query(uri.rawQuery)) ->
                refresh.serve(exchange.requestMethod, path, query(uri.rawQuery)) { exchange.requestBody.readBytes().decodeToString() }
            // races: an event's program, a race's timetable, records and teams.
            raceRoutes.handles(exchange.requestMethod, path) -> raceRoutes.serve(path)
            startupRoutes.handles(exchange.requestMethod, path) -> startupRoutes.serve(exchange.requestMethod, path) { exchange.requestBody.readBytes().decodeToString() } // startup
            rankingRoutes.handles(exchange.requestMethod, path) -> rankingRoutes.serve(path, query(uri.rawQuery)) // rankings
            selfieRoutes.handles(exchange.requestMethod, path) -> selfieRoutes.serve(exchange.requestMethod, path, query(uri.rawQuery)) { exchange.requestBody.readBytes() }
            contentRoutes.handles(exchange.requestMethod, path) -> contentRoutes.serve(exchange.requestMethod, path, query(uri.rawQuery), origin) { exchange.requestBody.readBytes().decodeToString() }
            exchange.requestMethod != "GET" -> null
            // list: the events search, the first page of the events whose name or city holds the query.
            path.size == 1 && path[0] == "events" && "query" in query(uri.rawQuery) -> {
                val text = java.net.URLDecoder.decode(query(uri.rawQuery).getValue("query"), "UTF-8")
                val found = synchronized(events) {
                    events.filter { it.optString("name").contains(text, true) || it.optString("city").contains(text, true) }
                }
                pagedBody(found, 1, pageSize, null)
            }
            path.size == 1 && path[0] == "events" -> page(query(uri.rawQuery)["page"]?.toIntOrNull() ?: 1)
            path.size == 2 && path[0] == "events" -> path[1].toLongOrNull()?.let { id ->
                synchronized(events) { events.firstOrNull { it.getLong("id") == id } }?.toString()
            }
            // The event's home: its timeline (header, shortcuts, updates) as this server holds it.
            path.size == 3 && path[0] == "events" && path[2] == "timeline" ->
                path[1].toLongOrNull()?.let { id -> timelines[id]?.toString() }
            // detail: an event's races (as its "races" hold them) and the participants followed in them.
            path.size == 3 && path[0] == "events" && path[2] in setOf("races", "followings") ->
                path[1].toLongOrNull()?.let { id -> synchronized(events) { events.firstOrNull { it.getLong("id") == id } } }
                    ?.let { event -> event.optJSONArray("races") ?: JSONArray() }
                    ?.let { races ->
                        if (path[2] == "races") return@let races.toString()
                        val raceIds = (0 until races.length()).map { races.getJSONObject(it).getLong("id") }.toSet()
                        val followed = synchronized(refresh.participants) { refresh.participants.values.toList() }
                            .filter { it.optBoolean("is_following") && it.optLong("race_id") in raceIds }
                        JSONObject().put("data", JSONArray(followed)).toString()
                    }
            else -> null
        }
        respond(exchange, if (body == null) 404 else 200, body ?: "{\"message\":\"Not found\"}")
    }

    private fun respond(exchange: HttpExchange, status: Int, body: String) {
        log(exchange)
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun page(page: Int): String {
        val all = synchronized(events) { events.toList() }
        val lastPage = maxOf(1, (all.size + pageSize - 1) / pageSize)
        return pagedBody(all, page, pageSize, if (page < lastPage) "$origin/v1/events?page=${page + 1}" else null)
    }

    private fun query(raw: String?): Map<String, String> =
        raw.orEmpty().split('&').filter { '=' in it }.associate { it.substringBefore('=') to it.substringAfter('=') }
}

/** A page of [all] as the API sends paged lists: "meta" (the pagination, with [next]) first, then the list. */
internal fun pagedBody(all: List<JSONObject>, page: Int, size: Int, next: String?): String {
    val lastPage = maxOf(1, (all.size + size - 1) / size)
    val items = JSONArray(all.drop((page - 1) * size).take(size))
    val links = JSONObject().put("next", next ?: JSONObject.NULL)
    val pagination = JSONObject().put("links", links).put("current_page", page).put("total_pages", lastPage)
    return JSONObject().put("meta", JSONObject().put("pagination", pagination)).put("data", items).toString()
}
