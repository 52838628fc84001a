package app.sync2

import Id.survey.UserDao
import com.garnoro.close.api.facade.UserApiFacade

/**
 * The chat module's users: their endpoints, handed to the app user service, and the stored chat
 * members ([userDao]).
 */
class UserService(val userApiFacade: UserApiFacade, val userDao: UserDao)
