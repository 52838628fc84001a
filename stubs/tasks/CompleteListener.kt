// Stand-in for Play services' OnCompleteListener under the shrunk method name o.
package tasks

interface CompleteListener {
    fun o(task: PendingTask)
}
