package models

import notifications.NavigateToFixedScreen

/**
 * The official results are out: the action that opens the results screen.
 */
typealias TimetableRepository = NavigateToFixedScreen
