// Stand-in for the shrunk name of SupportSQLiteOpenHelper.Configuration: the context, database
// name (null for in-memory) and open callback the helper factory is given.
package A0

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper

class a1_2(context: Context, name: String?, callback: SupportSQLiteOpenHelper.Callback) {
    @JvmField
    val configuration: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(callback).build()
}
