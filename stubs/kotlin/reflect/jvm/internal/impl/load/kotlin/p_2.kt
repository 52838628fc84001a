// Stand-in for the shrunk internal of kotlin-reflect (the visitor of an array-valued annotation
// argument) under the name the code calls.
package kotlin.reflect.jvm.internal.impl.load.kotlin

interface p_2
