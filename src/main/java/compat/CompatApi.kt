/*
 * Wraps platform calls as top-level functions and extensions for typed Bundle reads, back-callback
 * registration, accessibility node queries and shortcut surface exclusion; back dispatchers and
 * callbacks arrive as Any and are cast here.
 */
package compat

import android.app.Activity
import android.content.pm.ShortcutInfo
import android.os.Bundle
import android.view.accessibility.AccessibilityNodeInfo
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher

fun <T> Bundle.parcelable(key: String, clazz: Class<T>): T? {
    return getParcelable(key, clazz)
}

fun Activity.backInvokedDispatcher(): OnBackInvokedDispatcher {
    return onBackInvokedDispatcher
}

/**
 * Both casts throw ClassCastException on other types; the callback registers at default priority.
 */
fun registerBackCallback(dispatcher: Any, callback: Any) {
    val key = OnBackInvokedDispatcher.PRIORITY_DEFAULT
    (dispatcher as OnBackInvokedDispatcher).registerOnBackInvokedCallback(key, callback as OnBackInvokedCallback)
}

/**
 * Pass the callback object given to registerBackCallback.
 */
fun unregisterBackCallback(dispatcher: Any, callback: Any) {
    (dispatcher as OnBackInvokedDispatcher).unregisterOnBackInvokedCallback(callback as OnBackInvokedCallback)
}

fun AccessibilityNodeInfo.safeIsTextSelectable(): Boolean {
    return isTextSelectable
}

fun AccessibilityNodeInfo.safeGetUniqueId(): String? {
    return uniqueId
}

fun excludeFromSurfaces(builder: ShortcutInfo.Builder) {
    // 0: the shortcut is not excluded from any surface
    builder.setExcludedFromSurfaces(0)
}
