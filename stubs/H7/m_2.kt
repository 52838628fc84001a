// Stand-in for Play services' Task implementation under its shrunk name, over a published Task:
// g() its exception, d whether it was canceled, h() its result.
package H7

import com.google.android.gms.tasks.Task

class m_2<T>(private val task: Task<T>) {
    val d: Boolean
        get() = task.isCanceled

    fun g(): Exception? = task.exception

    fun h(): T = task.result
}
