// Stand-in for the shrunk internal of kotlin-reflect (the source element an annotation was read
// from) under the name the code calls.
package sources

import descriptors.ElementSource

interface AnnotationSource : ElementSource
