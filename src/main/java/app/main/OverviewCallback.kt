package app.main

/** An action of the events overview that carries no value (a compose row's button, a category's action). */
typealias OverviewCallback = () -> Unit
