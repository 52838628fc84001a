// Stand-in for Play services' OnCanceledListener under the name the code calls.
package tasks

interface OnCanceledListener {
    fun onCanceled()
}
