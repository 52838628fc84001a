// Stand-in for AndroidX core's Consumer under the name the code calls.
package consumers

fun interface ResultConsumer {
    fun accept(value: Any?)
}
