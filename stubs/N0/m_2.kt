// Stand-in for the shrunk Compose UI Modifier under the name the code calls.
package N0

typealias m_2 = ui.Modifier
