// Stand-in for the GPS tracking server (https://gps.race-service.example/), run on loopback by the
// start and the tests: it holds the devices' tracking sessions (the participant and race each
// follows) and the passings sent in them. GET sessions/current answers the current session; a POST
// of a passing is kept in its session and shows in the session's passings. The app reaches it
// through the setting `app.server.gps.race-service.example` (see http.toConfiguredServer).
// livemap: it also holds each participant's latest live passing (its position on the course), which
// GET passings answers and a test changes, as the live map polls it.
package server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.Collections
import org.json.JSONArray
import org.json.JSONObject

class GpsServer : AutoCloseable {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** The tracking sessions by id, as the server sends them (session_id, participant_id, race). */
    val sessions: MutableMap<Long, JSONObject> = Collections.synchronizedMap(LinkedHashMap())

    /** The session the device tracks now; null: none. */
    @Volatile
    var currentSession: Long? = null

    /** The passings sent in each session, in order. */
    val passings: MutableMap<Long, JSONArray> = Collections.synchronizedMap(HashMap())

    /** Method and path of every request served, in order. */
    val received: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()

    /** livemap: each participant's latest live passing (its position on the course), by participant id. */
    val positions: MutableMap<Long, JSONObject> = Collections.synchronizedMap(LinkedHashMap())

    /**
     * livemap: holds [participant] (as the event API sends it) at the timing loop [loop] (as the
     * race's timing_loops hold it) of race [raceId], passed now: its live passing.
     */
    fun position(participant: JSONObject, raceId: Long, loop: JSONObject): GpsServer {
        val id = participant.getLong("id")
        positions[id] = JSONObject()
            .put("chip_code", participant.optString("chip_code", "chip-$id"))
            .put("participant", participant)
            .put("passing_time", java.time.Instant.now().truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString())
            .put("speed", participant.optDouble("speed", 0.0))
            .put("timeline", loop)
            .put("timeline_name", loop.getString("name"))
            .put("race_id", raceId)
            .put("distance_from_start", loop.getDouble("distance"))
            .put("lap", 1)
        return this
    }

    /** Where it listens, as the `app.server.<host>` setting takes it. */
    val origin: String
        get() = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/") { exchange -> exchange.use { serve(it) } }
    }

    /** Holds a session of [participantId] in [race] (a race as the event API sends it) and makes it the current one. */
    fun startSession(sessionId: Long, participantId: Long, race: JSONObject): GpsServer {
        sessions[sessionId] = JSONObject().put("session_id", sessionId).put("participant_id", participantId).put("race", race)
        currentSession = sessionId
        return this
    }

    fun start(): GpsServer {
        server.start()
        return this
    }

    override fun close() = server.stop(0)

    private fun serve(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        received.add("${exchange.requestMethod} $path")
        val parts = path.trim('/').split('/')
        when {
            exchange.requestMethod == "GET" && path == "/sessions/current" -> {
                val session = currentSession?.let { sessions[it] } ?: return respond(exchange, 404, message("No session"))
                respond(exchange, 200, session.toString())
            }
            parts.size == 3 && parts[0] == "sessions" && parts[2] == "passings" -> {
                val id = parts[1].toLongOrNull()?.takeIf { it in sessions } ?: return respond(exchange, 404, message("No session"))
                val list = passings.getOrPut(id) { JSONArray() }
                if (exchange.requestMethod == "POST") {
                    list.put(JSONObject(exchange.requestBody.readBytes().decodeToString()))
                    respond(exchange, 201, "")
                } else {
                    respond(exchange, 200, list.toString())
                }
            }
            // livemap: the participants' latest live passings.
            exchange.requestMethod == "GET" && path == "/passings" ->
                respond(exchange, 200, JSONArray(synchronized(positions) { positions.values.toList() }).toString())
            else -> respond(exchange, 404, message("Not found"))
        }
    }

    private fun message(text: String) = JSONObject().put("message", text).toString()

    private fun respond(exchange: HttpExchange, status: Int, body: String) {
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.write(bytes)
    }
}
