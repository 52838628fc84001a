package app.relation

/** A timetable with its time slots. */
typealias MessageMetadata = model.MessageMetadata
