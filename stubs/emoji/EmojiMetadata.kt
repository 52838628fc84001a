// Stand-in for the shrunk internal of AndroidX emoji2 (EmojiMetadata, one emoji of the metadata
// list) under the name the code calls.
package emoji

import app.core.TaggedHolder
import flatbuffer.MetadataTable

/** The emoji at [index] of the metadata list held by [repo] (its first field). */
class EmojiMetadata(private val repo: TaggedHolder, private val index: Int) {
    /** The metadata item table of this emoji: entry [index] of the list (field 1 of the list). */
    fun metadataItem(): MetadataTable {
        val list = repo.first as MetadataTable
        return list.tableAt(list.vector(list.offset(6)) + index * 4)
    }

    /** How many code points the emoji has (the item's codepoints vector, field 6). */
    fun codepointsLength(): Int {
        val item = metadataItem()
        val field = item.offset(16)
        return if (field != 0) item.vectorLength(field) else 0
    }

    /** The code point at [position] of the emoji's sequence. */
    fun codepointAt(position: Int): Int {
        val item = metadataItem()
        val field = item.offset(16)
        return if (field != 0) item.buffer.getInt(item.vector(field) + position * 4) else 0
    }
}
