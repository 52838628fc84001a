package selfie

/** A camera the selfie screen can use; [value] is its CameraX camera selector. */
abstract class CameraOption(val value: Any)
