// Stand-in for the shrunk Compose UI Modifier under the name the code calls.
package app.modifier

typealias Modifier = ui.Modifier
