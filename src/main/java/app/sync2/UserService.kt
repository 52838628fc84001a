package app.sync2

import com.garnoro.close.api.facade.UserApiFacade

/**
 * The chat module's user endpoints, handed to the app user service.
 */
class UserService(val userApiFacade: UserApiFacade)
