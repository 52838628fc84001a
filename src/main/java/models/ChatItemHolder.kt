package models

/** A unit choice the settings persist by name (speed, distance or temperature). */
interface ChatItemHolder
