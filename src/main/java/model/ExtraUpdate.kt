package model

import nu.veldezo.event_core.data.model.ListUpdate

/** A timeline entry the app adds itself, shown in its own row after the event's updates. */
interface ExtraUpdate : ListUpdate
