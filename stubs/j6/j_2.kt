// Stand-in for the shrunk ExoPlayer Extractor interface under the name the code calls.
package j6

interface j_2
