// Stand-in for the shrunk internal of Jackson databind (an annotated member: a getter method or
// field that reads a property of a bean) under the name the code calls.
package introspect

import java.lang.reflect.Field
import java.lang.reflect.Member
import java.lang.reflect.Method

class AccessorMember(private val member: Member) {

    init {
        require(member is Method || member is Field) { "Not a getter or field: $member" }
    }

    fun valueOf(bean: Any?): Any? = when (member) {
        is Method -> member.invoke(bean)
        else -> (member as Field).get(bean)
    }

    fun name(): String = member.name
}
