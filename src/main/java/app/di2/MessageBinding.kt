package app.di2

/**
 * Marks the singleton component as the injector of the app's push-message service: the service
 * looks the component up through this interface.
 */
interface MessageBinding
