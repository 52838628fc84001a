/*
 * Each alias gives an entity class a second name in this package; both names denote one type, so
 * values pass between the packages with no conversion.
 */
package entities

/** The chat database's entities under the names the chat API's converters use. */
typealias Timetable = entity.Timetable
typealias SurveyQuestion = entity.SurveyQuestion
typealias SurveyOption = entity.SurveyOption
typealias SurveyInfo = entity.SurveyInfo
typealias SurveyAnswer = entity.SurveyAnswer
typealias Show = entity.Show
/**
 * This class is also reachable as entity.ShopProductImage, so all three names are the same type.
 */
typealias ShopProductPropertyData = entity.ShopProductPropertyData
typealias ShopProduct = entity.ShopProduct
typealias ReadReceipt = entity.ReadReceipt
typealias PurchasedItemPropertyData = entity.PurchasedItemPropertyData
typealias PurchasedItemData = entity.PurchasedItemData
typealias PurchasedItemCollectionEntity = entity.PurchasedItemCollectionEntity
