// Stand-in for the shrunk Compose runtime composer (ComposerImpl) under the name the code calls;
// the shrunk code casts the Composer it receives to it.
package A0

typealias r_2 = app.dispatch.ComposerImpl
