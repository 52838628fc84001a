package app

/**
 * The app's DI component: the singleton component the application builds at start.
 */
typealias AppComponent = di.SingletonComponentImpl
