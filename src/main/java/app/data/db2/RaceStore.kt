package app.data.db2

/** Stores races through [raceDao]; DrawableResources.saveRace and saveRaces write with it. */
class RaceStore(val raceDao: RaceDao)
