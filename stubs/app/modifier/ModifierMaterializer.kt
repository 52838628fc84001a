// Stand-in for the shrunk Compose UI modifier materializer (Composer.materialize) under the name
// the code calls.
package app.modifier

typealias ModifierMaterializer = ui.ModifierMaterializer
