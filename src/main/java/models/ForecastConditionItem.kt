package models

/**
 * A new article: the action that opens it.
 */
typealias ForecastConditionItem = notifications.ForecastConditionItem
