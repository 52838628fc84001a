package domain

/** A participant status that is live on the course; its marker tint shows how fresh the position is. */
interface LiveStatus
