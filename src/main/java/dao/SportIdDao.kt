package dao

/** The SportID database's DAO as the first-commit Koin definitions name it: [UserDao]. */
typealias SportIdDao = UserDao
