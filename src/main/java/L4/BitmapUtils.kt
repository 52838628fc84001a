package L4

import android.app.Activity
import android.content.Intent
import app.event.ui.EntityIdentifier

/** Sharing of the app's entities (shortcuts), under the shrunk name the detail sheet calls. */
object BitmapUtils {
    /** Offers [entity] (its kind, id and race) to the apps that share text. */
    fun share(activity: Activity, entity: EntityIdentifier) {
        val text = "${entity.entityName}: ${entity.idKey}=${entity.entityId}" + (entity.secondaryId?.let { ", race_id=$it" } ?: "")
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        activity.startActivity(Intent.createChooser(send, null))
    }
}
