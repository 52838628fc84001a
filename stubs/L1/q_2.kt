// Stand-in for the shrunk API 21 helpers of AndroidX core's notification compat classes (calls on
// the platform AudioAttributes.Builder) under the name the code calls.
package L1

import android.media.AudioAttributes

object q_2 {
    /** AudioAttributes.Builder.build(). */
    @JvmStatic
    fun a(builder: AudioAttributes.Builder): AudioAttributes = builder.build()

    /** new AudioAttributes.Builder(). */
    @JvmStatic
    fun b(): AudioAttributes.Builder = AudioAttributes.Builder()

    /** AudioAttributes.Builder.setContentType(contentType). */
    @JvmStatic
    fun c(builder: AudioAttributes.Builder, contentType: Int): AudioAttributes.Builder =
        builder.setContentType(contentType)

    /** AudioAttributes.Builder.setUsage(usage). */
    @JvmStatic
    fun d(builder: AudioAttributes.Builder, usage: Int): AudioAttributes.Builder = builder.setUsage(usage)
}
