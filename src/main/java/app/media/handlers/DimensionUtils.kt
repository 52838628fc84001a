package app.media.handlers

import android.content.Context
import android.content.res.Resources
import extensions.hideKeyboard
import hilt.activity.FragmentContextWrapper
import kotlin.math.roundToInt

/**
 * Small helpers that the screens call as statics: theme colours and pixel sizes, the Hilt context
 * checks, live-data events and the texts of popup entries.
 */
object DimensionUtils {
    /** startup: puts the key and value of [entry] into [editor] (GpsPopupClickListener). */
    fun putEntry(editor: android.content.SharedPreferences.Editor, entry: Pair<String, Any?>) = app.prefs.PreferenceWriter.put(editor, entry)

    /** Edits [preferences] in [block]; [now] writes at once, otherwise in the background. */
    @JvmStatic
    fun edit(preferences: android.content.SharedPreferences, now: Boolean, block: (android.content.SharedPreferences.Editor) -> Unit) {
        val editor = preferences.edit()
        block(editor)
        if (now) editor.commit() else editor.apply()
    }

    /** accounts: edits [preferences] with [editor] (the login's token), as [edit] does. */
    @JvmStatic
    fun editPreferences(preferences: android.content.SharedPreferences, now: Boolean, editor: (android.content.SharedPreferences.Editor) -> Unit) = edit(preferences, now, editor)

    /** accounts: puts the key and value of [entry] into [editor] (the registration's newsletter choice). */
    @JvmStatic
    fun putPair(editor: android.content.SharedPreferences.Editor, entry: Pair<String, Any?>) = putEntry(editor, entry)

    /** The colour that the theme attribute [attr] resolves to in [context]'s theme. */
    @JvmStatic
    fun resolveAttr(context: android.content.Context, attr: Int): Int {
        val value = android.util.TypedValue()
        context.theme.resolveAttribute(attr, value, true)
        return if (value.resourceId != 0) context.getColor(value.resourceId) else value.data
    }

    /** [dp] in pixels of the device's screen density, rounded to the nearest pixel. */
    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

    /** Whether [context] is already the context of a Hilt fragment, which a fragment keeps after detach. */
    @JvmStatic
    fun shouldDisableGetContextFix(context: Context?): Boolean = context is FragmentContextWrapper

    /** Throws an IllegalStateException with [message] unless [condition] holds. */
    @JvmStatic
    fun checkAttachContext(condition: Boolean, message: String) {
        check(condition) { message }
    }

    /** [data] seen as read-only, for the views to observe. */
    @JvmStatic
    fun <T> readOnly(data: androidx.lifecycle.MutableLiveData<T>): androidx.lifecycle.LiveData<T> = data

    /** Fires the one-value event [data]: its observers get Unit. */
    @JvmStatic
    fun trigger(data: androidx.lifecycle.MutableLiveData<Unit>) {
        data.value = Unit
    }

    /** Same as [trigger], for the events that are delivered once. */
    @JvmStatic
    fun call(data: androidx.lifecycle.MutableLiveData<Unit>) = trigger(data)

    /**
     * The text a popup entry shows for [text]: the app's string of that name when [text] names one
     * (an option's title sent as a string key), else [text] itself.
     */
    @JvmStatic
    fun resolveText(context: Context, text: String): String {
        val id = if (text.isEmpty()) 0 else context.resources.getIdentifier(text, "string", context.packageName)
        return if (id != 0) context.getString(id) else text
    }

    /** The country name as a popup entry shows it: in the title case of [context]'s language. */
    @JvmStatic
    fun formatCountry(context: Context, name: String): String {
        val locale = context.resources.configuration.locales[0]
        return name.replaceFirstChar { if (it.isLowerCase()) it.titlecase(locale) else it.toString() }
    }

    // accounts: the register form's link and menu listeners open a link and hide the keyboard through these.
    fun openLink(fragment: androidx.fragment.app.Fragment, url: String) = links.UrlLauncher.openUrl(fragment, url)
    fun hideKeyboard(fragment: androidx.fragment.app.Fragment, view: android.view.View) = fragment.hideKeyboard(view)

    /** dispatch: the greatest common step of two chart x steps (Euclid's algorithm, to 1e-4). */
    @JvmStatic
    fun accumulate(a: Double, b: Double): Double = if (Math.abs(b) < 1e-4) a else accumulate(b, a % b)
}
