package com.garnoro.close.api.dto

import java.util.Date

/* The chat server's objects as the chat API sends them; the converters turn them into the app's models. */

/** A phone number invited to a chat. */
data class PhoneContactDto(val phoneNumber: String)

/** A chat: its show, admin, members and unread count. */
data class ChatDto(
    val id: Long,
    val showId: Long,
    val adminUserId: Long,
    val unreadMessages: Long,
    val userIds: List<Any?>?,
    val invitedUserIds: List<Any?>?,
    val invitedPhoneNumbers: List<PhoneContactDto>,
    val publicId: String?,
)

/** A user of a chat. */
data class UserDto(
    val id: Long,
    val nickname: String,
    val phoneNumberCountryCode: String?,
    val phoneNumber: String?,
    val userProfileImageUpdatedAt: Long?,
)

/** A picture of a message, show or item. */
data class PublicImageDto(val imageKey: String, val url: String, val width: Int, val height: Int, val format: String)

/** A chat message. */
data class ChatMessageDto(
    val uuid: String,
    val chatId: Long,
    val sticky: Boolean,
    val fromUserId: Long,
    val toUserId: Long,
    val messageTime: Date?,
    val type: String,
    val body: String?,
    val buttonText: String?,
    val url: String?,
    val openUrlInApp: Boolean,
    val width: Int,
    val height: Int,
    val origin: ChatMessageOriginEnumDto,
    val backgroundColor: String?,
    val textColor: String?,
    val carousel: String?,
    val carouselSortOrder: Long?,
    val title: String?,
    val description: String?,
    val infoSpaceSortOrder: Int? = null,
    val appCondition: String? = null,
    val images: List<PublicImageDto> = emptyList(),
) {
    enum class ChatMessageTypeEnumDto {
        TEXT, IMAGE, VIDEO, WEB_PAGE, WEB_WIDGET, PURCHASED_ITEM_COLLECTION, SHOP_PRODUCT, SURVEY,
        COUNTDOWN_CLOCK, SCREEN_TAKEOVER, LINK, SOCIAL_MEDIA_BUTTONS, MOVEMENT_DEMONSTRATOR, LINKEDIN,
        HEADING_1, ACTION_TRIGGER
    }

    enum class ChatMessageOriginEnumDto { APP_USER, CHAT, OTHER_USER, SHOW }
}

/** The translations of an event type's labels. */
data class EventTypeTranslationDto(val type: String?, val translations: List<TranslationDto>) {
    data class TranslationDto(val label: String?, val translation: String?)
}

/** A purchased item collection. */
data class PurchasedItemCollectionDto(val uuid: String, val purchasedItems: List<PurchasedItemDto>)

enum class PurchasedItemTemplateEnumDto {
    GENERIC_PRODUCT, GENERIC_TICKET, TICKET_MAMMA_MIA, TICKET_THE_JANE, TICKET_ARTIS_PARK,
    TICKET_ARTIS_MICROPIA, TICKET_ARTIS_PARK_MICROPIA, TICKET_NATURALIS
}

enum class PurchasedItemTypeEnumDto { PRODUCT, TICKET }

/** A purchased item (product or ticket). */
data class PurchasedItemDto(
    val uuid: String,
    val purchasedItemCollectionUuid: String?,
    val typeCode: Long,
    val templateCode: Long,
    val sortOrder: Long,
    val scanCode: String?,
    val humanReadableCode: String?,
    val numberOfImages: Int,
    val numberOfTicketImages: Int,
    val name: String?,
    val description: String?,
    val currency: String?,
    val price: Int?,
    val tax: Int?,
    val priceInclTax: Int?,
    val infoUrl: String?,
    val infoButtonText: String?,
    val buyMoreUrl: String?,
    val buyMoreButtonText: String?,
    val receiver: String?,
    val receiverState: String?,
    val properties: List<PurchasedItemPropertyDto> = emptyList(),
    val images: List<PublicImageDto> = emptyList(),
) {
    enum class PurchasedItemReceiverStateEnumDto { OPEN, INVITED, RECEIVED }
}

enum class PropertyGroupCodeEnumDto {
    ADDITIONAL_PRODUCT_INFORMATION, ADDITIONAL_TICKET_INFORMATION, RESERVATION, PRODUCT_INFORMATION,
    INFORMATION, VENUE, SEAT
}

enum class PropertyKeyCodeEnumDto {
    QUANTITY, CHAIR, SECTION, TICKET, PAYMENT, ROW, DESCRIPTION, NAME, ENTRANCE, COLOR,
    ADDITIONAL_TICKET_INFORMATION, SIZE, BOOKER, VENUE, DATE, MODEL, TYPE, NUMBER_OF_PERSONS, TIME,
    PARKING_SPOTS, PURCHASE_DATE, TIME_SLOT, TIME_SLOT_INFO, EXPOSITION_NAME, BUBBLE, BLOK,
    MAIN_ENTRANCE
}

