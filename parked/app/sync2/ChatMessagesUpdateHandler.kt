/*
 * Applies a batch of chat message changes: each non-empty list of new, updated or deleted messages
 * gets its own background coroutine, and a final coroutine waits for them all before running the
 * summary block. The list blocks share the sync object and image callback and may run
 * concurrently, and invoke returns without waiting for any of them.
 */
package app.sync2

import com.garnoro.close.model.transfer.AllChatMessages
import coroutine.CoroutineCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import logging.LogTags
import result.ResultCallback

class ChatMessagesUpdateHandler(
    private val messageProcessor: ChatMessageSync,
    private val image: CoroutineCallback,
    private val containerWidth: Long,
    private val resultCallback: ResultCallback,
    private val isRefresh: Boolean,
) : (AllChatMessages) -> Unit {
    override fun invoke(allChatMessages: AllChatMessages) {
        val tag = LogTags.level
        messageProcessor.isSynced = true
        val messageProcessor1 = messageProcessor
        val image = this.image
        val jobs = mutableListOf<Job>()

        // A null or empty list starts no job; if all three are skipped, joinAll below returns at
        // once and the summary block still runs.
        allChatMessages.chatMessages?.let { list ->
            if (!list.isEmpty()) {
                jobs += GlobalScope.launch(Dispatchers.Default) {
                    ChatMessagesNewBlock(list, messageProcessor1, image).run()
                }
                // Set when the job is launched, not when it finishes.
                messageProcessor1.lastUpdateTime = System.currentTimeMillis()
            }
        }

        allChatMessages.updatedChatMessages?.let { updatedList ->
            if (!updatedList.isEmpty()) {
                jobs += GlobalScope.launch(Dispatchers.Default) {
                    ChatMessagesUpdatedBlock(updatedList, messageProcessor1, image).run()
                }
                messageProcessor1.lastUpdateTime = System.currentTimeMillis()
            }
        }

        allChatMessages.deletedChatMessages?.let { deletedList ->
            if (!deletedList.isEmpty()) {
                jobs += GlobalScope.launch(Dispatchers.Default) {
                    ChatMessagesDeletedBlock(deletedList, messageProcessor1, image).run()
                }
                messageProcessor1.lastUpdateTime = System.currentTimeMillis()
            }
        }

        // Launched only after every list job has been added to jobs, so joinAll sees the complete
        // list.
        GlobalScope.launch(Dispatchers.Default) {
            jobs.joinAll()
            AllChatMessagesBlock(messageProcessor, containerWidth, allChatMessages, resultCallback, isRefresh).run()
        }
    }
}
