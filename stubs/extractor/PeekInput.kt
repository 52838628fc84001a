// Stand-in for the shrunk ExoPlayer extractor input (an input that can be peeked ahead of its read
// position) under the name the code calls; it wraps the published ExtractorInput.
package extractor

import com.google.android.exoplayer2.extractor.ExtractorInput

class PeekInput(private val input: ExtractorInput) {
    /**
     * How far the peek position is ahead of the read position. Setting it rewinds to the read
     * position and then peeks ahead by the given number of bytes.
     */
    var peekPosition: Long
        get() = input.peekPosition - input.position
        set(value) {
            input.resetPeekPosition()
            if (value > 0L) {
                input.advancePeekPosition(value.toInt())
            }
        }

    /**
     * Peeks [length] bytes into [target] at [offset]. Returns false at the end of the input when
     * [allowEndOfInput] is true; otherwise a short input throws EOFException.
     */
    fun peekFully(target: ByteArray, offset: Int, length: Int, allowEndOfInput: Boolean): Boolean =
        input.peekFully(target, offset, length, allowEndOfInput)

    /** Moves the peek position on by [length] bytes, with the same end-of-input rule as peekFully. */
    fun advancePeekPosition(length: Int, allowEndOfInput: Boolean): Boolean =
        input.advancePeekPosition(length, allowEndOfInput)
}
