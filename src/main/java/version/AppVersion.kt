package version

/** The app's version name, set at start-up. */
object AppVersion {
    lateinit var name: String
}
