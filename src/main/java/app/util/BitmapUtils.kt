package app.util

import android.app.Activity
import app.event.ui.EntityIdentifier

/** Sharing of the app's entities (articles), under the name the article screens call. */
object BitmapUtils {
    /** Offers [entity] (its kind, id and race) to the apps that share text. */
    @JvmStatic
    fun open(activity: Activity, entity: EntityIdentifier) = L4.BitmapUtils.share(activity, entity)
}
