// Stand-in for the shrunk name of Room's DatabaseConfiguration as the generated database reads it:
// a = context, b = database name, c = the factory that builds the SQLite open helper.
package J2

import android.content.Context
import androidx.room.DatabaseConfiguration
import androidx.sqlite.db.SupportSQLiteOpenHelper

class i_2(@JvmField val configuration: DatabaseConfiguration) {
    @JvmField
    val a: Context = configuration.context

    @JvmField
    val b: String? = configuration.name

    @JvmField
    val c = OpenHelperFactory(configuration.sqliteOpenHelperFactory)

    /** The configured SupportSQLiteOpenHelper.Factory under its shrunk create method u. */
    class OpenHelperFactory(private val factory: SupportSQLiteOpenHelper.Factory) {
        fun u(configuration: A0.a1_2): N2.a_2 = N2.a_2(factory.create(configuration.configuration))
    }
}
