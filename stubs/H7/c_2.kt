// Stand-in for Play services' OnCompleteListener under its shrunk name: told once a task completes.
package H7

interface c_2<T> {
    fun o(task: m_2<T>)
}
