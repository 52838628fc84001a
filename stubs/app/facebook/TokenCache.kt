// Stand-in for the Facebook SDK's shrunk logger replacements under the name the code calls: texts
// that its log lines replace.
package app.facebook

object TokenCache {
    @JvmField
    val store = HashMap<String, String>()
}
