// Stand-in for the chat API (the Close server, `api_base_url` of raw/close_channel.json:
// https://chat.race-service.example/), run on loopback by the start and the tests: it holds app
// users, channels (a Close code with its chat and show), each chat's messages, shop products,
// surveys with their answers, and orders. Registration hands out a user's API token, which later
// calls carry (App-User-Token); a join adds the user to the chat of the code; a message sent is
// kept and shows in the chat's next list; an order is kept unpaid (nothing is paid here). The app
// reaches it through the setting `app.server.chat.race-service.example` (see http.toConfiguredServer).
package server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import org.json.JSONArray
import org.json.JSONObject

class ChatServer : AutoCloseable {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** The app users by API token, as the server sends them. */
    val users: MutableMap<String, JSONObject> = Collections.synchronizedMap(LinkedHashMap())

    /** The channels by Close code: {"chat": chat (with "members"), "show": show}. */
    val channels: MutableMap<String, JSONObject> = Collections.synchronizedMap(LinkedHashMap())

    /** Each chat's messages by chat id, oldest first. */
    val messages: MutableMap<Long, MutableList<JSONObject>> = Collections.synchronizedMap(HashMap())

    /** The shop products and the surveys by the uuid of the message that carries them, as the server sends them. */
    val products: MutableMap<String, JSONObject> = Collections.synchronizedMap(LinkedHashMap())
    val surveys: MutableMap<String, JSONObject> = Collections.synchronizedMap(LinkedHashMap())

    /** The purchased item collections by the uuid of the ticket or purchase message that carries them. */
    val purchases: MutableMap<String, JSONObject> = Collections.synchronizedMap(LinkedHashMap())

    /** The timetables by the uuid of the message that shows them. */
    val timetables: MutableMap<String, JSONObject> = Collections.synchronizedMap(LinkedHashMap())

    /** The images by type and id ("CHAT_MESSAGE/" and the uuid of the message that shows it), as their encoded bytes. */
    val images: MutableMap<String, ByteArray> = Collections.synchronizedMap(HashMap())

    /** The survey answers and orders received, in order. */
    val answers: MutableList<JSONObject> = Collections.synchronizedList(ArrayList())
    val orders: MutableList<JSONObject> = Collections.synchronizedList(ArrayList())

    /** The verified users registered, by registration id, which is also the public id each keeps. */
    val verifiedUsers: MutableMap<String, JSONObject> = Collections.synchronizedMap(LinkedHashMap())

    /** Method and path of every request served, in order. */
    val received: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()

