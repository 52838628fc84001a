// Stand-in for the weather service (https://weatherkit.apple.com/api/v1/weather/), run on loopback
// by the tests: it serves the data sets that the app asks for (current weather, daily and hourly
// forecasts, alerts) from the readings it holds. The app reaches it through the HTTP clients' host
// setting `app.server.weatherkit.apple.com` (see http.toConfiguredServer).
package server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.Collections
import org.json.JSONArray
import org.json.JSONObject

class WeatherServer : AutoCloseable {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** The conditions now. */
    var current = JSONObject()

    /** The days' forecasts, the first for the first day asked for; each is dated as it is served. */
    val days: MutableList<JSONObject> = Collections.synchronizedList(ArrayList())

    /** The hours' forecasts, the first for the first hour asked for. */
    val hours: MutableList<JSONObject> = Collections.synchronizedList(ArrayList())

    /** The weather alerts in force; a change shows in the next request. */
    val alerts: MutableList<JSONObject> = Collections.synchronizedList(ArrayList())

    /** Method and path with query of every request served, in order. */
    val received: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()

    /** Where it listens, as the `app.server.<host>` setting takes it. */
    val origin: String
        get() = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/api/v1/weather/") { exchange -> exchange.use { serve(it) } }
    }

    /**
     * Takes the readings of a JSON file with `currentWeather`, `days`, `hours` and `alerts`. Times are in UTC, as the service sends them, and
     * relative to now: the current reading is as of now unless it says, an alert's `startsInHours`
     * and `expiresInHours` become its start and expiry dates.
     */
    fun load(file: File): WeatherServer {
        val json = JSONObject(file.readText())
        val now = ZonedDateTime.now(ZoneOffset.UTC).withNano(0)
        current = json.getJSONObject("currentWeather").apply { if (!has("asOf")) put("asOf", now.toOffsetDateTime().toString()) }
        json.getJSONArray("days").let { for (i in 0 until it.length()) days.add(it.getJSONObject(i)) }
        json.getJSONArray("hours").let { for (i in 0 until it.length()) hours.add(it.getJSONObject(i)) }
        json.optJSONArray("alerts")?.let {
            for (i in 0 until it.length()) alerts.add(it.getJSONObject(i).apply {
                for ((hours, date) in listOf("startsInHours" to "startDate", "expiresInHours" to "expiryDate")) {
                    if (has(hours)) put(date, now.plusHours(getLong(hours)).toOffsetDateTime().toString()).remove(hours)
                }
            })
        }
        return this
    }

    fun start(): WeatherServer {
        server.start()
        return this
    }

    override fun close() = server.stop(0)

    private fun serve(exchange: HttpExchange) {
        val uri = exchange.requestURI
        received.add("${exchange.requestMethod} ${uri.rawPath}${uri.rawQuery?.let { "?$it" } ?: ""}")
        // language/latitude/longitude
        val path = uri.path.removePrefix("/api/v1/weather/").trimEnd('/').split('/')
        val query = (uri.rawQuery ?: "").split('&').filter { '=' in it }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val body: String? = if (exchange.requestMethod != "GET" || path.size != 3) null else when (query["dataSets"]) {
            "currentWeather" -> current.toString()
            "forecastDaily" -> dated(days, query["dailyStart"], query["dailyEnd"], "date", 24, "timezone" in query)
            "forecastHourly" -> dated(hours, query["hourlyStart"] ?: query["timezone"]?.let { ZonedDateTime.now().withNano(0).toString() }, query["hourlyEnd"], "dateTime", 1, "timezone" in query)
            "weatherAlerts" -> JSONArray(synchronized(alerts) { alerts.toList() }).toString()
            else -> null
        }?.let { set ->
            // home2: a request naming its time zone is the full service's: the data set comes wrapped under
            // its name (days, hours and alerts listed under `days`, `hours`, `alerts`).
            val list = mapOf("forecastDaily" to "days", "forecastHourly" to "hours", "weatherAlerts" to "alerts")[query["dataSets"]]
            if (query["timezone"] == null) set
            else JSONObject().put(query["dataSets"], if (list == null) JSONObject(set) else JSONObject().put(list, JSONArray(set))).toString()
        }
        val bytes = (body ?: "{\"reason\":\"NOT_FOUND\"}").toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(if (body == null) 404 else 200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    /** The held readings from [start] on, one every [stepHours], before [end], each dated under [key]. */
    private fun dated(readings: List<JSONObject>, start: String?, end: String?, key: String, stepHours: Long, full: Boolean = false): String {
        if (start == null || (end == null && !full)) return "[]"
        val from = ZonedDateTime.parse(start)
        val until = end?.let { ZonedDateTime.parse(it) } ?: from.plusYears(1)
        val out = JSONArray()
        synchronized(readings) {
            readings.forEachIndexed { i, reading ->
                val time = from.plusHours(i * stepHours)
                if (time.isBefore(until)) out.put(JSONObject(reading.toString()).put(key, time.toOffsetDateTime().toString()))
            }
        }
        return out.toString()
    }
}
