package app.sync2

import Id.survey.UserDao

/**
 * The chat module's users: the stored chat members ([userDao]).
 */
class UserService(val userDao: UserDao)
