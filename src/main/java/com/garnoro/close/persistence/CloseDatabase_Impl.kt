package com.garnoro.close.persistence

/**
 * The generated implementation of [CloseDatabase] that its DAOs are built with. The open helper,
 * the invalidation tracker's tables and the table clearing come with the schema delegate that
 * creates the chat tables.
 */
abstract class CloseDatabase_Impl : CloseDatabase()
