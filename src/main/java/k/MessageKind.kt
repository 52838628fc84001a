package k

/** The kinds of chat message that the chat API sends. */
enum class MessageKind {
    TEXT, IMAGE, VIDEO, WEB_PAGE, WEB_WIDGET, PURCHASED_ITEM_COLLECTION, SHOP_PRODUCT, SURVEY,
    COUNTDOWN_CLOCK, SCREEN_TAKEOVER, LINK, SOCIAL_MEDIA_BUTTONS, MOVEMENT_DEMONSTRATOR, LINKEDIN,
    HEADING_1, ACTION_TRIGGER
}

typealias SenderType = types.SenderType
