package app.coroutine

class ScopedCoroutine(
  completion: cc.d_2<Any?>,
  context: cc.i_2,
  val block: lc.n_2<Any?, Any?, Any?>,
  val receiver: Any?,
) : ec.c_2(completion, context) {
  var label = 0

  // Label 0 starts the block, label 1 returns its result, anything later is an error.
  override fun invokeSuspend(result: Any?): Any? {
    return when (label) {
      0 -> {
        // The label is advanced before invoking, so a resume after the block suspends is handled
        // as label 1.
        label = 1
        O4.h_2.I(result)
        block.invoke(receiver, this)
      }
      1 -> {
        label = 2
        O4.h_2.I(result)
        result
      }
      else -> throw IllegalStateException("This coroutine had already completed")
    }
  }
}