/** A property row of a purchased item. */
data class PurchasedItemPropertyDto(
    val uuid: String,
    val purchasedItemUuid: String?,
    val groupCode: Int,
    val groupSortOrder: Int,
    val groupName: String?,
    val keyCode: Int,
    val keySortOrder: Int,
    val keyName: String?,
    val value: String?,
)

/** A product of a shop chat. */
data class ShopProductDto(
    val uuid: String,
    val typeCode: Long,
    val templateCode: Long,
    val numberOfImages: Int,
    val name: String?,
    val description: String?,
    val minimumQuantity: Int,
    val maximumQuantity: Int,
    val startQuantity: Int,
    val buyButtonText: String?,
    val currency: String?,
    val price: Int?,
    val tax: Int?,
    val priceInclTax: Int?,
    val paymentOptions: List<String>?,
    val properties: List<ShopProductPropertyDto> = emptyList(),
) {
    enum class ShopProductPaymentOptionEnumDto { ADYEN, OFFLINE }
}

/** A property row of a shop product. */
data class ShopProductPropertyDto(
    val uuid: String,
    val shopProductUuid: String?,
    val groupCode: Int,
    val groupSortOrder: Int,
    val groupName: String?,
    val keyCode: Int,
    val keySortOrder: Int,
    val keyName: String?,
    val value: String?,
)

/** A show: the event a chat belongs to. */
data class ShowDto(
    val id: Long,
    val publisherId: Long,
    val name: String?,
    val eventType: String?,
    val chatNickname: String?,
    val startDateTime: Date?,
    val endDateTime: Date?,
    val displayStartDateTime: Boolean,
    val venue: String?,
    val optInText: String?,
    val optOutText: String?,
    val useServerSms: Boolean,
    val smsInvitationMessage: String?,
    val chatMessageBackgroundColor: String?,
    val chatMessageTextColor: String?,
    val uiSettings: UiSettingsDto,
    val publicId: String?,
    val images: List<PublicImageDto> = emptyList(),
) {
    data class UiSettingsDto(val inviteFriendsEnabled: Boolean)
}

/** An answer to a survey question. */
data class SurveyAnswerDto(
    val id: Long,
    val surveyQuestionId: Long,
    val chatId: Long,
    val valueInt: Int?,
    val valueString: String?,
)

/** A survey with its questions. */
data class SurveyDto(
    val id: Long,
    val showId: Long,
    val hasHeaderImage: Boolean,
    val name: String?,
    val body: String?,
    val sendButtonText: String?,
    val cancelButtonText: String?,
    val editButtonText: String?,
    val recoverButtonText: String?,
    val thankYouMessage: String?,
    val showSubmitButton: Boolean,
    val canEdit: Boolean,
    val surveyQuestions: List<SurveyQuestionDto>,
)

/** A question of a survey with its options. */
data class SurveyQuestionDto(
    val id: Long,
    val surveyId: Long,
    val name: String?,
    val description: String?,
    val questionType: String?,
    val minimumValue: Int,
    val maximumValue: Int,
    val maximumLength: Int,
    val valueInt: Int?,
    val valueString: String?,
    val optionDtos: List<SurveyQuestionOptionDto> = emptyList(),
) {
    enum class SurveyQuestionQuestionTypeEnumDto { TEXT, SLIDER, BUTTONS, DETAIL_VIEW_SELECTOR }
}

/** An option of a survey question. */
data class SurveyQuestionOptionDto(
    val uuid: String?,
    val surveyQuestionId: Long,
    val value: String?,
    val name: String?,
    val sortOrder: Int,
)

/** A timetable widget with its time slots. */
data class TimetableDto(
    val uuid: String,
    val beginTimeColor: String?,
    val endTimeColor: String?,
    val nameColor: String?,
    val backgroundColor: String?,
    val separatorColor: String?,
    val arrowColor: String?,
    val countdownTimeColor: String?,
    val countdownNameColor: String?,
    val displayEndTimes: Boolean,
    val displayDates: Boolean,
    val hideWidgetAt: Date?,
    val timeSlots: List<TimetableTimeSlotDto>,
)

/** A time slot of a timetable. */
data class TimetableTimeSlotDto(
    val uuid: String,
    val timetableUuid: String?,
    val beginTime: Date?,
    val endTime: Date?,
    val name: String?,
    val description: String?,
    val countdownTo: Boolean,
    val sortOrder: Int,
)

/** A text message the app user sends, with the uuid the app gave it, and its photo (a JPEG data URL) if it carries one. */
data class NewChatMessageDto(val uuid: String, val body: String, val photo: String? = null)
