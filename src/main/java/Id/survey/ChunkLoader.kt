package Id.survey

import androidx.collection.SimpleArrayMap
import collection.KeyedListMap
import entity.ReadReceipt
import model.MessageMetadata

/**
 * Loads one chunk of a large relation map for [dao]: kind 0 fills time slots, any other kind
 * timetables. The chunk is the map itself cut to at most 999 keys.
 */
class ChunkLoader(val dao: TimetableDao, val kind: Int) : (SimpleArrayMap<Any?, Any?>) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(chunk: SimpleArrayMap<Any?, Any?>) {
        when (kind) {
            0 -> dao.loadTimeSlots(chunk as KeyedListMap<String, ArrayList<ReadReceipt>>)
            else -> dao.loadTimetables(chunk as KeyedListMap<String, ArrayList<MessageMetadata>>)
        }
    }
}
