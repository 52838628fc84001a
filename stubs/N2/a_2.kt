// Stand-in for the shrunk name of SupportSQLiteOpenHelper: the published helper it wraps opens
// the database.
package N2

import androidx.sqlite.db.SupportSQLiteOpenHelper

class a_2(helper: SupportSQLiteOpenHelper) : SupportSQLiteOpenHelper by helper
