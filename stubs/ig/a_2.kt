// Stand-in for the shrunk debug tree of Timber (logs through android.util.Log, tagged with the
// calling class) under the name the code calls.
package ig

import android.os.Build
import android.util.Log
import yi.a_2.Tree

/** [kind] is the tree's slot in the shrunk code; it is kept only to identify the tree. */
class a_2(@JvmField val kind: Int) : Tree() {

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        val text = if (t == null) message else message + "\n" + Log.getStackTraceString(t)
        Log.println(priority, tag ?: callerTag(), text)
    }

    /** The simple name of the first class on the stack outside the logging classes. */
    private fun callerTag(): String {
        val ignored = setOf(a_2::class.java.name, Tree::class.java.name, yi.a_2.Forest::class.java.name)
        val element = Throwable().stackTrace.firstOrNull { it.className !in ignored }
            ?: return "App"
        var tag = element.className.substringAfterLast('.')
        // Anonymous classes ($1, $2...) are tagged with their enclosing class.
        tag = tag.replace(Regex("(\\$\\d+)+$"), "")
        // Tags were limited to 23 characters before API 26.
        return if (tag.length <= 23 || Build.VERSION.SDK_INT >= 26) tag else tag.substring(0, 23)
    }
}
