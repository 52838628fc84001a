// Stand-in for the shrunk CameraX camera quirk that carries a configuration value the camera needs
// in place of its default under the name the code calls.
package quirks

import support.QuirkSet

class ConfigQuirk(
    /** The configuration the camera needs. */
    val value: Any?,
) : QuirkSet.Quirk
