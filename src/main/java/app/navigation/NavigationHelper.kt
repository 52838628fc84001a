package app.navigation

/** The navigation helper, under the package the edit-profile handlers name it in. */
typealias NavigationHelper = navigation.NavigationHelper
