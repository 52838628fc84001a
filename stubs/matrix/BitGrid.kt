// Stand-in for ZXing's BitMatrix (a two-dimensional grid of bits) under the name the code calls; the
// published class does the work.
package matrix

typealias BitGrid = com.google.zxing.common.BitMatrix
