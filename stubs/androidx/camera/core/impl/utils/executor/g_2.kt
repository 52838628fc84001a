// Stand-in for the shrunk helpers that generated Room DAOs call to find a result column by name,
// merged with the notification-channel check of the shrunk code and the Maps SDK's bitmap marker
// icon (BitmapDescriptorFactory.fromBitmap), under the name the code calls.
package androidx.camera.core.impl.utils.executor

import android.app.NotificationManager
import android.database.Cursor
import android.graphics.Bitmap
import androidx.core.app.NotificationManagerCompat
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

object g_2 {
    /** The column's index, or -1 when the cursor has no such column. */
    @JvmStatic
    fun n(cursor: Cursor, name: String): Int = getColumnIndex(cursor, name)

    /** The column's index; an IllegalArgumentException names the column when it is missing. */
    @JvmStatic
    fun o(cursor: Cursor, name: String): Int = getColumnIndexOrThrow(cursor, name)

    /**
     * Whether notifications of the channel [channelId] reach the user: notifications are enabled
     * for the app and the channel, if it exists, is not blocked.
     */
    @JvmStatic
    fun q(manager: NotificationManagerCompat, channelId: String): Boolean {
        if (!manager.areNotificationsEnabled()) return false
        val channel = manager.getNotificationChannel(channelId) ?: return true
        return channel.importance != NotificationManager.IMPORTANCE_NONE
    }

    /** The same check through the notification manager the settings rows hold. */
    @JvmStatic
    fun q(flags: flags.FeatureFlags, channelId: String): Boolean = q(flags.manager, channelId)

    /** A marker icon drawn from [bitmap] (BitmapDescriptorFactory.fromBitmap). */
    @JvmStatic
    fun l(bitmap: Bitmap): BitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap)
}
