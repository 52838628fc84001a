// Stand-in for the shrunk internal of AndroidX emoji2 (a node of the code-point trie of emoji
// sequences) under the name the code calls.
package emoji

import android.util.SparseArray

/** A trie node: one child per next code point; [data] is the emoji whose sequence ends here. */
class EmojiNode(defaultChildrenSize: Int = 1) {
    private val children = SparseArray<EmojiNode>(defaultChildrenSize)

    var data: EmojiMetadata? = null
        private set

    /** Adds the code points [start]..[end] (inclusive) of [metadata] below this node. */
    fun put(metadata: EmojiMetadata, start: Int, end: Int) {
        val codepoint = metadata.codepointAt(start)
        var node = children.get(codepoint)
        if (node == null) {
            node = EmojiNode()
            children.put(codepoint, node)
        }
        if (end > start) {
            node.put(metadata, start + 1, end)
        } else {
            node.data = metadata
        }
    }
}
