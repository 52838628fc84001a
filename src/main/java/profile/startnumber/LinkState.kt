package profile.startnumber

/**
 * Where linking the profile to a start number stands: linked to a participant, not linked yet,
 * no participant for the number, or refused by the server.
 */
sealed interface LinkState
