// Stand-in for the Facebook SDK's codeless PathComponent under the name the code calls: one step
// of a configured view path, read from its JSON form.
package codeless

import org.json.JSONObject

class PathComponent(component: JSONObject) {
    /** The view's class name, or ".." for the parent and "." for the view itself. */
    val className: String = component.getString("class_name")

    /** The position among the visible siblings, or -1 for any. */
    val index: Int = component.optInt("index", -1)
    val id: Int = component.optInt("id")
    val text: String = component.optString("text")
    val tag: String = component.optString("tag")
    val description: String = component.optString("description")
    val hint: String = component.optString("hint")

    /** The properties to compare, as bits of `PathComponent$MatchBitmaskType`. */
    val matchBitmask: Int = component.optInt("match_bitmask")
}
