/*
 * Builds a two-argument function whose behaviour is fixed at construction by classId. Id 0 casts
 * the second argument to Int?, wraps it with 5 and content in a ChatMessageDao, and passes that to
 * Dispatcher.dispatch. Any other id works on the first argument and invokes each entry of content
 * as a function between a U() call and a p(true) call on it.
 */
package app.jalrinia

import A0.m_2
import A0.r_2
import app.chat.ChatMessageDao
import app.platform.Dispatcher
import androidx.camera.camera2.internal.u_2
import kotlin.jvm.internal.Lambda

/**
 * Two-argument lambda whose body is chosen by [classId]: 0 dispatches a [ChatMessageDao]
 * built from the second argument, any other value emits one node per entry of [content].
 */
class ComposeContentLambda(@JvmField val content: List<*>, @JvmField val classId: Int) :
    Lambda<Unit>(2), Function2<Any?, Any?, Unit> {

    override fun invoke(first: Any?, second: Any?) {
        when (classId) {
            0 -> {
                val index = second as Int?
                Dispatcher.dispatch(ChatMessageDao(index, 5, content))
            }
            else -> {
                val composer = first as m_2
                // The L() branch runs only when the low two bits of the second argument equal 2
                // and x() returns true. For example, 6 gives 6 and 3 = 2, while 7 gives 3 and runs
                // the loop.
                if (((second as Number).toInt() and 3) == 2 && (composer as r_2).x()) {
                    composer.L()
                } else {
                    val size = content.size
                    for (i in 0 until size) {
                        @Suppress("UNCHECKED_CAST")
                        val item = content[i] as Function2<Any?, Any?, Any?>
                        val composerImpl = composer as r_2
                        val keyHash = composerImpl.P
                        val constructor = androidx.compose.ui.node.j_2.c
                        composerImpl.U()
                        if (composerImpl.O) {
                            composerImpl.l(constructor)
                        } else {
                            composerImpl.d0()
                        }
                        val setKeyHash = androidx.compose.ui.node.j_2.j
                        // u_2.u runs when O is set or when G() differs from the P value read
                        // before U(); otherwise it is skipped.
                        if (composerImpl.O || composerImpl.G() != keyHash) {
                            u_2.u(keyHash, composerImpl, keyHash, setKeyHash)
                        }
                        item.invoke(composer, 0)
                        composerImpl.p(true)
                    }
                }
            }
        }
    }
}
