// Stand-in for the shrunk CameraX CameraXExecutors helper under the name the code calls: it hands out
// the executor that runs a task at once on the calling thread.
package support

import com.google.common.util.concurrent.MoreExecutors
import java.util.concurrent.Executor

object ParticipantMapper {
    @JvmStatic
    fun immediateExecutor(): Executor = MoreExecutors.directExecutor()
}
