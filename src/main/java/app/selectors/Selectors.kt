package app.selectors

/** The live map's selectors, under the name its view model uses (kind 29: the map's points of interest). */
typealias Selectors = app.feature.compose.MultiLambda
