package nu.veldezo.sportid.data.db

import A0.a1_2
import I2.j_2
import J2.i_2
import J2.r_2
import app.data.db.DatabaseSchemaDelegate

/**
 * The generated implementation of the account database: a single `user` table, created and
 * validated by the schema delegate's SportId branch. It needs no type converters and has no
 * auto-migrations.
 */
class SportIdDatabase_Impl : SportIdDatabase() {
    override fun sportIdDao(): dao.UserDao = dao.UserDao(this)

    /**
     * The open callback pairs config with the schema delegate and the schema's identity hash; the
     * configured factory builds the SQLite helper over it.
     */
    override fun f(config: i_2): N2.a_2 {
        val openCallback = j_2(config, DatabaseSchemaDelegate(this), "b64ac29c2f9b50812c10a5ef7c6f4364", "")
        return config.c.u(a1_2(config.a, config.b, openCallback))
    }

    override fun e(): r_2 = r_2(this, HashMap<String, String>(0), HashMap<String, Set<String>>(0), "user")

    override fun g(autoMigrationSpecs: LinkedHashMap<*, *>): List<*> = ArrayList<Any>()

    override fun j(): Map<*, *> = HashMap<Class<*>, Any>()

    override fun i(): Set<*> = HashSet<Any>()
}
