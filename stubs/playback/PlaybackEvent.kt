// Stand-in for the shrunk ExoPlayer DRM event dispatcher (passed to a DRM session when it is acquired
// and released) under the name the code calls; it is the published ExoPlayer type.
package playback

typealias PlaybackEvent = com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher
