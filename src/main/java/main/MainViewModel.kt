package main

/** The main screen's shared view model, under the name some screens import it by. */
typealias MainViewModel = app.main.MainViewModel
