package relations

import entity.PurchasedItemCollectionEntity
import entity.PurchasedItemData
import entity.PurchasedItemPropertyData

/** The chat database's relations under the names the chat API's converters use. */
typealias SurveyItem = relation.SurveyItem
typealias SurveyFull = relation.SurveyFull
typealias ShopProductFull = model.ShopProductFull
typealias MessageMetadata = model.MessageMetadata

/** A purchased item collection with its items. */
class CollectionContent {
    lateinit var collection: PurchasedItemCollectionEntity
    var purchasedItems: List<ChatMessageWithDetails> = emptyList()
}

/** A purchased item with its properties. */
class ChatMessageWithDetails {
    lateinit var purchasedItem: PurchasedItemData
    var properties: List<PurchasedItemPropertyData> = emptyList()
}

/** A stored survey with its questions, as the first-commit survey query names it. */
typealias SurveyWithQuestions = relation.SurveyFull
