// Stand-in for a shrunk input stream class merged under the name the code calls: the stream an image
// decoder reads, which the decoder only uses as a plain InputStream.
package kotlin.reflect.jvm.internal.impl.protobuf

typealias a_2 = java.io.InputStream
