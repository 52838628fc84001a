package nu.veldezo.sportid.data.db

import dao.UserDao

/** The SportID account database (its `user` table); Room builds [SportIdDatabase_Impl]. */
abstract class SportIdDatabase : J2.RoomDatabase() {
    abstract fun sportIdDao(): UserDao
}
