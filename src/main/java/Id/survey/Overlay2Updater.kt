package Id.survey

/** The update half of an insert-or-update: writes [entity] over the stored row with its key. */
interface Overlay2Updater {
    fun update(entity: Any?)
}
