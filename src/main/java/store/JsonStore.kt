package store

import com.squareup.moshi.Moshi

/** The JSON mapper that stored JSON is read and written with, set at start-up. */
object JsonStore {
    lateinit var moshi: Moshi
}
