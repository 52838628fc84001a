// Stand-in for the shrunk internal of Room (the query helper of its database utilities) under the
// name the code calls; Room's database utilities do the work. Also Compose's Spacer (d), which the
// shrinker merged into the same class, and a capture library's view-to-bitmap (M).
package com.bumptech.glide

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteQuery

object d_2 {
    /**
     * Runs [sqlQuery] on [db]. With [maybeCopy] a cursor over a window that may not hold every row is
     * copied into memory first, so it stays valid after the transaction that read it.
     */
    @JvmStatic
    fun F(db: RoomDatabase, sqlQuery: SupportSQLiteQuery, maybeCopy: Boolean): Cursor =
        query(db, sqlQuery, maybeCopy, null)

    /** After a migration, drops the FTS sync triggers Room keeps for external-content tables. */
    @JvmStatic
    fun p(db: SupportSQLiteDatabase) = dropFtsSyncTriggers(db)

    /** The HTML [html] as styled text in [textView], its links tappable (an article's or shortcut's body). */
    @JvmStatic
    fun I(textView: android.widget.TextView, html: String) {
        textView.text = androidx.core.text.HtmlCompat.fromHtml(html, androidx.core.text.HtmlCompat.FROM_HTML_MODE_COMPACT)
        textView.movementMethod = android.text.method.LinkMovementMethod.getInstance()
    }

    /**
     * Compose's Spacer under the shrunk name the code calls: an empty element sized by [modifier]
     * alone; it draws nothing and has no content, so its group only restarts itself.
     */
    @JvmStatic
    fun d(modifier: N0.m_2, composer: androidx.compose.runtime.Composer, changed: Int) {
        val group = composer.startRestartGroup(-72882467)
        group.endRestartGroup()?.updateScope { nextComposer, _ ->
            d(modifier, nextComposer, A0.d_2.U(changed or 1))
        }
    }

    /**
     * The capture library's view-to-bitmap (share): measures [view] at its own size (unbounded
     * when it has none), lays it out and draws it onto a new ARGB bitmap of that size.
     */
    @JvmStatic
    fun M(view: android.view.View): android.graphics.Bitmap {
        if (view.width == 0 || view.height == 0) {
            val unbounded = android.view.View.MeasureSpec.makeMeasureSpec(0, android.view.View.MeasureSpec.UNSPECIFIED)
            view.measure(unbounded, unbounded)
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        }
        val bitmap = android.graphics.Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), android.graphics.Bitmap.Config.ARGB_8888)
        view.draw(android.graphics.Canvas(bitmap))
        return bitmap
    }
}
