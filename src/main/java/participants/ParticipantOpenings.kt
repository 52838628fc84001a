package participants

import app.di.handlers.MutableLiveEvent
import nu.veldezo.event_core.data.model.Participant

/** The participants that list rows opened, app-wide; the app's shared view model has each shown. */
object ParticipantOpenings : MutableLiveEvent<Participant>(3)
