// Stand-in for the shrunk name of Glide's rounded corners
// (com.bumptech.glide.load.resource.bitmap.RoundedCorners, from the registry).
package e4

typealias z_2 = com.bumptech.glide.load.resource.bitmap.RoundedCorners
