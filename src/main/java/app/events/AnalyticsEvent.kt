package app.events

/**
 * The chat's analytics events, as [app.analytics2.AnalyticsTracker] logs them: [eventName] names
 * the event in the scenario log, [firebaseName] is the name Firebase Analytics receives, [kind]
 * 2 marks an event that belongs to the scenario log, and [target] 2 sends the event to Firebase.
 */
enum class AnalyticsEvent(
  val eventName: String,
  val firebaseName: String,
  val kind: Int,
  val target: Int,
) {
  PURCHASES_OPEN("PurchasesOpen", "purchases_open", 2, 2),
  SURVEY_VALUE_CHANGE("SurveyValueChange", "survey_value_change", 2, 2),
  SCREEN_SECTION_OPEN("ScreenSectionOpen", "screen_section_open", 2, 2),
  VIDEO_START("VideoStart", "video_start", 2, 2),
  SHOP_PRODUCT_VALUE_CHANGE("ShopProductValueChange", "shop_product_value_change", 2, 2),
  SHOP_PRODUCT_BUY_SUCCESS("ShopProductBuySuccess", "shop_product_buy_success", 2, 2),
  SHOP_PRODUCT_BUY_FAILURE("ShopProductBuyFailure", "shop_product_buy_failure", 2, 2),
}
