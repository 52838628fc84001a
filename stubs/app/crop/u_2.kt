// Stand-in for the shrunk Kotlin reflection property type (kotlin.reflect.KProperty) under the name
// the code calls: the element type of a class's delegated-property table.
package app.crop

import kotlin.reflect.KProperty

/** A property of a class, as the delegated-property table lists it. */
interface u_2 : KProperty<Any?>
