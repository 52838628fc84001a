package dao

import nu.veldezo.sportid.data.db.SportIdDatabase

/** The DAO of the SportID database's `user` table. */
class UserDao(val database: SportIdDatabase)
