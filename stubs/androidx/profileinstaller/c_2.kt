// Stand-in for the profile installer's shrunk DiagnosticsCallback under the name the code calls: it
// hears the installer's result codes and diagnostics.
package androidx.profileinstaller

import java.io.Serializable

interface c_2 {
    fun f(i: Int, serializable: Serializable?)
    fun i()
}
