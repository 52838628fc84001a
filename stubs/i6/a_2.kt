// Stand-in for the shrunk type DateTimeConverter.createFallback declares it returns; that function
// always throws, so no instance is ever made.
package i6

/** The fallback a camera target would be given. */
interface a_2
