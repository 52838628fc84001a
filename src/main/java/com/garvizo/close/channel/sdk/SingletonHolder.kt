package com.garvizo.close.channel.sdk

/**
 * Creates one T lazily from the first call's argument using double-checked locking. Arguments
 * passed on later calls are ignored, and creator is cleared after use so it is released.
 */
open class SingletonHolder<out T, in A>(creator: (A) -> T) {
    private var creator: ((A) -> T)? = creator
    @Volatile private var instance: T? = null

    fun getInstance(application: A): T {
        instance?.let {
            return it
        }

        return synchronized(this) {
            instance ?: creator!!(application).apply {
                instance = this
                creator = null
            }
        }
    }
}
