package actions

/** The notification action when a new article; opens the article. */
typealias OpenArticle = models.ForecastConditionItem
