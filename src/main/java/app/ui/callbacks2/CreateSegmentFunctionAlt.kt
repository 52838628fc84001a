/*
 * Function reference object whose invoke builds a ChannelFetchAction from a numeric id (converted
 * to Long), an optional previous ChannelFetchAction, and 0. A non-numeric id fails at the cast.
 */
package app.ui.callbacks2

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Second function reference to createSegment, behaving like [CreateSegmentFunction].
 */
object CreateSegmentFunctionAlt : FunctionReferenceImpl(
    2,
    SemaphoreKt::class.java,
    "createSegment",
    "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;",
    1,
), Function2<Any?, Any?, Any?> {
    override fun invoke(id: Any?, prev: Any?): Any =
        ChannelFetchAction((id as Number).toLong(), prev as ChannelFetchAction?, 0)
}
