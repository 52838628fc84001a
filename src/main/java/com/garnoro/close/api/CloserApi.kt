package com.garnoro.close.api

import com.garnoro.close.api.dto.AppUserDto
import com.garnoro.close.api.dto.ChatDto
import com.garnoro.close.api.dto.ChatMessageDto
import com.garnoro.close.api.dto.NewChatMessageDto
import com.garnoro.close.api.dto.ShowDto
import com.garnoro.close.api.dto.SurveyAnswerDto
import com.garnoro.close.api.dto.DeviceParametersDto
import com.garnoro.close.api.dto.JoinChannelDto
import com.garnoro.close.api.dto.JoinedChannelDto
import com.garnoro.close.api.dto.OrderDto
import com.garnoro.close.api.dto.ShopProductDto
import com.garnoro.close.api.dto.SurveyDto
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * The chat server's API. Every call carries the SDK's access token (set by the client); the calls
 * made for the app user also carry its API token, which the server handed out on registration.
 */
interface CloserApi {
    /** Registers a verified user by its registration id; the answer holds its public id. */
    @POST("verified_users")
    suspend fun addVerifiedUser(@Body user: com.garnoro.close.api.wishnode.VerifiedUserDto): com.garnoro.close.api.wishnode.VerifiedUserDto

    /** Registers a new app user; the answer holds its id and API token. */
    @POST("app_users")
    suspend fun registerAppUser(@Body appUser: AppUserDto): AppUserDto

    /** Stores the app user's details. */
    @PUT("app_users/me")
    suspend fun updateAppUser(
        @Header("App-User-Token") apiToken: String?,
        @Body appUser: AppUserDto,
    ): AppUserDto

    /** Stores the app user's device details. */
    @PUT("app_users/me/device_parameters")
    suspend fun setDeviceParameters(
        @Header("App-User-Token") apiToken: String?,
        @Body parameters: DeviceParametersDto,
    )

    /** Joins the channel with a Close code; the answer holds its chat and show. */
    @POST("channels")
    suspend fun joinChannel(
        @Header("App-User-Token") apiToken: String?,
        @Body request: JoinChannelDto,
    ): JoinedChannelDto

    /** Leaves the channel with [channelId]. */
    @DELETE("channels/{channelId}")
    suspend fun leaveChannel(
        @Header("App-User-Token") apiToken: String?,
        @Path("channelId") channelId: String,
    )

    /** The image of [type] that belongs to [id], as its encoded bytes. */
    @GET("images/{type}/{id}")
    suspend fun getImage(
        @Header("App-User-Token") apiToken: String?,
        @Path("type") type: String,
        @Path("id") id: String,
    ): ResponseBody

    /** Removes the open (unpaid) order of the shop chat [chatId], if it has one. */
    @DELETE("chats/{chatId}/open_order")
    suspend fun clearOpenOrder(
        @Header("App-User-Token") apiToken: String?,
        @Path("chatId") chatId: Long,
    )

    /** Places [order] in its shop chat; the server returns it as stored. */
    @POST("chats/{chatId}/orders")
    suspend fun placeOrder(
        @Header("App-User-Token") apiToken: String?,
        @Path("chatId") chatId: Long,
        @Body order: OrderDto,
    ): OrderDto

    /** The shop product [uuid] (the uuid of the message that offers it), with its properties. */
    @GET("shop_products/{uuid}")
    suspend fun getShopProduct(@Header("App-User-Token") apiToken: String?, @Path("uuid") uuid: String): ShopProductDto

    /** The purchased item collection [uuid] (the uuid of the ticket or purchase message that carries it), with its items. */
    @GET("purchased_item_collections/{uuid}")
    suspend fun getPurchasedItemCollection(
        @Header("App-User-Token") apiToken: String?,
        @Path("uuid") uuid: String,
    ): com.garnoro.close.api.dto.PurchasedItemCollectionDto

    /** The timetable [uuid] (the uuid of the message that shows it), with its time slots. */
    @GET("timetables/{uuid}")
    suspend fun getTimetable(@Header("App-User-Token") apiToken: String?, @Path("uuid") uuid: String): com.garnoro.close.api.dto.TimetableDto

    /** The survey [uuid] (the uuid of the message that carries it), with its questions and options. */
    @GET("surveys/{uuid}")
    suspend fun getSurvey(@Header("App-User-Token") apiToken: String?, @Path("uuid") uuid: String): SurveyDto

    /** The chats the app user has joined. */
    @GET("chats")
    suspend fun getChats(@Header("App-User-Token") apiToken: String?): List<ChatDto>

    /** The show [showId] that chats belong to. */
    @GET("shows/{showId}")
    suspend fun getShow(@Header("App-User-Token") apiToken: String?, @Path("showId") showId: Long): ShowDto

    /** The messages of chat [chatId], oldest first. */
    @GET("chats/{chatId}/messages")
    suspend fun getChatMessages(@Header("App-User-Token") apiToken: String?, @Path("chatId") chatId: Long): List<ChatMessageDto>

    /** Sends [message] to chat [chatId]; the server returns it as stored. */
    @POST("chats/{chatId}/messages")
    suspend fun addChatMessage(
        @Header("App-User-Token") apiToken: String?,
        @Path("chatId") chatId: Long,
        @Body message: NewChatMessageDto,
    ): ChatMessageDto

    /** Sends survey [answers]; the server returns the answers it holds for the app user's chats. */
    @POST("survey_answers")
    suspend fun sendSurveyAnswers(
        @Header("App-User-Token") apiToken: String?,
        @Body answers: List<SurveyAnswerDto>,
    ): List<SurveyAnswerDto>
}
