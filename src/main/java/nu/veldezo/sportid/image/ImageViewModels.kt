package nu.veldezo.sportid.image

/** The profile image screen's view model, under the name its activity and fragments use. */
typealias ImageViewModel = app.image.ImageViewModel
