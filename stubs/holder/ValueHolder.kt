// Stand-in for the shrunk mutable holder (like Kotlin's Ref.ObjectRef) through which a lambda
// shares a value with the code that created it.
package holder

class ValueHolder(@JvmField var value: Any?)
