/*
 * Builds the Room insertion adapter that writes one User into the user table through a single
 * prepared statement: createQuery gives the SQL with nine placeholders, and bind fills them from
 * the entity, id first and age last.
 */
package user

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import nu.veldezo.sportid.data.model.User

/** Stores the signed-in account in the `user` table; an insert replaces the row with the same id. */
class UserDao(val database: RoomDatabase) {
    val insertAdapter: EntityInsertionAdapter<User> = object : EntityInsertionAdapter<User>(database) {
        // The column list here and the indexes 1 to 9 in bind must stay in the same order, or
        // values land in the wrong columns.
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `user` (`id`,`first_name`,`last_name`,`date_of_birth`,`email`,`country`,`gender`,`avatar`,`age`) VALUES (?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: User) {
            statement.bindLong(1, entity.id)
            statement.bindString(2, entity.firstName)
            statement.bindString(3, entity.lastName)
            // The birth date is stored as epoch milliseconds.
            val dateOfBirth = entity.dateOfBirth
            // Nullable fields bind SQL NULL instead of skipping the slot, so each of the nine
            // placeholders gets a value.
            if (dateOfBirth == null) statement.bindNull(4) else statement.bindLong(4, dateOfBirth.time)
            val email = entity.email
            if (email == null) statement.bindNull(5) else statement.bindString(5, email)
            val country = entity.country
            if (country == null) statement.bindNull(6) else statement.bindString(6, country)
            val gender = entity.gender
            if (gender == null) statement.bindNull(7) else statement.bindString(7, gender.toString())
            statement.bindString(8, entity.avatar)
            val age = entity.age
            // Age is widened to Long because bindLong is the statement's only integer binder.
            if (age == null) statement.bindNull(9) else statement.bindLong(9, age.toLong())
        }
    }
}