    /** Where it listens, as the `app.server.<host>` setting takes it. */
    val origin: String
        get() = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/") { exchange -> exchange.use { serve(it) } }
    }

    fun start(): ChatServer {
        server.start()
        return this
    }

    override fun close() = server.stop(0)

    /**
     * Adds a channel joined with [closeCode]: chat [chatId] of a show titled [title] that starts
     * [startsInDays] from now.
     */
    fun addChannel(closeCode: String, chatId: Long, title: String, startsInDays: Int = 1): ChatServer {
        val day = 24 * 3600_000L
        val start = System.currentTimeMillis() + startsInDays * day
        val show = JSONObject().put("title", title).put("description", "$title chat").put("color", "1E88E5")
            .put("startDate", date(start)).put("endDate", date(start + day)).put("assets", JSONArray())
        val chat = JSONObject().put("id", chatId).put("publicId", closeCode).put("members", JSONArray())
        channels[closeCode] = JSONObject().put("chat", chat).put("show", show)
        return this
    }

    /** Adds a message to chat [chatId] from the show, sent [minutesAgo] minutes ago. */
    fun addMessage(chatId: Long, body: String, minutesAgo: Int = 0): JSONObject {
        val message = message(chatId, body, "SHOW", 0, System.currentTimeMillis() - minutesAgo * 60_000L)
        messages.getOrPut(chatId) { Collections.synchronizedList(ArrayList()) }.add(message)
        return message
    }

    /**
     * Adds a shop product message to chat [chatId] offering [name] at [price] (in cents) in
     * quantities of 1 to 3; the product's uuid is the message's, as the chat API links them.
     */
    fun addShopProduct(chatId: Long, name: String, description: String, price: Int): JSONObject {
        val message = addMessage(chatId, description).put("type", "SHOP_PRODUCT")
        val uuid = message.getString("uuid")
        products[uuid] = JSONObject().put("uuid", uuid).put("typeCode", 0).put("templateCode", 0).put("numberOfImages", 0)
            .put("name", name).put("description", description).put("minimumQuantity", 1).put("maximumQuantity", 3)
            .put("startQuantity", 1).put("currency", "EUR").put("price", price).put("tax", 0).put("priceInclTax", price)
            .put("paymentOptions", JSONArray().put("ADYEN")).put("properties", JSONArray())
        return message
    }

    /** Adds a survey message to chat [chatId]: survey [title] with one text question [question]. */
    fun addSurvey(chatId: Long, title: String, question: String): JSONObject {
        val message = addMessage(chatId, title).put("type", "SURVEY")
        val id = surveys.size + 1L
        val text = JSONObject().put("id", id * 10).put("surveyId", id).put("name", question).put("description", question)
            .put("questionType", "TEXT").put("minimumValue", 0).put("maximumValue", 1).put("maximumLength", 200).put("optionDtos", JSONArray())
        surveys[message.getString("uuid")] = JSONObject().put("id", id).put("showId", chatId).put("hasHeaderImage", false)
            .put("name", title).put("body", "$title, one question").put("showSubmitButton", true).put("canEdit", true)
            .put("sendButtonText", "Send").put("cancelButtonText", "Cancel").put("editButtonText", "Change")
            .put("recoverButtonText", "Undo").put("thankYouMessage", "Thank you")
            .put("surveyQuestions", JSONArray().put(text))
        return message
    }

    /** Adds a ticket message to chat [chatId] with [body]. */
    fun addTicket(chatId: Long, body: String): JSONObject = addMessage(chatId, body).put("type", "TICKET")

    /** Adds a purchase message to chat [chatId] with [body], carrying one purchased item (with one image) for each of [items]. */
    fun addPurchase(chatId: Long, body: String, vararg items: String): JSONObject {
        val message = addMessage(chatId, body).put("type", "PURCHASE")
        val uuid = message.getString("uuid")
        purchases[uuid] = JSONObject().put("uuid", uuid).put("purchasedItems", JSONArray(items.mapIndexed { order, name ->
            JSONObject().put("uuid", UUID.randomUUID().toString()).put("purchasedItemCollectionUuid", uuid).put("typeCode", 0)
                .put("templateCode", 0).put("sortOrder", order).put("numberOfImages", 1).put("numberOfTicketImages", 0)
                .put("name", name).put("receiverState", "OPEN").put("properties", JSONArray()).put("images", JSONArray())
        }))
        return message
    }

    /** Adds a timetable message to chat [chatId] with [body]: one slot for each of [slots], a name that begins the given hours from now. */
    fun addTimetable(chatId: Long, body: String, vararg slots: Pair<String, Int>): JSONObject {
        val message = addMessage(chatId, body).put("type", "TIMETABLE")
        val uuid = message.getString("uuid")
        val now = System.currentTimeMillis()
        val timetable = JSONObject().put("uuid", uuid).put("displayEndTimes", false).put("displayDates", false)
        listOf("beginTimeColor", "endTimeColor", "nameColor", "separatorColor", "arrowColor", "countdownTimeColor", "countdownNameColor")
            .forEach { timetable.put(it, "FFFFFF") }
        timetables[uuid] = timetable.put("backgroundColor", "1E88E5")
            .put("timeSlots", JSONArray(slots.mapIndexed { order, (name, hours) ->
                JSONObject().put("uuid", UUID.randomUUID().toString()).put("timetableUuid", uuid).put("beginTime", date(now + hours * 3600_000L))
                    .put("endTime", date(now + (hours + 1) * 3600_000L))
                    .put("name", name).put("countdownTo", false).put("sortOrder", order)
            }))
        return message
    }

    /** Adds a carousel [key] to chat [chatId]: one message for each of [bodies], in that order. */
    fun addCarousel(chatId: Long, key: String, vararg bodies: String): List<JSONObject> =
        bodies.mapIndexed { order, body -> addMessage(chatId, body).put("carousel", key).put("carouselSortOrder", order) }

    private fun message(chatId: Long, body: String?, origin: String, fromUserId: Long, time: Long) = JSONObject()
        .put("uuid", UUID.randomUUID().toString()).put("chatId", chatId).put("sticky", false)
        .put("fromUserId", fromUserId).put("toUserId", 0).put("messageTime", date(time)).put("type", "TEXT")
        .put("body", body).put("openUrlInApp", false).put("width", 0).put("height", 0).put("origin", origin)

    private fun date(time: Long): String =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(time))

    private fun serve(exchange: HttpExchange) {
        val method = exchange.requestMethod
        val path = exchange.requestURI.path.trimEnd('/')
        received.add("$method $path")
        if (exchange.requestHeaders.getFirst("Api-Access-Token").isNullOrEmpty()) return respond(exchange, 401, "{}")
        val raw = exchange.requestBody.readBytes().decodeToString()
        val body = { JSONObject(raw.ifEmpty { "{}" }) }
        val parts = path.removePrefix("/").split('/')
        if (method == "POST" && path == "/verified_users") {
            val sent = body()
            val user = verifiedUsers.getOrPut(sent.getString("registrationId")) { sent.put("publicId", sent.getString("registrationId")) }
            return respond(exchange, 200, user.toString())
        }
        if (method == "POST" && path == "/app_users") {
            // An app user registered again under its public id (the app's next start) is the same user.
            val publicId = body().optString("publicId")
            users.values.firstOrNull { publicId.isNotEmpty() && it.optString("publicId") == publicId }?.let { return respond(exchange, 200, it.toString()) }
            val token = UUID.randomUUID().toString()
            val user = body().put("id", users.size + 1L).put("apiToken", token)
            users[token] = user
            return respond(exchange, 200, user.toString())
        }
        val user = users[exchange.requestHeaders.getFirst("App-User-Token") ?: ""]
            ?: return respond(exchange, 401, "{\"message\":\"User not valid\"}")
        val userId = user.getLong("id")
        when {
            method == "PUT" && path == "/app_users/me" -> {
                val sent = body()
                sent.keys().forEach { if (it != "id" && it != "apiToken") user.put(it, sent.get(it)) }
                respond(exchange, 200, user.toString())
            }
            method == "PUT" && path == "/app_users/me/device_parameters" -> {
                user.put("deviceParameters", body())
                respond(exchange, 204, "")
            }
            method == "POST" && path == "/channels" -> {
                val channel = channels[body().optString("closeCode")]
                    ?: return respond(exchange, 404, "{\"message\":\"Access code not valid\"}")
                val chat = channel.getJSONObject("chat")
                val members = chat.getJSONArray("members")
                if ((0 until members.length()).none { members.getLong(it) == userId }) members.put(userId)
                val answer = JSONObject().put("id", chat.getString("publicId")).put("unreadCount", unread(chat.getLong("id"), userId))
                respond(exchange, 200, JSONObject().put("chat", answer).put("show", channel.getJSONObject("show")).toString())
            }
            method == "DELETE" && parts.size == 2 && parts[0] == "channels" -> {
                val chat = channels[parts[1]]?.getJSONObject("chat") ?: return respond(exchange, 404, "{}")
                val members = chat.getJSONArray("members")
                (members.length() - 1 downTo 0).filter { members.getLong(it) == userId }.forEach { members.remove(it) }
                respond(exchange, 204, "")
            }
            method == "GET" && parts.size == 2 && parts[0] == "shows" -> {
                val channel = channels.values.firstOrNull { it.getJSONObject("chat").getLong("id") == parts[1].toLongOrNull() }
                    ?: return respond(exchange, 404, "{}")
                val show = channel.getJSONObject("show")
                respond(exchange, 200, JSONObject().put("id", parts[1].toLong()).put("publisherId", 1).put("name", show.getString("title"))
                    .put("eventType", "RACE").put("startDateTime", show.get("startDate")).put("endDateTime", show.get("endDate"))
                    .put("displayStartDateTime", true).put("useServerSms", false).put("chatMessageBackgroundColor", show.getString("color"))
                    .put("chatNickname", show.getString("title")).put("venue", "").put("optInText", "").put("optOutText", "")
                    .put("smsInvitationMessage", "").put("chatMessageTextColor", "FFFFFF")
                    .put("uiSettings", JSONObject().put("inviteFriendsEnabled", false))
                    .put("publicId", channel.getJSONObject("chat").getString("publicId")).toString())
            }
            method == "GET" && path == "/chats" -> respond(exchange, 200, JSONArray(joinedChats(userId).map { chatDto(it, userId) }).toString())
            parts.size == 3 && parts[0] == "chats" && parts[2] == "messages" -> {
                val chatId = parts[1].toLongOrNull() ?: return respond(exchange, 404, "{}")
                if (joinedChats(userId).none { it.getLong("id") == chatId }) return respond(exchange, 404, "{}")
                val list = messages.getOrPut(chatId) { Collections.synchronizedList(ArrayList()) }
                when (method) {
                    "GET" -> respond(exchange, 200, JSONArray(list.toList()).toString())
                    "POST" -> {
                        val sent = body()
                        val message = message(chatId, sent.optString("body"), "APP_USER", userId, System.currentTimeMillis())
                        if (sent.has("uuid")) message.put("uuid", sent.getString("uuid"))
                        list.add(message)
                        respond(exchange, 200, message.toString())
                    }
                    else -> respond(exchange, 405, "{}")
                }
            }
            method == "POST" && parts.size == 3 && parts[0] == "chats" && parts[2] == "orders" -> {
                val order = body().put("id", UUID.randomUUID().toString()).put("status", "UNPAID").put("userId", userId)
                orders.add(order)
                respond(exchange, 200, order.toString())
            }
            method == "DELETE" && parts.size == 3 && parts[0] == "chats" && parts[2] == "open_order" -> {
                orders.removeAll { it.optLong("chatId") == parts[1].toLongOrNull() && it.optLong("userId") == userId && it.optString("status") == "UNPAID" }
                respond(exchange, 204, "")
            }
            method == "GET" && parts.size == 2 && parts[0] == "shop_products" ->
                products[parts[1]]?.let { respond(exchange, 200, it.toString()) } ?: respond(exchange, 404, "{}")
            method == "GET" && parts.size == 2 && parts[0] == "purchased_item_collections" ->
                purchases[parts[1]]?.let { respond(exchange, 200, it.toString()) } ?: respond(exchange, 404, "{}")
            method == "GET" && parts.size == 2 && parts[0] == "timetables" ->
                timetables[parts[1]]?.let { respond(exchange, 200, it.toString()) } ?: respond(exchange, 404, "{}")
            method == "GET" && parts.size == 2 && parts[0] == "surveys" ->
                surveys[parts[1]]?.let { respond(exchange, 200, it.toString()) } ?: respond(exchange, 404, "{}")
            method == "GET" && parts.size == 3 && parts[0] == "images" ->
                images["${parts[1]}/${parts[2]}"]?.let { bytes -> exchange.sendResponseHeaders(200, bytes.size.toLong()); exchange.responseBody.write(bytes) }
                    ?: respond(exchange, 404, "{}")
            method == "POST" && path == "/survey_answers" -> {
                val sent = JSONArray(raw.ifEmpty { "[]" })
                (0 until sent.length()).forEach { answers.add(sent.getJSONObject(it).put("id", answers.size + 1L)) }
                respond(exchange, 200, JSONArray(answers.filter { it.optLong("chatId") in joinedChats(userId).map { c -> c.getLong("id") } }).toString())
            }
            else -> respond(exchange, 404, "{\"message\":\"Not found\"}")
        }
    }

    private fun joinedChats(userId: Long): List<JSONObject> = channels.values.map { it.getJSONObject("chat") }.filter { chat ->
        val members = chat.getJSONArray("members")
        (0 until members.length()).any { members.getLong(it) == userId }
    }

    private fun unread(chatId: Long, userId: Long) = messages[chatId]?.count { it.optLong("fromUserId") != userId } ?: 0

    private fun chatDto(chat: JSONObject, userId: Long) = JSONObject().put("id", chat.getLong("id")).put("showId", chat.getLong("id"))
        .put("adminUserId", 0).put("unreadMessages", unread(chat.getLong("id"), userId)).put("userIds", chat.getJSONArray("members"))
        .put("invitedUserIds", JSONArray()).put("invitedPhoneNumbers", JSONArray()).put("publicId", chat.getString("publicId"))

    private fun respond(exchange: HttpExchange, status: Int, body: String) {
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.write(bytes)
    }
}
