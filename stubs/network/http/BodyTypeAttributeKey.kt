// Stand-in for Ktor's BodyTypeAttributeKey in the shrunk copy of its request builder: the
// attribute under which a request keeps the type of its body.
package network.http

import app.reflect.TypeInfo
import io.ktor.util.AttributeKey

val BodyTypeAttributeKey: AttributeKey<TypeInfo> = AttributeKey("BodyTypeAttributeKey")
