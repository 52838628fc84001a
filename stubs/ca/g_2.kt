// Stand-in for the chart library's ExtraStore under the shrunk name the code calls.
package ca

typealias g_2 = app.store.ExtraStore
