package store

import za.F_2

/** The JSON mapper that stored JSON is read and written with, set at start-up. */
object JsonStore {
    lateinit var moshi: F_2
}
