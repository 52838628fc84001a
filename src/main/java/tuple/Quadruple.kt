package tuple

/** Four values together (the tracking state's inputs), under the name the state selector uses. */
typealias Quadruple<A, B, C, D> = app.livedata.Quadruple<A, B, C, D>
