// Stand-in for the SportID identity server (https://api.identity.example/), run on loopback by the
// start and the tests: it holds its users. Registration stores a user, a login checks the stored
// password and hands out a token that later calls carry (Authorization: Bearer), a forgotten
// password is recorded as a reset for a known address, a change of password needs the old one, and
// an uploaded profile image is kept and shows in the user. The app reaches it through the setting
// `app.server.api.identity.example` (see http.toConfiguredServer).
package server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.Collections
import java.util.UUID
import org.json.JSONObject

class IdentityServer : AutoCloseable {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** The users by e-mail address, as the server sends them, with their "password". */
    val users: MutableMap<String, JSONObject> = Collections.synchronizedMap(LinkedHashMap())

    /** The session tokens handed out, each with the e-mail address of its user. */
    val tokens: MutableMap<String, String> = Collections.synchronizedMap(HashMap())

    /** The refresh token of each session token. */
    private val refreshTokens: MutableMap<String, String> = Collections.synchronizedMap(HashMap())

    /** The addresses a password reset was requested for, in order. */
    val resets: MutableList<String> = Collections.synchronizedList(ArrayList())

    /** When set, a new user has to confirm the address first: registration answers without a session token. */
    @Volatile var confirmEmail = false

    /** The profile images uploaded, by user id. */
    val avatars: MutableMap<Long, ByteArray> = Collections.synchronizedMap(HashMap())

    /** Method and path of every request served, in order. */
    val received: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()

    /** Where it listens, as the `app.server.<host>` setting takes it. */
    val origin: String
        get() = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/") { exchange -> exchange.use { serve(it) } }
    }

    fun start(): IdentityServer {
        server.start()
        return this
    }

    override fun close() = server.stop(0)

    /**
     * Stores a user as registration does; returns the session token handed out for it, as the app
     * keeps it under "token" in its default preferences ({"token":..,"refresh_token":..}).
     */
    fun addUser(email: String, password: String, firstName: String, lastName: String): String {
        register(JSONObject().put("email", email).put("password", password).put("first_name", firstName).put("last_name", lastName))
        return newToken(email).toString()
    }

    /** The user that [token] was handed out for, without the password; null for an unknown token. */
    fun userFor(token: String): JSONObject? = tokens[token]?.let { users[it] }?.let(::publicUser)

    private fun serve(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        received.add("${exchange.requestMethod} $path")
        if (exchange.requestMethod == "GET" && path.startsWith("/avatars/")) {
            val image = avatars[path.removePrefix("/avatars/").substringBefore('.').toLongOrNull()]
                ?: return respond(exchange, 404, message("Not found"))
            exchange.sendResponseHeaders(200, image.size.toLong())
            return exchange.responseBody.write(image)
        }
        if (exchange.requestMethod != "POST") return respond(exchange, 404, message("Not found"))
        val raw = exchange.requestBody.readBytes()
        val json = { JSONObject(raw.decodeToString().ifEmpty { "{}" }) }
        when (path) {
            "/v2/auth/register" -> {
                val body = json()
                if (body.optString("email") in users) {
                    return respond(exchange, 422, message("The email has already been taken."))
                }
                val user = register(body)
                if (confirmEmail) {
                    user.put("validated", false)
                    return respond(exchange, 200, JSONObject().put("user", publicUser(user)).toString())
                }
                respond(exchange, 200, JSONObject().put("api_token", newToken(body.getString("email"))).put("user", publicUser(user)).toString())
            }
            "/v2/auth/login" -> {
                val body = json()
                val user = users[body.optString("email")]
                if (user == null || user.optString("password") != body.optString("password")) {
                    return respond(exchange, 401, message("These credentials do not match our records."))
                }
                // A user whose address is not confirmed yet (kept as "validated": false) is refused.
                if (!user.optBoolean("validated", true)) return respond(exchange, 403, message("Your e-mail address is not validated yet."))
                respond(exchange, 200, JSONObject().put("api_token", newToken(user.getString("email"))).put("user", publicUser(user)).toString())
            }
            "/v2/auth/logout" -> {
                bearer(exchange)?.let { tokens.remove(it); refreshTokens.remove(it) }
                respond(exchange, 200, "{}")
            }
            "/v1/token/refresh" -> {
                val body = json()
                val token = body.optString("token")
                val email = tokens[token]
                if (email == null || refreshTokens[token] != body.optString("refresh_token")) {
                    return respond(exchange, 401, message("Unauthenticated."))
                }
                tokens.remove(token)
                refreshTokens.remove(token)
                respond(exchange, 200, JSONObject().put("api_token", newToken(email)).put("user", publicUser(users.getValue(email))).toString())
            }
            "/v1/forgot-password/request" -> {
                val email = json().optString("email")
                if (email !in users) return respond(exchange, 404, message("We can't find a user with that e-mail address."))
                resets.add(email)
                respond(exchange, 200, "{}")
            }
            "/v1/user/update" -> {
                val user = bearer(exchange)?.let { tokens[it] }?.let { users[it] }
                    ?: return respond(exchange, 401, message("Unauthenticated."))
                val type = exchange.requestHeaders.getFirst("Content-Type").orEmpty()
                if (type.startsWith("multipart/")) {
                    val id = user.getLong("id")
                    avatars[id] = part(raw, type.substringAfter("boundary=").trim('"'))
                    user.put("avatar", "$origin/avatars/$id.jpg")
                } else {
                    val body = json()
                    if (body.has("password")) {
                        if (body.optString("current_password") != user.optString("password")) {
                            return respond(exchange, 422, message("The current password is incorrect."))
                        }
                        user.put("password", body.getString("password"))
                    }
                    for (key in listOf("first_name", "last_name", "date_of_birth", "country", "gender")) {
                        if (body.has(key)) user.put(key, body.get(key))
                    }
                }
                respond(exchange, 200, publicUser(user).toString())
            }
            else -> respond(exchange, 404, message("Not found"))
        }
    }

    private fun register(body: JSONObject): JSONObject {
        val user = JSONObject()
        user.put("id", synchronized(users) { users.size + 1L })
        for (key in listOf("email", "password", "first_name", "last_name", "date_of_birth", "country", "gender")) {
            user.put(key, body.opt(key) ?: JSONObject.NULL)
        }
        user.put("avatar", "")
        users[body.getString("email")] = user
        return user
    }

    private fun newToken(email: String): JSONObject {
        val token = UUID.randomUUID().toString()
        val refresh = UUID.randomUUID().toString()
        tokens[token] = email
        refreshTokens[token] = refresh
        return JSONObject().put("token", token).put("refresh_token", refresh)
    }

    private fun publicUser(user: JSONObject): JSONObject = JSONObject(user.toString()).apply { remove("password") }

    private fun bearer(exchange: HttpExchange): String? =
        exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer")?.trim()

    /** The content of the first part of a multipart body. */
    private fun part(body: ByteArray, boundary: String): ByteArray {
        val text = String(body, Charsets.ISO_8859_1)
        val start = text.indexOf("\r\n\r\n", text.indexOf("--$boundary")) + 4
        val end = text.indexOf("\r\n--$boundary", start)
        return text.substring(start, end).toByteArray(Charsets.ISO_8859_1)
    }

    private fun message(text: String) = JSONObject().put("message", text).toString()

    private fun respond(exchange: HttpExchange, status: Int, body: String) {
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }
}
