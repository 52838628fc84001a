package enums

/** How a shop product may be paid. */
enum class ShopProductPaymentOption { ADYEN, OFFLINE }

/** What a purchased item is. */
enum class PurchasedItemType2 { PRODUCT, TICKET }

/** The layout a purchased item is shown with. */
enum class PurchasedItemTemplate {
    GENERIC_PRODUCT, GENERIC_TICKET, TICKET_MAMMA_MIA, TICKET_THE_JANE, TICKET_ARTIS_PARK,
    TICKET_ARTIS_MICROPIA, TICKET_ARTIS_PARK_MICROPIA, TICKET_NATURALIS
}

/** Whether a purchased item was handed on. */
enum class PurchasedItemReceiverState { OPEN, INVITED, RECEIVED }

/** The group a property row of a product or purchased item belongs to. */
enum class PropertyGroupCode {
    ADDITIONAL_PRODUCT_INFORMATION, ADDITIONAL_TICKET_INFORMATION, RESERVATION, PRODUCT_INFORMATION,
    INFORMATION, VENUE, SEAT
}

/** The key of a property row. */
enum class PropertyKeyCode {
    QUANTITY, CHAIR, SECTION, TICKET, PAYMENT, ROW, DESCRIPTION, NAME, ENTRANCE, COLOR,
    ADDITIONAL_TICKET_INFORMATION, SIZE, BOOKER, VENUE, DATE, MODEL, TYPE, NUMBER_OF_PERSONS, TIME,
    PARKING_SPOTS, PURCHASE_DATE, TIME_SLOT, TIME_SLOT_INFO, EXPOSITION_NAME, BUBBLE, BLOK,
    MAIN_ENTRANCE
}

/** The kind of a survey question as the chat API names it. */
enum class SurveyQuestionType { TEXT, SLIDER, BUTTONS, DETAIL_VIEW_SELECTOR }

/** The kind of an image kept in image_meta: the name an ImageKey carries as its type. */
enum class ImageType { QUEUE_ITEM }
