// Stand-in for the cancel side of Play services' await listener (the latch released when the task
// is canceled) under the name and method name the code calls.
package tasks

interface CancelListener {
    fun countDown2()
}
