package app.ui.callbacks2

import kotlin.jvm.internal.FunctionReferenceImpl

/** Function reference to createSegment: builds a new segment with the given id after the given one. */
object CreateSegmentFunction : FunctionReferenceImpl(
    2,
    SemaphoreKt::class.java,
    "createSegment",
    "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;",
    1,
), Function2<Any?, Any?, Any?> {
    /**
     * id may be any Number and is converted to Long. prev may be null. The third argument is
     * always 0.
     */
    override fun invoke(id: Any?, prev: Any?): Any =
        ChannelFetchAction((id as Number).toLong(), prev as ChannelFetchAction?, 0)
}
