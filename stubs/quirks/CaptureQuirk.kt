// Stand-in for the shrunk CameraX device quirk of still captures that fail once on some devices
// and succeed when retried, under the name the code calls.
package quirks

import support.QuirkSet

class CaptureQuirk : QuirkSet.Quirk
